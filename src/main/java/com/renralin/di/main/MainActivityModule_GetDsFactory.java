/*
 * Supplies a DataSender built from the current MainActivity and a RemoteConfigHelper. get()
 * resolves both providers, passes them to MainActivityModule.getDs and rejects a null result. If
 * either provider throws, getDs is never reached, so the module method always sees two resolved
 * arguments.
 */
package com.renralin.di.main;

import com.renralin.DataSender;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainActivityModule_GetDsFactory implements Factory<DataSender> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public MainActivityModule_GetDsFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public DataSender get() {
    // Java evaluates arguments left to right, so the activity provider is asked first and the
    // remote config helper second. A change to this order changes which provider fails first when
    // both can fail.
    return getDs(module, activityProvider.get(), remoteConfigHelperProvider.get());
  }

  public static MainActivityModule_GetDsFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new MainActivityModule_GetDsFactory(module, activityProvider, remoteConfigHelperProvider);
  }

  public static DataSender getDs(MainActivityModule instance, MainActivity activity,
      RemoteConfigHelper remoteConfigHelper) {
    // With a null return, the resulting NullPointerException points at the module method, not at
    // the later code that uses the DataSender.
    return Preconditions.checkNotNull(instance.getDs(activity, remoteConfigHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
