package com.sysator.carenetukemployee.domain.model.markinterest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.jobs.Metadata;

/**
 * Reply of mark-interest, and of a notification's mark-as-read and destroy; only the metadata is
 * read.
 */
public class MarkInterest {

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Metadata getMetadata() {
        return metadata;
    }
}
