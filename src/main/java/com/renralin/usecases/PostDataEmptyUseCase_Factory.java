/*
 * Produces PostDataEmptyUseCase objects for Dagger from a SuperRepo Provider held in a final field
 * and resolved each time get is called.
 */
package com.renralin.usecases;

import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostDataEmptyUseCase_Factory implements Factory<PostDataEmptyUseCase> {
  private final Provider<SuperRepo> superRepoProvider;

  public PostDataEmptyUseCase_Factory(Provider<SuperRepo> superRepoProvider) {
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public PostDataEmptyUseCase get() {
    return newInstance(superRepoProvider.get());
  }

  public static PostDataEmptyUseCase_Factory create(Provider<SuperRepo> superRepoProvider) {
    return new PostDataEmptyUseCase_Factory(superRepoProvider);
  }

  // Static construction path used by get, also callable directly with a SuperRepo already in hand.
  public static PostDataEmptyUseCase newInstance(SuperRepo superRepo) {
    return new PostDataEmptyUseCase(superRepo);
  }
}
