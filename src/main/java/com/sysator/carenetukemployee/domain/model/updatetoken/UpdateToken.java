package com.sysator.carenetukemployee.domain.model.updatetoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.jobs.Metadata;

/**
 * Reply of POST device-token/update; only the metadata is read.
 */
public class UpdateToken {

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Metadata getMetadata() {
        return metadata;
    }
}
