/*
 * Pairs the messages screen's presenter and view types, and neither adds anything to the shared
 * base contract.
 */
package com.sysator.carenetukemployee.ui.messages;

import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface MessagesContract {

    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View<Presenter> {

    }
}
