/*
 * Sends the logout request for the account screen and hands a successful Logout reply to the view.
 * The constructor registers itself with the view through setPresenter, so the view holds this
 * presenter from creation on. Each logout call builds a request from the logout URL and passes it
 * to a new remote data source with a callback. Errors and service failures are only written to the
 * log; the view is told only of success.
 */
package com.sysator.carenetukemployee.ui.account;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.logout.Logout;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

/**
 * Presenter to deal with Account operations
 * <h1>AccountPresenter</h1>
 */
public class AccountPresenter extends BasePresenter implements AccountContract.Presenter {
    private AccountContract.View mView;
    private Context mContext;

    /**
     * @param context Application context
     * @param view    View object
     */
    public AccountPresenter(@NonNull Context context, @NonNull AccountContract.View view) {
        mView = view;
        mContext = context;
        // Registering here means that creating the presenter is enough to wire the view to it.
        mView.setPresenter(this);
    }

    /**
     * Logout user
     */
    @Override
    public void logout(Activity activity) {
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.logout())
                .build();

        // A fresh data source is made for each call, and nothing from it is kept afterwards.
        new CERemoteDataSource().logout(activity, requestPattern, new ResponseCallback<Logout>() {
            @Override
            public void onSuccess(@NonNull Logout response) {
                mView.onLogoutSuccess(response);
            }

            @Override
            public void onError(APIError error) {
                CELogger.error("error found " + error.getError());
            }

            @Override
            public void onServiceFailure(APIError error) {
                // The parent callback's own handling runs first, then the failure is logged.
                super.onServiceFailure(error);
                CELogger.error("service failed" + error.getError());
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
