package com.sysator.carenetukemployee.domain.model.jobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "metadata" block every reply carries; every model that exposes it reuses this class.
 * CEExecutor has already acted on the status before a model is built.
 */
public class Metadata {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("api_identifier")
    @Expose
    private String apiIdentifier;

    public String getMessage() {
        return message;
    }

    public String getApiIdentifier() {
        return apiIdentifier;
    }
}
