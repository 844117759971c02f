/*
 * Fills the injectable fields of a RefundDialogFragment from three providers held since
 * construction. injectMembers draws one value from each provider at call time and passes them, in
 * order, to DaggerFragment's Android-injector setter, BaseFragment's view-model factory setter,
 * and this class's own remoteConfigHelper setter. The static create builds the injector, and
 * injectRemoteConfigHelper lets other injection code set that one field on its own.
 */
package com.renralin.mvvm.main.ticket.refund;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RefundDialogFragment_MembersInjector implements MembersInjector<RefundDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public RefundDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<RefundDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new RefundDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  @Override
  public void injectMembers(RefundDialogFragment instance) {
    // The DaggerFragment and BaseFragment fields are set before the fragment's own field. Each
    // get() runs at this moment, so the provider's scoping decides whether the fragment receives a
    // shared object or a new one.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  public static void injectRemoteConfigHelper(RefundDialogFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    // This is a direct field write, so remoteConfigHelper must stay non-private and reachable from
    // this package. No null check is made.
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
