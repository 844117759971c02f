/*
 * Builds EditProfileViewModel instances from nine dependency providers. The constructor, or the
 * static create, stores the providers once. Each later get call pulls one value from every
 * provider and hands the values to newInstance. newInstance passes them to the view model
 * constructor in the same positional order. The factory keeps no state beyond the stored
 * providers, so whether two view models share a dependency depends only on how that provider is
 * bound.
 */
package com.renralin.mvvm.main.settings.editprofile;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.repositories.AccountRepo;
import com.renralin.usecases.GetUserDataUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.LoadPhotoUseCase;
import com.renralin.usecases.PostUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  /**
   * Providers are kept instead of resolved values, so nothing is created until get runs. Each
   * field is final and is set only in the constructor.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  private final Provider<PostUserDataUseCase> postUserDataUseCaseProvider;

  private final Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates a dependency.
   * A null provider is not checked here and would only fail with an exception once get runs.
   */
  public EditProfileViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<AccountRepo> accountRepoProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<PostUserDataUseCase> postUserDataUseCaseProvider,
      Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.postUserDataUseCaseProvider = postUserDataUseCaseProvider;
    this.loadPhotoUseCaseProvider = loadPhotoUseCaseProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Every provider is called on each invocation, in the listed order. A binding that returns a
    // shared instance gives every view model that object, while one that creates objects gives
    // each view model its own. If any provider throws, no view model is built.
    return newInstance(
        navigationControllerProvider.get(),
        dataSenderProvider.get(),
        sharedPreferencesHelperProvider.get(),
        mixpanelHelperProvider.get(),
        accountRepoProvider.get(),
        isPerformanceEnableProvider.get(),
        getUserDataUseCaseProvider.get(),
        postUserDataUseCaseProvider.get(),
        loadPhotoUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It returns a new factory on every
   * call and caches nothing.
   */
  public static EditProfileViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<AccountRepo> accountRepoProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<PostUserDataUseCase> postUserDataUseCaseProvider,
      Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider) {
    return new EditProfileViewModel_Factory(
        navigationControllerProvider,
        dataSenderProvider,
        sharedPreferencesHelperProvider,
        mixpanelHelperProvider,
        accountRepoProvider,
        isPerformanceEnableProvider,
        getUserDataUseCaseProvider,
        postUserDataUseCaseProvider,
        loadPhotoUseCaseProvider);
  }

  /**
   * Builds a view model straight from ready instances, with no providers involved, for example in
   * tests. Arguments are forwarded by position, so this order must match the view model
   * constructor's parameter order exactly.
   */
  public static EditProfileViewModel newInstance(
      NavigationController navigationController,
      DataSender dataSender,
      SharedPreferencesHelper sharedPreferencesHelper,
      MixpanelHelper mixpanelHelper,
      AccountRepo accountRepo,
      IsPerformanceEnable isPerformanceEnable,
      GetUserDataUseCase getUserDataUseCase,
      PostUserDataUseCase postUserDataUseCase,
      LoadPhotoUseCase loadPhotoUseCase) {
    return new EditProfileViewModel(
        navigationController,
        dataSender,
        sharedPreferencesHelper,
        mixpanelHelper,
        accountRepo,
        isPerformanceEnable,
        getUserDataUseCase,
        postUserDataUseCase,
        loadPhotoUseCase);
  }
}
