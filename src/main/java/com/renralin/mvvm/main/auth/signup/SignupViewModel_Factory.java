/*
 * Creates SignupViewModel objects from seven providers. They supply the same dependency types, in
 * the same order, as the sign-in view-model factory: navigation, shared preferences, GA and
 * Mixpanel helpers, remote config, the login use case and the performance check. Nothing is read
 * at construction. get() pulls one value from each provider and passes the seven to newInstance,
 * the one call site of the SignupViewModel constructor. Since every method matches arguments by
 * position, a change in the view model's parameters has to be repeated in the fields, constructor,
 * create, get and newInstance.
 */
package com.renralin.mvvm.main.auth.signup;

import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * The seven providers are stored without checks. A null provider surfaces only when get() calls
   * it.
   */
  public SignupViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  /**
   * Lookups run left to right across the seven providers before the constructor is called. Each
   * call returns a new SignupViewModel, whatever the providers' own scoping.
   */
  @Override
  public SignupViewModel get() {
    return newInstance(navigationControllerProvider.get(), sharedPreferencesHelperProvider.get(), gaHelperProvider.get(), mixpanelHelperProvider.get(), remoteConfigHelperProvider.get(), loginUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Same effect as calling the constructor, but typed as the concrete factory.
   */
  public static SignupViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new SignupViewModel_Factory(navigationControllerProvider, sharedPreferencesHelperProvider, gaHelperProvider, mixpanelHelperProvider, remoteConfigHelperProvider, loginUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Lets a caller that already has the seven dependencies build the view model directly, with no
   * providers involved.
   */
  public static SignupViewModel newInstance(NavigationController navigationController,
      SharedPreferencesHelper sharedPreferencesHelper, GAHelper gaHelper,
      MixpanelHelper mixpanelHelper, RemoteConfigHelper remoteConfigHelper,
      LoginUseCase loginUseCase, IsPerformanceEnable isPerformanceEnable) {
    return new SignupViewModel(navigationController, sharedPreferencesHelper, gaHelper, mixpanelHelper, remoteConfigHelper, loginUseCase, isPerformanceEnable);
  }
}
