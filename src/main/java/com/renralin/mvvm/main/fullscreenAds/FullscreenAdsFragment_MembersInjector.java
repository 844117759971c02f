/*
 * Fills a FullscreenAdsFragment's injectable fields from three providers that are captured at
 * construction. injectMembers takes one value from each provider per call. It first sets the
 * Android injector through the DaggerFragment setter, then the view-model factory through the
 * BaseFragment setter, and finally this fragment's own remoteConfigHelper.
 */
package com.renralin.mvvm.main.fullscreenAds;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state apart from the three providers, so a single injector can serve any number of
 * fragment instances.
 */
public final class FullscreenAdsFragment_MembersInjector implements MembersInjector<FullscreenAdsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public FullscreenAdsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<FullscreenAdsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new FullscreenAdsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  /**
   * The call order runs from the supertype fields to the subtype field. A provider that throws
   * stops the sequence, so the fields after it stay unset.
   */
  @Override
  public void injectMembers(FullscreenAdsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  /**
   * A plain field write with no checks, so a null remoteConfigHelper is stored as given. The field
   * must be reachable from this package for the assignment to compile.
   */
  public static void injectRemoteConfigHelper(FullscreenAdsFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
