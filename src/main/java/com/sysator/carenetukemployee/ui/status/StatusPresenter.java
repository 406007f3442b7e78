/*
 * Sends an account status change to the server while a progress dialog covers the screen.
 * updateStatus shows the dialog and posts the status as a multipart form through
 * CERemoteDataSource. Each of the three callbacks dismisses the dialog. Only a success reaches the
 * view, through onSuccess; errors and service failures are just logged. The constructor registers
 * the presenter with its view, and start and stop do nothing.
 */
package com.sysator.carenetukemployee.ui.status;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.status.Status;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

import okhttp3.MultipartBody;

public class StatusPresenter extends BasePresenter implements StatusContract.Presenter {
    StatusContract.View mView;

    public StatusPresenter(@NonNull Context context, @NonNull StatusContract.View view){
        mView = view;
        // mContext is not declared in this class, so it is inherited from BasePresenter.
        mContext = context;
        mView.setPresenter(this);
    }
    @Override
    public void updateStatus(Activity activity, String status) {
        // The dialog is built from the activity passed in rather than the stored context, and each
        // call shows a new one.
        ACProgressFlower dialog = new ACProgressFlower.Builder(activity)
                .direction(100)
                .themeColor(Color.WHITE)
                .textSize(18)
                .build();

        dialog.show();

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("status", status)
                .build();

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.updateUserStatus())
                .setRequestBody(multipartBody)
                .build();

        new CERemoteDataSource()
                .updateUserStatus(activity, requestPattern, new ResponseCallback<Status>() {
                    @Override
                    public void onSuccess(@NonNull Status status) {
                        // The view's onSuccess may start another activity and finish this one; the
                        // dialog is dismissed after it returns.
                        mView.onSuccess(status);

                        dialog.dismiss();
                    }

                    @Override
                    public void onError(APIError error) {
                        CELogger.error("error found "+error.getError());

                        dialog.dismiss();
                    }

                    @Override
                    public void onServiceFailure(APIError error) {
                        super.onServiceFailure(error);
                        CELogger.error("service failed"+error.getError());

                        dialog.dismiss();
                    }
                });

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
