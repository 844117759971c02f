/*
 * Creates SearchViewModel objects from eight stored javax.inject.Provider values, one for each
 * constructor dependency. create or the constructor only records the providers. Each get()
 * resolves them all and passes the results to newInstance, which calls the SearchViewModel
 * constructor. Besides the usual navigation, sender, network and analytics helpers, this view
 * model also receives a SearchRepo, a GAHelper and a SharedPreferencesHelper.
 */
package com.renralin.mvvm.main.search;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.repositories.SearchRepo;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a dagger.internal.Factory it is also a Provider<SearchViewModel>, and it yields a fresh view
 * model on each get().
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Held as providers rather than instances, so resolving a dependency is put off until a view
   * model is actually requested.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public SearchViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<GAHelper> gaHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    // No validation happens here; a null provider only fails once get() dereferences it.
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public SearchViewModel get() {
    // The arguments are resolved left to right in the same order as the fields. If one provider
    // throws, the providers after it are not queried and no SearchViewModel is created.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), searchRepoProvider.get(), mixpanelHelperProvider.get(), gaHelperProvider.get(), networkHelperProvider.get(), sharedPreferencesHelperProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Static equivalent of the constructor; the parameter order is identical, so callers can switch
   * between the two freely.
   */
  public static SearchViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<GAHelper> gaHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new SearchViewModel_Factory(navigationControllerProvider, dataSenderProvider, searchRepoProvider, mixpanelHelperProvider, gaHelperProvider, networkHelperProvider, sharedPreferencesHelperProvider, isPerformanceEnableProvider);
  }

  /**
   * Parameters are passed by position to the SearchViewModel constructor. For example, gaHelper is
   * the fifth argument here and must stay fifth there.
   */
  public static SearchViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, SearchRepo searchRepo, MixpanelHelper mixpanelHelper,
      GAHelper gaHelper, NetworkHelper networkHelper,
      SharedPreferencesHelper sharedPreferencesHelper, IsPerformanceEnable isPerformanceEnable) {
    return new SearchViewModel(navigationController, dataSender, searchRepo, mixpanelHelper, gaHelper, networkHelper, sharedPreferencesHelper, isPerformanceEnable);
  }
}
