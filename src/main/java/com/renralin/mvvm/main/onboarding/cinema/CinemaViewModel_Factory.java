/*
 * Builds CinemaViewModel instances on request. Construction only stores the five providers without
 * opening them. get() resolves each one once per call and passes the results to newInstance, which
 * calls the view-model constructor. Each get() therefore returns a new CinemaViewModel, and any
 * reuse of a view model happens outside this class.
 */
package com.renralin.mvvm.main.onboarding.cinema;

import com.renralin.NavigationController;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetAppCinemasUseCase;
import com.renralin.usecases.IsGuestUseCase;
import com.renralin.usecases.UpdateCinemaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CinemaViewModel_Factory implements Factory<CinemaViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<IsGuestUseCase> isGuestUseCaseProvider;

  private final Provider<GetAppCinemasUseCase> getAppCinemasUseCaseProvider;

  private final Provider<UpdateCinemaUseCase> updateCinemaUseCaseProvider;

  public CinemaViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<GetAppCinemasUseCase> getAppCinemasUseCaseProvider,
      Provider<UpdateCinemaUseCase> updateCinemaUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.isGuestUseCaseProvider = isGuestUseCaseProvider;
    this.getAppCinemasUseCaseProvider = getAppCinemasUseCaseProvider;
    this.updateCinemaUseCaseProvider = updateCinemaUseCaseProvider;
  }

  @Override
  public CinemaViewModel get() {
    // Arguments are evaluated left to right, so the navigation controller is fetched first and the
    // update-cinema use case last, and if any provider throws, no view model is built. A null
    // provider passed at construction only surfaces here, as a NullPointerException.
    return newInstance(navigationControllerProvider.get(), sharedPreferencesHelperProvider.get(), isGuestUseCaseProvider.get(), getAppCinemasUseCaseProvider.get(), updateCinemaUseCaseProvider.get());
  }

  public static CinemaViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<GetAppCinemasUseCase> getAppCinemasUseCaseProvider,
      Provider<UpdateCinemaUseCase> updateCinemaUseCaseProvider) {
    return new CinemaViewModel_Factory(navigationControllerProvider, sharedPreferencesHelperProvider, isGuestUseCaseProvider, getAppCinemasUseCaseProvider, updateCinemaUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller that holds the objects can build a view model
   * without providers. The argument order must match CinemaViewModel's constructor.
   */
  public static CinemaViewModel newInstance(NavigationController navigationController,
      SharedPreferencesHelper sharedPreferencesHelper, IsGuestUseCase isGuestUseCase,
      GetAppCinemasUseCase getAppCinemasUseCase, UpdateCinemaUseCase updateCinemaUseCase) {
    return new CinemaViewModel(navigationController, sharedPreferencesHelper, isGuestUseCase, getAppCinemasUseCase, updateCinemaUseCase);
  }
}
