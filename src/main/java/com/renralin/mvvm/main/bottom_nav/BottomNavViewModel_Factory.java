/*
 * Builds BottomNavViewModel instances from fourteen dependencies: SharedPreferencesHelper,
 * NavigationController, DataSender, several helpers and a set of use cases. The constructor and
 * create only store one provider per dependency. get() resolves all of them and passes the results
 * through newInstance, which calls the view-model constructor. Nothing is resolved until get() is
 * called, and each get() yields a new view model.
 */
package com.renralin.mvvm.main.bottom_nav;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.BookingParkingUseCase;
import com.renralin.usecases.GetMyTicketUseCase;
import com.renralin.usecases.GetUserFeatures;
import com.renralin.usecases.GetUserFeaturesAfterRefand;
import com.renralin.usecases.IsGuestUseCase;
import com.renralin.usecases.PaidVippsUseCase;
import com.renralin.usecases.PostDeeplink;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Factory contract so the view model can be requested through a plain get(), with
 * all wiring held in the providers passed in.
 */
public final class BottomNavViewModel_Factory implements Factory<BottomNavViewModel> {
  /**
   * Each of the fourteen provider fields matches one constructor argument of BottomNavViewModel.
   * They stay unresolved, so creating this factory does not touch any dependency yet.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GetUserFeatures> getUserFeaturesProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<IsGuestUseCase> isGuestUseCaseProvider;

  private final Provider<GetUserFeaturesAfterRefand> getUserFeaturesAfterRefandProvider;

  private final Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider;

  private final Provider<BookingParkingUseCase> bookingParkingUseCaseProvider;

  private final Provider<PaidVippsUseCase> paidVippsUseCaseProvider;

  private final Provider<PostDeeplink> postDeeplinkProvider;

  /**
   * Stores the providers in the order given, without checking them. A null provider therefore
   * fails only later, with a NullPointerException when get() calls it.
   */
  public BottomNavViewModel_Factory(Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<PureHelper> pureHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GetUserFeatures> getUserFeaturesProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<GetUserFeaturesAfterRefand> getUserFeaturesAfterRefandProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<BookingParkingUseCase> bookingParkingUseCaseProvider,
      Provider<PaidVippsUseCase> paidVippsUseCaseProvider,
      Provider<PostDeeplink> postDeeplinkProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.getUserFeaturesProvider = getUserFeaturesProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.isGuestUseCaseProvider = isGuestUseCaseProvider;
    this.getUserFeaturesAfterRefandProvider = getUserFeaturesAfterRefandProvider;
    this.getMyTicketUseCaseProvider = getMyTicketUseCaseProvider;
    this.bookingParkingUseCaseProvider = bookingParkingUseCaseProvider;
    this.paidVippsUseCaseProvider = paidVippsUseCaseProvider;
    this.postDeeplinkProvider = postDeeplinkProvider;
  }

  @Override
  public BottomNavViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in this order, shared
    // preferences first and PostDeeplink last. If one throws, the earlier ones have already run
    // and no view model is created. Every call ends in a new BottomNavViewModel; whether its
    // dependencies are shared between calls depends on the providers.
    return newInstance(sharedPreferencesHelperProvider.get(), navigationControllerProvider.get(), dataSenderProvider.get(), pureHelperProvider.get(), gaHelperProvider.get(), mixpanelHelperProvider.get(), getUserFeaturesProvider.get(), remoteConfigHelperProvider.get(), isGuestUseCaseProvider.get(), getUserFeaturesAfterRefandProvider.get(), getMyTicketUseCaseProvider.get(), bookingParkingUseCaseProvider.get(), paidVippsUseCaseProvider.get(), postDeeplinkProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and takes the same fourteen providers
   * in the same order.
   */
  public static BottomNavViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<PureHelper> pureHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GetUserFeatures> getUserFeaturesProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<GetUserFeaturesAfterRefand> getUserFeaturesAfterRefandProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<BookingParkingUseCase> bookingParkingUseCaseProvider,
      Provider<PaidVippsUseCase> paidVippsUseCaseProvider,
      Provider<PostDeeplink> postDeeplinkProvider) {
    return new BottomNavViewModel_Factory(sharedPreferencesHelperProvider, navigationControllerProvider, dataSenderProvider, pureHelperProvider, gaHelperProvider, mixpanelHelperProvider, getUserFeaturesProvider, remoteConfigHelperProvider, isGuestUseCaseProvider, getUserFeaturesAfterRefandProvider, getMyTicketUseCaseProvider, bookingParkingUseCaseProvider, paidVippsUseCaseProvider, postDeeplinkProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, which lets callers skip the
   * providers entirely. The parameter order mirrors the BottomNavViewModel constructor.
   */
  public static BottomNavViewModel newInstance(SharedPreferencesHelper sharedPreferencesHelper,
      NavigationController navigationController, DataSender dataSender, PureHelper pureHelper,
      GAHelper gaHelper, MixpanelHelper mixpanelHelper, GetUserFeatures getUserFeatures,
      RemoteConfigHelper remoteConfigHelper, IsGuestUseCase isGuestUseCase,
      GetUserFeaturesAfterRefand getUserFeaturesAfterRefand, GetMyTicketUseCase getMyTicketUseCase,
      BookingParkingUseCase bookingParkingUseCase, PaidVippsUseCase paidVippsUseCase,
      PostDeeplink postDeeplink) {
    // Arguments are passed positionally, so reordering the view model's constructor parameters
    // requires the same change here and in get().
    return new BottomNavViewModel(sharedPreferencesHelper, navigationController, dataSender, pureHelper, gaHelper, mixpanelHelper, getUserFeatures, remoteConfigHelper, isGuestUseCase, getUserFeaturesAfterRefand, getMyTicketUseCase, bookingParkingUseCase, paidVippsUseCase, postDeeplink);
  }
}
