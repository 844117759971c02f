/*
 * Holds the module and an Application provider. On each get() it resolves the provider and
 * delegates to the static method, which callers can also use directly.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.RenraLin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RenraLin from the Application. Whatever the module returns for that Application is
 * passed on unchanged.
 */
public final class AppModule_ProvideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<RenraLin> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new call to applicationProvider is made each time, and the factory keeps no RenraLin between
   * calls.
   */
  @Override
  public RenraLin get() {
    return provideRenraLin$4_10_353_auroraAuroraProdWithLibsRelease(module, applicationProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static AppModule_ProvideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, applicationProvider);
  }

  /**
   * The null check means a null from the module fails here with NullPointerException rather than
   * reaching dependents.
   */
  public static RenraLin provideRenraLin$4_10_353_auroraAuroraProdWithLibsRelease(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenraLin$4_10_353_auroraAuroraProdWithLibsRelease(application));
  }
}
