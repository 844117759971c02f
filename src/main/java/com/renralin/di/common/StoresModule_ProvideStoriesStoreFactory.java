/*
 * Supplies a StoriesStore straight from StoresModule, with no dependencies to resolve. Each get()
 * calls the module method again and throws a NullPointerException if it returns null.
 */
package com.renralin.di.common;

import com.renralin.stores.StoriesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class StoresModule_ProvideStoriesStoreFactory implements Factory<StoriesStore> {
  private final StoresModule module;

  public StoresModule_ProvideStoriesStoreFactory(StoresModule module) {
    this.module = module;
  }

  @Override
  public StoriesStore get() {
    // This factory keeps no result, so sharing one StoriesStore depends on the module method or on
    // whatever scope wraps this factory.
    return provideStoriesStore(module);
  }

  public static StoresModule_ProvideStoriesStoreFactory create(StoresModule module) {
    return new StoresModule_ProvideStoriesStoreFactory(module);
  }

  public static StoriesStore provideStoriesStore(StoresModule instance) {
    return Preconditions.checkNotNull(instance.provideStoriesStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
