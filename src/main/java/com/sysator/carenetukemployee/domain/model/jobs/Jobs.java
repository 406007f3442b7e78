package com.sysator.carenetukemployee.domain.model.jobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET nurse/nursing-home/job/{homeId}, one page of a home's jobs.
 */
public class Jobs {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
