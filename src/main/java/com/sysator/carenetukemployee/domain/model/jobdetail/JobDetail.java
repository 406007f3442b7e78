/*
 * Gson model wrapping the job-detail payload; only the data block is mapped, so any metadata is
 * dropped.
 */
package com.sysator.carenetukemployee.domain.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET nurse/nursing-home/job/{id}/detail.
 */
public class JobDetail {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
