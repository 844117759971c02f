/*
 * Produces RatingRepo objects for Dagger. Each get() takes one RatingApi from the stored provider
 * and passes it to newInstance, which returns a new RatingRepo, so this factory keeps no
 * repository between calls.
 */
package com.renralin.repositories;

import com.renralin.api.RatingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingRepo_Factory implements Factory<RatingRepo> {
  private final Provider<RatingApi> ratingApiProvider;

  public RatingRepo_Factory(Provider<RatingApi> ratingApiProvider) {
    this.ratingApiProvider = ratingApiProvider;
  }

  @Override
  public RatingRepo get() {
    return newInstance(ratingApiProvider.get());
  }

  public static RatingRepo_Factory create(Provider<RatingApi> ratingApiProvider) {
    return new RatingRepo_Factory(ratingApiProvider);
  }

  public static RatingRepo newInstance(RatingApi ratingApi) {
    return new RatingRepo(ratingApi);
  }
}
