package com.sysator.carenetukemployee.domain.model.groupjobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET nurse/nursing-home/job: the homes with open jobs.
 */
public class GroupJobModel {

    @SerializedName("data")
    @Expose
    private GroupJobData data;

    public GroupJobData getData() {
        return data;
    }
}
