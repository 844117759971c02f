/*
 * Supplies a NetworkHelper that AppModule builds from the Application and a
 * SharedPreferencesHelper. get() pulls one value from each provider per call and passes them on.
 * The static methods repeat the same steps for callers that already hold the module and inputs.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<NetworkHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AppModule_ProvideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  /**
   * The Application is fetched before the preferences helper, so if both providers fail, the
   * Application provider's error is the one seen.
   */
  @Override
  public NetworkHelper get() {
    return provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsRelease(module, applicationProvider.get(), sharedPreferencesHelperProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public static AppModule_ProvideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AppModule_ProvideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, applicationProvider, sharedPreferencesHelperProvider);
  }

  /**
   * A null NetworkHelper from the module becomes a NullPointerException here.
   */
  public static NetworkHelper provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsRelease(
      AppModule instance, Application application, SharedPreferencesHelper sharedPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsRelease(application, sharedPreferencesHelper));
  }
}
