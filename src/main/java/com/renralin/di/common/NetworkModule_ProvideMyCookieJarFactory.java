/*
 * Supplies a NetworkModule.MyCookieJar that the module builds from a SharedPreferencesHelper.
 * get() resolves the helper first, then delegates to the static method, which holds the null
 * check.
 */
package com.renralin.di.common;

import com.renralin.di.common.NetworkModule.MyCookieJar;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMyCookieJarFactory implements Factory<MyCookieJar> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public NetworkModule_ProvideMyCookieJarFactory(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public MyCookieJar get() {
    // This class keeps no result, so every call asks the helper provider again and reaches the
    // module method again.
    return provideMyCookieJar(module, sharedPreferencesHelperProvider.get());
  }

  public static NetworkModule_ProvideMyCookieJarFactory create(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new NetworkModule_ProvideMyCookieJarFactory(module, sharedPreferencesHelperProvider);
  }

  public static MyCookieJar provideMyCookieJar(NetworkModule instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    // Throws NullPointerException if provideMyCookieJar returns null, so callers can rely on a
    // non-null jar.
    return Preconditions.checkNotNullFromProvides(instance.provideMyCookieJar(sharedPreferencesHelper));
  }
}
