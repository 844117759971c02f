/*
 * Dagger factory that builds a GetDataAfterDeepUseCase from two providers. Each get call asks both
 * providers for a value and constructs a new use case.
 */
package com.renralin.usecases;

import com.renralin.helpers.NetworkHelper;
import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDataAfterDeepUseCase_Factory implements Factory<GetDataAfterDeepUseCase> {
  // The factory holds the providers, not their values, so both dependencies are fetched again on
  // each get.
  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<SuperRepo> superRepoProvider;

  public GetDataAfterDeepUseCase_Factory(Provider<NetworkHelper> networkHelperProvider,
      Provider<SuperRepo> superRepoProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public GetDataAfterDeepUseCase get() {
    // The argument order must match the GetDataAfterDeepUseCase constructor: helper first, repository
    // second.
    return newInstance(networkHelperProvider.get(), superRepoProvider.get());
  }

  // Static entry point that does the same as the constructor.
  public static GetDataAfterDeepUseCase_Factory create(Provider<NetworkHelper> networkHelperProvider,
      Provider<SuperRepo> superRepoProvider) {
    return new GetDataAfterDeepUseCase_Factory(networkHelperProvider, superRepoProvider);
  }

  // Builds the use case straight from given instances, with no providers involved.
  public static GetDataAfterDeepUseCase newInstance(NetworkHelper networkHelper, SuperRepo superRepo) {
    return new GetDataAfterDeepUseCase(networkHelper, superRepo);
  }
}
