/*
 * Supplies a PureHelper that AppModule builds from a SharedPreferencesHelper and a
 * RemoteConfigHelper; unlike most sibling factories here, it takes no Application. get() draws one
 * value from each provider per call and delegates to the static method, which calls the module and
 * refuses a null result.
 */
package com.renralin.di.app;

import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<PureHelper> {
  private final AppModule module;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public AppModule_ProvidePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(
      AppModule module, Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  /**
   * The preferences helper is resolved first, then the remote config helper, matching the module's
   * parameter order.
   */
  @Override
  public PureHelper get() {
    return providePureHelper$4_10_353_auroraAuroraProdWithLibsRelease(module, preferencesHelperProvider.get(), remoteConfigHelperProvider.get());
  }

  /**
   * Only stores its arguments; no provider is called until get().
   */
  public static AppModule_ProvidePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new AppModule_ProvidePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, preferencesHelperProvider, remoteConfigHelperProvider);
  }

  /**
   * Throws NullPointerException rather than returning null when the module yields no helper.
   */
  public static PureHelper providePureHelper$4_10_353_auroraAuroraProdWithLibsRelease(
      AppModule instance, SharedPreferencesHelper preferencesHelper,
      RemoteConfigHelper remoteConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePureHelper$4_10_353_auroraAuroraProdWithLibsRelease(preferencesHelper, remoteConfigHelper));
  }
}
