/*
 * Defines how the login view and presenter talk. The presenter sends login and device-token
 * requests for an Activity, and the view gets results back through onSuccess or onError.
 */
package com.sysator.carenetukemployee.ui.login;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface LoginContract {

    interface View extends BaseContract.View<Presenter>{

        <T> void onSuccess(T baseModel);

         /**
          * Used both for errors the server returns and for requests that fail before a reply
          * arrives.
          */
         void onError(APIError error);


    }
    interface Presenter extends BaseContract.Presenter{

        void loginapp(Activity activity,String email, String password);
        void updateToken(Activity activity,String devicetoken);

    }
}
