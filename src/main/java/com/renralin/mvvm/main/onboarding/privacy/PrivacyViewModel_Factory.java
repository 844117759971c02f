/*
 * Builds PrivacyViewModel instances from eleven dependencies, each held as a Provider. Creating
 * the factory, by constructor or by create, only stores the providers; nothing is resolved until
 * get() is called. Every get() call asks all eleven providers for a value and constructs a new
 * PrivacyViewModel through newInstance. newInstance is the only place the PrivacyViewModel
 * constructor is called, and get() passes values in exactly its parameter order:
 * NavigationController, SharedPreferencesHelper, DataSender, GAHelper, MixpanelHelper,
 * BranchHelper, RemoteConfigHelper, GetSpecialOffersUseCase, SaveSpetialOffersUseCase,
 * RequestAppFeaturesUseCase, IsPerformanceEnable.
 */
package com.renralin.mvvm.main.onboarding.privacy;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetSpecialOffersUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.RequestAppFeaturesUseCase;
import com.renralin.usecases.SaveSpetialOffersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyViewModel_Factory implements Factory<PrivacyViewModel> {
  /**
   * The provider fields are final and assigned once in the constructor; their declaration order
   * has no effect, only the argument order in get() and newInstance matters.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<GetSpecialOffersUseCase> getSpecialOffersUseCaseProvider;

  private final Provider<SaveSpetialOffersUseCase> saveSpetialOffersUseCaseProvider;

  private final Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * Stores the providers without calling them or checking for null, so a null provider only fails
   * when get() first asks it for a value.
   */
  public PrivacyViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DataSender> dataSenderProvider, Provider<GAHelper> gaHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetSpecialOffersUseCase> getSpecialOffersUseCaseProvider,
      Provider<SaveSpetialOffersUseCase> saveSpetialOffersUseCaseProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.getSpecialOffersUseCaseProvider = getSpecialOffersUseCaseProvider;
    this.saveSpetialOffersUseCaseProvider = saveSpetialOffersUseCaseProvider;
    this.requestAppFeaturesUseCaseProvider = requestAppFeaturesUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  /**
   * Providers are queried left to right in parameter order, so if one throws, the later ones are
   * never asked and no view model is returned. Because the view model is created with new on each
   * call, two get() calls give two distinct PrivacyViewModel objects even when the providers
   * return the same dependencies.
   */
  @Override
  public PrivacyViewModel get() {
    return newInstance(navigationControllerProvider.get(), sharedPreferencesHelperProvider.get(), dataSenderProvider.get(), gaHelperProvider.get(), mixpanelHelperProvider.get(), branchHelperProvider.get(), remoteConfigHelperProvider.get(), getSpecialOffersUseCaseProvider.get(), saveSpetialOffersUseCaseProvider.get(), requestAppFeaturesUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; it adds no checks and
   * always returns a new factory.
   */
  public static PrivacyViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DataSender> dataSenderProvider, Provider<GAHelper> gaHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetSpecialOffersUseCase> getSpecialOffersUseCaseProvider,
      Provider<SaveSpetialOffersUseCase> saveSpetialOffersUseCaseProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new PrivacyViewModel_Factory(navigationControllerProvider, sharedPreferencesHelperProvider, dataSenderProvider, gaHelperProvider, mixpanelHelperProvider, branchHelperProvider, remoteConfigHelperProvider, getSpecialOffersUseCaseProvider, saveSpetialOffersUseCaseProvider, requestAppFeaturesUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers entirely; the
   * values are passed to the constructor unchanged, nulls included.
   */
  public static PrivacyViewModel newInstance(NavigationController navigationController,
      SharedPreferencesHelper sharedPreferencesHelper, DataSender dataSender, GAHelper gaHelper,
      MixpanelHelper mixpanelHelper, BranchHelper branchHelper,
      RemoteConfigHelper remoteConfigHelper, GetSpecialOffersUseCase getSpecialOffersUseCase,
      SaveSpetialOffersUseCase saveSpetialOffersUseCase,
      RequestAppFeaturesUseCase requestAppFeaturesUseCase, IsPerformanceEnable isPerformanceEnable) {
    return new PrivacyViewModel(navigationController, sharedPreferencesHelper, dataSender, gaHelper, mixpanelHelper, branchHelper, remoteConfigHelper, getSpecialOffersUseCase, saveSpetialOffersUseCase, requestAppFeaturesUseCase, isPerformanceEnable);
  }
}
