/*
 * Builds StoriesViewModel instances for injection. The constructor or create() stores three
 * providers. Each get() call pulls one value from every provider and hands them to newInstance(),
 * which calls the view model constructor directly.
 */
package com.renralin.mvvm.main.stories;

import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.stores.StoriesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<StoriesStore> storiesStoreProvider;

  public StoriesViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<StoriesStore> storiesStoreProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.storiesStoreProvider = storiesStoreProvider;
  }

  @Override
  public StoriesViewModel get() {
    // Providers are resolved left to right when get() runs, not when the factory is built, so each
    // call yields a new StoriesViewModel. Whether the three dependencies are shared between those
    // instances depends on how the providers themselves are scoped.
    return newInstance(navigationControllerProvider.get(), mixpanelHelperProvider.get(), storiesStoreProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<StoriesStore> storiesStoreProvider) {
    return new StoriesViewModel_Factory(navigationControllerProvider, mixpanelHelperProvider,
        storiesStoreProvider);
  }

  public static StoriesViewModel newInstance(NavigationController navigationController,
      MixpanelHelper mixpanelHelper, StoriesStore storiesStore) {
    return new StoriesViewModel(navigationController, mixpanelHelper, storiesStore);
  }
}
