/*
 * Supplies PrivacySettingsViewModel instances from eleven stored providers. The constructor or
 * create keeps the providers. get resolves each one in turn and passes the results to newInstance,
 * which forwards them unchanged to the view model constructor. Two providers, mHProvider and
 * mixpanelHelperProvider, share the MixpanelHelper type. They travel through every method as
 * separate values and are told apart only by their position.
 */
package com.renralin.mvvm.main.settings.privacy;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.RequestAppFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * Feeds the third constructor argument. It has the same type as mixpanelHelperProvider, so the
   * compiler cannot catch a swap of the two, and their relative order must be kept in every method
   * here.
   */
  private final Provider<MixpanelHelper> mHProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * Providers are stored exactly as given and are not invoked, so constructing the factory
   * resolves nothing.
   */
  public PrivacySettingsViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MixpanelHelper> mHProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.mHProvider = mHProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.requestAppFeaturesUseCaseProvider = requestAppFeaturesUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    // Each call builds a new view model and calls all eleven providers, with mHProvider resolved
    // before mixpanelHelperProvider. Whether the two MixpanelHelper arguments end up being the
    // same object depends only on how each provider is bound.
    return newInstance(
        navigationControllerProvider.get(),
        sharedPreferencesHelperProvider.get(),
        mHProvider.get(),
        gaHelperProvider.get(),
        pureHelperProvider.get(),
        mixpanelHelperProvider.get(),
        branchHelperProvider.get(),
        dataSenderProvider.get(),
        remoteConfigHelperProvider.get(),
        requestAppFeaturesUseCaseProvider.get(),
        isPerformanceEnableProvider.get());
  }

  /**
   * Returns a fresh factory on each call and takes its arguments in the same order as the
   * constructor.
   */
  public static PrivacySettingsViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MixpanelHelper> mHProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new PrivacySettingsViewModel_Factory(
        navigationControllerProvider,
        sharedPreferencesHelperProvider,
        mHProvider,
        gaHelperProvider,
        pureHelperProvider,
        mixpanelHelperProvider,
        branchHelperProvider,
        dataSenderProvider,
        remoteConfigHelperProvider,
        requestAppFeaturesUseCaseProvider,
        isPerformanceEnableProvider);
  }

  /**
   * Lets callers build the view model from instances they already hold. For example, passing one
   * MixpanelHelper as both mH and mixpanelHelper puts that single helper into both slots of the
   * view model.
   */
  public static PrivacySettingsViewModel newInstance(
      NavigationController navigationController,
      SharedPreferencesHelper sharedPreferencesHelper,
      MixpanelHelper mH,
      GAHelper gaHelper,
      PureHelper pureHelper,
      MixpanelHelper mixpanelHelper,
      BranchHelper branchHelper,
      DataSender dataSender,
      RemoteConfigHelper remoteConfigHelper,
      RequestAppFeaturesUseCase requestAppFeaturesUseCase,
      IsPerformanceEnable isPerformanceEnable) {
    return new PrivacySettingsViewModel(
        navigationController,
        sharedPreferencesHelper,
        mH,
        gaHelper,
        pureHelper,
        mixpanelHelper,
        branchHelper,
        dataSender,
        remoteConfigHelper,
        requestAppFeaturesUseCase,
        isPerformanceEnable);
  }
}
