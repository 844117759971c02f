/*
 * Follows the same path as the plain TicketsApi factory, but delegates to
 * NetworkModule.provideTicketsApiForVipps, so the two TicketsApi results come from different
 * module methods. Each get() fetches a Retrofit, calls that method and null-checks what it
 * returns.
 */
package com.renralin.di.common;

import com.renralin.api.TicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideTicketsApiForVippsFactory implements Factory<TicketsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTicketsApiForVippsFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsApi get() {
    return provideTicketsApiForVipps(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTicketsApiForVippsFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTicketsApiForVippsFactory(module, retrofitProvider);
  }

  public static TicketsApi provideTicketsApiForVipps(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so a bad module fails at injection time instead of at the API's first use.
    return Preconditions.checkNotNull(instance.provideTicketsApiForVipps(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
