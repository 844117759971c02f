/*
 * Builds RefundViewModel objects from six providers: NavigationController, DataSender,
 * MixpanelHelper, GAHelper, RefundTicketUseCase and RequestAppFeaturesUseCase. get() resolves
 * every provider on each call and forwards the results to newInstance, which invokes the view
 * model constructor with the same argument order. create is a static way to wrap the six providers
 * in a factory. newInstance lets code that already holds the dependencies build a view model
 * without any providers.
 */
package com.renralin.mvvm.main.ticket.refund;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.usecases.RefundTicketUseCase;
import com.renralin.usecases.RequestAppFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundViewModel_Factory implements Factory<RefundViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gAHelperProvider;

  private final Provider<RefundTicketUseCase> refundTicketUseCaseProvider;

  private final Provider<RequestAppFeaturesUseCase> getAppFeaturesUseCaseProvider;

  public RefundViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gAHelperProvider,
      Provider<RefundTicketUseCase> refundTicketUseCaseProvider,
      Provider<RequestAppFeaturesUseCase> getAppFeaturesUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gAHelperProvider = gAHelperProvider;
    this.refundTicketUseCaseProvider = refundTicketUseCaseProvider;
    this.getAppFeaturesUseCaseProvider = getAppFeaturesUseCaseProvider;
  }

  @Override
  public RefundViewModel get() {
    // Nothing is cached, so two get() calls yield two view models, and all six providers are asked
    // again. If any provider throws, the exception leaves here before the constructor runs.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), gAHelperProvider.get(), refundTicketUseCaseProvider.get(), getAppFeaturesUseCaseProvider.get());
  }

  public static RefundViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gAHelperProvider,
      Provider<RefundTicketUseCase> refundTicketUseCaseProvider,
      Provider<RequestAppFeaturesUseCase> getAppFeaturesUseCaseProvider) {
    return new RefundViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, gAHelperProvider, refundTicketUseCaseProvider, getAppFeaturesUseCaseProvider);
  }

  public static RefundViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, MixpanelHelper mixpanelHelper, GAHelper gaHelper,
      RefundTicketUseCase refundTicketUseCase,
      RequestAppFeaturesUseCase getAppFeaturesUseCase) {
    // The argument order must match RefundViewModel's constructor exactly. The gaHelper and
    // getAppFeaturesUseCase arguments take the GAHelper and RequestAppFeaturesUseCase positions.
    return new RefundViewModel(navigationController, dataSender, mixpanelHelper, gaHelper, refundTicketUseCase, getAppFeaturesUseCase);
  }
}
