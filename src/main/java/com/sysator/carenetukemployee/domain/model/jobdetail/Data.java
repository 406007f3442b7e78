package com.sysator.carenetukemployee.domain.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.confirmed.Nhome;

public class Data {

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
    /**
     * 1 once this nurse has sent interest.
     */
    @SerializedName("interested")
    @Expose
    private int interested;
    @SerializedName("posted_nursing_home")
    @Expose
    private Nhome nhome;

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

    public int getInterested() {
        return interested;
    }

    public Nhome getNhome() {
        return nhome;
    }
}
