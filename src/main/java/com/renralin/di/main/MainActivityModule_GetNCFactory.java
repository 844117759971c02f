/*
 * Produces the NavigationController for MainActivity. get() resolves the MainActivity, RenraLin
 * and RemoteConfigHelper providers and passes them, with the MainActivityModule, to the static
 * getNC. That helper calls the module's getNC and throws a NullPointerException if it returns
 * null, so callers never receive a null controller.
 */
package com.renralin.di.main;

import com.renralin.RenraLin;
import com.renralin.NavigationController;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_GetNCFactory implements Factory<NavigationController> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<RenraLin> appProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public MainActivityModule_GetNCFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<RenraLin> appProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.appProvider = appProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public NavigationController get() {
    // Nothing is cached, so every get() leads to a new call of the module method with freshly
    // resolved arguments.
    return getNC(module, activityProvider.get(), appProvider.get(), remoteConfigHelperProvider.get());
  }

  public static MainActivityModule_GetNCFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<RenraLin> appProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new MainActivityModule_GetNCFactory(module, activityProvider, appProvider, remoteConfigHelperProvider);
  }

  /**
   * Usable without a factory instance and applies the same non-null check.
   */
  public static NavigationController getNC(MainActivityModule instance, MainActivity activity,
      RenraLin app, RemoteConfigHelper remoteConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.getNC(activity, app, remoteConfigHelper));
  }
}
