package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who posted a job (NhomeJob, jobs.Datum); only the number to call is read.
 */
public class Postable {

    @SerializedName("contact_no")
    @Expose
    private String contactNo;

    public String getContactNo() {
        return contactNo;
    }
}
