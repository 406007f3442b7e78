/*
 * Has no fields, so Gson keeps no keys when filling it.
 */
package com.sysator.carenetukemployee.domain.model.jobs;

public class Pivot {

}
