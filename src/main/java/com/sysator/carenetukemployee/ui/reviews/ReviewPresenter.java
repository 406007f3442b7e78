/*
 * Loads one page of reviews for the review screen and reports the result to its view. The
 * constructor registers the presenter with the view through setPresenter, and each getReviewList
 * call builds a request whose URL APIBuilder derives from the page number and sends it through a
 * new CERemoteDataSource. Both failure callbacks log the error before handing it to the view.
 */
package com.sysator.carenetukemployee.ui.reviews;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.reviewlist.ReviewList;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

/**
 * Fetches review pages from the remote data source and passes the results to the view.
 */
public class ReviewPresenter extends BasePresenter implements ReviewContract.Presenter {

    private ReviewContract.View mView;
    private Context mContext;

    public ReviewPresenter(@NonNull final Context context, @NonNull final ReviewContract.View view) {
        this.mView = view;
        this.mContext = context;
        mView.setPresenter(this);
    }

    /**
     * Get Reviews List
     */
    @Override
    public void getReviewList(Activity activity, int page) {
        // No state is kept between calls; the page number lives only in the request URL.
        RequestPattern requestPattern = new RequestPattern
                .RequestBuilder()
                .setUrl(APIBuilder.getReviewList(page))
                .build();

        CERemoteDataSource remoteDataSource = new CERemoteDataSource();
        // A success and both failure paths reach the view.
        remoteDataSource.reviewList(activity, requestPattern, new ResponseCallback<ReviewList>() {
            @Override
            public void onSuccess(@NonNull ReviewList response) {
                mView.onSuccess(response);
            }

            @Override
            public void onError(APIError error) {
                CELogger.error("error found " + error.getError());
                mView.onError(error);
            }

            @Override
            public void onServiceFailure(APIError error) {
                // The inherited ResponseCallback handling runs first, and then the failure is
                // logged and forwarded like any other error.
                super.onServiceFailure(error);
                CELogger.error("service failed" + error.getError());
                mView.onError(error);
            }
        });
    }

    /**
     * start and stop do nothing for this presenter; all of its work happens in getReviewList.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
