/*
 * Builds SuperRepo objects around a SuperApi, following the same path as the Mars factory:
 * create() stores the provider, get() fetches an API object on every call, and newInstance runs
 * the SuperRepo constructor with it.
 */
package com.renralin.repositories;

import com.renralin.api.SuperApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperRepo_Factory implements Factory<SuperRepo> {
  private final Provider<SuperApi> superApiProvider;

  public SuperRepo_Factory(Provider<SuperApi> superApiProvider) {
    this.superApiProvider = superApiProvider;
  }

  @Override
  public SuperRepo get() {
    return newInstance(superApiProvider.get());
  }

  public static SuperRepo_Factory create(Provider<SuperApi> superApiProvider) {
    return new SuperRepo_Factory(superApiProvider);
  }

  public static SuperRepo newInstance(SuperApi superApi) {
    return new SuperRepo(superApi);
  }
}
