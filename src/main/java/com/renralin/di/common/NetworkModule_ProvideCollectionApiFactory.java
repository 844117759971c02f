/*
 * Supplies CollectionApi objects to Dagger by handing the Retrofit from its provider to
 * NetworkModule.provideCollectionApi, and checks the result for null.
 */
package com.renralin.di.common;

import com.renralin.api.CollectionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCollectionApiFactory implements Factory<CollectionApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCollectionApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call reads the Retrofit provider and calls the module again, so this class keeps no
   * CollectionApi of its own.
   */
  @Override
  public CollectionApi get() {
    return Preconditions.checkNotNull(
        module.provideCollectionApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps its arguments; nothing is created from the module until get() runs.
   */
  public static NetworkModule_ProvideCollectionApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCollectionApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideCollectionApi(Retrofit)}. */
  public static CollectionApi provideCollectionApi(NetworkModule instance, Retrofit retrofit) {
    // A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCollectionApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
