package com.sysator.carenetukemployee.ui.messages;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.ui.base.BasePresenter;

/**
 * Presenter of the messages screen, which has no requests of its own yet.
 */
public class MessagesPresenter extends BasePresenter implements MessagesContract.Presenter {
    private MessagesContract.View mView;

    public MessagesPresenter(@NonNull Context context, @NonNull MessagesContract.View view) {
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
