/*
 * Pairs the no-connection screen's presenter and view types, and neither adds anything to the
 * shared base contract.
 */
package com.sysator.carenetukemployee.ui.nointernet;

import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface NoInternetContract {
    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View<Presenter> {

    }
}
