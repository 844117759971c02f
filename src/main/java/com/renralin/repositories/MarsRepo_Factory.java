/*
 * Builds MarsRepo objects from a MarsApi: the factory keeps the provider given to create(), and
 * each get() asks it for an API object and passes that to newInstance, which calls the MarsRepo
 * constructor.
 */
package com.renralin.repositories;

import com.renralin.api.MarsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarsRepo_Factory implements Factory<MarsRepo> {
  private final Provider<MarsApi> marsApiProvider;

  public MarsRepo_Factory(Provider<MarsApi> marsApiProvider) {
    this.marsApiProvider = marsApiProvider;
  }

  @Override
  public MarsRepo get() {
    return newInstance(marsApiProvider.get());
  }

  public static MarsRepo_Factory create(Provider<MarsApi> marsApiProvider) {
    return new MarsRepo_Factory(marsApiProvider);
  }

  public static MarsRepo newInstance(MarsApi marsApi) {
    return new MarsRepo(marsApi);
  }
}
