/*
 * Sends HTTP requests through the shared OkHttpClient from CENetworkModule.getInstance and turns
 * each reply into a call on the given ResponseCallback. Every public method first checks
 * NetworkHelper; offline, it calls onNetworkNotAvailable at once on the caller's thread. Online,
 * it builds an OkHttp Request from the RequestPattern's URL (plus the body for POST), may add the
 * Bearer token from APIBuilder, and enqueues it, so the method returns before any reply arrives.
 * ResponseProcessor reads a status and an api identifier from the reply's JSON. On success,
 * mapToModel picks the ModelBuilder parser and calls onSuccess; other statuses become
 * onServiceFailure with an APIError.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import android.app.Activity;
import android.content.Context;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responemapper.CEMetaData;
import com.sysator.carenetukemployee.data.repository.remote.responemapper.ModelBuilder;
import com.sysator.carenetukemployee.data.repository.remote.responemapper.ResponseProcessor;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class CEExecutor {
    /**
     * POST without an Authorization header. The body comes from requestPattern.getRequestBody and
     * is also logged. For 401 and 404 replies the server's message is passed through; any other
     * non-200 status gets the generic string.
     */
    public static <T> void postRequestWithoutHeader(Context context, RequestPattern requestPattern, ResponseCallback responseCallback) {
        // Each request has its own error, so replies that fail at once cannot swap messages.
        final APIError apiError = new APIError();
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            try {
                CELogger.debug("URL: " + requestPattern.getUrl());
                CELogger.debug("---------------------------------------------------------------");
                CELogger.debug("TOKEN: " + "[hidden]");
                CELogger.debug("---------------------------------------------------------------");
                CELogger.debug("PARAMS: " + requestPattern.getRequestBody());
                CELogger.debug("---------------------------------------------------------------");
                Request request = new Request.Builder()
                        .url(requestPattern.getUrl())
                        .post(requestPattern.getRequestBody())
                        .build();
                // enqueue returns immediately, and OkHttp later runs onFailure or onResponse on
                // one of its own background threads. Callback implementations that touch views
                // need to post to the main thread.
                CENetworkModule.getInstance().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        CELogger.debug("ERROR: " + e.getMessage());
                        CELogger.debug("---------------------------------------------------------------");
                        apiError.setError(e.getMessage());
                        responseCallback.onServiceFailure(apiError);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        String responseString = response.body().string();
                        CELogger.debug("RESPONSE: " + responseString);
                        CELogger.debug("---------------------------------------------------------------");
                        try {
                            // getResponseStatus returns a CEMetaData with the status, api
                            // identifier and message read from the body. If it throws, the catch
                            // below reports the generic error.
                            CEMetaData ceMetaData = ResponseProcessor.getResponseStatus(responseString);
                            // The status tested is the one from the JSON metadata, not
                            // response.code(). An HTTP 500 reply whose body says status 200 still
                            // maps to a model.
                            if (ceMetaData.getStatus() == 200) {
                                // An exception thrown by the ModelBuilder parser or by the
                                // callback's own onSuccess lands in the catch below. A caller
                                // whose onSuccess throws therefore also receives onServiceFailure.
                                mapToModel(responseString, ceMetaData.getApiIdentifier(), responseCallback);
                            } else if (ceMetaData.getStatus() == 401) {
                                apiError.setError(ceMetaData.getMessage());
                                responseCallback.onServiceFailure(apiError);
                            } else if (ceMetaData.getStatus() == 404) {
                                apiError.setError(ceMetaData.getMessage());
                                responseCallback.onServiceFailure(apiError);
                            } else {
                                // Any other status, such as 500, or 422 on this path, gets the
                                // app's localized generic error, read from the given context's
                                // resources.
                                apiError.setError(context.getResources().getString(R.string.error_api_call));
                                responseCallback.onServiceFailure(apiError);
                            }
                        } catch (Exception ex) {
                            // A reply that cannot be parsed or mapped is reported as a failure
                            // with the generic localized error, so the caller always hears back.
                            ex.printStackTrace();
                            apiError.setError(context.getResources().getString(R.string.error_api_call));
                            responseCallback.onServiceFailure(apiError);
                        }
                    }
                });
            } catch (Exception e) {
                // Catches errors thrown while building or enqueuing, such as a malformed URL
                // rejected by Request.Builder. It only prints the stack trace, and no callback
                // method is called.
                e.printStackTrace();
            }
        } else {
            // Runs synchronously on the caller's thread. The context is cast to Activity, so a
            // non-Activity context throws ClassCastException here rather than reaching the
            // callback.
            responseCallback.onNetworkNotAvailable((Activity) context);
        }
    }

    /**
     * Same flow as postRequestWithoutHeader, plus an Authorization header, and 422 joins 401 and
     * 404 as statuses whose server message is passed through. The body is not logged here.
     */
    public static <T> void postRequestWithHeader(Context context, RequestPattern<T> requestPattern, ResponseCallback responseCallback) {
        // Each request has its own error, so replies that fail at once cannot swap messages.
        final APIError apiError = new APIError();
        // Network state is checked once, before the request is built; a connection lost afterwards
        // shows up as onFailure instead.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            try {
                CELogger.debug("URL: " + requestPattern.getUrl());
                CELogger.debug("---------------------------------------------------------------");
                CELogger.debug("TOKEN: " + "[hidden]");
                CELogger.debug("---------------------------------------------------------------");
                // The header value is BEARER plus the token read from Prefs at this moment, so a
                // token stored after login is used on the next call.
                Request request = new Request.Builder()
                        .url(requestPattern.getUrl())
                        .addHeader(APIConstants.AUTHORIZATION, APIConstants.BEARER + APIBuilder.getToken())
                        .post(requestPattern.getRequestBody())
                        .build();
                CENetworkModule.getInstance().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        CELogger.debug("ERROR: " + e.getMessage());
                        CELogger.debug("---------------------------------------------------------------");
                        apiError.setError(e.getMessage());
                        responseCallback.onServiceFailure(apiError);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseString = response.body().string();
                        CELogger.debug("RESPONSE: " + responseString);
                        CELogger.debug("---------------------------------------------------------------");

                        try {
                            CEMetaData ceMetaData = ResponseProcessor.getResponseStatus(responseString);
                            if (ceMetaData.getStatus() == 200) {
                                mapToModel(responseString, ceMetaData.getApiIdentifier(), responseCallback);
                            } else if (ceMetaData.getStatus() == 401) {
                                apiError.setError(ceMetaData.getMessage());
                                responseCallback.onServiceFailure(apiError);
                            } else if (ceMetaData.getStatus() == 404 || ceMetaData.getStatus() == 422) {
                                apiError.setError(ceMetaData.getMessage());
                                responseCallback.onServiceFailure(apiError);
                            } else {
                                apiError.setError(context.getResources().getString(R.string.error_api_call));
                                responseCallback.onServiceFailure(apiError);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            apiError.setError(context.getResources().getString(R.string.error_api_call));
                            responseCallback.onServiceFailure(apiError);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            responseCallback.onNetworkNotAvailable((Activity) context);
        }
    }

    /**
     * GET without a token. Unlike the other three methods, this one does not read the reply's
     * status metadata; the raw string goes straight to mapToNewsModel.
     */
    public static <T> void getRequestWithOutHeader(Context context, RequestPattern requestPattern, ResponseCallback responseCallback) {
        // Each request has its own error, so replies that fail at once cannot swap messages.
        final APIError apiError = new APIError();
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            try {
                CELogger.debug("URL: " + requestPattern.getUrl());
                CELogger.debug("---------------------------------------------------------------");
                CELogger.debug("TOKEN: " + "NO TOKEN");
                CELogger.debug("---------------------------------------------------------------");
                Request request = new Request.Builder()
                        .url(requestPattern.getUrl())
                        .get()
                        .build();
                // Transport failures still reach onServiceFailure through onFailure below.
                CENetworkModule.getInstance().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        CELogger.debug("ERROR: " + e.getMessage());
                        CELogger.debug("---------------------------------------------------------------");
                        apiError.setError(e.getMessage());
                        responseCallback.onServiceFailure(apiError);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseString = response.body().string();
                        CELogger.debug("RESPONSE: " + responseString);
                        CELogger.debug("---------------------------------------------------------------");
                        try {
                            mapToNewsModel(responseString, responseCallback);
                        } catch (Exception ex) {
                            // Exceptions from mapToNewsModel are only printed; no failure callback
                            // is sent on this path.
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            responseCallback.onNetworkNotAvailable((Activity) context);
        }
    }

    /**
     * GET with the Bearer header. No method is set on the builder, and OkHttp's Request.Builder
     * defaults to GET. Status handling matches postRequestWithoutHeader: 200 maps to a model, 401
     * and 404 pass the server message, and others get the generic error.
     */
    public static <T> void getRequestWithHeader(Context context, RequestPattern requestPattern, ResponseCallback responseCallback) {
        // Each request has its own error, so replies that fail at once cannot swap messages.
        final APIError apiError = new APIError();
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            try {
                // Logs the URL at error level before the request is built, in addition to the
                // debug lines below.
                CELogger.error(requestPattern.getUrl());
                Request request = new Request.Builder()
                        .url(requestPattern.getUrl())
                        .addHeader(APIConstants.AUTHORIZATION, APIConstants.BEARER + APIBuilder.getToken())
                        .build();
                CELogger.debug("URL: " + requestPattern.getUrl());
                CELogger.debug("---------------------------------------------------------------");
                CELogger.debug("TOKEN: " + "[hidden]");
                CELogger.debug("---------------------------------------------------------------");
                // The client is the shared one, so all four methods share its timeouts and logging
                // interceptor.
                CENetworkModule.getInstance().newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Unlike the other methods, this one logs the failure at error level.
                        CELogger.error("ERROR:" + e.getMessage());
                        CELogger.debug("---------------------------------------------------------------");
                        apiError.setError(e.getMessage());
                        responseCallback.onServiceFailure(apiError);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseString = response.body().string();
                        CELogger.debug("RESPONSE: " + responseString);
                        CELogger.debug("---------------------------------------------------------------");
                        try {
                            CEMetaData ceMetaData = ResponseProcessor.getResponseStatus(responseString);
                            if (ceMetaData.getStatus() == 200) {
                                mapToModel(responseString, ceMetaData.getApiIdentifier(), responseCallback);
                            } else if (ceMetaData.getStatus() == 401) {
                                apiError.setError(ceMetaData.getMessage());
                                responseCallback.onServiceFailure(apiError);
                            } else if (ceMetaData.getStatus() == 404) {
                                apiError.setError(ceMetaData.getMessage());
                                responseCallback.onServiceFailure(apiError);
                            } else {
                                apiError.setError(context.getResources().getString(R.string.error_api_call));
                                responseCallback.onServiceFailure(apiError);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            apiError.setError(context.getResources().getString(R.string.error_api_call));
                            responseCallback.onServiceFailure(apiError);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            responseCallback.onNetworkNotAvailable((Activity) context);
        }
    }

    private static void mapToNewsModel(String responseString, ResponseCallback responseCallback) throws Exception {
    }

    // Picks the model parser from the api identifier returned in the response metadata.
    private static void mapToModel(String responseString, String apiIdentifier, ResponseCallback responseCallback) throws Exception {
        // Comparison ignores case but otherwise needs the server's exact text. For example, "job
        // detail" has a space, not an underscore. A null identifier (read as the text "null") or
        // any other unmatched one throws, and onResponse reports it as a failure.
        if (apiIdentifier.equalsIgnoreCase("login")) {
            // Each branch hands the whole response string, not just the data field, to its
            // ModelBuilder parser. The result goes straight to onSuccess, with no type check
            // against the caller's callback.
            responseCallback.onSuccess(ModelBuilder.dataToLoginModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("forgot_password")) {
            responseCallback.onSuccess(ModelBuilder.dataToPasswordModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("profile_updated")) {
            responseCallback.onSuccess(ModelBuilder.dataToEditProfileModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("status_updated")) {
            responseCallback.onSuccess(ModelBuilder.dataToUpdateStatusModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("token_updated")) {
            responseCallback.onSuccess(ModelBuilder.dataToUpdateTokenModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("nurse_review_ist")) {
            responseCallback.onSuccess(ModelBuilder.dataToReviewListModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("grouped_jobs")) {
            responseCallback.onSuccess(ModelBuilder.dataToJobRequirementModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("related_jobs")) {
            responseCallback.onSuccess(ModelBuilder.dataToJobsModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("confirmed_job_list")) {
            responseCallback.onSuccess(ModelBuilder.dataToConfirmedListModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("job detail")) {
            responseCallback.onSuccess(ModelBuilder.dataToJobDetailModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("marked_interest")) {
            responseCallback.onSuccess(ModelBuilder.dataToMarkInterestModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("recent_job")) {
            responseCallback.onSuccess(ModelBuilder.dataToShiftModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("notification_mark_as_read")) {
            responseCallback.onSuccess(ModelBuilder.dataToMarkAsReadModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("notification_destroy")) {
            responseCallback.onSuccess(ModelBuilder.dataToDeleteModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("notifications")) {
            responseCallback.onSuccess(ModelBuilder.dataToNotificationListModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("logout")) {
            responseCallback.onSuccess(ModelBuilder.dataToLogoutModel(responseString));
        } else if (apiIdentifier.equalsIgnoreCase("location_update")) {
            responseCallback.onSuccess(ModelBuilder.dataToLocationUpdateModel(responseString));
        } else {
            throw new IllegalStateException("No model for api identifier " + apiIdentifier);
        }
    }
}
