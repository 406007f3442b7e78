/*
 * Builds multipart form requests for login and for the device-token update, and sends each one
 * through a new CERemoteDataSource. Login results, successful or not, are passed back to the view.
 * Token-update results are only logged. The constructor registers the presenter with its view,
 * which is how the fragment gets its presenter.
 */
package com.sysator.carenetukemployee.ui.login;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.login.LoginModel;
import com.sysator.carenetukemployee.domain.model.updatetoken.UpdateToken;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

import okhttp3.MultipartBody;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter{

    private Context mContext;

    private LoginContract.View mView;
    public LoginPresenter(@NonNull  Context context, @NonNull LoginContract.View view){

        mView = view;
        mContext = context;
        // The fragment's login handler calls through mPresenter, so this registration must happen
        // before the user can press login.
        mView.setPresenter(this);

    }
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    @Override
    public void loginapp(Activity activity, String email, String password) {

        // The credentials are sent as the form fields "email" and "password", already trimmed by
        // the fragment.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("email",email)
                .addFormDataPart("password",password)
                .build();
        RequestPattern requestModel = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.loginapp())
                .setRequestBody(requestBody)
                .build();
        // Server errors and service failures both go to the view's onError, so the fragment
        // handles them in the same way.
        new CERemoteDataSource().loginapp(activity, requestModel, new ResponseCallback<LoginModel>() {
            @Override
            public void onSuccess(@NonNull LoginModel loginModel) {

                // A successful login is logged at error level along with the response's API
                // identifier.
                CELogger.error("done  "+loginModel.getMetadata().getApiIdentifier());
                mView.onSuccess(loginModel);


            }

            @Override
            public void onError(APIError apiError) {

                CELogger.error("error found "+apiError.getError());
                mView.onError(apiError);
            }

            @Override
            public void onServiceFailure(APIError failureMessage) {
                // The base callback's handling runs before the failure is logged and passed on.
                super.onServiceFailure(failureMessage);
                CELogger.error("service failed" + failureMessage.getError());
                mView.onError(failureMessage);
            }
        });


    }

    @Override
    public void updateToken(Activity activity, String devicetoken) {
        // The token is sent as the single form field "device_token".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("device_token",devicetoken)
                .build();
        RequestPattern requestModel = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.updateToken())
                .setRequestBody(requestBody)
                .build();
        // This callback never calls the view, so a failed token update does not change the
        // navigation that has already happened.
        new CERemoteDataSource().updateToken(activity, requestModel, new ResponseCallback<UpdateToken>() {
            @Override
            public void onSuccess(@NonNull UpdateToken token) {

                CELogger.error("success"+token.getMetadata().getMessage());

            }

            @Override
            public void onError(APIError apiError) {

                CELogger.error("error found "+apiError.getError());
            }

            @Override
            public void onServiceFailure(APIError failureMessage) {
                super.onServiceFailure(failureMessage);
                CELogger.error("service failed" + failureMessage.getError());
            }
        });

    }
}
