/*
 * Fills the four injectable members of an already constructed LocationFragment. The providers stay
 * unopened until injectMembers, which asks each one once per call. It writes the results in a
 * fixed order: the AndroidInjector, the view-model factory, the remote-config helper and then the
 * Mixpanel helper. The static inject methods let a caller set a single member without going
 * through the providers.
 */
package com.renralin.mvvm.main.onboarding.location;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  public LocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider) {
    return new LocationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider, mixpanelHelperProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view-model factory is written through BaseFragment_MembersInjector's static helper
    // rather than a method of this class, so that helper owns how this field is set.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If any provider throws, the members after it are not assigned; for example, a failing
    // remoteConfigHelperProvider leaves mixpanelHelper untouched.
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectMixpanelHelper(instance, mixpanelHelperProvider.get());
  }

  public static void injectRemoteConfigHelper(LocationFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    // This writes the field directly, so remoteConfigHelper on LocationFragment must not be
    // private. The same holds for mixpanelHelper below.
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectMixpanelHelper(LocationFragment instance,
      MixpanelHelper mixpanelHelper) {
    instance.mixpanelHelper = mixpanelHelper;
  }
}
