/*
 * Defines the notifications screen's calls: the presenter loads, marks read and deletes
 * notifications, and the view receives results, errors and list updates.
 */
package com.sysator.carenetukemployee.ui.notifications;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.base.BaseContract;

public interface NotificationsContract {

    interface Presenter extends BaseContract.Presenter {

        void getNotifications(Activity activity);
        /**
         * The list position travels with the request so the reply can update that same row.
         */
        void markAsRead(Activity activity,String notificationId,int position);
        void delete(Activity activity,String notificationId,int position);

    }

    interface View extends BaseContract.View<Presenter> {

        <T> void onSuccess(T data);

        void onError(APIError e);
        void markAsRead(int position);
        void delete(int position);
        void deleteSuccess(int position);
    }
}
