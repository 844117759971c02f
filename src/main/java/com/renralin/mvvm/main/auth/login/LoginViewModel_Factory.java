/*
 * Builds a LoginViewModel from ten Providers held in final fields. get asks each Provider for one
 * value, in constructor order, and passes all ten to newInstance, which calls the LoginViewModel
 * constructor. So every get returns a fresh view model, while each dependency keeps whatever
 * scoping its own binding has. create wires the factory from Providers, and newInstance serves
 * callers that already hold the ten objects. MixpanelHelper appears twice, as mH and
 * mixpanelHelper, each with its own Provider and its own argument slot.
 */
package com.renralin.mvvm.main.auth.login;

import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.repositories.AccountRepo;
import com.renralin.usecases.GetSpecialOffersUseCase;
import com.renralin.usecases.PostLoginFirebasePhoneUseCase;
import com.renralin.usecases.PostLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * This is the first of the two MixpanelHelper Providers. It feeds the second constructor
   * argument, while mixpanelHelperProvider feeds the sixth.
   */
  private final Provider<MixpanelHelper> mHProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<PostLoginUseCase> postLoginUseCaseProvider;

  private final Provider<PostLoginFirebasePhoneUseCase> postLoginFirebasePhoneUseCaseProvider;

  private final Provider<GetSpecialOffersUseCase> getSpecialOffersUseCaseProvider;

  /**
   * Stores the Providers without calling them; nothing is resolved until get runs.
   */
  public LoginViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mHProvider, Provider<GAHelper> gaHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AccountRepo> accountRepoProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PostLoginUseCase> postLoginUseCaseProvider,
      Provider<PostLoginFirebasePhoneUseCase> postLoginFirebasePhoneUseCaseProvider,
      Provider<GetSpecialOffersUseCase> getSpecialOffersUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.mHProvider = mHProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.postLoginUseCaseProvider = postLoginUseCaseProvider;
    this.postLoginFirebasePhoneUseCaseProvider = postLoginFirebasePhoneUseCaseProvider;
    this.getSpecialOffersUseCaseProvider = getSpecialOffersUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolution follows argument order, from the navigation controller first to the
    // special-offers use case tenth. If any Provider throws, later Providers are not called and no
    // view model is created.
    return newInstance(navigationControllerProvider.get(), mHProvider.get(), gaHelperProvider.get(), remoteConfigHelperProvider.get(), accountRepoProvider.get(), mixpanelHelperProvider.get(), sharedPreferencesHelperProvider.get(), postLoginUseCaseProvider.get(), postLoginFirebasePhoneUseCaseProvider.get(), getSpecialOffersUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mHProvider, Provider<GAHelper> gaHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AccountRepo> accountRepoProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PostLoginUseCase> postLoginUseCaseProvider,
      Provider<PostLoginFirebasePhoneUseCase> postLoginFirebasePhoneUseCaseProvider,
      Provider<GetSpecialOffersUseCase> getSpecialOffersUseCaseProvider) {
    return new LoginViewModel_Factory(navigationControllerProvider, mHProvider, gaHelperProvider, remoteConfigHelperProvider, accountRepoProvider, mixpanelHelperProvider, sharedPreferencesHelperProvider, postLoginUseCaseProvider, postLoginFirebasePhoneUseCaseProvider, getSpecialOffersUseCaseProvider);
  }

  /**
   * mH and mixpanelHelper share a type, so swapping them here or in the constructor call still
   * compiles. Keep them second and sixth, matching LoginViewModel's constructor.
   */
  public static LoginViewModel newInstance(NavigationController navigationController,
      MixpanelHelper mH, GAHelper gaHelper, RemoteConfigHelper remoteConfigHelper,
      AccountRepo accountRepo, MixpanelHelper mixpanelHelper,
      SharedPreferencesHelper sharedPreferencesHelper, PostLoginUseCase postLoginUseCase,
      PostLoginFirebasePhoneUseCase postLoginFirebasePhoneUseCase,
      GetSpecialOffersUseCase getSpecialOffersUseCase) {
    return new LoginViewModel(navigationController, mH, gaHelper, remoteConfigHelper, accountRepo, mixpanelHelper, sharedPreferencesHelper, postLoginUseCase, postLoginFirebasePhoneUseCase, getSpecialOffersUseCase);
  }
}
