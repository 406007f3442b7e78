/*
 * Pairs the confirmed-jobs presenter, which fetches one page of the list for an activity, with the
 * view that receives a page, an error, or a tap on a job to open.
 */
package com.sysator.carenetukemployee.ui.confirmed;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.confirmed.NhomeConfirmedJob;
import com.sysator.carenetukemployee.ui.base.BaseContract;

/**
 * <h1>ConfirmedContract</h1>
 */
public interface ConfirmedContract {
    interface Presenter extends BaseContract.Presenter {
        void getConfirmedList(Activity activity, int page);
    }

    interface View extends BaseContract.View<ConfirmedContract.Presenter> {
        <T> void onSuccess(T confirmList);

        void onError(APIError error);

        void goToJobDetails(NhomeConfirmedJob data, android.view.View v);
    }
}
