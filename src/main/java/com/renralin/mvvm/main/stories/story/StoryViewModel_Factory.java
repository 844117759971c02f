/*
 * Assembles StoryViewModel objects from seven providers: NavigationController, MixpanelHelper,
 * IsPerformanceEnable, and four use cases for saving and reading seen story and story item ids.
 * Building the factory only stores the providers. get() resolves all seven and forwards them
 * through newInstance(), so dependencies are looked up per view model rather than once. create()
 * and the public constructor are two equivalent ways to obtain the factory.
 */
package com.renralin.mvvm.main.stories.story;

import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.usecases.GetSeenStoriesIdUseCase;
import com.renralin.usecases.GetSeenStoryItemIdUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.SaveSeenStoriesIdUseCase;
import com.renralin.usecases.SaveSeenStoryItemIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<SaveSeenStoriesIdUseCase> saveSeenStoriesIdUseCaseProvider;

  private final Provider<SaveSeenStoryItemIdUseCase> saveSeenStoryItemIdUseCaseProvider;

  private final Provider<GetSeenStoryItemIdUseCase> getSeenStoryItemIdUseCaseProvider;

  private final Provider<GetSeenStoriesIdUseCase> getSeenStoriesIdUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  /**
   * The last parameter is named isPerformanceEnabledProvider but is stored in the field
   * isPerformanceEnableProvider. Both names refer to the same provider.
   */
  public StoryViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<SaveSeenStoriesIdUseCase> saveSeenStoriesIdUseCaseProvider,
      Provider<SaveSeenStoryItemIdUseCase> saveSeenStoryItemIdUseCaseProvider,
      Provider<GetSeenStoryItemIdUseCase> getSeenStoryItemIdUseCaseProvider,
      Provider<GetSeenStoriesIdUseCase> getSeenStoriesIdUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnabledProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.saveSeenStoriesIdUseCaseProvider = saveSeenStoriesIdUseCaseProvider;
    this.saveSeenStoryItemIdUseCaseProvider = saveSeenStoryItemIdUseCaseProvider;
    this.getSeenStoryItemIdUseCaseProvider = getSeenStoryItemIdUseCaseProvider;
    this.getSeenStoriesIdUseCaseProvider = getSeenStoriesIdUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnabledProvider;
  }

  @Override
  public StoryViewModel get() {
    // Each provider's get() runs in argument order on every call. The resolved values are passed
    // by position, so their order here must match newInstance()'s parameters, with the two save
    // use cases before the two get use cases.
    return newInstance(navigationControllerProvider.get(), mixpanelHelperProvider.get(), saveSeenStoriesIdUseCaseProvider.get(), saveSeenStoryItemIdUseCaseProvider.get(), getSeenStoryItemIdUseCaseProvider.get(), getSeenStoriesIdUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Returns a fresh factory on each call. It keeps no cache, so two factories built over the same
   * providers behave identically.
   */
  public static StoryViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<SaveSeenStoriesIdUseCase> saveSeenStoriesIdUseCaseProvider,
      Provider<SaveSeenStoryItemIdUseCase> saveSeenStoryItemIdUseCaseProvider,
      Provider<GetSeenStoryItemIdUseCase> getSeenStoryItemIdUseCaseProvider,
      Provider<GetSeenStoriesIdUseCase> getSeenStoriesIdUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnabledProvider) {
    return new StoryViewModel_Factory(navigationControllerProvider, mixpanelHelperProvider, saveSeenStoriesIdUseCaseProvider, saveSeenStoryItemIdUseCaseProvider, getSeenStoryItemIdUseCaseProvider, getSeenStoriesIdUseCaseProvider, isPerformanceEnabledProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller that already holds all seven dependencies can
   * build a StoryViewModel directly. get() delegates here, so both paths share one constructor
   * call.
   */
  public static StoryViewModel newInstance(NavigationController navigationController,
      MixpanelHelper mixpanelHelper, SaveSeenStoriesIdUseCase saveSeenStoriesIdUseCase,
      SaveSeenStoryItemIdUseCase saveSeenStoryItemIdUseCase,
      GetSeenStoryItemIdUseCase getSeenStoryItemIdUseCase,
      GetSeenStoriesIdUseCase getSeenStoriesIdUseCase, IsPerformanceEnable isPerformanceEnable) {
    return new StoryViewModel(navigationController, mixpanelHelper, saveSeenStoriesIdUseCase, saveSeenStoryItemIdUseCase, getSeenStoryItemIdUseCase, getSeenStoriesIdUseCase, isPerformanceEnable);
  }
}
