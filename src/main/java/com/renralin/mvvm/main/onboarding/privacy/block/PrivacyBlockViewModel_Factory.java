/*
 * Builds PrivacyBlockViewModel instances from eight stored providers, resolving them only when
 * get() is called. Each get() fetches all eight values and creates a new view model through
 * newInstance, the only call site of the PrivacyBlockViewModel constructor. The parameter order
 * differs from PrivacyViewModel_Factory: DataSender comes before SharedPreferencesHelper, an
 * AccountRepo is taken, and there is no RemoteConfigHelper, special-offer use case or
 * IsPerformanceEnable.
 */
package com.renralin.mvvm.main.onboarding.privacy.block;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.repositories.AccountRepo;
import com.renralin.usecases.RequestAppFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyBlockViewModel_Factory implements Factory<PrivacyBlockViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<AccountRepo> accountRepoProvider;

  /**
   * Holds the MixpanelHelper provider; its value goes in the fifth position, between AccountRepo
   * and GAHelper.
   */
  private final Provider<MixpanelHelper> mHProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider;

  /**
   * Only stores the providers; a null provider goes unnoticed until get() calls it.
   */
  public PrivacyBlockViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AccountRepo> accountRepoProvider, Provider<MixpanelHelper> mHProvider,
      Provider<GAHelper> gaHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.mHProvider = mHProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.requestAppFeaturesUseCaseProvider = requestAppFeaturesUseCaseProvider;
  }

  /**
   * Queries the providers left to right in constructor order, so an exception from one stops the
   * rest and no view model is built; each successful call returns a new object.
   */
  @Override
  public PrivacyBlockViewModel get() {
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), sharedPreferencesHelperProvider.get(), accountRepoProvider.get(), mHProvider.get(), gaHelperProvider.get(), branchHelperProvider.get(), requestAppFeaturesUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order and no added checks.
   */
  public static PrivacyBlockViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AccountRepo> accountRepoProvider, Provider<MixpanelHelper> mHProvider,
      Provider<GAHelper> gaHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider) {
    return new PrivacyBlockViewModel_Factory(navigationControllerProvider, dataSenderProvider, sharedPreferencesHelperProvider, accountRepoProvider, mHProvider, gaHelperProvider, branchHelperProvider, requestAppFeaturesUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values, passing them to the constructor unchanged
   * and in this order.
   */
  public static PrivacyBlockViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, SharedPreferencesHelper sharedPreferencesHelper, AccountRepo accountRepo,
      MixpanelHelper mH, GAHelper gaHelper, BranchHelper branchHelper,
      RequestAppFeaturesUseCase requestAppFeaturesUseCase) {
    return new PrivacyBlockViewModel(navigationController, dataSender, sharedPreferencesHelper, accountRepo, mH, gaHelper, branchHelper, requestAppFeaturesUseCase);
  }
}
