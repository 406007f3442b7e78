/*
 * Declares the account screen's two roles: the presenter runs logout for an Activity, and the view
 * is told when it succeeds.
 */
package com.sysator.carenetukemployee.ui.account;

import android.app.Activity;

import com.sysator.carenetukemployee.domain.model.logout.Logout;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface AccountContract {
    interface View extends BaseContract.View<Presenter> {

        void onLogoutSuccess(Logout logout);

    }

    interface Presenter extends BaseContract.Presenter {

        void logout(Activity activity);

    }
}
