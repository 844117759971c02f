/*
 * Sets the injectable fields of a FilterFragment from three providers. The constructor or create
 * captures the providers. Each injectMembers call then takes one value from each provider and
 * writes it through a field setter. The DaggerFragment and BaseFragment setters run before the
 * fragment's own remoteConfigHelper field is set.
 */
package com.renralin.mvvm.main.filter;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  /**
   * The androidInjector, viewModelFactory and remoteConfigHelper providers are held for the
   * injector's lifetime and are read only inside injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public FilterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new FilterFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  /**
   * Fields are filled from the supertype setters down to FilterFragment's own field. If a
   * provider's get() throws, the remaining fields are left as they were. Each call asks the
   * providers again, so whether fragments share instances is decided by each provider.
   */
  @Override
  public void injectMembers(FilterFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  /**
   * Assigns the field directly, so remoteConfigHelper must be visible from this package. No null
   * check is made, so a null argument is stored as given.
   */
  public static void injectRemoteConfigHelper(FilterFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
