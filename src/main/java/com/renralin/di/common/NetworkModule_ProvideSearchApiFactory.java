/*
 * Supplies SearchApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideSearchApi and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSearchApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Reads the Retrofit and calls the module on every invocation; nothing is cached, so sharing one
   * SearchApi depends on scoping outside this class.
   */
  @Override
  public SearchApi get() {
    return Preconditions.checkNotNull(
        module.provideSearchApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSearchApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSearchApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideSearchApi(Retrofit)}. */
  public static SearchApi provideSearchApi(NetworkModule instance, Retrofit retrofit) {
    // Static form of the same call; a null from the module throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideSearchApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
