/*
 * Creates HelpViewModel objects from ten providers. These cover navigation, DataSender, Mixpanel,
 * and seven use-case types for app features, contact phone, cinema value, user id, user name, user
 * email and IsPerformanceEnable. The constructor or create stores the providers. Each get() reads
 * all ten in a fixed order and passes the results to newInstance, which calls the view-model
 * constructor with the same positional order.
 */
package com.renralin.mvvm.main.help;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.usecases.GetCinemaValueUseCase;
import com.renralin.usecases.GetContactPhoneUseCase;
import com.renralin.usecases.GetUserEmailUseCase;
import com.renralin.usecases.GetUserIdUseCase;
import com.renralin.usecases.GetUserNameUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.RequestAppFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds no view model, so each get() produces a new HelpViewModel.
 */
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  /**
   * Supplies a RequestAppFeaturesUseCase and is passed to newInstance as its getAppFeaturesUseCase
   * argument.
   */
  private final Provider<RequestAppFeaturesUseCase> getAppFeaturesUseCaseProvider;

  private final Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider;

  private final Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  private final Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider;

  /**
   * Last in every parameter list, so it maps to the final constructor argument of HelpViewModel.
   */
  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * The parameters are stored one-to-one in fields with the same names. Their order matters
   * because get() and newInstance both rely on this sequence.
   */
  public HelpViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<RequestAppFeaturesUseCase> getAppFeaturesUseCaseProvider,
      Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider,
      Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.getAppFeaturesUseCaseProvider = getAppFeaturesUseCaseProvider;
    this.getContactPhoneUseCaseProvider = getContactPhoneUseCaseProvider;
    this.getCinemaValueUseCaseProvider = getCinemaValueUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.getUserEmailUseCaseProvider = getUserEmailUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  /**
   * The ten providers are read from left to right as Java arguments are evaluated, from
   * navigationControllerProvider through isPerformanceEnableProvider. If, for example, the fourth
   * provider throws, the last six are never read and the exception reaches the caller.
   */
  @Override
  public HelpViewModel get() {
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), getAppFeaturesUseCaseProvider.get(), getContactPhoneUseCaseProvider.get(), getCinemaValueUseCaseProvider.get(), getUserIdUseCaseProvider.get(), getUserNameUseCaseProvider.get(), getUserEmailUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It takes the providers in the order
   * the constructor expects.
   */
  public static HelpViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<RequestAppFeaturesUseCase> getAppFeaturesUseCaseProvider,
      Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider,
      Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new HelpViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, getAppFeaturesUseCaseProvider, getContactPhoneUseCaseProvider, getCinemaValueUseCaseProvider, getUserIdUseCaseProvider, getUserNameUseCaseProvider, getUserEmailUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Passes all ten dependencies straight to the HelpViewModel constructor in this order. Several
   * parameters here are distinct types, so reordering them would not compile, while changing the
   * constructor's order requires the same change here and in get().
   */
  public static HelpViewModel newInstance(NavigationController navigationController,
      DataSender dataSender,
      MixpanelHelper mixpanelHelper,
      RequestAppFeaturesUseCase getAppFeaturesUseCase,
      GetContactPhoneUseCase getContactPhoneUseCase,
      GetCinemaValueUseCase getCinemaValueUseCase,
      GetUserIdUseCase getUserIdUseCase,
      GetUserNameUseCase getUserNameUseCase,
      GetUserEmailUseCase getUserEmailUseCase,
      IsPerformanceEnable isPerformanceEnable) {
    return new HelpViewModel(navigationController, dataSender, mixpanelHelper, getAppFeaturesUseCase, getContactPhoneUseCase, getCinemaValueUseCase, getUserIdUseCase, getUserNameUseCase, getUserEmailUseCase, isPerformanceEnable);
  }
}
