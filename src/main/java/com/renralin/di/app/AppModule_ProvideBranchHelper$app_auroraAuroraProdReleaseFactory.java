/*
 * Supplies BranchHelper objects to Dagger by passing an Application and a SharedPreferencesHelper,
 * each taken from its own provider, into AppModule's provider method. The instance path through
 * get() and the static proxy both end in that module call, wrapped in a null check.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBranchHelper$app_auroraAuroraProdReleaseFactory
    implements Factory<BranchHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AppModule_ProvideBranchHelper$app_auroraAuroraProdReleaseFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  /**
   * Each call pulls both dependencies again and asks the module again. Nothing is cached here, so
   * whether one BranchHelper is shared depends on scoping outside this class.
   */
  @Override
  public BranchHelper get() {
    // A null result throws a NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideBranchHelper$app_auroraAuroraProdRelease(
            applicationProvider.get(), sharedPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder used in place of the constructor; it only stores its arguments and calls
   * nothing yet.
   */
  public static AppModule_ProvideBranchHelper$app_auroraAuroraProdReleaseFactory create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AppModule_ProvideBranchHelper$app_auroraAuroraProdReleaseFactory(
        module, applicationProvider, sharedPreferencesHelperProvider);
  }

  /** Proxies {@link AppModule#provideBranchHelper$app_auroraAuroraProdRelease(Application,SharedPreferencesHelper)}. */
  public static BranchHelper provideBranchHelper$app_auroraAuroraProdRelease(
      AppModule instance, Application appContext, SharedPreferencesHelper sharedPerf) {
    return Preconditions.checkNotNull(
        instance.provideBranchHelper$app_auroraAuroraProdRelease(appContext, sharedPerf),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
