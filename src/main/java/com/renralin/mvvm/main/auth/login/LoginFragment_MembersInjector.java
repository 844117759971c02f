/*
 * Fills the injectable fields of a LoginFragment from three Providers held since construction.
 * Each injectMembers call asks every Provider for one value and assigns the values in order: the
 * android injector through DaggerFragment_MembersInjector, the view model factory through
 * BaseFragment_MembersInjector, and the remote config helper through this class's own static
 * setter.
 */
package com.renralin.mvvm.main.auth.login;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new LoginFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model factory is assigned through BaseFragment_MembersInjector's helper instead of
    // a setter here, so any change to how that field is filled belongs there.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  /**
   * Writes the field directly; it can be called alone when only the remote config helper needs
   * setting.
   */
  public static void injectRemoteConfigHelper(LoginFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
