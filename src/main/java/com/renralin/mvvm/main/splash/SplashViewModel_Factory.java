/*
 * Produces SplashViewModel instances from nine providers: four helpers plus five use cases. The
 * providers are stored once, either at construction or through create. Each get resolves all nine
 * in the listed order and hands the results to newInstance, which calls the view model constructor
 * in that same order. The factory keeps no other state, so it can be called repeatedly to build
 * independent view models.
 */
package com.renralin.mvvm.main.splash;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetCinemaValueUseCase;
import com.renralin.usecases.GetContactPhoneUseCase;
import com.renralin.usecases.GetUserEmailUseCase;
import com.renralin.usecases.GetUserIdUseCase;
import com.renralin.usecases.GetUserNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The field order mirrors the constructor parameters, with the shared-preferences helper first
   * rather than the navigation controller. get and newInstance rely on this same order.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  private final Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider;

  private final Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider;

  private final Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider;

  /**
   * Stores the providers without resolving them. A null provider is accepted here and only shows
   * up as an exception in get.
   */
  public SplashViewModel_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider,
      Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.getUserEmailUseCaseProvider = getUserEmailUseCaseProvider;
    this.getContactPhoneUseCaseProvider = getContactPhoneUseCaseProvider;
    this.getCinemaValueUseCaseProvider = getCinemaValueUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each dependency is taken from its provider on every call. A binding that returns a shared
    // instance gives every splash view model the same object, while one that creates objects gives
    // each view model its own.
    return newInstance(
        sharedPreferencesHelperProvider.get(),
        navigationControllerProvider.get(),
        remoteConfigHelperProvider.get(),
        dataSenderProvider.get(),
        getUserIdUseCaseProvider.get(),
        getUserNameUseCaseProvider.get(),
        getUserEmailUseCaseProvider.get(),
        getContactPhoneUseCaseProvider.get(),
        getCinemaValueUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on every call.
   */
  public static SplashViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider,
      Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider) {
    return new SplashViewModel_Factory(
        sharedPreferencesHelperProvider,
        navigationControllerProvider,
        remoteConfigHelperProvider,
        dataSenderProvider,
        getUserIdUseCaseProvider,
        getUserNameUseCaseProvider,
        getUserEmailUseCaseProvider,
        getContactPhoneUseCaseProvider,
        getCinemaValueUseCaseProvider);
  }

  public static SplashViewModel newInstance(SharedPreferencesHelper sharedPreferencesHelper,
      NavigationController navigationController, RemoteConfigHelper remoteConfigHelper,
      DataSender dataSender, GetUserIdUseCase getUserIdUseCase,
      GetUserNameUseCase getUserNameUseCase, GetUserEmailUseCase getUserEmailUseCase,
      GetContactPhoneUseCase getContactPhoneUseCase,
      GetCinemaValueUseCase getCinemaValueUseCase) {
    // The nine arguments go straight to SplashViewModel's constructor by position. Adding a
    // dependency therefore means updating this call, get, create, the constructor and a field
    // together.
    return new SplashViewModel(sharedPreferencesHelper, navigationController, remoteConfigHelper, dataSender, getUserIdUseCase, getUserNameUseCase, getUserEmailUseCase, getContactPhoneUseCase, getCinemaValueUseCase);
  }
}
