/*
 * Defines the link between the home fragment and its presenter: the view takes results of any type
 * and API errors, and the presenter adds a next-shift request to the base lifecycle calls.
 */
package com.sysator.carenetukemployee.ui.home;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.base.BaseContract;

// Fragment-Presenter Contract Class
public interface HomeScreenContract {

    interface View extends BaseContract.View<HomeScreenContract.Presenter> {
        <T> void onSuccess(T mResponse);
        /**
         * Receives both API errors and service failures from the presenter.
         */
        void onError(APIError errorMessage);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The activity is passed on to the remote data source for the request.
         */
        void nextShift(Activity activity);

    }
}
