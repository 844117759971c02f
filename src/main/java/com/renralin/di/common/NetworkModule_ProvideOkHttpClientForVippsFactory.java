/*
 * Supplies an OkHttpClient from the module's matching client method, built from a
 * SharedPreferencesHelper, the Application and a RemoteConfigHelper. The providers are kept
 * unresolved until get(), which fetches each one and forwards them with the stored module to the
 * static method, where the null check happens.
 */
package com.renralin.di.common;

import android.app.Application;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientForVippsFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideOkHttpClientForVippsFactory(NetworkModule module,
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
    // Each call fetches fresh provider values and calls the module again. This class holds no
    // client of its own.
    return provideOkHttpClientForVipps(module, sharedPreferencesHelperProvider.get(), applicationProvider.get(), remoteConfigHelperProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientForVippsFactory create(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideOkHttpClientForVippsFactory(module, sharedPreferencesHelperProvider, applicationProvider, remoteConfigHelperProvider);
  }

  public static OkHttpClient provideOkHttpClientForVipps(NetworkModule instance,
      SharedPreferencesHelper sharedPreferencesHelper, Application application,
      RemoteConfigHelper remoteConfigHelper) {
    // The static form lets a caller with the three values already in hand skip the providers. A
    // null result still becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientForVipps(sharedPreferencesHelper, application, remoteConfigHelper));
  }
}
