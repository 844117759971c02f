/*
 * Builds OnboardingMovieViewModel instances from nine stored providers. Construction only stores
 * the providers. get() resolves each of them once and passes the results to newInstance, which
 * calls the view-model constructor. Every get() therefore yields a new view model whose helpers
 * and use cases are whatever the providers return at that moment, whether shared or new. The
 * providers are not checked for null, so a bad one fails only when get() runs.
 */
package com.renralin.mvvm.main.onboarding.movie;

import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.AddToCollectionUseCase;
import com.renralin.usecases.GetOnboardingUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.RemoveFromCollectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingMovieViewModel_Factory implements Factory<OnboardingMovieViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  private final Provider<AddToCollectionUseCase> addToCollectionUseCaseProvider;

  private final Provider<RemoveFromCollectionUseCase> removeFromCollectionUseCaseProvider;

  private final Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider;

  /**
   * Each provider is kept as given and none is called here, so building the factory resolves
   * nothing.
   */
  public OnboardingMovieViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<IsPerformanceEnable> isPerformanceEnableProvider,
      Provider<AddToCollectionUseCase> addToCollectionUseCaseProvider,
      Provider<RemoveFromCollectionUseCase> removeFromCollectionUseCaseProvider,
      Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
    this.addToCollectionUseCaseProvider = addToCollectionUseCaseProvider;
    this.removeFromCollectionUseCaseProvider = removeFromCollectionUseCaseProvider;
    this.getOnboardingUseCaseProvider = getOnboardingUseCaseProvider;
  }

  @Override
  public OnboardingMovieViewModel get() {
    // Providers are called left to right, from navigationControllerProvider to
    // getOnboardingUseCaseProvider. If, say, the fifth (gaHelperProvider) throws, the first four
    // have already been called and no view model is returned.
    return newInstance(navigationControllerProvider.get(), sharedPreferencesHelperProvider.get(), pureHelperProvider.get(), mixpanelHelperProvider.get(), gaHelperProvider.get(), isPerformanceEnableProvider.get(), addToCollectionUseCaseProvider.get(), removeFromCollectionUseCaseProvider.get(), getOnboardingUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static OnboardingMovieViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<IsPerformanceEnable> isPerformanceEnableProvider,
      Provider<AddToCollectionUseCase> addToCollectionUseCaseProvider,
      Provider<RemoveFromCollectionUseCase> removeFromCollectionUseCaseProvider,
      Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider) {
    return new OnboardingMovieViewModel_Factory(navigationControllerProvider, sharedPreferencesHelperProvider, pureHelperProvider, mixpanelHelperProvider, gaHelperProvider, isPerformanceEnableProvider, addToCollectionUseCaseProvider, removeFromCollectionUseCaseProvider, getOnboardingUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved objects, so a caller holding all nine dependencies
   * can skip the providers. The arguments go to the constructor unchanged and in the order listed.
   */
  public static OnboardingMovieViewModel newInstance(NavigationController navigationController,
      SharedPreferencesHelper sharedPreferencesHelper, PureHelper pureHelper,
      MixpanelHelper mixpanelHelper, GAHelper gaHelper, IsPerformanceEnable isPerformanceEnable,
      AddToCollectionUseCase addToCollectionUseCase,
      RemoveFromCollectionUseCase removeFromCollectionUseCase,
      GetOnboardingUseCase getOnboardingUseCase) {
    // new runs on every call, so no instance is shared between calls; keeping one view model per
    // screen is up to the code that calls get().
    return new OnboardingMovieViewModel(navigationController, sharedPreferencesHelper, pureHelper, mixpanelHelper, gaHelper, isPerformanceEnable, addToCollectionUseCase, removeFromCollectionUseCase, getOnboardingUseCase);
  }
}
