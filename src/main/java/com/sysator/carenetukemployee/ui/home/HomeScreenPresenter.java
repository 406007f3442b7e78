/*
 * Fetches the next shift for the home view. nextShift builds a request from the next-shift URL and
 * hands it to a new CERemoteDataSource with a callback. The callback passes a NextShiftModel to
 * the view's onSuccess, logs errors and service failures, and sends both to the view's onError.
 * start and stop do nothing, so the fragment's lifecycle calls have no effect here.
 */
package com.sysator.carenetukemployee.ui.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.nextshift.NextShiftModel;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

public class HomeScreenPresenter extends BasePresenter implements HomeScreenContract.Presenter {

    private HomeScreenContract.View mView;
    private Context mContext;

    public HomeScreenPresenter(@NonNull Context context, @NonNull HomeScreenContract.View view) {
        mView = view;
        mContext = context;
        // Registers itself with the view, so constructing the presenter is enough to connect the
        // two.
        mView.setPresenter(this);

    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void nextShift(Activity activity) {
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.getNextShift())
                .build();


        // Creates a new data source for each call; the callback keeps a reference to mView until
        // it finishes.
        new CERemoteDataSource().nextShift(activity, requestPattern, new ResponseCallback<NextShiftModel>() {
            @Override
            public void onSuccess(@NonNull NextShiftModel mResponse) {
                mView.onSuccess(mResponse);
            }

            @Override
            public void onError(APIError errorMessage) {
                CELogger.error("error found " + errorMessage.getError());
                mView.onError(errorMessage);
            }

            @Override
            public void onServiceFailure(APIError errorMessage) {
                // Runs the base callback's handling before logging and telling the view.
                super.onServiceFailure(errorMessage);
                CELogger.error("service failed" + errorMessage.getError());
                mView.onError(errorMessage);
            }
        });
    }


}
