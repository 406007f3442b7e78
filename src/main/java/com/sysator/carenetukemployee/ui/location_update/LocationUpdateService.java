/*
 * onCreate subscribes to GPS fixes and onDestroy unsubscribes, so updates arrive only while the
 * service exists. Each fix is cached for getLocation. It is then posted only when Prefs holds a
 * shift id and the device is online, and the reply is only logged.
 */
package com.sysator.carenetukemployee.ui.location_update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.CECore.APIBuilder;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CERemoteDataSource;
import com.sysator.carenetukemployee.data.repository.remote.CECore.NetworkHelper;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.update_location.UpdateLocationModel;

import okhttp3.MultipartBody;

/**
 * Listens to the device's location and posts each fix for the next shift that HomeFragment
 * stored (next_shift_id, next_shift_date_time as date#time). Started and bound by
 * JobRequirementActivity once the location permission is granted.
 */
public class LocationUpdateService extends Service implements LocationListener {
    /**
     * Passed explicitly to CELogger so these lines stand apart from the app's default tag.
     */
    private static final String TAG = "LocationUpdateService";
    /**
     * One binder per instance; every bind gets the same object, which hands back this service.
     */
    private final IBinder mBinder = new LocationUpdateServiceBinder();
    private LocationManager mLocationManager;
    /**
     * Written on each fix and read by getLocation; null until the first fix arrives.
     */
    private Location mLastLocation;

    public class LocationUpdateServiceBinder extends Binder {
        public LocationUpdateService getservice() {
            return LocationUpdateService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The update request that follows uses minTime 60000 ms and minDistance 10 m, so fixes
        // come roughly once a minute at most, and only after the device has moved 10 m.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The permission was granted through Dexter before this service was started.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Stops the GPS listener; without this the manager would keep calling a destroyed service.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * The last fix as "latitude,longitude", or a note that none has arrived yet.
     */
    public String getLocation() {
        if (mLastLocation == null) {
            return "No location yet";
        }
        return mLastLocation.getLatitude() + "," + mLastLocation.getLongitude();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Cached before the early return, so getLocation sees every fix, even one that is never
        // posted.
        mLastLocation = location;
        int jobId = Prefs.getInt("next_shift_id", -1);
        // -1 means HomeFragment found no upcoming shift. A Service is no Activity, so nothing is
        // sent offline, where CEExecutor would cast it to one.
        if (jobId == -1 || !NetworkHelper.getInstance().isNetworkAvailable()) {
            return;
        }
        // "2030-01-15#08:00:00" splits into ["2030-01-15", "08:00:00"]; with no "#" only shift[0]
        // exists, which the length check on the next line allows for.
        String[] shift = Prefs.getString("next_shift_date_time", "").split("#");
        CELogger.debug(TAG, "Shift " + jobId + " on " + shift[0] + (shift.length > 1 ? " at " + shift[1] : ""));
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("latitude", String.valueOf(location.getLatitude()))
                .addFormDataPart("longitude", String.valueOf(location.getLongitude()))
                .addFormDataPart("job_id", String.valueOf(jobId))
                .build();
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(APIBuilder.updateLocation())
                .setRequestBody(multipartBody)
                .build();
        // The service itself is the context here; this call is reached only when online, because
        // of the guard above.
        new CERemoteDataSource().updateLocation(this, requestPattern, new ResponseCallback<UpdateLocationModel>() {
            @Override
            public void onSuccess(@NonNull UpdateLocationModel model) {
                CELogger.debug(TAG, "location posted");
            }

            // No retry: a failed post is only logged, and the next fix tries again. Service
            // failures fall to the base handler, which also only logs.
            @Override
            public void onError(APIError error) {
                CELogger.error(TAG, "error found " + error.getError());
            }
        });
    }

    /**
     * The three provider callbacks are empty; only onLocationChanged does any work.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
