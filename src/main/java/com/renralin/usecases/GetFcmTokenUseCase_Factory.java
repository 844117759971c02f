/*
 * Produces GetFcmTokenUseCase objects for Dagger: the stored SuperRepo Provider is queried on each
 * get, and the repository it returns goes to newInstance.
 */
package com.renralin.usecases;

import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFcmTokenUseCase_Factory implements Factory<GetFcmTokenUseCase> {
  private final Provider<SuperRepo> superRepoProvider;

  public GetFcmTokenUseCase_Factory(Provider<SuperRepo> superRepoProvider) {
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public GetFcmTokenUseCase get() {
    // Nothing is cached, so two get calls give two distinct use-case objects, though they share a
    // repository if the Provider returns the same one.
    return newInstance(superRepoProvider.get());
  }

  public static GetFcmTokenUseCase_Factory create(Provider<SuperRepo> superRepoProvider) {
    return new GetFcmTokenUseCase_Factory(superRepoProvider);
  }

  public static GetFcmTokenUseCase newInstance(SuperRepo superRepo) {
    return new GetFcmTokenUseCase(superRepo);
  }
}
