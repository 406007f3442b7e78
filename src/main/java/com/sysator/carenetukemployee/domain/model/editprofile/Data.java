/*
 * Gson model of the data block in the nurse/profile reply, holding the account email next to the
 * editprofile Userable profile.
 */
package com.sysator.carenetukemployee.domain.model.editprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("userable")
    @Expose
    private Userable userable;

    public String getEmail() {
        return email;
    }

    public Userable getUserable() {
        return userable;
    }
}
