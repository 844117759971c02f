/*
 * Supplies PaymentViewModel instances to Dagger by holding one javax.inject.Provider for each of
 * the twenty-three dependencies the view model takes. These are seven helpers (navigation, data
 * sending, analytics and preferences) plus sixteen use cases covering transactions, tickets, gift
 * cards, parking, contacts and payment types. The constructor, or the equivalent static create,
 * only stores the providers, and nothing is resolved until get is called. Each get pulls one value
 * from every provider and hands them to newInstance, which calls the PaymentViewModel constructor
 * directly. The stored providers are the only state kept between calls, so one factory can build
 * any number of view models.
 */
package com.renralin.mvvm.main.payment;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.BookingParkingUseCase;
import com.renralin.usecases.CheckoutTransactionUseCase;
import com.renralin.usecases.CompleteTransactionUseCase;
import com.renralin.usecases.DeletePaymentTypeUseCase;
import com.renralin.usecases.DeleteTransactionUseCase;
import com.renralin.usecases.GetAppFeaturesRemoteUseCase;
import com.renralin.usecases.GetGiftcardUseCase;
import com.renralin.usecases.GetGiftcardsUseCase;
import com.renralin.usecases.GetMyTicketUseCase;
import com.renralin.usecases.GetTicketsCategoriesUseCase;
import com.renralin.usecases.PaidTicketUseCase;
import com.renralin.usecases.PaidVippsUseCase;
import com.renralin.usecases.StartTransactionUseCase;
import com.renralin.usecases.UpdateContactsUseCase;
import com.renralin.usecases.UseExternalCardsUseCase;
import com.renralin.usecases.UseGiftcardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory makes this usable wherever Dagger expects a Provider of PaymentViewModel,
 * so other parts of the graph can hold it and call get whenever they need a view model.
 */
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * Providers are kept instead of resolved values so that each get call asks them afresh. Whether
   * that yields the same object or a new one depends on how the binding is scoped elsewhere in the
   * graph.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  /**
   * The sixteen use-case providers from here on are held and resolved exactly like the seven
   * helper providers above. Only the type passed through differs.
   */
  private final Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider;

  private final Provider<CompleteTransactionUseCase> completeTransactionUseCaseProvider;

  private final Provider<UseExternalCardsUseCase> useExternalCardsUseCaseProvider;

  private final Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider;

  private final Provider<PaidTicketUseCase> paidTicketUseCaseProvider;

  private final Provider<BookingParkingUseCase> bookingParkingUseCaseProvider;

  private final Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private final Provider<UseGiftcardUseCase> useGiftcardUseCaseProvider;

  private final Provider<CheckoutTransactionUseCase> checkoutTransactionUseCaseProvider;

  private final Provider<StartTransactionUseCase> startTransactionUseCaseProvider;

  private final Provider<GetGiftcardUseCase> getGiftcardUseCaseProvider;

  private final Provider<DeletePaymentTypeUseCase> deletePaymentTypeUseCaseProvider;

  private final Provider<GetGiftcardsUseCase> getGiftcardsUseCaseProvider;

  private final Provider<PaidVippsUseCase> paidVippsUseCaseProvider;

  private final Provider<GetAppFeaturesRemoteUseCase> getAppFeaturesRemoteUseCaseProvider;

  private final Provider<GetTicketsCategoriesUseCase> getTicketsCategoriesUseCaseProvider;

  /**
   * Assigns each provider to its field with no null check and no call to get. A null provider
   * therefore only shows up as a NullPointerException on the first get, and building the factory
   * has no effect on the dependencies themselves.
   */
  public PaymentViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<PureHelper> pureHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider,
      Provider<CompleteTransactionUseCase> completeTransactionUseCaseProvider,
      Provider<UseExternalCardsUseCase> useExternalCardsUseCaseProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<PaidTicketUseCase> paidTicketUseCaseProvider,
      Provider<BookingParkingUseCase> bookingParkingUseCaseProvider,
      Provider<UpdateContactsUseCase> updateContactsUseCaseProvider,
      Provider<UseGiftcardUseCase> useGiftcardUseCaseProvider,
      Provider<CheckoutTransactionUseCase> checkoutTransactionUseCaseProvider,
      Provider<StartTransactionUseCase> startTransactionUseCaseProvider,
      Provider<GetGiftcardUseCase> getGiftcardUseCaseProvider,
      Provider<DeletePaymentTypeUseCase> deletePaymentTypeUseCaseProvider,
      Provider<GetGiftcardsUseCase> getGiftcardsUseCaseProvider,
      Provider<PaidVippsUseCase> paidVippsUseCaseProvider,
      Provider<GetAppFeaturesRemoteUseCase> getAppFeaturesRemoteUseCaseProvider,
      Provider<GetTicketsCategoriesUseCase> getTicketsCategoriesUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.deleteTransactionUseCaseProvider = deleteTransactionUseCaseProvider;
    this.completeTransactionUseCaseProvider = completeTransactionUseCaseProvider;
    this.useExternalCardsUseCaseProvider = useExternalCardsUseCaseProvider;
    this.getMyTicketUseCaseProvider = getMyTicketUseCaseProvider;
    this.paidTicketUseCaseProvider = paidTicketUseCaseProvider;
    this.bookingParkingUseCaseProvider = bookingParkingUseCaseProvider;
    this.updateContactsUseCaseProvider = updateContactsUseCaseProvider;
    this.useGiftcardUseCaseProvider = useGiftcardUseCaseProvider;
    this.checkoutTransactionUseCaseProvider = checkoutTransactionUseCaseProvider;
    this.startTransactionUseCaseProvider = startTransactionUseCaseProvider;
    this.getGiftcardUseCaseProvider = getGiftcardUseCaseProvider;
    this.deletePaymentTypeUseCaseProvider = deletePaymentTypeUseCaseProvider;
    this.getGiftcardsUseCaseProvider = getGiftcardsUseCaseProvider;
    this.paidVippsUseCaseProvider = paidVippsUseCaseProvider;
    this.getAppFeaturesRemoteUseCaseProvider = getAppFeaturesRemoteUseCaseProvider;
    this.getTicketsCategoriesUseCaseProvider = getTicketsCategoriesUseCaseProvider;
  }

  /**
   * Resolves the providers strictly left to right in argument order, navigation controller first
   * and ticket categories last. If one provider throws, the ones before it have already been asked
   * and the later ones have not. Because newInstance always uses new, every call returns a
   * separate PaymentViewModel.
   */
  @Override
  public PaymentViewModel get() {
    // Each of newInstance's twenty-three parameters has a distinct type, so putting two of these
    // arguments in the wrong order fails to compile instead of silently swapping dependencies.
    // Adding a dependency means adding a field, a constructor parameter, a create parameter, a
    // newInstance parameter and a get call here, all in matching positions.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), gaHelperProvider.get(), pureHelperProvider.get(), remoteConfigHelperProvider.get(), preferencesHelperProvider.get(), deleteTransactionUseCaseProvider.get(), completeTransactionUseCaseProvider.get(), useExternalCardsUseCaseProvider.get(), getMyTicketUseCaseProvider.get(), paidTicketUseCaseProvider.get(), bookingParkingUseCaseProvider.get(), updateContactsUseCaseProvider.get(), useGiftcardUseCaseProvider.get(), checkoutTransactionUseCaseProvider.get(), startTransactionUseCaseProvider.get(), getGiftcardUseCaseProvider.get(), deletePaymentTypeUseCaseProvider.get(), getGiftcardsUseCaseProvider.get(), paidVippsUseCaseProvider.get(), getAppFeaturesRemoteUseCaseProvider.get(), getTicketsCategoriesUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twenty-three providers in
   * the same order. It returns a new factory on each call and does not cache or share factories.
   */
  public static PaymentViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider, Provider<PureHelper> pureHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider,
      Provider<CompleteTransactionUseCase> completeTransactionUseCaseProvider,
      Provider<UseExternalCardsUseCase> useExternalCardsUseCaseProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<PaidTicketUseCase> paidTicketUseCaseProvider,
      Provider<BookingParkingUseCase> bookingParkingUseCaseProvider,
      Provider<UpdateContactsUseCase> updateContactsUseCaseProvider,
      Provider<UseGiftcardUseCase> useGiftcardUseCaseProvider,
      Provider<CheckoutTransactionUseCase> checkoutTransactionUseCaseProvider,
      Provider<StartTransactionUseCase> startTransactionUseCaseProvider,
      Provider<GetGiftcardUseCase> getGiftcardUseCaseProvider,
      Provider<DeletePaymentTypeUseCase> deletePaymentTypeUseCaseProvider,
      Provider<GetGiftcardsUseCase> getGiftcardsUseCaseProvider,
      Provider<PaidVippsUseCase> paidVippsUseCaseProvider,
      Provider<GetAppFeaturesRemoteUseCase> getAppFeaturesRemoteUseCaseProvider,
      Provider<GetTicketsCategoriesUseCase> getTicketsCategoriesUseCaseProvider) {
    return new PaymentViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, gaHelperProvider, pureHelperProvider, remoteConfigHelperProvider, preferencesHelperProvider, deleteTransactionUseCaseProvider, completeTransactionUseCaseProvider, useExternalCardsUseCaseProvider, getMyTicketUseCaseProvider, paidTicketUseCaseProvider, bookingParkingUseCaseProvider, updateContactsUseCaseProvider, useGiftcardUseCaseProvider, checkoutTransactionUseCaseProvider, startTransactionUseCaseProvider, getGiftcardUseCaseProvider, deletePaymentTypeUseCaseProvider, getGiftcardsUseCaseProvider, paidVippsUseCaseProvider, getAppFeaturesRemoteUseCaseProvider, getTicketsCategoriesUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers, for callers that
   * resolve dependencies themselves. Arguments pass straight through in order with no checks. Null
   * handling and any exception thrown by the PaymentViewModel constructor are left to that
   * constructor.
   */
  public static PaymentViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, MixpanelHelper mixpanelHelper, GAHelper gaHelper, PureHelper pureHelper,
      RemoteConfigHelper remoteConfigHelper, SharedPreferencesHelper preferencesHelper,
      DeleteTransactionUseCase deleteTransactionUseCase,
      CompleteTransactionUseCase completeTransactionUseCase,
      UseExternalCardsUseCase useExternalCardsUseCase, GetMyTicketUseCase getMyTicketUseCase,
      PaidTicketUseCase paidTicketUseCase, BookingParkingUseCase bookingParkingUseCase,
      UpdateContactsUseCase updateContactsUseCase, UseGiftcardUseCase useGiftcardUseCase,
      CheckoutTransactionUseCase checkoutTransactionUseCase,
      StartTransactionUseCase startTransactionUseCase, GetGiftcardUseCase getGiftcardUseCase,
      DeletePaymentTypeUseCase deletePaymentTypeUseCase, GetGiftcardsUseCase getGiftcardsUseCase,
      PaidVippsUseCase paidVippsUseCase, GetAppFeaturesRemoteUseCase getAppFeaturesRemoteUseCase,
      GetTicketsCategoriesUseCase getTicketsCategoriesUseCase) {
    return new PaymentViewModel(navigationController, dataSender, mixpanelHelper, gaHelper, pureHelper, remoteConfigHelper, preferencesHelper, deleteTransactionUseCase, completeTransactionUseCase, useExternalCardsUseCase, getMyTicketUseCase, paidTicketUseCase, bookingParkingUseCase, updateContactsUseCase, useGiftcardUseCase, checkoutTransactionUseCase, startTransactionUseCase, getGiftcardUseCase, deletePaymentTypeUseCase, getGiftcardsUseCase, paidVippsUseCase, getAppFeaturesRemoteUseCase, getTicketsCategoriesUseCase);
  }
}
