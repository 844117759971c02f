/*
 * Supplies an OkHttpClient from the module's provideOkHttpClient100Sec, which takes a
 * SharedPreferencesHelper, the Application and a RemoteConfigHelper. The three providers are
 * stored at construction and resolved only inside get(), so building this factory does not build
 * its dependencies. The static provide method is the single place that calls the module and turns
 * a null result into an exception.
 */
package com.renralin.di.common;

import android.app.Application;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient100SecFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideOkHttpClient100SecFactory(NetworkModule module,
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
    // Java evaluates arguments left to right, so the preferences helper is obtained first, then
    // the Application, then the remote config helper. An exception from one provider stops the
    // later ones from running.
    return provideOkHttpClient100Sec(module, sharedPreferencesHelperProvider.get(), applicationProvider.get(), remoteConfigHelperProvider.get());
  }

  /**
   * create takes the same arguments in the same order as the constructor. Each provider has a
   * distinct type, so swapping two of them would not compile.
   */
  public static NetworkModule_ProvideOkHttpClient100SecFactory create(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideOkHttpClient100SecFactory(module, sharedPreferencesHelperProvider, applicationProvider, remoteConfigHelperProvider);
  }

  public static OkHttpClient provideOkHttpClient100Sec(NetworkModule instance,
      SharedPreferencesHelper sharedPreferencesHelper, Application application,
      RemoteConfigHelper remoteConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient100Sec(sharedPreferencesHelper, application, remoteConfigHelper));
  }
}
