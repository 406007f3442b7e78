package com.sysator.carenetukemployee.data.repository.remote.responemapper;

/**
 * The reply's "metadata" block as ResponseProcessor reads it; the api identifier picks the model
 * in CEExecutor.
 */
public class CEMetaData {

    private int status;
    private String message;
    private String apiIdentifier;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApiIdentifier() {
        return apiIdentifier;
    }

    public void setApiIdentifier(String apiIdentifier) {
        this.apiIdentifier = apiIdentifier;
    }
}
