package com.sysator.carenetukemployee.domain.model.jobs;

/**
 * Has no fields, so Gson drops every JSON key mapped here.
 */
public class Metadata {

}
