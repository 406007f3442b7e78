package com.sysator.carenetukemployee.data.repository.remote.responemapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import java.lang.reflect.Type;

/**
 * Parses raw response bodies into domain models with Gson. Every method builds its own Gson, so
 * there is no shared state between calls.
 */
public class ModelBuilder {
    /*
     * Login
     */
    public static LoginModel dataToLoginModel(String json) {
        Gson gson = new Gson();
        // For a non-generic class this Type is the same as LoginModel.class. A TypeToken only
        // matters when the target has type parameters.
        Type loginInfo = new TypeToken<LoginModel>() {}.getType();
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON. Fields missing from the JSON keep their Java defaults, and unknown fields are
        // ignored.
        return (gson.fromJson(json, loginInfo));
    }

    /*
     * ForgotPassword
     */
    public static ForgotPassword dataToPasswordModel(String json) {
        Gson gson = new Gson();
        Type forgotInfo = new TypeToken<ForgotPassword>() {}.getType();
        return (gson.fromJson(json, forgotInfo));
    }

    public static ProfileEdit dataToEditProfileModel(String json) {
        Gson gson = new Gson();
        Type forgotInfo = new TypeToken<ProfileEdit>() {}.getType();
        return (gson.fromJson(json, forgotInfo));
    }

    public static ReviewList dataToReviewListModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<ReviewList>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static Status dataToUpdateStatusModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<Status>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static UpdateToken dataToUpdateTokenModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<UpdateToken>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static GroupJobModel dataToJobRequirementModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<GroupJobModel>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static JobDetail dataToJobDetailModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<JobDetail>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static MarkInterest dataToMarkInterestModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<MarkInterest>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    /**
     * Mark-as-read, mark-interest and delete responses all parse into MarkInterest, so these three
     * methods behave identically.
     */
    public static MarkInterest dataToMarkAsReadModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<MarkInterest>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static ConfirmList dataToConfirmedListModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<ConfirmList>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static NurseNotifications dataToNotificationListModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<NurseNotifications>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static MarkInterest dataToDeleteModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<MarkInterest>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static Logout dataToLogoutModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<Logout>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static Jobs dataToJobsModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<Jobs>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static NextShiftModel dataToShiftModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<NextShiftModel>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }

    public static UpdateLocationModel dataToLocationUpdateModel(String json) {
        Gson gson = new Gson();
        Type reviewInfo = new TypeToken<UpdateLocationModel>() {}.getType();
        return (gson.fromJson(json, reviewInfo));
    }
}
