/*
 * Supplies a RemoteConfigHelper that AppModule builds from the Application and a
 * SharedPreferencesHelper. Both providers are read on every get() call and their values passed
 * straight to the module, so this factory keeps no instance of its own. Any scoping lies in the
 * providers or in the code that holds this factory.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<RemoteConfigHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(
      AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * The Application is read first, then the preferences helper; a failing provider aborts the call
   * before the module runs.
   */
  @Override
  public RemoteConfigHelper get() {
    return provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsRelease(module, applicationProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved here.
   */
  public static AppModule_ProvideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, applicationProvider, preferencesHelperProvider);
  }

  /**
   * A null return from the module is turned into a NullPointerException.
   */
  public static RemoteConfigHelper provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsRelease(
      AppModule instance, Application application,
      SharedPreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsRelease(application, preferencesHelper));
  }
}
