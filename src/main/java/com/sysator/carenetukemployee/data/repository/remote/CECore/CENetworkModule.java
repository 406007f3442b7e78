/*
 * Supplies OkHttp and Gson objects. getInstance lazily creates one shared OkHttpClient, which
 * CEExecutor uses for every call. The @Provides methods let Dagger build a logging interceptor, a
 * cache file, a Cache and a separate client with a cache.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@dagger.Module
public class CENetworkModule {
    private static OkHttpClient INSTANCE = null;
    APIError apiError = new APIError();

    /**
     * synchronized makes concurrent first calls build only one client. That client has logging and
     * 60-second timeouts but, unlike okHttpClient, no disk cache.
     */
    public static synchronized OkHttpClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return INSTANCE;
    }

    private CENetworkModule() {

    }

    @Provides
    @Singleton
    public Gson gson() {
        return new GsonBuilder()
                .create();
    }

    @Provides
    @Singleton
    public static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Timber.i(message));
        // BASIC logs each request and response line, without headers or bodies, through Timber at
        // info level.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    public static Cache cache(File cacheFile) {
        // The second argument is the maximum cache size in bytes.
        return new Cache(cacheFile, 10000000L); //10MB
    }

    @Provides
    @Singleton
    public static File cacheFile(Context context) {
        return new File(context.getCacheDir(), "ce_okhttp_cache");
    }

    /**
     * Http Client for the OkHttp and Network specific code.
     */
    @Provides
    @Singleton
    public static OkHttpClient okHttpClient(Context context) {
        // Builds a new client on every call and calls loggingInterceptor and cacheFile directly,
        // so those instances are not the ones Dagger scopes. The cache lives in ce_okhttp_cache
        // under the app cache directory.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cache(new Cache(cacheFile(context), 10000000L)) //10MB
                .build();
    }
}
