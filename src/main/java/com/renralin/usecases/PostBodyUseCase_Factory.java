/*
 * Creates PostBodyUseCase instances for Dagger; the constructor stores the MarsRepo Provider and
 * get resolves it anew on every call.
 */
package com.renralin.usecases;

import com.renralin.repositories.MarsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostBodyUseCase_Factory implements Factory<PostBodyUseCase> {
  private final Provider<MarsRepo> marsRepoProvider;

  public PostBodyUseCase_Factory(Provider<MarsRepo> marsRepoProvider) {
    this.marsRepoProvider = marsRepoProvider;
  }

  @Override
  public PostBodyUseCase get() {
    return newInstance(marsRepoProvider.get());
  }

  // Static entry point equivalent to the constructor, returning a factory that wraps the given
  // Provider unchanged.
  public static PostBodyUseCase_Factory create(Provider<MarsRepo> marsRepoProvider) {
    return new PostBodyUseCase_Factory(marsRepoProvider);
  }

  public static PostBodyUseCase newInstance(MarsRepo marsRepo) {
    return new PostBodyUseCase(marsRepo);
  }
}
