/*
 * Dagger factory for the cache directory. Each get() takes a Context from its provider and returns
 * CENetworkModule.cacheFile for it: a ce_okhttp_cache file under that context's cache directory.
 * It throws with the given message if the result is null.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CENetworkModule_CacheFileFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public CENetworkModule_CacheFileFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        CENetworkModule.cacheFile(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CENetworkModule_CacheFileFactory create(Provider<Context> contextProvider) {
    return new CENetworkModule_CacheFileFactory(contextProvider);
  }

  /**
   * Same lookup, for a Context passed in directly instead of taken from a provider.
   */
  public static File proxyCacheFile(Context context) {
    return Preconditions.checkNotNull(
        CENetworkModule.cacheFile(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
