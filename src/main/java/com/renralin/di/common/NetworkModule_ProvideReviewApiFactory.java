/*
 * Supplies ReviewApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideReviewApi and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.ReviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReviewApiFactory implements Factory<ReviewApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReviewApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call reads the Retrofit provider and asks the module again, so this class keeps no
   * ReviewApi between injections.
   */
  @Override
  public ReviewApi get() {
    return Preconditions.checkNotNull(
        module.provideReviewApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideReviewApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReviewApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideReviewApi(Retrofit)}. */
  public static ReviewApi provideReviewApi(NetworkModule instance, Retrofit retrofit) {
    // Same call with a module and Retrofit supplied by the caller; a null return throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideReviewApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
