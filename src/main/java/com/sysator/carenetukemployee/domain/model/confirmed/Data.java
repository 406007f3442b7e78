/*
 * Wraps a reply whose "data" array Gson turns into a list of NhomeConfirmedJob records.
 */
package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Stays null when the reply lacks a "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<NhomeConfirmedJob> nhomeConfirmedJob = null;

    public List<NhomeConfirmedJob> getNhomeConfirmedJob() {
        return nhomeConfirmedJob;
    }

    public void setNhomeConfirmedJob(List<NhomeConfirmedJob> nhomeConfirmedJob) {
        this.nhomeConfirmedJob = nhomeConfirmedJob;
    }

}
