/*
 * Builds ReviewViewModel objects by holding one javax.inject.Provider per constructor dependency
 * and resolving them only when asked. A caller gets the factory through create or the constructor,
 * and both only store the eight providers. Each later get() call pulls one value from every
 * provider and hands them to newInstance, which runs the ReviewViewModel constructor. No view
 * model is kept between calls, so the providers are the factory's only state.
 */
package com.renralin.mvvm.main.review;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.usecases.GetTicketUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.PostCommentUseCase;
import com.renralin.usecases.PostRatingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so this object can be passed
 * anywhere a Provider<ReviewViewModel> is expected.
 */
public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  /**
   * Providers are stored unresolved, so a dependency that fails to build only shows up when get()
   * runs, not when the factory is created.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<PostRatingUseCase> postRatingUseCaseProvider;

  private final Provider<PostCommentUseCase> postCommentUseCaseProvider;

  private final Provider<GetTicketUseCase> getTicketUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public ReviewViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<PostRatingUseCase> postRatingUseCaseProvider,
      Provider<PostCommentUseCase> postCommentUseCaseProvider,
      Provider<GetTicketUseCase> getTicketUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    // None of these assignments check for null, so a null provider first fails as a
    // NullPointerException inside get().
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.postRatingUseCaseProvider = postRatingUseCaseProvider;
    this.postCommentUseCaseProvider = postCommentUseCaseProvider;
    this.getTicketUseCaseProvider = getTicketUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order.
    // Every call builds a new ReviewViewModel, but whether the dependencies are shared across
    // calls depends on each provider.
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), networkHelperProvider.get(), mixpanelHelperProvider.get(), postRatingUseCaseProvider.get(), postCommentUseCaseProvider.get(), getTicketUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no checks or
   * caching.
   */
  public static ReviewViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<PostRatingUseCase> postRatingUseCaseProvider,
      Provider<PostCommentUseCase> postCommentUseCaseProvider,
      Provider<GetTicketUseCase> getTicketUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new ReviewViewModel_Factory(navigationControllerProvider, dataSenderProvider, networkHelperProvider, mixpanelHelperProvider, postRatingUseCaseProvider, postCommentUseCaseProvider, getTicketUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model without providers. The
   * eight arguments are forwarded by position, so their order must match the ReviewViewModel
   * constructor.
   */
  public static ReviewViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, NetworkHelper networkHelper, MixpanelHelper mixpanelHelper,
      PostRatingUseCase postRatingUseCase, PostCommentUseCase postCommentUseCase,
      GetTicketUseCase getTicketUseCase, IsPerformanceEnable isPerformanceEnable) {
    return new ReviewViewModel(navigationController, dataSender, networkHelper, mixpanelHelper, postRatingUseCase, postCommentUseCase, getTicketUseCase, isPerformanceEnable);
  }
}
