package com.renralin.usecases;

import com.renralin.helpers.NetworkHelper;
import com.renralin.repositories.SuperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetData2UseCase_Factory implements Factory<GetData2UseCase> {
  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<SuperRepo> superRepoProvider;

  public GetData2UseCase_Factory(Provider<NetworkHelper> networkHelperProvider,
      Provider<SuperRepo> superRepoProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.superRepoProvider = superRepoProvider;
  }

  @Override
  public GetData2UseCase get() {
    // The argument order must match the GetData2UseCase constructor: helper first, repository
    // second.
    return newInstance(networkHelperProvider.get(), superRepoProvider.get());
  }

  public static GetData2UseCase_Factory create(Provider<NetworkHelper> networkHelperProvider,
      Provider<SuperRepo> superRepoProvider) {
    return new GetData2UseCase_Factory(networkHelperProvider, superRepoProvider);
  }

  public static GetData2UseCase newInstance(NetworkHelper networkHelper, SuperRepo superRepo) {
    return new GetData2UseCase(networkHelper, superRepo);
  }
}
