/*
 * Supplies PostComplexUrl objects to Dagger, resolving a SuperRepo from the stored Provider on
 * each get and passing it to newInstance.
 */
package com.renralin.usecases;

import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostComplexUrl_Factory implements Factory<PostComplexUrl> {
  private final Provider<SuperRepo> superRepoProvider;

  public PostComplexUrl_Factory(Provider<SuperRepo> superRepoProvider) {
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public PostComplexUrl get() {
    // If the Provider's get throws, the exception propagates from here and no PostComplexUrl is
    // built.
    return newInstance(superRepoProvider.get());
  }

  public static PostComplexUrl_Factory create(Provider<SuperRepo> superRepoProvider) {
    return new PostComplexUrl_Factory(superRepoProvider);
  }

  public static PostComplexUrl newInstance(SuperRepo superRepo) {
    return new PostComplexUrl(superRepo);
  }
}
