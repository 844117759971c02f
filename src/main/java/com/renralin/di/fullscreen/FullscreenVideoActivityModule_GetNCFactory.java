/*
 * Produces the NavigationController for FullscreenVideoActivity by delegating to
 * FullscreenVideoActivityModule.getNC. It keeps the module plus providers for the activity, the
 * RenraLin object and RemoteConfigHelper. Each get() resolves those three providers in that order
 * and passes them through the static getNC, which throws if the module returns null. The result is
 * built from whichever activity instance the activity provider yields at the time of the call.
 */
package com.renralin.di.fullscreen;

import com.renralin.RenraLin;
import com.renralin.NavigationController;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenVideoActivityModule_GetNCFactory implements Factory<NavigationController> {
  private final FullscreenVideoActivityModule module;

  private final Provider<FullscreenVideoActivity> activityProvider;

  private final Provider<RenraLin> appProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public FullscreenVideoActivityModule_GetNCFactory(FullscreenVideoActivityModule module,
      Provider<FullscreenVideoActivity> activityProvider, Provider<RenraLin> appProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.appProvider = appProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public NavigationController get() {
    // Each call resolves all three providers anew and calls the module again; no controller is
    // kept in this factory.
    return getNC(module, activityProvider.get(), appProvider.get(), remoteConfigHelperProvider.get());
  }

  public static FullscreenVideoActivityModule_GetNCFactory create(
      FullscreenVideoActivityModule module, Provider<FullscreenVideoActivity> activityProvider,
      Provider<RenraLin> appProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new FullscreenVideoActivityModule_GetNCFactory(module, activityProvider, appProvider, remoteConfigHelperProvider);
  }

  /**
   * Can be called directly with ready values and still enforces the non-null result of the module
   * method by throwing a NullPointerException.
   */
  public static NavigationController getNC(FullscreenVideoActivityModule instance,
      FullscreenVideoActivity activity, RenraLin app, RemoteConfigHelper remoteConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.getNC(activity, app, remoteConfigHelper));
  }
}
