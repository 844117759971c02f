/*
 * Supplies a TicketsApi to the Dagger graph. Each get() asks the Retrofit provider for an instance
 * and passes it to NetworkModule.provideTicketsApi through the static helper. That helper rejects
 * a null result, so an injection site never receives null.
 */
package com.renralin.di.common;

import com.renralin.api.TicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideTicketsApiFactory implements Factory<TicketsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTicketsApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsApi get() {
    // Nothing is cached here, so every call pulls a Retrofit from the provider again; any
    // single-instance behaviour has to come from how that provider or this factory is scoped.
    return provideTicketsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTicketsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTicketsApiFactory(module, retrofitProvider);
  }

  public static TicketsApi provideTicketsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTicketsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
