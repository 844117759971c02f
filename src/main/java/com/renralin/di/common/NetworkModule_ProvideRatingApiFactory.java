/*
 * Supplies RatingApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideRatingApi and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.RatingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRatingApiFactory implements Factory<RatingApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRatingApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Pulls the Retrofit and calls the module on every call; the factory holds no RatingApi itself,
   * so sharing one depends on scoping elsewhere.
   */
  @Override
  public RatingApi get() {
    return Preconditions.checkNotNull(
        module.provideRatingApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRatingApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRatingApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideRatingApi(Retrofit)}. */
  public static RatingApi provideRatingApi(NetworkModule instance, Retrofit retrofit) {
    // Static form of the same call; a null from the module throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideRatingApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
