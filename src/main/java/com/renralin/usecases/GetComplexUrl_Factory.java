/*
 * Supplies GetComplexUrl instances to Dagger by resolving a SuperRepo from the stored Provider on
 * each get and handing it to newInstance.
 */
package com.renralin.usecases;

import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetComplexUrl_Factory implements Factory<GetComplexUrl> {
  private final Provider<SuperRepo> superRepoProvider;

  public GetComplexUrl_Factory(Provider<SuperRepo> superRepoProvider) {
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public GetComplexUrl get() {
    // The SuperRepo is fetched on each get rather than in the constructor, so whatever the
    // Provider returns at that moment is used.
    return newInstance(superRepoProvider.get());
  }

  public static GetComplexUrl_Factory create(Provider<SuperRepo> superRepoProvider) {
    return new GetComplexUrl_Factory(superRepoProvider);
  }

  public static GetComplexUrl newInstance(SuperRepo superRepo) {
    return new GetComplexUrl(superRepo);
  }
}
