/*
 * Builds TicketViewModel objects for injection from twelve providers. These are navigation,
 * DataSender, the Mixpanel, GA and Branch helpers, BookingParkingUseCase, the car number save and
 * get use cases, IsOwnerUseCase, the user id and name lookups, and IsPerformanceEnable. The
 * constructor and create() only record the providers. get() resolves all twelve each time it is
 * called and hands them to newInstance(), the one place TicketViewModel is constructed. Because
 * nothing is cached here, each get() returns a distinct view model.
 */
package com.renralin.mvvm.main.ticket;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.usecases.BookingParkingUseCase;
import com.renralin.usecases.GetCarNumberUseCase;
import com.renralin.usecases.GetUserIdUseCase;
import com.renralin.usecases.GetUserNameUseCase;
import com.renralin.usecases.IsOwnerUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.SaveCarNumberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketViewModel_Factory implements Factory<TicketViewModel> {
  /**
   * The twelve provider fields are final and set once in the constructor, so a factory stays bound
   * to one set of providers for its lifetime.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<BookingParkingUseCase> bookingParkingUseCaseProvider;

  private final Provider<SaveCarNumberUseCase> saveCarNumberUseCaseProvider;

  private final Provider<GetCarNumberUseCase> getCarNumberUseCaseProvider;

  private final Provider<IsOwnerUseCase> isOwnerUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * The parameter order must match create() and newInstance(). Values are passed along purely by
   * position, so reordering one list without the others would hand dependencies to the wrong
   * constructor slot.
   */
  public TicketViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<BookingParkingUseCase> bookingParkingUseCaseProvider,
      Provider<SaveCarNumberUseCase> saveCarNumberUseCaseProvider,
      Provider<GetCarNumberUseCase> getCarNumberUseCaseProvider,
      Provider<IsOwnerUseCase> isOwnerUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.bookingParkingUseCaseProvider = bookingParkingUseCaseProvider;
    this.saveCarNumberUseCaseProvider = saveCarNumberUseCaseProvider;
    this.getCarNumberUseCaseProvider = getCarNumberUseCaseProvider;
    this.isOwnerUseCaseProvider = isOwnerUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  /**
   * Overrides the Provider contract that Dagger's Factory extends, so the injection graph can
   * treat this factory as the TicketViewModel provider itself.
   */
  @Override
  public TicketViewModel get() {
    // Providers are called left to right in Java's argument evaluation order, navigation first and
    // IsPerformanceEnable last. If one throws, the later providers are not called and no
    // TicketViewModel is built. For example, a failure in bookingParkingUseCaseProvider, the
    // sixth, leaves the six providers after it untouched.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), gaHelperProvider.get(), branchHelperProvider.get(), bookingParkingUseCaseProvider.get(), saveCarNumberUseCaseProvider.get(), getCarNumberUseCaseProvider.get(), isOwnerUseCaseProvider.get(), getUserIdUseCaseProvider.get(), getUserNameUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on each call, with no caching
   * or checking of the providers.
   */
  public static TicketViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<BookingParkingUseCase> bookingParkingUseCaseProvider,
      Provider<SaveCarNumberUseCase> saveCarNumberUseCaseProvider,
      Provider<GetCarNumberUseCase> getCarNumberUseCaseProvider,
      Provider<IsOwnerUseCase> isOwnerUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new TicketViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, gaHelperProvider, branchHelperProvider, bookingParkingUseCaseProvider, saveCarNumberUseCaseProvider, getCarNumberUseCaseProvider, isOwnerUseCaseProvider, getUserIdUseCaseProvider, getUserNameUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Takes already-resolved dependencies, so a TicketViewModel can be built without any providers.
   * Each argument position maps one to one onto the TicketViewModel constructor.
   */
  public static TicketViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, MixpanelHelper mixpanelHelper, GAHelper gaHelper, BranchHelper branchHelper, BookingParkingUseCase bookingParkingUseCase, SaveCarNumberUseCase saveCarNumberUseCase, GetCarNumberUseCase getCarNumberUseCase, IsOwnerUseCase isOwnerUseCase, GetUserIdUseCase getUserIdUseCase, GetUserNameUseCase getUserNameUseCase, IsPerformanceEnable isPerformanceEnable) {
    return new TicketViewModel(navigationController,
        dataSender,
        mixpanelHelper,
        gaHelper,
        branchHelper,
        bookingParkingUseCase,
        saveCarNumberUseCase,
        getCarNumberUseCase,
        isOwnerUseCase,
        getUserIdUseCase,
        getUserNameUseCase,
        isPerformanceEnable);
  }
}
