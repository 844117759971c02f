/*
 * Builds CinemaSettingsViewModel objects from seven Providers. These cover navigation, data
 * sending, preferences, a GA helper, two cinema use cases and a performance check. Each get()
 * takes one value from every provider and passes them in order through newInstance to the
 * CinemaSettingsViewModel constructor, so each call returns a new view model. create mirrors the
 * public constructor, and newInstance takes values already resolved.
 */
package com.renralin.mvvm.main.settings.cinema;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetAppCinemasUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.UpdateCinemaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CinemaSettingsViewModel_Factory implements Factory<CinemaSettingsViewModel> {
  /**
   * Each field holds a provider rather than a value, so every get() fetches anew; the binding
   * behind each provider decides whether that yields a shared instance.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<GetAppCinemasUseCase> getAppCinemasUseCaseProvider;

  private final Provider<UpdateCinemaUseCase> updateCinemaUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * Parameter order here, in create and in newInstance is the same; all seven types differ, so a
   * mismatch shows up at compile time.
   */
  public CinemaSettingsViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<GetAppCinemasUseCase> getAppCinemasUseCaseProvider,
      Provider<UpdateCinemaUseCase> updateCinemaUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.getAppCinemasUseCaseProvider = getAppCinemasUseCaseProvider;
    this.updateCinemaUseCaseProvider = updateCinemaUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public CinemaSettingsViewModel get() {
    // Calls the seven providers left to right, once each; an exception from any of them stops
    // construction before the CinemaSettingsViewModel constructor runs.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), sharedPreferencesHelperProvider.get(), gaHelperProvider.get(), getAppCinemasUseCaseProvider.get(), updateCinemaUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Returns a new factory on each call and fetches nothing from the providers until get() is
   * invoked.
   */
  public static CinemaSettingsViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<GetAppCinemasUseCase> getAppCinemasUseCaseProvider,
      Provider<UpdateCinemaUseCase> updateCinemaUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new CinemaSettingsViewModel_Factory(navigationControllerProvider, dataSenderProvider, sharedPreferencesHelperProvider, gaHelperProvider, getAppCinemasUseCaseProvider, updateCinemaUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Maps its arguments one to one onto the CinemaSettingsViewModel constructor, keeping the same
   * order as the providers in get().
   */
  public static CinemaSettingsViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, SharedPreferencesHelper sharedPreferencesHelper, GAHelper gaHelper,
      GetAppCinemasUseCase getAppCinemasUseCase, UpdateCinemaUseCase updateCinemaUseCase,
      IsPerformanceEnable isPerformanceEnable) {
    return new CinemaSettingsViewModel(navigationController, dataSender, sharedPreferencesHelper, gaHelper, getAppCinemasUseCase, updateCinemaUseCase, isPerformanceEnable);
  }
}
