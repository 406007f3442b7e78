/*
 * Defines the two sides of the edit-profile screen. The presenter receives the edited user details
 * through editprofile. The view gets back either the saved profile through onSuccess or an
 * APIError through onError.
 */
package com.sysator.carenetukemployee.ui.editprofile;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.editprofile.ProfileEdit;
import com.sysator.carenetukemployee.domain.model.editprofile.Userable;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface EditProfileContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(ProfileEdit profileEdit);

        void onError(APIError apiError);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Takes the calling activity together with the user data to send.
         */
        void editprofile(Activity activity, Userable userable);
    }
}
