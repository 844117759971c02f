/*
 * Builds a ForgotPasswordViewModel from five Providers held in final fields: navigation
 * controller, shared preferences helper, GAHelper, ForgotPasswordUseCase and IsPerformanceEnable.
 * get resolves every Provider afresh and hands the results to newInstance, which calls the
 * constructor, so each get returns a new view model. create is the static way to wire the factory
 * from Providers. newInstance lets callers that already hold the five objects skip the Providers
 * entirely.
 */
package com.renralin.mvvm.main.auth.forgot_password;

import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.ForgotPasswordUseCase;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * Only stores the Providers; no dependency is created until get runs.
   */
  public ForgotPasswordViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Providers are read left to right in constructor order. If one throws, the later ones are
    // never asked and no view model is built.
    return newInstance(navigationControllerProvider.get(), sharedPreferencesHelperProvider.get(), gaHelperProvider.get(), forgotPasswordUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new ForgotPasswordViewModel_Factory(navigationControllerProvider, sharedPreferencesHelperProvider, gaHelperProvider, forgotPasswordUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Performs no null checks, so whatever the caller passes reaches the constructor unchanged.
   */
  public static ForgotPasswordViewModel newInstance(
      NavigationController navigationController, SharedPreferencesHelper sharedPreferencesHelper,
      GAHelper gaHelper, ForgotPasswordUseCase forgotPasswordUseCase,
      IsPerformanceEnable isPerformanceEnable) {
    return new ForgotPasswordViewModel(navigationController, sharedPreferencesHelper, gaHelper, forgotPasswordUseCase, isPerformanceEnable);
  }
}
