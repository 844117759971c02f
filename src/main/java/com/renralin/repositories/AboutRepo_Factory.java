/*
 * Produces AboutRepo objects for Dagger. Each get() asks the stored AboutApi provider for a value
 * and passes it to newInstance, which calls the AboutRepo constructor, so every get() builds a new
 * repository.
 */
package com.renralin.repositories;

import com.renralin.api.AboutApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutRepo_Factory implements Factory<AboutRepo> {
  private final Provider<AboutApi> aboutApiProvider;

  public AboutRepo_Factory(Provider<AboutApi> aboutApiProvider) {
    this.aboutApiProvider = aboutApiProvider;
  }

  @Override
  public AboutRepo get() {
    return newInstance(aboutApiProvider.get());
  }

  public static AboutRepo_Factory create(Provider<AboutApi> aboutApiProvider) {
    return new AboutRepo_Factory(aboutApiProvider);
  }

  public static AboutRepo newInstance(AboutApi aboutApi) {
    return new AboutRepo(aboutApi);
  }
}
