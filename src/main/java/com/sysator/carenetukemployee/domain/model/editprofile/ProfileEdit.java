/*
 * Gson model of the profile-update reply; metadata reuses the jobs package's Metadata class, and
 * data is editprofile.Data with the saved email and profile.
 */
package com.sysator.carenetukemployee.domain.model.editprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.jobs.Metadata;

/**
 * Reply of POST nurse/profile.
 */
public class ProfileEdit {

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;
    @SerializedName("data")
    @Expose
    private Data data;

    public Metadata getMetadata() {
        return metadata;
    }

    public Data getData() {
        return data;
    }
}
