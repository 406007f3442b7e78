/*
 * Sends the device token to the server for the splash screen. The constructor stores the view and
 * registers itself with it through setPresenter. updateToken builds a multipart form, sends it
 * through CERemoteDataSource and only logs the outcome, leaving the view untouched. start and stop
 * do nothing.
 */
package com.sysator.carenetukemployee.ui.splash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.updatetoken.UpdateToken;
import com.sysator.carenetukemployee.ui.base.BasePresenter;

import okhttp3.MultipartBody;

/*
 * <h1>Splash Screen Presenter</h1>
 * Presenter implementing the splash screen contract
 * <p>
 *
 * @see SplashScreenContract
 */
public class SplashScreenPresenter extends BasePresenter implements SplashScreenContract.Presenter {
    private Context mContext;
    private SplashScreenContract.View mView;

    public SplashScreenPresenter(@NonNull Context context, @NonNull SplashScreenContract.View view) {
        mView = view;
        mContext = context;
        // Registering here means the view holds its presenter as soon as the constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void updateToken(FragmentActivity activity, String deviceToken) {
        // The token goes as a single form field named device_token to the address from
        // APIBuilder.updateToken().
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("device_token", deviceToken)
                .build();

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.updateToken())
                .setRequestBody(multipartBody)
                .build();

        new CERemoteDataSource()
                .updateToken(activity, requestPattern, new ResponseCallback<UpdateToken>() {
                    @Override
                    public void onSuccess(@NonNull UpdateToken updateToken) {
                        CELogger.error("success"+updateToken.getMetadata().getMessage());
                    }

                    @Override
                    public void onError(APIError error) {
                        CELogger.error("error found "+error.getError());
                    }

                    @Override
                    public void onServiceFailure(APIError error) {
                        // The base callback's handling runs first, then the failure is logged.
                        super.onServiceFailure(error);
                        CELogger.error("service failed"+error.getError());
                    }
                });
    }
}
