/*
 * Fills the injectable fields of an existing PhoneFragment from three providers. The constructor
 * and create only store the providers, and nothing is fetched from them until injectMembers runs.
 * That call reads each provider once and hands the values to the two supertype injectors and then
 * to injectRemoteConfigHelper, in that order. The static setter can also be called on its own to
 * set the one field this fragment declares itself.
 */
package com.renralin.mvvm.main.auth.phone;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhoneFragment_MembersInjector implements MembersInjector<PhoneFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public PhoneFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<PhoneFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new PhoneFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  /**
   * Fields declared on supertypes are filled before this fragment's own field. A provider that
   * throws stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(PhoneFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  /**
   * The field is assigned directly, so remoteConfigHelper must be visible within this package. No
   * null check is made, so a null helper is stored as given.
   */
  public static void injectRemoteConfigHelper(PhoneFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
