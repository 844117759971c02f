/*
 * Supplies GetMarsAppConfigUseCase to Dagger; unlike the SuperRepo-based factories beside it, it
 * depends on a MarsRepo Provider, resolved on each get.
 */
package com.renralin.usecases;

import com.renralin.repositories.MarsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMarsAppConfigUseCase_Factory implements Factory<GetMarsAppConfigUseCase> {
  private final Provider<MarsRepo> marsRepoProvider;

  public GetMarsAppConfigUseCase_Factory(Provider<MarsRepo> marsRepoProvider) {
    this.marsRepoProvider = marsRepoProvider;
  }

  @Override
  public GetMarsAppConfigUseCase get() {
    // Each call constructs a new GetMarsAppConfigUseCase through newInstance; any reuse of one
    // instance has to come from outside this factory.
    return newInstance(marsRepoProvider.get());
  }

  public static GetMarsAppConfigUseCase_Factory create(Provider<MarsRepo> marsRepoProvider) {
    return new GetMarsAppConfigUseCase_Factory(marsRepoProvider);
  }

  public static GetMarsAppConfigUseCase newInstance(MarsRepo marsRepo) {
    return new GetMarsAppConfigUseCase(marsRepo);
  }
}
