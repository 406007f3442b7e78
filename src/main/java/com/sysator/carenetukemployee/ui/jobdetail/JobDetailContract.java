/*
 * Pairs the job detail screen with its presenter. The presenter loads a job or marks interest in
 * it by id. The view gets either result through one generic onSuccess, or an APIError through
 * onError.
 */
package com.sysator.carenetukemployee.ui.jobdetail;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface JobDetailContract {
    interface Presenter extends BaseContract.Presenter{
        void getJobDetails(Activity activity, int jobId);
        void sendInterest(Activity activity,int jobId);
    }
    interface View extends BaseContract.View<Presenter>{
        <T> void onSuccess(T data);
        void onError(APIError e);
    }
}
