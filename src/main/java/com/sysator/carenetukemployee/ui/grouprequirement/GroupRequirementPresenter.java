/*
 * Fetches the group job list and marks job notifications as read for GroupRequirementFragment.
 * Each call builds a RequestPattern that holds only a URL from APIBuilder and sends it through a
 * new CERemoteDataSource. List results go to onJobSuccess, and both error paths go to the view's
 * onError. Mark-read outcomes are only logged and never reach the view.
 */
package com.sysator.carenetukemployee.ui.grouprequirement;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.groupjobs.GroupJobModel;
import com.sysator.carenetukemployee.domain.model.markinterest.MarkInterest;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

public class GroupRequirementPresenter extends BasePresenter implements GroupRequirementContract.Presenter {
    private GroupRequirementContract.View mView;
    private Context mContext;

    public GroupRequirementPresenter(@NonNull Context context, @NonNull GroupRequirementContract.View view){
        this.mView = view;
        this.mContext = context;
        // Registers itself with the view so the view's mPresenter points at this instance.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getJobRequirement(Activity activity) {

        // No request body is set, so the list request is defined by its URL alone.
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.getGroupList())
                .build();

        CERemoteDataSource remoteDataSource = new CERemoteDataSource();
        remoteDataSource.reqGroups(activity, requestPattern, new ResponseCallback<GroupJobModel>() {
            @Override
            public void onSuccess(@NonNull GroupJobModel model) {
               // The model is passed on unchanged and unlogged, and the view decides how an empty
               // list is shown.
               mView.onJobSuccess(model);
            }

            @Override
            public void onError(APIError e) {
                CELogger.error("error found "+e.getError());
                mView.onError(e);
            }

            @Override
            public void onServiceFailure(APIError e) {
                // Service failures run the superclass handler first and then reach the view like
                // ordinary errors, so the fragment hides its loader in either case.
                super.onServiceFailure(e);
                CELogger.error("service failed"+e.getError());
                mView.onError(e);
            }
        });
    }

    @Override
    public void markAsRead(Activity activity, String notifyId) {
        // APIBuilder.markAsRead builds the notification id into the URL. The request goes through
        // the markInterest call and expects a MarkInterest response.
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.markAsRead(notifyId))
                .build();

        CERemoteDataSource remoteDataSource = new CERemoteDataSource();
        remoteDataSource.markInterest(activity, requestPattern, new ResponseCallback<MarkInterest>() {
            @Override
            public void onSuccess(@NonNull MarkInterest model) {
                // Success only logs the server message; the caller neither waits for nor sees the
                // outcome.
                CELogger.error("Success "+ model.getMetadata().getMessage());
            }

            @Override
            public void onError(APIError e) {
                CELogger.error("error found "+e.getError());
            }

            @Override
            public void onServiceFailure(APIError e) {
                super.onServiceFailure(e);
                CELogger.error("service failed"+e.getError());
            }
        });
    }
}
