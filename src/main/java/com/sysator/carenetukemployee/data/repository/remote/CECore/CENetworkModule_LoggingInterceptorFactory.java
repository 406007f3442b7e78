/*
 * Dagger factory that supplies the HttpLoggingInterceptor built by the static
 * CENetworkModule.loggingInterceptor provider, throwing a NullPointerException with the given
 * message if that provider returns null.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CENetworkModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * One shared instance is enough because the factory holds no fields and has no dependencies.
   */
  private static final CENetworkModule_LoggingInterceptorFactory INSTANCE = new CENetworkModule_LoggingInterceptorFactory();

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        CENetworkModule.loggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CENetworkModule_LoggingInterceptorFactory create() {
    return INSTANCE;
  }

  /**
   * Static path that skips the factory object, calling the provider directly with the same null
   * check as get.
   */
  public static HttpLoggingInterceptor proxyLoggingInterceptor() {
    return Preconditions.checkNotNull(
        CENetworkModule.loggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
