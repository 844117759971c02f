/*
 * Sets the three injectable fields of a RefundFragment using providers stored by the constructor.
 * Each injectMembers call resolves the providers anew and assigns the results in a fixed order:
 * the dispatching Android injector, then the view-model factory, then remoteConfigHelper. create
 * offers the same construction as a static call, and injectRemoteConfigHelper exposes the last
 * assignment separately.
 */
package com.renralin.mvvm.main.ticket.refund;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RefundFragment_MembersInjector implements MembersInjector<RefundFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public RefundFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<RefundFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new RefundFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  @Override
  public void injectMembers(RefundFragment instance) {
    // The order is the dispatching injector, then the ViewModelProvider.Factory, then the remote
    // config helper. Every get() is evaluated per call, so injecting twice may hand different
    // objects to the same fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  public static void injectRemoteConfigHelper(RefundFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    // Plain assignment to a package-visible field; a null argument is stored as is.
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
