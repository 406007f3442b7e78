package com.sysator.carenetukemployee.ui.forgotpassword;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.forgotpassword.ForgotPassword;
import com.sysator.carenetukemployee.ui.base.BaseContract;

/**
 * Contract pairing the forgot-password view with its presenter.
 */
public interface ForgotPasswordContract {
    /*
     *
     * Interactions between the View and the Presenter
     *
     * @view implements View
     * @presenter implements Presenter (which also extends BasePresenter)
     * */


    /*
     * Base View with Presenter extention
     * */
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(ForgotPassword forgotPassword);
        void onError(APIError apiError);
    }



    /*
     * Base Presenter extention
     * */

    interface Presenter extends BaseContract.Presenter{
        /**
         * The string passed here is the text of the email field. The presenter posts it as the
         * "email" form field.
         */
        void forgotpassword(Activity activity,String email);
    }
}
