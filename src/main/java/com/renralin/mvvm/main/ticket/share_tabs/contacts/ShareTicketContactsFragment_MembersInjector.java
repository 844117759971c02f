/*
 * Injects the three fields of a ShareTicketContactsFragment, with providers taken at construction.
 * When injectMembers runs it resolves each provider once and assigns the Android injector through
 * DaggerFragment's helper, then the view-model factory through BaseFragment's helper, then
 * remoteConfigHelper directly. The static create and injectRemoteConfigHelper expose building the
 * injector and the single field write to other injection code.
 */
package com.renralin.mvvm.main.ticket.share_tabs.contacts;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ShareTicketContactsFragment_MembersInjector implements MembersInjector<ShareTicketContactsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public ShareTicketContactsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  public static MembersInjector<ShareTicketContactsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new ShareTicketContactsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider);
  }

  @Override
  public void injectMembers(ShareTicketContactsFragment instance) {
    // The dispatching injector is set first, the view-model factory second and the fragment's own
    // helper last. Values come from get() at this moment, so provider scoping controls sharing
    // between fragments.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  public static void injectRemoteConfigHelper(ShareTicketContactsFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    // Writes the package-visible field with no check, so passing null leaves the field null.
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
