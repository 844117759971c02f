/*
 * Supplies MainViewModel objects from nine providers: a navigation controller, a network helper
 * and seven use-case objects. The constructor stores the providers, and get reads each one and
 * passes the values to newInstance. newInstance then calls the MainViewModel constructor with them
 * in the same order.
 */
package com.renralin.mvvm.main;

import com.renralin.NavigationController;
import com.renralin.helpers.NetworkHelper;
import com.renralin.usecases.GetAppRoute;
import com.renralin.usecases.GetComplexUrl;
import com.renralin.usecases.GetFcmTokenUseCase;
import com.renralin.usecases.GetStringDataUseCase;
import com.renralin.usecases.PostBodyUseCase;
import com.renralin.usecases.PostComplexUrl;
import com.renralin.usecases.PostDataEmptyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so the graph can call get whenever a MainViewModel is needed; the class
 * keeps no cached instance.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved on every get call
   * rather than once at construction.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<PostDataEmptyUseCase> postDataEmptyUseCaseProvider;

  private final Provider<PostBodyUseCase> postBodyUseCaseProvider;

  private final Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider;

  private final Provider<GetAppRoute> getAppRouteProvider;

  private final Provider<GetComplexUrl> getComplexUrlProvider;

  private final Provider<PostComplexUrl> postComplexUrlProvider;

  private final Provider<GetStringDataUseCase> getStringDataUseCaseProvider;

  /**
   * Arguments are positional; create passes them in this exact order, and each field keeps its
   * provider for later get calls.
   */
  public MainViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PostDataEmptyUseCase> postDataEmptyUseCaseProvider,
      Provider<PostBodyUseCase> postBodyUseCaseProvider,
      Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider,
      Provider<GetAppRoute> getAppRouteProvider,
      Provider<GetComplexUrl> getComplexUrlProvider,
      Provider<PostComplexUrl> postComplexUrlProvider,
      Provider<GetStringDataUseCase> getStringDataUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.postDataEmptyUseCaseProvider = postDataEmptyUseCaseProvider;
    this.postBodyUseCaseProvider = postBodyUseCaseProvider;
    this.getFcmTokenUseCaseProvider = getFcmTokenUseCaseProvider;
    this.getAppRouteProvider = getAppRouteProvider;
    this.getComplexUrlProvider = getComplexUrlProvider;
    this.postComplexUrlProvider = postComplexUrlProvider;
    this.getStringDataUseCaseProvider = getStringDataUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls all nine providers, left to right, every time. Each call yields a new MainViewModel,
    // and a throwing provider aborts before any view model is built.
    return newInstance(navigationControllerProvider.get(), networkHelperProvider.get(), postDataEmptyUseCaseProvider.get(), postBodyUseCaseProvider.get(), getFcmTokenUseCaseProvider.get(), getAppRouteProvider.get(), getComplexUrlProvider.get(), postComplexUrlProvider.get(), getStringDataUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PostDataEmptyUseCase> postDataEmptyUseCaseProvider,
      Provider<PostBodyUseCase> postBodyUseCaseProvider,
      Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider,
      Provider<GetAppRoute> getAppRouteProvider,
      Provider<GetComplexUrl> getComplexUrlProvider,
      Provider<PostComplexUrl> postComplexUrlProvider,
      Provider<GetStringDataUseCase> getStringDataUseCaseProvider) {
    // Static shortcut equivalent to the constructor, taking the same nine providers in the same
    // order.
    return new MainViewModel_Factory(navigationControllerProvider, networkHelperProvider, postDataEmptyUseCaseProvider, postBodyUseCaseProvider, getFcmTokenUseCaseProvider, getAppRouteProvider, getComplexUrlProvider, postComplexUrlProvider, getStringDataUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies rather than providers, so a MainViewModel can be built
   * without a provider graph.
   */
  public static MainViewModel newInstance(NavigationController navigationController,
      NetworkHelper networkHelper, PostDataEmptyUseCase postDataEmptyUseCase,
      PostBodyUseCase postBodyUseCase, GetFcmTokenUseCase getFcmTokenUseCase,
      GetAppRoute getAppRoute, GetComplexUrl getComplexUrl, PostComplexUrl postComplexUrl,
      GetStringDataUseCase getStringDataUseCase) {
    // Passes the nine values through unchanged; any null argument reaches the MainViewModel
    // constructor as is.
    return new MainViewModel(navigationController, networkHelper, postDataEmptyUseCase, postBodyUseCase, getFcmTokenUseCase, getAppRoute, getComplexUrl, postComplexUrl, getStringDataUseCase);
  }
}
