/*
 * Supplies MovieApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideMovieApi and refusing a null result.
 */
package com.renralin.di.common;

import com.renralin.api.MovieApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMovieApiFactory implements Factory<MovieApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMovieApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call gets the Retrofit and calls the module again, so two injections may receive
   * different MovieApi objects unless scoping elsewhere shares one.
   */
  @Override
  public MovieApi get() {
    return Preconditions.checkNotNull(
        module.provideMovieApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMovieApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMovieApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideMovieApi(Retrofit)}. */
  public static MovieApi provideMovieApi(NetworkModule instance, Retrofit retrofit) {
    // Static proxy with the same rule: null from the module throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideMovieApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
