/*
 * Pairs the splash view and presenter: the view only receives its presenter, and the presenter
 * adds updateToken for sending the device token.
 */
package com.sysator.carenetukemployee.ui.splash;

import android.support.v4.app.FragmentActivity;

import com.sysator.carenetukemployee.ui.base.BaseContract;

/*
 * <h1>Splash Screen Contract</h1>
 * CNUK Splash screen contract interface
 */
public interface SplashScreenContract {

    interface View extends BaseContract.View<Presenter> {
    }

    interface Presenter extends BaseContract.Presenter {
        void updateToken(FragmentActivity activity, String deviceToken);

    }

}
