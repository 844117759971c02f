/*
 * Builds GetAppRoute objects for Dagger: create wraps a Provider of SuperRepo, and each get call
 * pulls a SuperRepo from it and passes it to newInstance.
 */
package com.renralin.usecases;

import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAppRoute_Factory implements Factory<GetAppRoute> {
  private final Provider<SuperRepo> superRepoProvider;

  public GetAppRoute_Factory(Provider<SuperRepo> superRepoProvider) {
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public GetAppRoute get() {
    // Nothing is cached here, so every call yields a fresh GetAppRoute.
    return newInstance(superRepoProvider.get());
  }

  public static GetAppRoute_Factory create(Provider<SuperRepo> superRepoProvider) {
    return new GetAppRoute_Factory(superRepoProvider);
  }

  public static GetAppRoute newInstance(SuperRepo superRepo) {
    return new GetAppRoute(superRepo);
  }
}
