/*
 * Dagger factory that builds an OkHttpClient through CENetworkModule.okHttpClient. Each call to
 * get pulls a Context from the injected provider, passes it to that provider method, and rejects a
 * null result.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CENetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public CENetworkModule_OkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so every call to get asks okHttpClient again with whatever Context
    // the provider currently supplies.
    return Preconditions.checkNotNull(
        CENetworkModule.okHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CENetworkModule_OkHttpClientFactory create(Provider<Context> contextProvider) {
    return new CENetworkModule_OkHttpClientFactory(contextProvider);
  }

  /**
   * Takes the Context directly instead of a Provider, for callers that already hold one.
   */
  public static OkHttpClient proxyOkHttpClient(Context context) {
    return Preconditions.checkNotNull(
        CENetworkModule.okHttpClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
