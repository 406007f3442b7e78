/*
 * Pairs the job list screen with its presenter: the view side takes results, errors and
 * location-service commands, and the presenter side fetches job pages and sends interest. The
 * activity treats a Jobs result in onJobSuccess as a page of jobs, and any other type as a
 * successful interest request.
 */
package com.sysator.carenetukemployee.ui.jobrequirement;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface JobRequirementContract {
    interface View extends BaseContract.View<JobRequirementContract.Presenter> {
        void onError(APIError apiError);

        <T> void onJobSuccess(T result);
        /**
         * Receives the job id and the adapter position of the row whose interest button was
         * tapped.
         */
        void sendInterest(Integer id, Integer position);
        void startLocationServices();
        void stopLocationServices();
        void bindLocationServices();
        void unBindLocationServices();
        void showData();
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * The activity passes page 1 first, counts up while scrolling, and passes 0 to reload
         * after an interest request.
         */
        void getJobRequirement(Activity activity, int homeId, int page);
        void sendInterest(JobRequirementActivity jobRequirementActivity, Integer id, Integer position);

    }
}
