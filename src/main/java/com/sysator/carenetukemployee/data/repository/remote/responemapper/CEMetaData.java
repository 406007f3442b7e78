package com.sysator.carenetukemployee.data.repository.remote.responemapper;

/**
 * The reply's "metadata" block as ResponseProcessor reads it; apiMetaInfo is "api_identifier",
 * which picks the model in CEExecutor.
 */
public class CEMetaData {

    private int status;
    private String message;
    private String apiMetaInfo;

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

    public String getApiMetaInfo() {
        return apiMetaInfo;
    }

    public void setApiMetaInfo(String apiMetaInfo) {
        this.apiMetaInfo = apiMetaInfo;
    }
}
