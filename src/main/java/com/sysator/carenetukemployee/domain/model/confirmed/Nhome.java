package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.groupjobs.Address;

/**
 * The nursing home that posted a job, in the confirmed list and in the job detail.
 */
public class Nhome {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("address")
    @Expose
    private Address address;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContactNo() {
        return contactNo;
    }

    public Address getAddress() {
        return address;
    }
}
