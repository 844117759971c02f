/*
 * Builds AutoplaySettingsViewModel objects. It holds five Providers and on each get() takes one
 * value from each. Those values go in fixed order through newInstance to the
 * AutoplaySettingsViewModel constructor, so each call returns a new view model. create and the
 * public constructor build the same factory, and newInstance accepts ready values without any
 * providers.
 */
package com.renralin.mvvm.main.settings.autoplay;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoplaySettingsViewModel_Factory implements Factory<AutoplaySettingsViewModel> {
  /**
   * All five providers are stored, not their values, so a dependency is fetched at each get(); its
   * lifetime is decided by the binding behind the provider.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public AutoplaySettingsViewModel_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public AutoplaySettingsViewModel get() {
    // Providers are called in argument order, once each; if one throws, no view model is built.
    return newInstance(sharedPreferencesHelperProvider.get(), navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), isPerformanceEnableProvider.get());
  }

  public static AutoplaySettingsViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    // Wraps the providers only; no dependency is fetched until get() is called.
    return new AutoplaySettingsViewModel_Factory(sharedPreferencesHelperProvider, navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, isPerformanceEnableProvider);
  }

  /**
   * Parameter order matches the AutoplaySettingsViewModel constructor; all five types differ, so a
   * reordering here would fail to compile rather than pass values to the wrong slot.
   */
  public static AutoplaySettingsViewModel newInstance(
      SharedPreferencesHelper sharedPreferencesHelper, NavigationController navigationController,
      DataSender dataSender, MixpanelHelper mixpanelHelper,
      IsPerformanceEnable isPerformanceEnable) {
    return new AutoplaySettingsViewModel(sharedPreferencesHelper, navigationController, dataSender, mixpanelHelper, isPerformanceEnable);
  }
}
