/*
 * Runs the job detail screen's two network calls and routes each outcome to the view. Each method
 * builds a RequestPattern with a URL from APIBuilder and passes it to a new CERemoteDataSource
 * with an anonymous ResponseCallback. That callback forwards success to mView.onSuccess and both
 * error kinds to mView.onError, logging the error text.
 */
package com.sysator.carenetukemployee.ui.jobdetail;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.jobdetail.JobDetail;
import com.sysator.carenetukemployee.domain.model.markinterest.MarkInterest;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

import okhttp3.MultipartBody;

public class JobDetailPresenter extends BasePresenter implements JobDetailContract.Presenter {
    private JobDetailContract.View mView;
    private Context mContext;

    /**
     * Registers itself with the view while being constructed, so the view's presenter field points
     * here before any request is made.
     */
    public JobDetailPresenter(@NonNull Context context, @NonNull JobDetailContract.View view) {
        mView = view;
        mContext = context;
        mView.setPresenter(this);
    }
    /**
     * start and stop do nothing; requests begin only from getJobDetails and sendInterest.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getJobDetails(Activity activity, int jobId) {
        // The job id travels only in the URL; this request sets no body.
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.jobDetails(jobId))
                .build();
        CERemoteDataSource remoteDataSource = new CERemoteDataSource();
        remoteDataSource.jobDetails(activity, requestPattern, new ResponseCallback<JobDetail>() {
            @Override
            public void onSuccess(@NonNull JobDetail data) {
                mView.onSuccess(data);
            }

            @Override
            public void onError(APIError error) {
                CELogger.error("error found " + error.getError());
                mView.onError(error);
            }

            @Override
            public void onServiceFailure(APIError failure) {
                // The base callback's handling runs first, then the view is told and the failure
                // is logged.
                super.onServiceFailure(failure);
                mView.onError(failure);
                CELogger.error("service failed" + failure.getError());
            }
        });
    }

    @Override
    public void sendInterest(Activity activity, int jobId) {
        // The id is sent as a multipart form field named "job" in decimal text; for example, jobId
        // 42 becomes job=42.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("job", String.valueOf(jobId))
                .build();
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.markInterest())
                .setRequestBody(multipartBody)
                .build();
        CERemoteDataSource remoteDataSource = new CERemoteDataSource();
        // Both failure kinds reach the view's onError, so the fragment cannot tell a server error
        // from a service failure.
        remoteDataSource.markInterest(activity, requestPattern, new ResponseCallback<MarkInterest>() {
            @Override
            public void onSuccess(@NonNull MarkInterest data) {
                mView.onSuccess(data);
            }

            @Override
            public void onError(APIError error) {
                CELogger.error("error found " + error.getError());
                mView.onError(error);
            }

            @Override
            public void onServiceFailure(APIError failure) {
                super.onServiceFailure(failure);
                mView.onError(failure);
                CELogger.error("service failed" + failure.getError());
            }
        });
    }
}
