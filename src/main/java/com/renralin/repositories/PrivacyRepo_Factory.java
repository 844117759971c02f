/*
 * Produces PrivacyRepo objects for Dagger. The factory holds a PrivacyApi provider set once in its
 * constructor. Each get() asks that provider for a value and passes it to newInstance, which
 * returns a new PrivacyRepo.
 */
package com.renralin.repositories;

import com.renralin.api.PrivacyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyRepo_Factory implements Factory<PrivacyRepo> {
  private final Provider<PrivacyApi> privacyApiProvider;

  public PrivacyRepo_Factory(Provider<PrivacyApi> privacyApiProvider) {
    this.privacyApiProvider = privacyApiProvider;
  }

  @Override
  public PrivacyRepo get() {
    return newInstance(privacyApiProvider.get());
  }

  public static PrivacyRepo_Factory create(Provider<PrivacyApi> privacyApiProvider) {
    return new PrivacyRepo_Factory(privacyApiProvider);
  }

  public static PrivacyRepo newInstance(PrivacyApi privacyApi) {
    return new PrivacyRepo(privacyApi);
  }
}
