package com.sysator.carenetukemployee.domain.model.nextshift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET nurse/nursing-home/job/recent/upcoming: upcoming confirmed shifts, soonest first.
 */
public class NextShiftModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
