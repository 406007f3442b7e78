/*
 * Has no fields, so deserializing into it keeps no data.
 */
package com.sysator.carenetukemployee.domain.model.update_location;

public class UpdateLocationModel {

}
