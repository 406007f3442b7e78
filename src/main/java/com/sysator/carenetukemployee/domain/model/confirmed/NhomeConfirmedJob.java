/*
 * Maps one confirmed shift from JSON through Gson: the rate, shift, date, the posting home as a
 * nested Nhome, and the attendance fields. The accessors only read or replace fields; nothing is
 * checked or converted.
 */
package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NhomeConfirmedJob {

    /**
     * Kept as text, so any arithmetic on the rate has to parse it first.
     */
    @SerializedName("hourly_rate")
    @Expose
    private String hourlyRate;
    @SerializedName("shift")
    @Expose
    private String shift;
    @SerializedName("shift_date")
    @Expose
    private String shiftDate;
    @SerializedName("posted_nursing_home")
    @Expose
    private Nhome nhome;
    /**
     * Boxed, so it is null rather than 0 when the key is missing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: null stays null, text becomes
     * String, a number becomes Double, a boolean becomes Boolean, and an object becomes a map.
     * Callers must check the type before casting, and the same holds for check_out, is_absent and
     * absence_reason_id.
     */
    @SerializedName("check_in")
    @Expose
    private Object checkIn;
    @SerializedName("check_out")
    @Expose
    private Object checkOut;
    @SerializedName("is_absent")
    @Expose
    private Object isAbsent;
    @SerializedName("absence_reason_id")
    @Expose
    private Object absenceReasonId;

    public String getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(String hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public Nhome getNhome() {
        return nhome;
    }

    public void setNhome(Nhome nhome) {
        this.nhome = nhome;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(Object checkIn) {
        this.checkIn = checkIn;
    }

    public Object getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(Object checkOut) {
        this.checkOut = checkOut;
    }

    public Object getIsAbsent() {
        return isAbsent;
    }

    public void setIsAbsent(Object isAbsent) {
        this.isAbsent = isAbsent;
    }

    public Object getAbsenceReasonId() {
        return absenceReasonId;
    }

    public void setAbsenceReasonId(Object absenceReasonId) {
        this.absenceReasonId = absenceReasonId;
    }

}
