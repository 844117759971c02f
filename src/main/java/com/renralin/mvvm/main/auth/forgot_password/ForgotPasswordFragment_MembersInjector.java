/*
 * Fills the injectable fields of a ForgotPasswordFragment from three Providers captured at
 * construction. injectMembers pulls one value from each Provider on every call and writes it
 * straight into the fragment: first the android injector through DaggerFragment_MembersInjector,
 * then the view model factory and the preferences helper through this class's static setters.
 * Those setters can also be called alone to fill a single field.
 */
package com.renralin.mvvm.main.auth.forgot_password;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new ForgotPasswordFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // The inherited android injector is set first, so the DaggerFragment part of the instance is
    // filled before this class's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Writes the field directly, so that field must be visible from this package; injectMembers
   * performs the same assignment.
   */
  public static void injectViewModelFactory(ForgotPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferencesHelper(ForgotPasswordFragment instance,
      SharedPreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
