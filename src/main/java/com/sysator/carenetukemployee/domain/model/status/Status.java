/*
 * Gson model of the status-update reply, whose data array holds status.Datum entries; any metadata
 * is left unmapped.
 */
package com.sysator.carenetukemployee.domain.model.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of POST nurse/update-status.
 */
public class Status {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
