package com.sysator.carenetukemployee.domain.model.jobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.confirmed.NhomeJob;

/**
 * One job of a home's list: the posted job with the section it is for.
 */
public class Datum extends NhomeJob {

    @SerializedName("section")
    @Expose
    private String section;

    public String getSection() {
        return section;
    }
}
