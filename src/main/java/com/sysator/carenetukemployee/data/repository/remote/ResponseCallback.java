package com.sysator.carenetukemployee.data.repository.remote;

import android.app.Activity;
import android.content.Intent;

import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.nointernet.NoInternetActivity;

/**
 * Outcome of one request. CEExecutor calls it on OkHttp's thread, or on the caller's thread when
 * offline, so implementations must post view work to the UI thread.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T response) throws Exception;

    public abstract void onError(APIError error);

    /**
     * Server status other than 200, or a transport failure. Overriders call super to keep the log.
     */
    public void onServiceFailure(APIError error) {
        CELogger.error("Service failure: " + error.getError());
    }

    /**
     * Opens the no-internet screen over the caller. SINGLE_TOP keeps several offline requests
     * from stacking copies of it.
     */
    public void onNetworkNotAvailable(Activity activity) {
        Intent intent = new Intent(activity, NoInternetActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
