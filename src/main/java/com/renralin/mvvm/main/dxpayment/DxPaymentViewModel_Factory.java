/*
 * Builds DxPaymentViewModel instances from ten dependencies: NavigationController, DataSender,
 * several helpers including SharedPreferencesHelper and RemoteConfigHelper, and the
 * GetDxUrlUseCase and PaidDxUseCase use cases. The constructor and create only capture one
 * provider per dependency. get() resolves every provider and hands the results to newInstance,
 * which calls the view-model constructor, so each get() call produces a new view model.
 */
package com.renralin.mvvm.main.dxpayment;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetDxUrlUseCase;
import com.renralin.usecases.PaidDxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The same Factory contract as the bottom-navigation factory applies, but with a different
 * argument order: here the navigation controller comes first.
 */
public final class DxPaymentViewModel_Factory implements Factory<DxPaymentViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * Typed as SharedPreferencesHelper but named preferencesHelper, it feeds the eighth constructor
   * argument of the view model.
   */
  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  private final Provider<GetDxUrlUseCase> getDxUrlUseCaseProvider;

  private final Provider<PaidDxUseCase> paidDxUseCaseProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until the first get(). A
   * null provider surfaces only then.
   */
  public DxPaymentViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<GetDxUrlUseCase> getDxUrlUseCaseProvider,
      Provider<PaidDxUseCase> paidDxUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.getDxUrlUseCaseProvider = getDxUrlUseCaseProvider;
    this.paidDxUseCaseProvider = paidDxUseCaseProvider;
  }

  @Override
  public DxPaymentViewModel get() {
    // Providers run left to right in the view model's parameter order, navigation controller first
    // and PaidDxUseCase last. An exception from any of them stops creation, with the earlier
    // providers already called.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), gaHelperProvider.get(), branchHelperProvider.get(), pureHelperProvider.get(), remoteConfigHelperProvider.get(), preferencesHelperProvider.get(), getDxUrlUseCaseProvider.get(), paidDxUseCaseProvider.get());
  }

  /**
   * This static entry point does the same as the constructor, with the same ten providers in the
   * same order.
   */
  public static DxPaymentViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<GetDxUrlUseCase> getDxUrlUseCaseProvider,
      Provider<PaidDxUseCase> paidDxUseCaseProvider) {
    return new DxPaymentViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, gaHelperProvider, branchHelperProvider, pureHelperProvider, remoteConfigHelperProvider, preferencesHelperProvider, getDxUrlUseCaseProvider, paidDxUseCaseProvider);
  }

  /**
   * Lets callers build the view model directly from resolved objects. The argument order must stay
   * in step with the DxPaymentViewModel constructor and with get().
   */
  public static DxPaymentViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, MixpanelHelper mixpanelHelper, GAHelper gaHelper,
      BranchHelper branchHelper, PureHelper pureHelper, RemoteConfigHelper remoteConfigHelper,
      SharedPreferencesHelper preferencesHelper, GetDxUrlUseCase getDxUrlUseCase,
      PaidDxUseCase paidDxUseCase) {
    return new DxPaymentViewModel(navigationController, dataSender, mixpanelHelper, gaHelper, branchHelper, pureHelper, remoteConfigHelper, preferencesHelper, getDxUrlUseCase, paidDxUseCase);
  }
}
