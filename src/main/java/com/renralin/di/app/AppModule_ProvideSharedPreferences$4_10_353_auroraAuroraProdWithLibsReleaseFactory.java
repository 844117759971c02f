/*
 * Supplies the SharedPreferences that AppModule returns for the Application drawn from
 * applicationProvider. get() resolves the Application on every call and passes it through the
 * static method, which rejects a null result.
 */
package com.renralin.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here: repeated calls reach the module each time, so returning one shared
   * store is up to the module.
   */
  @Override
  public SharedPreferences get() {
    return provideSharedPreferences$4_10_353_auroraAuroraProdWithLibsRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SharedPreferences provideSharedPreferences$4_10_353_auroraAuroraProdWithLibsRelease(
      AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences$4_10_353_auroraAuroraProdWithLibsRelease(application));
  }
}
