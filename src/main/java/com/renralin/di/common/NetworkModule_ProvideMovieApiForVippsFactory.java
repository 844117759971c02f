/*
 * Supplies a MovieApi to Dagger through NetworkModule.provideMovieApiForVipps rather than
 * provideMovieApi. It yields the same type as the plain movie factory, but from a different module
 * method.
 */
package com.renralin.di.common;

import com.renralin.api.MovieApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMovieApiForVippsFactory implements Factory<MovieApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMovieApiForVippsFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Reads the Retrofit provider and calls the module on each invocation; a null result throws a
   * NullPointerException with the message below.
   */
  @Override
  public MovieApi get() {
    return Preconditions.checkNotNull(
        module.provideMovieApiForVipps(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; no MovieApi is built until get() runs, so creating the factory
   * triggers no network setup of its own.
   */
  public static NetworkModule_ProvideMovieApiForVippsFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMovieApiForVippsFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideMovieApiForVipps(Retrofit)}. */
  public static MovieApi provideMovieApiForVipps(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMovieApiForVipps(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
