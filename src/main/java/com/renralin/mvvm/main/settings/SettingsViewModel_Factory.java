/*
 * Builds SettingsViewModel objects from ten Providers. Each get() call pulls one value from every
 * provider and passes them, in constructor order, to newInstance. newInstance calls the
 * SettingsViewModel constructor, so each get() returns a new view model. create is a static way to
 * build the factory, and newInstance can also be called directly with values already in hand.
 * Apart from the providers, the factory keeps no state.
 */
package com.renralin.mvvm.main.settings;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * preferencesHelperProvider and sharedPreferencesHelperProvider have the same type but are
   * separate fields; they feed the first and the eighth constructor argument respectively.
   */
  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  /**
   * It is asked separately from preferencesHelperProvider in get(), so whether the two
   * SharedPreferencesHelper arguments are the same object depends on how that type is bound.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * Two parameters share the type Provider<SharedPreferencesHelper>, so passing them in swapped
   * order still compiles but sends each value to the other constructor slot.
   */
  public SettingsViewModel_Factory(
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<GAHelper> gaHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each provider is called once per get(), left to right in argument order; if any of them
    // throws, the SettingsViewModel constructor is never reached.
    return newInstance(preferencesHelperProvider.get(), navigationControllerProvider.get(), dataSenderProvider.get(), remoteConfigHelperProvider.get(), mixpanelHelperProvider.get(), gaHelperProvider.get(), branchHelperProvider.get(), sharedPreferencesHelperProvider.get(), pureHelperProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Same effect as the public constructor, with the same parameter order and the same care needed
   * over the two SharedPreferencesHelper providers.
   */
  public static SettingsViewModel_Factory create(
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<GAHelper> gaHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new SettingsViewModel_Factory(preferencesHelperProvider, navigationControllerProvider, dataSenderProvider, remoteConfigHelperProvider, mixpanelHelperProvider, gaHelperProvider, branchHelperProvider, sharedPreferencesHelperProvider, pureHelperProvider, isPerformanceEnableProvider);
  }

  /**
   * Argument order mirrors the SettingsViewModel constructor one to one; since preferencesHelper
   * and sharedPreferencesHelper share a type, the compiler cannot catch a swap between them.
   */
  public static SettingsViewModel newInstance(SharedPreferencesHelper preferencesHelper,
      NavigationController navigationController, DataSender dataSender,
      RemoteConfigHelper remoteConfigHelper, MixpanelHelper mixpanelHelper, GAHelper gaHelper,
      BranchHelper branchHelper, SharedPreferencesHelper sharedPreferencesHelper,
      PureHelper pureHelper, IsPerformanceEnable isPerformanceEnable) {
    return new SettingsViewModel(preferencesHelper, navigationController, dataSender, remoteConfigHelper, mixpanelHelper, gaHelper, branchHelper, sharedPreferencesHelper, pureHelper, isPerformanceEnable);
  }
}
