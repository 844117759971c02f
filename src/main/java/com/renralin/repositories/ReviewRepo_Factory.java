/*
 * Produces ReviewRepo objects for Dagger. Each get() call reads the stored ReviewApi provider once
 * and hands the value to newInstance, which calls the ReviewRepo constructor. Callers that already
 * hold a ReviewApi can call newInstance directly.
 */
package com.renralin.repositories;

import com.renralin.api.ReviewApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewRepo_Factory implements Factory<ReviewRepo> {
  private final Provider<ReviewApi> reviewApiProvider;

  public ReviewRepo_Factory(Provider<ReviewApi> reviewApiProvider) {
    this.reviewApiProvider = reviewApiProvider;
  }

  @Override
  public ReviewRepo get() {
    return newInstance(reviewApiProvider.get());
  }

  public static ReviewRepo_Factory create(Provider<ReviewApi> reviewApiProvider) {
    return new ReviewRepo_Factory(reviewApiProvider);
  }

  public static ReviewRepo newInstance(ReviewApi reviewApi) {
    return new ReviewRepo(reviewApi);
  }
}
