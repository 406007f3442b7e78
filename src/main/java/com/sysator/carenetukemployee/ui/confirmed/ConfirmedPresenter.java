/*
 * Fetches one page of confirmed jobs and passes the result to the confirmed view. The constructor
 * hands itself to the view through setPresenter. Each getConfirmedList call builds a request from
 * that page's URL and gives it to a new remote data source. A reply is forwarded to onSuccess, and
 * both kinds of error to onError, so the view learns of every outcome. start and stop do nothing.
 */
package com.sysator.carenetukemployee.ui.confirmed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.confirmed.ConfirmList;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

/**
 * <h1>ConfirmedPresenter</h1>
 */
public class ConfirmedPresenter extends BasePresenter implements ConfirmedContract.Presenter {
    private ConfirmedContract.View mView;
    private Context mContext;

    public ConfirmedPresenter(@NonNull Context context, @NonNull ConfirmedContract.View view) {
        mView = view;
        mContext = context;
        mView.setPresenter(this);
    }

    @Override
    public void getConfirmedList(Activity activity, int page) {
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.getConfirmedList(page))
                .build();

        // No thread switch happens here; the view moves its own work onto the UI thread.
        new CERemoteDataSource().confirmedList(activity, requestPattern, new ResponseCallback<ConfirmList>() {
            @Override
            public void onSuccess(@NonNull ConfirmList confirmList) {
                // The metadata message is written through the error-level logger even on success.
                CELogger.error("Success " + confirmList.getMetadata().getMessage());
                mView.onSuccess(confirmList);
            }

            @Override
            public void onError(APIError error) {
                CELogger.error("error found " + error.getError());
                mView.onError(error);
            }

            @Override
            public void onServiceFailure(APIError error) {
                // The parent callback's own handling runs before the failure is logged and passed
                // on to the view.
                super.onServiceFailure(error);
                CELogger.error("service failed" + error.getError());
                mView.onError(error);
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
