/*
 * Builds GetStringDataUseCase for Dagger by taking a MarsRepo from the stored Provider at each get
 * and passing it to newInstance.
 */
package com.renralin.usecases;

import com.renralin.repositories.MarsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetStringDataUseCase_Factory implements Factory<GetStringDataUseCase> {
  private final Provider<MarsRepo> marsRepoProvider;

  public GetStringDataUseCase_Factory(Provider<MarsRepo> marsRepoProvider) {
    this.marsRepoProvider = marsRepoProvider;
  }

  @Override
  public GetStringDataUseCase get() {
    return newInstance(marsRepoProvider.get());
  }

  public static GetStringDataUseCase_Factory create(Provider<MarsRepo> marsRepoProvider) {
    return new GetStringDataUseCase_Factory(marsRepoProvider);
  }

  // Lets a caller with a MarsRepo in hand construct the use case without going through any
  // Provider.
  public static GetStringDataUseCase newInstance(MarsRepo marsRepo) {
    return new GetStringDataUseCase(marsRepo);
  }
}
