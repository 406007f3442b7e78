/*
 * Gson model of the confirmed-jobs reply, mapping its metadata and data blocks.
 */
package com.sysator.carenetukemployee.domain.model.confirmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysator.carenetukemployee.domain.model.jobs.Metadata;

/**
 * Reply of GET nurse/nursing-home/job/confirm/list, one page of confirmed jobs.
 */
public class ConfirmList {

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;
    /**
     * Data is not imported, so it resolves to confirmed.Data in this package, not jobs.Data.
     */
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
