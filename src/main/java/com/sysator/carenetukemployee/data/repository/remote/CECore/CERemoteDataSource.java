/*
 * Remote implementation of CEDataSource that routes each API operation to one of three CEExecutor
 * calls: POST without header, POST with header, or GET with header. Each method passes its Context
 * or Activity, the caller-built RequestPattern and a typed ResponseCallback straight through. The
 * endpoint and parameters therefore come entirely from the RequestPattern, and the callback's type
 * parameter sets which model the reply is read into. The class keeps no state, so its methods can
 * be called in any order.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import android.app.Activity;
import android.content.Context;

import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.domain.model.confirmed.ConfirmList;
import com.sysator.carenetukemployee.domain.model.editprofile.ProfileEdit;
import com.sysator.carenetukemployee.domain.model.forgotpassword.ForgotPassword;
import com.sysator.carenetukemployee.domain.model.groupjobs.GroupJobModel;
import com.sysator.carenetukemployee.domain.model.jobdetail.JobDetail;
import com.sysator.carenetukemployee.domain.model.jobs.Jobs;
import com.sysator.carenetukemployee.domain.model.login.LoginModel;
import com.sysator.carenetukemployee.domain.model.logout.Logout;
import com.sysator.carenetukemployee.domain.model.markinterest.MarkInterest;
import com.sysator.carenetukemployee.domain.model.nextshift.NextShiftModel;
import com.sysator.carenetukemployee.domain.model.notifications.NurseNotifications;
import com.sysator.carenetukemployee.domain.model.reviewlist.ReviewList;
import com.sysator.carenetukemployee.domain.model.status.Status;
import com.sysator.carenetukemployee.domain.model.update_location.UpdateLocationModel;
import com.sysator.carenetukemployee.domain.model.updatetoken.UpdateToken;

public class CERemoteDataSource implements CEDataSource {

    @Override
    public void loginapp(Context context, RequestPattern requestPattern, ResponseCallback<LoginModel> callback) {
        // The only method here that uses postRequestWithoutHeader; every other operation goes
        // through a with-header variant.
        CEExecutor.postRequestWithoutHeader(context, requestPattern, callback);
    }

    @Override
    public void forgotPassword(Context context, RequestPattern requestPattern, ResponseCallback<ForgotPassword> callback) {
        // Unlike login, the forgot-password request is sent through the with-header POST.
        CEExecutor.postRequestWithHeader(context, requestPattern, callback);
    }

    @Override
    public void editProfile(Context context, RequestPattern requestPattern, ResponseCallback<ProfileEdit> callback) {
        CEExecutor.postRequestWithHeader(context, requestPattern, callback);
    }

    @Override
    public void reviewList(Context context, RequestPattern requestPattern, ResponseCallback<ReviewList> callback) {
        // Reads such as this review list go out as GET with header, while operations that submit
        // data, like editProfile and updateUserStatus, use POST.
        CEExecutor.getRequestWithHeader(context, requestPattern, callback);
    }

    @Override
    public void updateUserStatus(Context context, RequestPattern requestPattern, ResponseCallback<Status> callback) {
        CEExecutor.postRequestWithHeader(context, requestPattern, callback);
    }

    @Override
    public void reqGroups(Context context, RequestPattern requestPattern, ResponseCallback<GroupJobModel> callback) {
        // The group request is a GET whose reply is typed as GroupJobModel.
        CEExecutor.getRequestWithHeader(context, requestPattern, callback);
    }

    @Override
    public void jobDetails(Context context, RequestPattern requestPattern, ResponseCallback<JobDetail> callback) {
        CEExecutor.getRequestWithHeader(context, requestPattern, callback);
    }

    @Override
    public void markInterest(Activity activity, RequestPattern markPattern, ResponseCallback<MarkInterest> callback) {
        // The Activity is passed on in the same context slot that the Context-based methods fill.
        CEExecutor.postRequestWithHeader(activity, markPattern, callback);
    }

    @Override
    public void confirmedList(Activity activity, RequestPattern pattern, ResponseCallback<ConfirmList> callback) {
        CEExecutor.getRequestWithHeader(activity, pattern, callback);
    }

    @Override
    public void notificationList(Activity activity, RequestPattern pattern, ResponseCallback<NurseNotifications> callback) {
        CEExecutor.getRequestWithHeader(activity, pattern, callback);
    }

    /**
     * Delete goes out as a GET, and its result is typed as MarkInterest, the same model used by
     * markInterest and markAsRead.
     */
    @Override
    public void delete(Activity activity, RequestPattern pattern, ResponseCallback<MarkInterest> callback) {
        CEExecutor.getRequestWithHeader(activity, pattern, callback);
    }

    @Override
    public void logout(Activity activity, RequestPattern pattern, ResponseCallback<Logout> callback) {
        // Logout is sent as a GET with header, not a POST.
        CEExecutor.getRequestWithHeader(activity, pattern, callback);
    }

    @Override
    public void getJobList(Activity activity, RequestPattern pattern, ResponseCallback<Jobs> callback) {
        CEExecutor.getRequestWithHeader(activity, pattern, callback);
    }

    @Override
    public void markAsRead(Activity activity, RequestPattern pattern, ResponseCallback<MarkInterest> callback) {
        // markAsRead shares the MarkInterest result type with markInterest and delete, so one
        // callback type can serve all three.
        CEExecutor.getRequestWithHeader(activity, pattern, callback);
    }

    public void updateToken(Activity activity, RequestPattern updateToken, ResponseCallback<UpdateToken> callback){
        // Token updates are POSTed with header, and the reply is typed as UpdateToken.
        CEExecutor.postRequestWithHeader(activity, updateToken, callback);
    }

    @Override
    public void nextShift(Activity activity, RequestPattern nextShift, ResponseCallback<NextShiftModel> callback) {
        CEExecutor.getRequestWithHeader(activity, nextShift, callback);
    }

    @Override
    public void updateLocation(Context context, RequestPattern request, ResponseCallback<UpdateLocationModel> callback) {
        // Location updates take a plain Context rather than an Activity, so any Context can send
        // them.
        CEExecutor.postRequestWithHeader(context, request, callback);
    }
}
