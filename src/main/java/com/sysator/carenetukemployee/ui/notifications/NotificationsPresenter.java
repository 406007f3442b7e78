package com.sysator.carenetukemployee.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.markinterest.MarkInterest;
import com.sysator.carenetukemployee.domain.model.notifications.NurseNotifications;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

/**
 * Builds notification requests and forwards their results to the view; start and stop do nothing.
 */
public class NotificationsPresenter extends BasePresenter implements NotificationsContract.Presenter {

    private NotificationsContract.View mView;

    private Context mContext;

    public NotificationsPresenter(@NonNull Context context, @NonNull NotificationsContract.View view) {
        this.mView = view;
        this.mContext = context;
        // Registers itself with the view, so constructing the presenter is enough to wire both
        // sides.
        this.mView.setPresenter(this);
    }

    /**
     * The method is used to get the list of notifications
     *
     * @param activity the notificaion list activity
     */
    @Override
    public void getNotifications(Activity activity) {
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.getNotificationList())
                .build();
        new CERemoteDataSource().notificationList(activity, requestPattern, new ResponseCallback<NurseNotifications>() {
            @Override
            public void onSuccess(@NonNull NurseNotifications data) {
                mView.onSuccess(data);
            }

            // A failed list load reaches the view, which hides the loader and shows the error.
            @Override
            public void onError(APIError e) {
                CELogger.error("error found " + e.getError());
                mView.onError(e);
            }

            @Override
            public void onServiceFailure(APIError e) {
                // Base failure handling runs before logging.
                super.onServiceFailure(e);
                CELogger.error("service failed" + e.getError());
                mView.onError(e);
            }
        });
    }

    /**
     * The method is used to mark a notification as read
     *
     * @param activity the notificaion list activity
     * @param notificationId  notification id
     * @param position position of the item in the list
     */
    @Override
    public void markAsRead(Activity activity, String notificationId, int position) {
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.markAsRead(notificationId))
                .build();
        new CERemoteDataSource().markAsRead(activity, requestPattern, new ResponseCallback<MarkInterest>() {
            @Override
            public void onSuccess(@NonNull MarkInterest data) {
                CELogger.error("Success " + data.getMetadata().getMessage());
                // The position goes over as an Integer, which the view's onSuccess treats as a row
                // marked read.
                mView.onSuccess(position);
            }

            @Override
            public void onError(APIError e) {
                CELogger.error("error found " + e.getError());
                // Failures reach the view, which shows the error text as a toast.
                mView.onError(e);
            }

            @Override
            public void onServiceFailure(APIError e) {
                super.onServiceFailure(e);
                CELogger.error("service failed" + e.getError());
                mView.onError(e);
            }
        });
    }

    /**
     * The method is used to delete a notification
     *
     * @param activity the notificaion list activity
     * @param notificationId  notification id
     * @param position position of the item in list
     */
    @Override
    public void delete(Activity activity, String notificationId, int position) {
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.delete(notificationId))
                .build();
        new CERemoteDataSource().delete(activity, requestPattern, new ResponseCallback<MarkInterest>() {
            @Override
            public void onSuccess(@NonNull MarkInterest data) {
                CELogger.error("Success " + data.getMetadata().getMessage());
                // The view removes the row at this position and refreshes the count.
                mView.deleteSuccess(position);
            }

            @Override
            public void onError(APIError e) {
                CELogger.error("error found " + e.getError());
                mView.onError(e);
            }

            @Override
            public void onServiceFailure(APIError e) {
                super.onServiceFailure(e);
                CELogger.error("service failed" + e.getError());
                mView.onError(e);
            }
        });
    }

    /**
     * Start presenter to do something.
     */
    @Override
    public void start() {

    }

    /**
     * Stop presenter to do the actions.
     */
    @Override
    public void stop() {

    }
}
