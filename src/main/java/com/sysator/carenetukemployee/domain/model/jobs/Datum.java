package com.sysator.carenetukemployee.domain.model.jobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.confirmed.Postable;

public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shift_date")
    @Expose
    private String shiftDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("hourly_rate")
    @Expose
    private String hourlyRate;
    @SerializedName("section")
    @Expose
    private String section;
    @SerializedName("shift_section")
    @Expose
    private String shiftSection;
    /**
     * 1 once this nurse has sent interest; an absent key reads as 0.
     */
    @SerializedName("interested_nurse")
    @Expose
    private int interestedNurse;
    @SerializedName("postable")
    @Expose
    private Postable postable;

    public Integer getId() {
        return id;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHourlyRate() {
        return hourlyRate;
    }

    public String getSection() {
        return section;
    }

    public String getShiftSection() {
        return shiftSection;
    }

    public int getInterestedNurse() {
        return interestedNurse;
    }

    public Postable getPostable() {
        return postable;
    }
}
