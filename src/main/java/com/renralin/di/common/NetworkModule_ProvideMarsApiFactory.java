/*
 * Supplies MarsApi by passing a Retrofit, resolved from its provider on each get(), to the stored
 * NetworkModule's provideMarsApi.
 */
package com.renralin.di.common;

import com.renralin.api.MarsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMarsApiFactory implements Factory<MarsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMarsApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MarsApi get() {
    return provideMarsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMarsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMarsApiFactory(module, retrofitProvider);
  }

  /**
   * The method is static, so a caller that already holds a Retrofit can skip the provider. A null
   * from the module method becomes a NullPointerException instead of reaching an injection site.
   */
  public static MarsApi provideMarsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarsApi(retrofit));
  }
}
