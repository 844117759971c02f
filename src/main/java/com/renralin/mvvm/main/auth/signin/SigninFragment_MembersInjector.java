/*
 * Sets the injectable fields of a SigninFragment that already exists. The three providers are only
 * held until injectMembers, which reads each one once. It passes the Android injector and the
 * view-model factory to the supertype injectors, then sets the remote-config helper through the
 * static setter. Because the setter is static and public, the one field declared on SigninFragment
 * can be filled without any providers.
 */
package com.renralin.mvvm.main.auth.signin;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SigninFragment_MembersInjector implements MembersInjector<SigninFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public SigninFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<SigninFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new SigninFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  /**
   * The order runs from the topmost supertype's field down to this fragment's own. If a provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(SigninFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  /**
   * Writes the field directly, which requires remoteConfigHelper to be accessible from this
   * package. A null value is accepted unchecked.
   */
  public static void injectRemoteConfigHelper(SigninFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
