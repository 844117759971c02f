/*
 * Produces AnaliticsRepo objects for Dagger. The constructor or create stores an AnaliticsApi
 * provider, and each get() takes one value from it. That value goes to newInstance, which calls
 * the AnaliticsRepo constructor and returns a new repository.
 */
package com.renralin.repositories;

import com.renralin.api.AnaliticsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnaliticsRepo_Factory implements Factory<AnaliticsRepo> {
  private final Provider<AnaliticsApi> analiticsApiProvider;

  public AnaliticsRepo_Factory(Provider<AnaliticsApi> analiticsApiProvider) {
    this.analiticsApiProvider = analiticsApiProvider;
  }

  @Override
  public AnaliticsRepo get() {
    return newInstance(analiticsApiProvider.get());
  }

  public static AnaliticsRepo_Factory create(Provider<AnaliticsApi> analiticsApiProvider) {
    return new AnaliticsRepo_Factory(analiticsApiProvider);
  }

  public static AnaliticsRepo newInstance(AnaliticsApi analiticsApi) {
    return new AnaliticsRepo(analiticsApi);
  }
}
