package com.sysator.carenetukemployee.domain.model.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.jobs.Metadata;

/**
 * Reply of POST forgot-password/send-link; only the metadata is read.
 */
public class ForgotPassword {

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Metadata getMetadata() {
        return metadata;
    }
}
