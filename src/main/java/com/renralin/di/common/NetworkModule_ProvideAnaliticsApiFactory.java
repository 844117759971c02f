/*
 * Supplies AnaliticsApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideAnaliticsApi and refusing a null result.
 */
package com.renralin.di.common;

import com.renralin.api.AnaliticsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAnaliticsApiFactory implements Factory<AnaliticsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAnaliticsApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each invocation asks the Retrofit provider and the module again, so this factory holds no
   * AnaliticsApi between calls.
   */
  @Override
  public AnaliticsApi get() {
    return Preconditions.checkNotNull(
        module.provideAnaliticsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAnaliticsApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnaliticsApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideAnaliticsApi(Retrofit)}. */
  public static AnaliticsApi provideAnaliticsApi(NetworkModule instance, Retrofit retrofit) {
    // Static path with the same check: a null from the module throws a NullPointerException with
    // the message below rather than returning null.
    return Preconditions.checkNotNull(
        instance.provideAnaliticsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
