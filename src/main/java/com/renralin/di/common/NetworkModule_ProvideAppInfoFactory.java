/*
 * Supplies a String to Dagger, built by NetworkModule.provideAppInfo from the Application and a
 * RemoteConfigHelper, each taken from its own provider. The bound type is a plain String, and the
 * factory checks the module's result for null just as the API factories do.
 */
package com.renralin.di.common;

import android.app.Application;

import com.renralin.helpers.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAppInfoFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideAppInfoFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  /**
   * Both providers are read on every call, Application first, in the order the module method
   * declares, and the module is called again each time; the String is not cached here.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideAppInfo(applicationProvider.get(), remoteConfigHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAppInfoFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideAppInfoFactory(
        module, applicationProvider, remoteConfigHelperProvider);
  }

  /** Proxies {@link NetworkModule#provideAppInfo(Application,RemoteConfigHelper)}. */
  public static String provideAppInfo(
      NetworkModule instance, Application application, RemoteConfigHelper remoteConfigHelper) {
    // A null string from the module throws a NullPointerException with the message below; only
    // null is checked, so an empty string passes.
    return Preconditions.checkNotNull(
        instance.provideAppInfo(application, remoteConfigHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
