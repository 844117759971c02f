/*
 * Supplies a Context that AppModule builds from the Application that applicationProvider yields.
 * get() looks up the Application afresh on each call and keeps no result, so any sharing of
 * instances rests with the providers and the module.
 */
package com.renralin.di.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContext$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$4_10_353_auroraAuroraProdWithLibsReleaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$4_10_353_auroraAuroraProdWithLibsRelease(module, applicationProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static entry point.
   */
  public static AppModule_ProvideContext$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so null never reaches dependents.
   */
  public static Context provideContext$4_10_353_auroraAuroraProdWithLibsRelease(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$4_10_353_auroraAuroraProdWithLibsRelease(application));
  }
}
