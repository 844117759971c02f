/*
 * Supplies an OkHttpClient through the module's provideOkHttpClient2, using the same three inputs
 * as the other client factories without a cookie jar: a SharedPreferencesHelper, the Application
 * and a RemoteConfigHelper. get() resolves each provider on every call and passes the values, with
 * the stored module, to the static method, which checks the result for null.
 */
package com.renralin.di.common;

import android.app.Application;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient2Factory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideOkHttpClient2Factory(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.applicationProvider = applicationProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is kept between calls, so each get() reaches the module again. Any reuse has to
    // come from the module method itself.
    return provideOkHttpClient2(module, sharedPreferencesHelperProvider.get(), applicationProvider.get(), remoteConfigHelperProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient2Factory create(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideOkHttpClient2Factory(module, sharedPreferencesHelperProvider, applicationProvider, remoteConfigHelperProvider);
  }

  public static OkHttpClient provideOkHttpClient2(NetworkModule instance,
      SharedPreferencesHelper sharedPreferencesHelper, Application application,
      RemoteConfigHelper remoteConfigHelper) {
    // A null from provideOkHttpClient2 raises a NullPointerException here rather than surfacing
    // later where the client is used.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient2(sharedPreferencesHelper, application, remoteConfigHelper));
  }
}
