package com.sysator.carenetukemployee.domain.model.logout;

/**
 * Reply of GET logout. Nothing in it is read: CEExecutor's status check alone decides success.
 */
public class Logout {

}
