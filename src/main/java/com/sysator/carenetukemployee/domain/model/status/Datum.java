/*
 * One entry of the status-update reply; status is a boxed Integer, so a missing key stays null
 * instead of 0.
 */
package com.sysator.carenetukemployee.domain.model.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * 1 active, 0 inactive.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
