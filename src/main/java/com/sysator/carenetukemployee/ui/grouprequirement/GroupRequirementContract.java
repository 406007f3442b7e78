/*
 * Defines the calls between the group job requirement screen and its presenter. The presenter
 * fetches the list and marks notifications read, and the view shows results, errors and job
 * details.
 */
package com.sysator.carenetukemployee.ui.grouprequirement;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface GroupRequirementContract {

    interface View extends BaseContract.View<GroupRequirementContract.Presenter>{
        <T> void onJobSuccess(T response);

        void onError(APIError apiError);

        void goToJobDetails(int jobId,String notification);
    }

    interface Presenter extends BaseContract.Presenter{
        void getJobRequirement(Activity activity);

        void markAsRead(Activity activity, String notifyId);
    }
}
