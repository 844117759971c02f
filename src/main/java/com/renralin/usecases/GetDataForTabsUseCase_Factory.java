/*
 * Creates GetDataForTabsUseCase objects for Dagger; the constructor only stores the SuperRepo
 * Provider, and the repository is resolved each time get runs.
 */
package com.renralin.usecases;

import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDataForTabsUseCase_Factory implements Factory<GetDataForTabsUseCase> {
  private final Provider<SuperRepo> superRepoProvider;

  public GetDataForTabsUseCase_Factory(Provider<SuperRepo> superRepoProvider) {
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public GetDataForTabsUseCase get() {
    return newInstance(superRepoProvider.get());
  }

  public static GetDataForTabsUseCase_Factory create(Provider<SuperRepo> superRepoProvider) {
    return new GetDataForTabsUseCase_Factory(superRepoProvider);
  }

  // Static and free of any Provider, so a caller that already holds a SuperRepo can build the use
  // case directly without the factory.
  public static GetDataForTabsUseCase newInstance(SuperRepo superRepo) {
    return new GetDataForTabsUseCase(superRepo);
  }
}
