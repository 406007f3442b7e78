/*
 * Each call builds a RequestPattern, hands it to a new CERemoteDataSource, and routes the typed
 * reply to the view given at construction. Errors and service failures both reach mView.onError,
 * but a service failure first runs the base handler so its log line is kept. start and stop are
 * empty, so nothing here cancels a request or lets go of the view.
 */
package com.sysator.carenetukemployee.ui.jobrequirement;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.jobs.Jobs;
import com.sysator.carenetukemployee.domain.model.markinterest.MarkInterest;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

import okhttp3.MultipartBody;

/**
 * Fetches one home's jobs page by page and sends interest in a job; both results go to the view's
 * onJobSuccess, which tells them apart by type.
 */
public class JobRequirementPresenter extends BasePresenter implements JobRequirementContract.Presenter {
    /**
     * Set once in the constructor and never cleared.
     */
    private JobRequirementContract.View mView;

    /**
     * Registers itself with the view as its last step, so the view has its presenter as soon as
     * construction returns; mContext is inherited, not declared here.
     */
    public JobRequirementPresenter(@NonNull Context context, @NonNull JobRequirementContract.View view) {
        mView = view;
        mContext = context;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getJobRequirement(Activity activity, int homeId, int page) {
        // This is a GET: no body is set, so getRequestBody is null and the URL alone carries
        // homeId and page.
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.getJobList(homeId, page))
                .build();
        // ResponseCallback says replies may arrive off the UI thread, and these callbacks call the
        // view directly, so the view's methods must post their own UI work.
        new CERemoteDataSource().getJobList(activity, requestPattern, new ResponseCallback<Jobs>() {
            @Override
            public void onSuccess(@NonNull Jobs jobs) {
                mView.onJobSuccess(jobs);
            }

            @Override
            public void onError(APIError error) {
                CELogger.error("error found " + error.getError());
                mView.onError(error);
            }

            @Override
            public void onServiceFailure(APIError failure) {
                // Calling super keeps the base class's failure log before the view is told.
                super.onServiceFailure(failure);
                mView.onError(failure);
            }
        });
    }

    /**
     * String.valueOf turns a null id into the text "null" in the form field.
     */
    @Override
    public void sendInterest(JobRequirementActivity activity, Integer id, Integer position) {
        // Posted as the "job" form field, as JobDetailPresenter does.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("job", String.valueOf(id))
                .build();
        // Setting the multipart form as the body is what makes this request a POST, unlike the
        // list request.
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.markInterest())
                .setRequestBody(multipartBody)
                .build();
        new CERemoteDataSource().markInterest(activity, requestPattern, new ResponseCallback<MarkInterest>() {
            @Override
            public void onSuccess(@NonNull MarkInterest data) {
                mView.onJobSuccess(data);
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
            }
        });
    }
}
