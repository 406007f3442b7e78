package com.sysator.carenetukemployee.data.repository.remote.responseError;

/**
 * The message shown for a failed request: the server's metadata message or the transport error.
 */
public class APIError {

    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
