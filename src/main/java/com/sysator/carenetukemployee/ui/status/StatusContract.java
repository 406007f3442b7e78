/*
 * Pairs the status view and presenter: the presenter sends a status string such as "activate", and
 * the view receives the server's reply.
 */
package com.sysator.carenetukemployee.ui.status;

import android.app.Activity;

import com.sysator.carenetukemployee.domain.model.status.Status;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface StatusContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(Status status);
    }

    interface Presenter extends BaseContract.Presenter {
        void updateStatus(Activity activity, String status);

    }
}
