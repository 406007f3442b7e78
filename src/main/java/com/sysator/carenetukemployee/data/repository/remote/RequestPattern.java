package com.sysator.carenetukemployee.data.repository.remote;

import okhttp3.RequestBody;

/**
 * What CEExecutor sends: the URL and, for POSTs, the body. T names the reply model only for the
 * reader; nothing checks it.
 */
public class RequestPattern<T> {

    private final String url;
    private final RequestBody requestBody;

    private RequestPattern(RequestBuilder<T> builder) {
        url = builder.url;
        requestBody = builder.requestBody;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null for GET requests, which never set a body.
     */
    public RequestBody getRequestBody() {
        return requestBody;
    }

    public static class RequestBuilder<T> {
        private String url;
        private RequestBody requestBody;

        public RequestBuilder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder<T> setRequestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public RequestPattern<T> build() {
            return new RequestPattern<>(this);
        }
    }
}
