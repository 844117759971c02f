/*
 * Fills the injectable fields of a RenraLin instance from seven providers. The constructor or
 * create stores the providers, and injectMembers then asks each provider for one value and hands
 * it to the matching static inject method, which writes the field directly. The static methods can
 * also be called alone to set a single field.
 */
package com.renralin;

import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetMarsAppConfigUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenraLin_MembersInjector implements MembersInjector<RenraLin> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<GetMarsAppConfigUseCase> GetMarsAppConfigUseCaseProvider;

  private final Provider<PermissionHelper> permissionnHelperProvider;

  // Only stores the providers and calls none of them, so no dependency is built until
  // injectMembers runs.
  public RenraLin_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<GetMarsAppConfigUseCase> GetMarsAppConfigUseCaseProvider,
      Provider<PermissionHelper> permissionnHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.GetMarsAppConfigUseCaseProvider = GetMarsAppConfigUseCaseProvider;
    this.permissionnHelperProvider = permissionnHelperProvider;
  }

  // Static factory that passes the seven providers to the constructor unchanged and in the same
  // order.
  public static MembersInjector<RenraLin> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<GetMarsAppConfigUseCase> GetMarsAppConfigUseCaseProvider,
      Provider<PermissionHelper> permissionnHelperProvider) {
    return new RenraLin_MembersInjector(androidInjectorProvider, sharedPreferencesHelperProvider, pureHelperProvider, remoteConfigHelperProvider, networkHelperProvider, GetMarsAppConfigUseCaseProvider, permissionnHelperProvider);
  }

  // Calls get() on every provider each time it runs, so injecting two instances asks each provider
  // twice. Fields are written in the order shown, androidInjector first and permissionnHelper
  // last.
  @Override
  public void injectMembers(RenraLin instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectPureHelper(instance, pureHelperProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
    injectGetMarsAppConfigUseCase(instance, GetMarsAppConfigUseCaseProvider.get());
    injectPermissionnHelper(instance, permissionnHelperProvider.get());
  }

  // Each static inject method assigns one field without a null check, so a null value leaves the
  // field null. The fields must be visible from this package for these direct writes to compile.
  public static void injectAndroidInjector(RenraLin instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectSharedPreferencesHelper(RenraLin instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectPureHelper(RenraLin instance, PureHelper pureHelper) {
    instance.pureHelper = pureHelper;
  }

  public static void injectRemoteConfigHelper(RenraLin instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectNetworkHelper(RenraLin instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectGetMarsAppConfigUseCase(RenraLin instance,
      GetMarsAppConfigUseCase GetMarsAppConfigUseCase) {
    instance.getMarsAppConfigUseCase = GetMarsAppConfigUseCase;
  }

  public static void injectPermissionnHelper(RenraLin instance,
      PermissionHelper permissionnHelper) {
    instance.permissionnHelper = permissionnHelper;
  }
}
