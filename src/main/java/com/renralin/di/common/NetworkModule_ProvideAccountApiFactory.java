/*
 * Supplies AccountApi objects to Dagger by giving the module's provideAccountApi method a Retrofit
 * from the provider it holds, and checks the result for null.
 */
package com.renralin.di.common;

import com.renralin.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call fetches the Retrofit and asks the module again; any caching happens outside this
   * class.
   */
  @Override
  public AccountApi get() {
    return Preconditions.checkNotNull(
        module.provideAccountApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAccountApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideAccountApi(Retrofit)}. */
  public static AccountApi provideAccountApi(NetworkModule instance, Retrofit retrofit) {
    // Static proxy with the same null rule as get(): a null return throws a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideAccountApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
