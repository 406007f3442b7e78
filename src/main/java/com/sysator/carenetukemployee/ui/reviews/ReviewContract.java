package com.sysator.carenetukemployee.ui.reviews;

import android.app.Activity;

import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.reviewlist.ReviewList;
import com.sysator.carenetukemployee.ui.base.BaseContract;

/**
 * MVP contract for the review list. The presenter fetches one page at a time and the view receives
 * each page, or the error of a page that failed.
 */
public interface ReviewContract {

    interface View extends BaseContract.View<Presenter> {

        void onSuccess(ReviewList reviewList);

        void onError(APIError error);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * The page number starts at 1, as ReviewFragment uses it.
         */
        void getReviewList(Activity activity, int page);
    }
}
