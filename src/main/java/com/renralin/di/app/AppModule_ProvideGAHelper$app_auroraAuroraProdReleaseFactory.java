/*
 * Supplies GAHelper objects to Dagger by handing the Application from its provider to AppModule's
 * provider method and rejecting a null result.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.GAHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGAHelper$app_auroraAuroraProdReleaseFactory
    implements Factory<GAHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideGAHelper$app_auroraAuroraProdReleaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads the Application and calls the module on every invocation, so this factory never reuses a
   * GAHelper by itself.
   */
  @Override
  public GAHelper get() {
    // Preconditions.checkNotNull throws a NullPointerException with the message below if the
    // module returns null.
    return Preconditions.checkNotNull(
        module.provideGAHelper$app_auroraAuroraProdRelease(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGAHelper$app_auroraAuroraProdReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideGAHelper$app_auroraAuroraProdReleaseFactory(
        module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideGAHelper$app_auroraAuroraProdRelease(Application)}. */
  public static GAHelper provideGAHelper$app_auroraAuroraProdRelease(
      AppModule instance, Application appContext) {
    // Same call and null rule as get(), for callers that already hold the module and an
    // Application.
    return Preconditions.checkNotNull(
        instance.provideGAHelper$app_auroraAuroraProdRelease(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
