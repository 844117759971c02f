/*
 * Populates an AppFirebaseMessagingService with five collaborators: create() stores providers for
 * the preferences helper, PureHelper, token use case, remote config helper and permission helper.
 * injectMembers takes one object from each provider and assigns it through the matching static
 * setter. Unlike the fragment injectors, it sets no Android injector and calls no other type's
 * injector, so all five writes go to fields reachable on the service itself.
 */
package com.renralin.service;

import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetFcmTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  /**
   * Each provider field is final and set once in the constructor; the objects the providers yield
   * are fetched only at injection time, not when the injector is built.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public AppFirebaseMessagingService_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.getFcmTokenUseCaseProvider = getFcmTokenUseCaseProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider, Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    // create() hands back the interface type, which keeps callers independent of this class.
    return new AppFirebaseMessagingService_MembersInjector(sharedPreferencesHelperProvider, pureHelperProvider, getFcmTokenUseCaseProvider, remoteConfigHelperProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    // The writes happen in declaration order and each get() runs once per call, so a second
    // injectMembers on the same service replaces every field with fresh lookups.
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectPureHelper(instance, pureHelperProvider.get());
    injectGetFcmTokenUseCase(instance, getFcmTokenUseCaseProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    // injectMembers returns only after all five fields are set; an exception from any provider
    // leaves the earlier fields assigned and the later ones untouched.
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * The static setters assign fields directly, so those fields must stay non-private and reachable
   * from com.renralin.service. Renaming one breaks the matching setter.
   */
  public static void injectSharedPreferencesHelper(AppFirebaseMessagingService instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectPureHelper(AppFirebaseMessagingService instance,
      PureHelper pureHelper) {
    instance.pureHelper = pureHelper;
  }

  public static void injectGetFcmTokenUseCase(AppFirebaseMessagingService instance,
      GetFcmTokenUseCase getFcmTokenUseCase) {
    // Like the other setters, this one does no null check and stores whatever use case it
    // receives.
    instance.getFcmTokenUseCase = getFcmTokenUseCase;
  }

  public static void injectRemoteConfigHelper(AppFirebaseMessagingService instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectPermissionHelper(AppFirebaseMessagingService instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
