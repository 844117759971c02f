/*
 * Creates FullscreenAdsViewModel objects from four providers: navigation, Mixpanel, GA and
 * DataSender. Each get() reads every provider once and passes the values in constructor order to
 * newInstance, which calls the view-model constructor.
 */
package com.renralin.mvvm.main.fullscreenAds;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only its providers and no view-model instance, so every get() returns a newly constructed
 * view model.
 */
public final class FullscreenAdsViewModel_Factory implements Factory<FullscreenAdsViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<DataSender> dataSenderProvider;

  public FullscreenAdsViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<GAHelper> gaHelperProvider,
      Provider<DataSender> dataSenderProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  /**
   * Java evaluates the arguments from left to right, so the providers are read in the order
   * navigation, Mixpanel, GA, DataSender. If one throws, the later providers are not read and no
   * view model is built.
   */
  @Override
  public FullscreenAdsViewModel get() {
    return newInstance(navigationControllerProvider.get(), mixpanelHelperProvider.get(), gaHelperProvider.get(), dataSenderProvider.get());
  }

  public static FullscreenAdsViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<GAHelper> gaHelperProvider,
      Provider<DataSender> dataSenderProvider) {
    return new FullscreenAdsViewModel_Factory(navigationControllerProvider, mixpanelHelperProvider, gaHelperProvider, dataSenderProvider);
  }

  /**
   * Its parameter order must match the FullscreenAdsViewModel constructor exactly. Because it is
   * static, a caller that already holds all four dependencies can construct the view model without
   * using providers.
   */
  public static FullscreenAdsViewModel newInstance(NavigationController navigationController,
      MixpanelHelper mixpanelHelper, GAHelper gaHelper, DataSender dataSender) {
    return new FullscreenAdsViewModel(navigationController, mixpanelHelper, gaHelper, dataSender);
  }
}
