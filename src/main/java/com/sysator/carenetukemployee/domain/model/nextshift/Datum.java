/*
 * One upcoming shift: the job it belongs to, its date and its start time, all kept as the server
 * sends them.
 */
package com.sysator.carenetukemployee.domain.model.nextshift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("job_id")
    @Expose
    private int jobId;
    @SerializedName("shift_date")
    @Expose
    private String shiftDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;

    /**
     * Because this is a primitive int, a missing job_id reads as 0.
     */
    public int getJobId() {
        return jobId;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public String getStartTime() {
        return startTime;
    }
}
