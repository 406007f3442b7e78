/*
 * Dagger factory for the Cache. Each get() asks the File provider for the cache directory and
 * passes it to CENetworkModule.cache, so every call yields a new Cache object. It throws with the
 * given message if the result is null.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CENetworkModule_CacheFactory implements Factory<Cache> {
  private final Provider<File> cacheFileProvider;

  public CENetworkModule_CacheFactory(Provider<File> cacheFileProvider) {
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        CENetworkModule.cache(cacheFileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CENetworkModule_CacheFactory create(Provider<File> cacheFileProvider) {
    return new CENetworkModule_CacheFactory(cacheFileProvider);
  }

  /**
   * Same as get(), but with the file passed in directly instead of taken from a provider.
   */
  public static Cache proxyCache(File cacheFile) {
    return Preconditions.checkNotNull(
        CENetworkModule.cache(cacheFile),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
