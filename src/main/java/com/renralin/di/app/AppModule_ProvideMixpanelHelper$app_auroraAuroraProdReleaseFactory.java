/*
 * Supplies MixpanelHelper objects to Dagger by calling AppModule's provider method with a
 * SharedPreferencesHelper and an Application taken from their providers. The constructor and
 * create() only store references; the work happens in get() or the static proxy, and both reject a
 * null result.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMixpanelHelper$app_auroraAuroraProdReleaseFactory
    implements Factory<MixpanelHelper> {
  private final AppModule module;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideMixpanelHelper$app_auroraAuroraProdReleaseFactory(
      AppModule module,
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments go in preferences first and Application second, the reverse of the BranchHelper
   * factory, because they must follow this module method's parameter order. Swapping the providers
   * would not compile, since their types differ.
   */
  @Override
  public MixpanelHelper get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMixpanelHelper$app_auroraAuroraProdRelease(
            preferencesHelperProvider.get(), applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMixpanelHelper$app_auroraAuroraProdReleaseFactory create(
      AppModule module,
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideMixpanelHelper$app_auroraAuroraProdReleaseFactory(
        module, preferencesHelperProvider, applicationProvider);
  }

  /**
   * Proxies {@link
   * AppModule#provideMixpanelHelper$app_auroraAuroraProdRelease(SharedPreferencesHelper,Application)}.
   */
  public static MixpanelHelper provideMixpanelHelper$app_auroraAuroraProdRelease(
      AppModule instance, SharedPreferencesHelper preferencesHelper, Application appContext) {
    // Static form of the same call, for callers that hold their own module and arguments.
    return Preconditions.checkNotNull(
        instance.provideMixpanelHelper$app_auroraAuroraProdRelease(
            preferencesHelper, appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
