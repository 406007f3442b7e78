/*
 * Declares one asynchronous call per server operation. Each takes an Android Context or Activity,
 * a RequestPattern carrying the request, and a ResponseCallback typed with the model expected on
 * success. The methods return nothing; results and errors reach the caller only through the
 * callback. In CEExecutor the parsed model is chosen from the api identifier in the reply, not
 * from the method that was called, so the callback's type parameter is not checked at run time.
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

public interface CEDataSource {
    /**
     * CEExecutor parses a reply tagged "login" with ModelBuilder.dataToLoginModel before calling
     * onSuccess.
     */
    void loginapp(Context context, RequestPattern requestPattern, ResponseCallback<LoginModel> responseCallback);

    void forgotPassword(Context context, RequestPattern requestPattern, ResponseCallback<ForgotPassword> responseCallback);

    void editProfile(Context context, RequestPattern requestPattern, ResponseCallback<ProfileEdit> responseCallback);

    void updateUserStatus(Context context, RequestPattern requestPattern, ResponseCallback<Status> responseCallback);

    void updateLocation(Context context, RequestPattern requestPattern, ResponseCallback<UpdateLocationModel> responseCallback);

    void reviewList(Context context, RequestPattern requestPattern, ResponseCallback<ReviewList> responseCallback);

    /**
     * Takes an Activity rather than a Context; the offline path in CEExecutor casts its context to
     * Activity.
     */
    void getJobList(Activity activity, RequestPattern requestPattern, ResponseCallback<Jobs> responseCallback);

    /**
     * The group list reply is tagged "grouped_jobs" and is parsed by dataToJobRequirementModel.
     */
    void reqGroups(Context context, RequestPattern requestPattern, ResponseCallback<GroupJobModel> responseCallback);

    void confirmedList(Activity activity, RequestPattern requestPattern, ResponseCallback<ConfirmList> responseCallback);

    void jobDetails(Context context, RequestPattern requestPattern, ResponseCallback<JobDetail> responseCallback);

    void markInterest(Activity activity, RequestPattern requestPattern, ResponseCallback<MarkInterest> responseCallback);

    void nextShift(Activity activity, RequestPattern requestPattern, ResponseCallback<NextShiftModel> responseCallback);

    /**
     * markAsRead, delete and markInterest share the MarkInterest callback type. CEExecutor tells
     * their replies apart only by the identifiers "notification_mark_as_read",
     * "notification_destroy" and "marked_interest".
     */
    void markAsRead(Activity activity, RequestPattern requestPattern, ResponseCallback<MarkInterest> responseCallback);

    void delete(Activity activity, RequestPattern requestPattern, ResponseCallback<MarkInterest> responseCallback);

    void notificationList(Activity activity, RequestPattern requestPattern, ResponseCallback<NurseNotifications> responseCallback);

    void logout(Activity activity, RequestPattern requestPattern, ResponseCallback<Logout> responseCallback);
}
