/*
 * Static converters that turn a raw JSON response string into one of the domain model classes
 * using Gson. Each method builds a fresh Gson with default settings and deserializes into one
 * concrete model, so no state is shared between calls. dataToMarkInterestModel,
 * dataToMarkAsReadModel and dataToDeleteModel all produce MarkInterest, matching the callbacks in
 * CERemoteDataSource that share that type.
 */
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

public class ModelBuilder {
    /*
     * Login
     */
    public static LoginModel dataToLoginModel(String json) {
        // For a non-generic class the TypeToken's type is the same as LoginModel.class. A
        // TypeToken only matters when the target has type parameters.
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON. Fields missing from the JSON keep their Java defaults, and unknown fields are
        // ignored.
        return new Gson().fromJson(json, new TypeToken<LoginModel>() {}.getType());
    }

    /*
     * ForgotPassword
     */
    public static ForgotPassword dataToPasswordModel(String json) {
        // Same pattern as login: a default Gson reads the text into ForgotPassword, and the null
        // and malformed-input cases described for login apply here too.
        return new Gson().fromJson(json, new TypeToken<ForgotPassword>() {}.getType());
    }

    public static ProfileEdit dataToEditProfileModel(String json) {
        return new Gson().fromJson(json, new TypeToken<ProfileEdit>() {}.getType());
    }

    public static ReviewList dataToReviewListModel(String json) {
        return new Gson().fromJson(json, new TypeToken<ReviewList>() {}.getType());
    }

    public static Status dataToUpdateStatusModel(String json) {
        // Reads the reply to a user status update into Status.
        return new Gson().fromJson(json, new TypeToken<Status>() {}.getType());
    }

    public static UpdateToken dataToUpdateTokenModel(String json) {
        // Reads the reply to a token update into UpdateToken.
        return new Gson().fromJson(json, new TypeToken<UpdateToken>() {}.getType());
    }

    public static GroupJobModel dataToJobRequirementModel(String json) {
        // The name mentions job requirements, but the method reads into GroupJobModel, the type
        // the reqGroups callback uses.
        return new Gson().fromJson(json, new TypeToken<GroupJobModel>() {}.getType());
    }

    public static JobDetail dataToJobDetailModel(String json) {
        return new Gson().fromJson(json, new TypeToken<JobDetail>() {}.getType());
    }

    public static MarkInterest dataToMarkInterestModel(String json) {
        return new Gson().fromJson(json, new TypeToken<MarkInterest>() {}.getType());
    }

    public static MarkInterest dataToMarkAsReadModel(String json) {
        // Identical to dataToMarkInterestModel. Both fill MarkInterest, so a field added for one
        // reply is also present, at its default, when the other is read.
        return new Gson().fromJson(json, new TypeToken<MarkInterest>() {}.getType());
    }

    public static ConfirmList dataToConfirmedListModel(String json) {
        return new Gson().fromJson(json, new TypeToken<ConfirmList>() {}.getType());
    }

    public static NurseNotifications dataToNotificationListModel(String json) {
        return new Gson().fromJson(json, new TypeToken<NurseNotifications>() {}.getType());
    }

    public static MarkInterest dataToDeleteModel(String json) {
        // Delete replies map to MarkInterest as well. That class must therefore cover the fields
        // of all three replies, and fields absent from a given reply stay at their Java defaults.
        return new Gson().fromJson(json, new TypeToken<MarkInterest>() {}.getType());
    }

    public static Logout dataToLogoutModel(String json) {
        // Reads the logout reply into Logout.
        return new Gson().fromJson(json, new TypeToken<Logout>() {}.getType());
    }

    public static Jobs dataToJobsModel(String json) {
        return new Gson().fromJson(json, new TypeToken<Jobs>() {}.getType());
    }

    public static NextShiftModel dataToShiftModel(String json) {
        // The method name leaves out "Next", but it reads into NextShiftModel.
        return new Gson().fromJson(json, new TypeToken<NextShiftModel>() {}.getType());
    }

    public static UpdateLocationModel dataToLocationUpdateModel(String json) {
        // As in every converter here, a new Gson is built on each call, so each call pays the cost
        // of creating it.
        return new Gson().fromJson(json, new TypeToken<UpdateLocationModel>() {}.getType());
    }
}
