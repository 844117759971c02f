/*
 * Builds GetDataUseCase for Dagger from three Providers, for NetworkHelper, SuperRepo and Gson,
 * kept in final fields; get resolves all three and passes them on to newInstance.
 */
package com.renralin.usecases;

import com.google.gson.Gson;
import com.renralin.helpers.NetworkHelper;
import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDataUseCase_Factory implements Factory<GetDataUseCase> {
  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<SuperRepo> superRepoProvider;

  private final Provider<Gson> gsonProvider;

  public GetDataUseCase_Factory(Provider<NetworkHelper> networkHelperProvider,
      Provider<SuperRepo> superRepoProvider, Provider<Gson> gsonProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.superRepoProvider = superRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetDataUseCase get() {
    // Java evaluates arguments left to right, so the network helper is obtained first, then the
    // repository, then the Gson instance; each get repeats all three lookups and builds a new
    // GetDataUseCase.
    return newInstance(networkHelperProvider.get(), superRepoProvider.get(), gsonProvider.get());
  }

  public static GetDataUseCase_Factory create(Provider<NetworkHelper> networkHelperProvider,
      Provider<SuperRepo> superRepoProvider, Provider<Gson> gsonProvider) {
    return new GetDataUseCase_Factory(networkHelperProvider, superRepoProvider, gsonProvider);
  }

  public static GetDataUseCase newInstance(NetworkHelper networkHelper, SuperRepo superRepo,
      Gson gson) {
    return new GetDataUseCase(networkHelper, superRepo, gson);
  }
}
