package com.sysator.carenetukemployee.ui.nointernet;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.ui.base.BasePresenter;

/**
 * Presenter of the no-internet screen; the retry itself is handled by the fragment.
 */
public class NoInternetPresenter extends BasePresenter implements NoInternetContract.Presenter {
    private NoInternetContract.View mView;

    public NoInternetPresenter(@NonNull Context context, @NonNull NoInternetContract.View view) {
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
}
