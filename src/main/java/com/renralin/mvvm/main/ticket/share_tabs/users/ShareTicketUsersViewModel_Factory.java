/*
 * Builds ShareTicketUsersViewModel objects on demand for the Dagger injection framework from seven
 * javax.inject providers held in fields. The constructor or the static create only stores the
 * providers, and nothing is resolved until get() runs. get() pulls one value from each provider
 * and hands all seven to newInstance, which calls the view model constructor. Each get() call
 * yields a new view model; whether its dependencies are shared objects depends on what each
 * provider returns.
 */
package com.renralin.mvvm.main.ticket.share_tabs.users;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.SearchUsersUseCase;
import com.renralin.usecases.ShareTicketUseCase;
import com.renralin.usecases.UnshareTicketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareTicketUsersViewModel_Factory implements Factory<ShareTicketUsersViewModel> {
  // The seven provider fields are set once in the constructor and never reassigned, so one factory
  // can serve any number of get() calls.
  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SearchUsersUseCase> searchUsersUseCaseProvider;

  private final Provider<ShareTicketUseCase> shareTicketUseCaseProvider;

  private final Provider<UnshareTicketUseCase> unshareTicketUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public ShareTicketUsersViewModel_Factory(Provider<DataSender> dataSenderProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<SearchUsersUseCase> searchUsersUseCaseProvider,
      Provider<ShareTicketUseCase> shareTicketUseCaseProvider,
      Provider<UnshareTicketUseCase> unshareTicketUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.searchUsersUseCaseProvider = searchUsersUseCaseProvider;
    this.shareTicketUseCaseProvider = shareTicketUseCaseProvider;
    this.unshareTicketUseCaseProvider = unshareTicketUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public ShareTicketUsersViewModel get() {
    // Providers are queried left to right in constructor-parameter order, one get() each. Their
    // results are passed on unchecked, so a null from a provider reaches the view model as is.
    return newInstance(dataSenderProvider.get(), mixpanelHelperProvider.get(), navigationControllerProvider.get(), searchUsersUseCaseProvider.get(), shareTicketUseCaseProvider.get(), unshareTicketUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  // Has the same effect as calling the constructor. The arguments are positional, so they must
  // stay in the order the view model constructor expects.
  public static ShareTicketUsersViewModel_Factory create(Provider<DataSender> dataSenderProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<SearchUsersUseCase> searchUsersUseCaseProvider,
      Provider<ShareTicketUseCase> shareTicketUseCaseProvider,
      Provider<UnshareTicketUseCase> unshareTicketUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new ShareTicketUsersViewModel_Factory(dataSenderProvider, mixpanelHelperProvider, navigationControllerProvider, searchUsersUseCaseProvider, shareTicketUseCaseProvider, unshareTicketUseCaseProvider, isPerformanceEnableProvider);
  }

  // Lets a caller that already holds the seven dependencies build a view model without wrapping
  // them in providers. get() also routes through here, so both paths share one construction call.
  public static ShareTicketUsersViewModel newInstance(DataSender dataSender,
      MixpanelHelper mixpanelHelper, NavigationController navigationController,
      SearchUsersUseCase searchUsersUseCase, ShareTicketUseCase shareTicketUseCase,
      UnshareTicketUseCase unshareTicketUseCase, IsPerformanceEnable isPerformanceEnable) {
    return new ShareTicketUsersViewModel(dataSender, mixpanelHelper, navigationController, searchUsersUseCase, shareTicketUseCase, unshareTicketUseCase, isPerformanceEnable);
  }
}
