/*
 * Produces ShareTicketContactsViewModel objects from seven providers covering navigation,
 * DataSender, MixpanelHelper, BranchHelper, the share and unshare ticket use cases, and the
 * user-name use case. The constructor only stores the providers, and nothing is resolved until
 * get(). get() resolves every provider on each call and hands the seven values to newInstance,
 * which calls the view model constructor in the same order. create is the static route to a
 * factory, and newInstance serves callers that already hold the dependencies.
 */
package com.renralin.mvvm.main.ticket.share_tabs.contacts;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.usecases.GetUserNameUseCase;
import com.renralin.usecases.ShareTicketUseCase;
import com.renralin.usecases.UnshareTicketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareTicketContactsViewModel_Factory implements Factory<ShareTicketContactsViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<ShareTicketUseCase> shareTicketUseCaseProvider;

  private final Provider<UnshareTicketUseCase> unshareTicketUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  /**
   * Storing providers rather than values keeps construction cheap and defers any dependency
   * creation, or any failure in it, to get().
   */
  public ShareTicketContactsViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<ShareTicketUseCase> shareTicketUseCaseProvider,
      Provider<UnshareTicketUseCase> unshareTicketUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.shareTicketUseCaseProvider = shareTicketUseCaseProvider;
    this.unshareTicketUseCaseProvider = unshareTicketUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
  }

  @Override
  public ShareTicketContactsViewModel get() {
    // Each call builds a fresh view model and triggers seven provider lookups in argument order,
    // from navigation to user name. If one provider throws, none of the later providers run and no
    // view model is created.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), branchHelperProvider.get(), shareTicketUseCaseProvider.get(), unshareTicketUseCaseProvider.get(), getUserNameUseCaseProvider.get());
  }

  public static ShareTicketContactsViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<ShareTicketUseCase> shareTicketUseCaseProvider,
      Provider<UnshareTicketUseCase> unshareTicketUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider) {
    return new ShareTicketContactsViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, branchHelperProvider, shareTicketUseCaseProvider, unshareTicketUseCaseProvider, getUserNameUseCaseProvider);
  }

  public static ShareTicketContactsViewModel newInstance(
      NavigationController navigationController, DataSender dataSender,
      MixpanelHelper mixpanelHelper, BranchHelper branchHelper,
      ShareTicketUseCase shareTicketUseCase, UnshareTicketUseCase unshareTicketUseCase,
      GetUserNameUseCase getUserNameUseCase) {
    // The positional order must match ShareTicketContactsViewModel's constructor. Swapping the
    // share and unshare use cases would still compile only if their types matched, and here they
    // differ, so a mismatch fails at build time.
    return new ShareTicketContactsViewModel(navigationController, dataSender, mixpanelHelper, branchHelper, shareTicketUseCase, unshareTicketUseCase, getUserNameUseCase);
  }
}
