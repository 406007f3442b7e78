/*
 * Turns a user's edited profile into a multipart form request, sends it to the edit-profile
 * endpoint and passes the outcome to the view. The constructor links presenter and view by
 * registering itself through setPresenter. Each editprofile call builds a new form body and a new
 * CERemoteDataSource. The anonymous ResponseCallback logs each outcome and then forwards it to the
 * view's onSuccess or onError.
 */
package com.sysator.carenetukemployee.ui.editprofile;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.editprofile.ProfileEdit;
import com.sysator.carenetukemployee.domain.model.editprofile.Userable;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps only the view and context it was built with. No request state survives between calls, so
 * each save gets its own body and callback.
 */
public class EditProfilePresenter extends BasePresenter implements EditProfileContract.Presenter{
    private EditProfileContract.View mView;
    private Context mContext;

    public EditProfilePresenter(@NonNull Context context,
                                @NonNull EditProfileContract.View view) {
        this.mView = view;
        this.mContext = context;
        // Registering here lets the view call back into this presenter as soon as construction
        // returns.
        this.mView.setPresenter(this);
    }


    @Override
    public void editprofile(Activity activity, Userable userable) {
        MultipartBody requestBody;

        // The avatar part is added only when an image file is present; otherwise the form carries
        // just the five text fields.
        if (userable.getUserImage() != null) {
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("first_name", userable.getFirstName())
                    .addFormDataPart("last_name", userable.getLastName())
                    .addFormDataPart("middle_name", userable.getMiddleName())
                    .addFormDataPart("email", userable.getEmail())
                    .addFormDataPart("contact_no", userable.getContactNo())
                    .addFormDataPart("avatar",userable.getUserImage().getName(),
                            RequestBody.create(MediaType.parse("image/*"), userable.getUserImage()))
                    .build();
        } else {
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("first_name", userable.getFirstName())
                    .addFormDataPart("last_name", userable.getLastName())
                    .addFormDataPart("middle_name", userable.getMiddleName())
                    .addFormDataPart("email", userable.getEmail())
                    .addFormDataPart("contact_no", userable.getContactNo())
                    .build();
        }
        // The request carries only the endpoint URL and the form body, and CERemoteDataSource does
        // the rest of the sending.
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.editprofile())
                .setRequestBody(requestBody)
                .build();
        CERemoteDataSource remoteDataSource = new CERemoteDataSource();
        // Success, error and service failure all reach the view.
        remoteDataSource.editProfile(activity, requestPattern, new ResponseCallback<ProfileEdit>() {
            @Override
            public void onSuccess(@NonNull ProfileEdit profileEdit) {
                // Logged through CELogger.error even on success, using the API identifier from the
                // response metadata.
                CELogger.error("done  "+profileEdit.getMetadata().getApiIdentifier());
                mView.onSuccess(profileEdit);
            }

            @Override
            public void onError(APIError e) {
                CELogger.error("error found "+e.getError());
                mView.onError(e);

            }

            // A refused save (such as 422 for a taken email) hides the loader and shows the message.
            @Override
            public void onServiceFailure(APIError e) {
                // The superclass handler runs first. The failure is then logged and passed to the
                // same view onError used for ordinary errors, so the view receives both kinds
                // through one method.
                super.onServiceFailure(e);
                CELogger.error("service failed"+e.getError());
                mView.onError(e);
            }
        });


    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
