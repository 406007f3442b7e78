/*
 * Maps a job posting from JSON through Gson. It holds identifiers, the posting party as a nested
 * Postable plus its id and type as text, the shift date and times, the rate, a reference number,
 * timestamps and an interested-nurse count. Every value except id and interestedNurse is kept as a
 * String or an untyped Object, so callers parse dates, times and numbers themselves. Each accessor
 * reads or replaces one field with no checks.
 */
package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NhomeJob {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Nested object; null when the reply omits "postable".
     */
    @SerializedName("postable")
    @Expose
    private Postable postable;
    @SerializedName("creator_id")
    @Expose
    private String creatorId;
    @SerializedName("updater_id")
    @Expose
    private String updaterId;
    /**
     * The postable_id and postable_type pair carries the posting party by reference, apart from
     * the nested postable object, and nothing here keeps the two in step.
     */
    @SerializedName("postable_id")
    @Expose
    private String postableId;
    @SerializedName("postable_type")
    @Expose
    private String postableType;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("nhome_section_id")
    @Expose
    private String nhomeSectionId;
    /**
     * The date and both times arrive as raw strings in whatever format the server sends; no
     * parsing happens here.
     */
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
     * Kept as a String, so leading zeros or letters in the reference survive.
     */
    @SerializedName("reference_no")
    @Expose
    private String referenceNo;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Boxed, so a missing key gives null, not 0.
     */
    @SerializedName("interested_nurse")
    @Expose
    private Integer interestedNurse;
    @SerializedName("shift_section")
    @Expose
    private String shiftSection;
    /**
     * Held as text, like the other numeric-looking fields.
     */
    @SerializedName("working_hour")
    @Expose
    private String workingHour;
    /**
     * Typed Object, so Gson yields null, a String, a Double, a Boolean, a list or a map depending
     * on the JSON value; cast only after checking.
     */
    @SerializedName("nhome_admin")
    @Expose
    private Object nhomeAdmin;

    /**
     * Returns the nested object as deserialized, which may be null.
     */
    public Postable getPostable() {
        return postable;
    }

    public void setPostable(Postable postable) {
        this.postable = postable;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }

    public String getPostableId() {
        return postableId;
    }

    public void setPostableId(String postableId) {
        this.postableId = postableId;
    }

    public String getPostableType() {
        return postableType;
    }

    public void setPostableType(String postableType) {
        this.postableType = postableType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getNhomeSectionId() {
        return nhomeSectionId;
    }

    public void setNhomeSectionId(String nhomeSectionId) {
        this.nhomeSectionId = nhomeSectionId;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(String hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getInterestedNurse() {
        return interestedNurse;
    }

    public void setInterestedNurse(Integer interestedNurse) {
        this.interestedNurse = interestedNurse;
    }

    public String getShiftSection() {
        return shiftSection;
    }

    public void setShiftSection(String shiftSection) {
        this.shiftSection = shiftSection;
    }

    public String getWorkingHour() {
        return workingHour;
    }

    public void setWorkingHour(String workingHour) {
        this.workingHour = workingHour;
    }

    /**
     * Returns whatever type Gson chose for nhome_admin.
     */
    public Object getNhomeAdmin() {
        return nhomeAdmin;
    }

    public void setNhomeAdmin(Object nhomeAdmin) {
        this.nhomeAdmin = nhomeAdmin;
    }
}
