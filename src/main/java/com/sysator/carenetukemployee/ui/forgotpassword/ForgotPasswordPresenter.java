/*
 * Sends the forgot-password request for an email address and reports the outcome to the view. The
 * constructor registers itself with the view. forgotpassword then builds a one-field form, wraps
 * it with the endpoint URL in a RequestPattern and hands it to a new CERemoteDataSource. Successes
 * and error responses reach the view. Service failures are logged after the superclass handler
 * runs and do not call the view.
 */
package com.sysator.carenetukemployee.ui.forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.forgotpassword.ForgotPassword;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

import okhttp3.MultipartBody;

public class ForgotPasswordPresenter extends BasePresenter implements ForgotPasswordContract.Presenter{
    private ForgotPasswordContract.View mView;
    private Context mContext;

    public ForgotPasswordPresenter(@NonNull Context context, @NonNull ForgotPasswordContract.View view){
        this.mView = view;
        this.mContext = context;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
    @Override
    public void forgotpassword(Activity activity,String email) {

        // The body is a single multipart form field, "email", holding the value passed in.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("email",email)
                .build();
        // The URL comes from APIBuilder, and the form body is the only payload.
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.forgotpassword())
                .setRequestBody(requestBody)
                .build();

        CERemoteDataSource remoteDataSource = new CERemoteDataSource();
        remoteDataSource.forgotPassword(activity, requestPattern, new ResponseCallback<ForgotPassword>() {
            @Override
            public void onSuccess(@NonNull ForgotPassword forgotPassword) throws Exception {
                CELogger.error("done  "+forgotPassword.getMetadata().getApiIdentifier());
                mView.onSuccess(forgotPassword);
            }

            @Override
            public void onError(APIError e) {
                CELogger.error("error found "+e.getError());
                mView.onError(e);
            }

            @Override
            public void onServiceFailure(APIError e) {
                // This path only logs after the superclass handler runs; the view is not called.
                super.onServiceFailure(e);
                CELogger.error("service failed"+e.getError());
            }
        });
    }
}
