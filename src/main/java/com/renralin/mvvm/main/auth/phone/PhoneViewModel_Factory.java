/*
 * Builds PhoneViewModel instances from four providers: navigation, data sending, network and
 * Mixpanel helpers. The providers are stored at construction and only read in get(), which fetches
 * one value from each in constructor-argument order and passes them to newInstance. newInstance is
 * the one place the view-model constructor is called, so a change to PhoneViewModel's parameters
 * must be matched here and in get().
 */
package com.renralin.mvvm.main.auth.phone;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneViewModel_Factory implements Factory<PhoneViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  public PhoneViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
  }

  /**
   * Every call builds a new view model. Whether its dependencies are shared between calls depends
   * on how the providers are bound, not on this class.
   */
  @Override
  public PhoneViewModel get() {
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), networkHelperProvider.get(), mixpanelHelperProvider.get());
  }

  public static PhoneViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider) {
    return new PhoneViewModel_Factory(navigationControllerProvider, dataSenderProvider, networkHelperProvider, mixpanelHelperProvider);
  }

  public static PhoneViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, NetworkHelper networkHelper, MixpanelHelper mixpanelHelper) {
    return new PhoneViewModel(navigationController, dataSender, networkHelper, mixpanelHelper);
  }
}
