/*
 * Gson model of a postal address: each JSON key maps to one String field with a read-only getter,
 * and a key missing from the reply leaves its field null.
 */
package com.sysator.carenetukemployee.domain.model.groupjobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A nursing home's address; also used by confirmed.Nhome.
 */
public class Address {

    @SerializedName("address_line1")
    @Expose
    private String addressLine1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("postcode")
    @Expose
    private String postcode;

    /**
     * Null when the reply omits address_line1, so code that joins the parts should check each one.
     */
    public String getAddressLine1() {
        return addressLine1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPostcode() {
        return postcode;
    }
}
