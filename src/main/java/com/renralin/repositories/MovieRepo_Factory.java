/*
 * Produces MovieRepo objects for Dagger from two MovieApi providers. Each get() reads
 * movieApiProvider and then movieApiForPaymentProvider, and passes both to newInstance, which
 * builds a new MovieRepo.
 */
package com.renralin.repositories;

import com.renralin.api.MovieApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MovieRepo_Factory implements Factory<MovieRepo> {
  private final Provider<MovieApi> movieApiProvider;

  private final Provider<MovieApi> movieApiForPaymentProvider;

  public MovieRepo_Factory(Provider<MovieApi> movieApiProvider,
      Provider<MovieApi> movieApiForPaymentProvider) {
    this.movieApiProvider = movieApiProvider;
    this.movieApiForPaymentProvider = movieApiForPaymentProvider;
  }

  @Override
  public MovieRepo get() {
    return newInstance(movieApiProvider.get(), movieApiForPaymentProvider.get());
  }

  public static MovieRepo_Factory create(Provider<MovieApi> movieApiProvider,
      Provider<MovieApi> movieApiForPaymentProvider) {
    return new MovieRepo_Factory(movieApiProvider, movieApiForPaymentProvider);
  }

  // Both parameters are MovieApi, so their order is the only thing telling the repository which
  // one is for payment. Swapped arguments still compile.
  public static MovieRepo newInstance(MovieApi movieApi, MovieApi movieApiForPayment) {
    return new MovieRepo(movieApi, movieApiForPayment);
  }
}
