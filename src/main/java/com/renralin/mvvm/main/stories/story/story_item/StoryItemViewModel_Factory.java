/*
 * Produces StoryItemViewModel objects for injection from seven providers: NavigationController,
 * GAHelper, MixpanelHelper, NetworkHelper, StoriesStore, PostDataUseCase and IsPerformanceEnable.
 * The factory holds only providers. get() asks each one for a value at call time and passes the
 * seven results to newInstance(), the single place the view model constructor is invoked.
 */
package com.renralin.mvvm.main.stories.story.story_item;

import com.renralin.NavigationController;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.stores.StoriesStore;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.PostDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryItemViewModel_Factory implements Factory<StoryItemViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<GAHelper> gAHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<StoriesStore> storiesStoreProvider;

  private final Provider<PostDataUseCase> postDataUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * Stores the providers without resolving them, so nothing is created until get() runs. The last
   * parameter is named isPerformanceEnabledProvider, while the field it fills is
   * isPerformanceEnableProvider.
   */
  public StoryItemViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<GAHelper> gAHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<StoriesStore> storiesStoreProvider,
      Provider<PostDataUseCase> postDataUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnabledProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.gAHelperProvider = gAHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.storiesStoreProvider = storiesStoreProvider;
    this.postDataUseCaseProvider = postDataUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnabledProvider;
  }

  @Override
  public StoryItemViewModel get() {
    // Every call creates a new StoryItemViewModel. A StoriesStore or NetworkHelper is shared
    // across items only if its provider returns the same object each time, and that is decided by
    // the providers' scoping, not here.
    return newInstance(navigationControllerProvider.get(), gAHelperProvider.get(), mixpanelHelperProvider.get(), networkHelperProvider.get(), storiesStoreProvider.get(), postDataUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  public static StoryItemViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<GAHelper> gAHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<StoriesStore> storiesStoreProvider,
      Provider<PostDataUseCase> postDataUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnabledProvider) {
    return new StoryItemViewModel_Factory(navigationControllerProvider, gAHelperProvider, mixpanelHelperProvider, networkHelperProvider, storiesStoreProvider, postDataUseCaseProvider, isPerformanceEnabledProvider);
  }

  /**
   * Can be used without providers when all seven dependencies are already in hand. get() routes
   * through it, so the constructor call exists in one place.
   */
  public static StoryItemViewModel newInstance(NavigationController navigationController,
      GAHelper gaHelper, MixpanelHelper mixpanelHelper, NetworkHelper networkHelper,
      StoriesStore storiesStore, PostDataUseCase postDataUseCase,
      IsPerformanceEnable isPerformanceEnable) {
    return new StoryItemViewModel(navigationController, gaHelper, mixpanelHelper, networkHelper, storiesStore, postDataUseCase, isPerformanceEnable);
  }
}
