/*
 * The job-detail payload: every field of NhomeJob, plus whether this nurse has shown interest and
 * the posting home, read from posted_nursing_home.
 */
package com.sysator.carenetukemployee.domain.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.confirmed.Nhome;
import com.sysator.carenetukemployee.domain.model.confirmed.NhomeJob;

public class Data extends NhomeJob {

    /**
     * 1 once this nurse has sent interest.
     */
    @SerializedName("interested")
    @Expose
    private int interested;
    @SerializedName("posted_nursing_home")
    @Expose
    private Nhome nhome;

    /**
     * Because the field is an int, a missing key reads as 0, the same as no interest yet.
     */
    public int getInterested() {
        return interested;
    }

    public Nhome getNhome() {
        return nhome;
    }
}
