/*
 * Maps a grouped-jobs reply in which one class serves as both the outer envelope, through its
 * "data" list, and each entry of that list. Each entry carries a name, address, avatar, contact
 * number, rate and job count. Gson fills the fields and the accessors pass them through.
 */
package com.sysator.carenetukemployee.domain.model.groupjobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupJobData {

    @SerializedName("hourly_rate")
    @Expose
    private String hourlyRate;

    public List<GroupJobData> getData() {
        return data;
    }

    public void setData(List<GroupJobData> data) {
        this.data = data;
    }

    /**
     * Package-private, so classes in this package can read it without the getter; null when the
     * reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    List<GroupJobData> data;

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    /**
     * Primitive, so a missing "job_count" leaves 0, not null.
     */
    @SerializedName("job_count")
    @Expose
    private int jobCount;

    /**
     * The setter assigns this capitalised field without "this." because the parameter name differs
     * in case.
     */
    @SerializedName("avatar_url")
    @Expose
    private String AvatarUrl;

    @SerializedName("address")
    @Expose
    private Address address;

    @SerializedName("id")
    @Expose
    private Integer id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("contact_no")
    @Expose
    private String contactNo;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(String hourlyRate) {
        this.hourlyRate = hourlyRate;
    }
}
