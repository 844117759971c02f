/*
 * Supplies an AccountApi through the module's provideAccountApiWithTimeout method rather than
 * provideAccountApi. It produces the same type as the plain account factory, but from a different
 * module method, using whatever Retrofit provider is passed in.
 */
package com.renralin.di.common;

import com.renralin.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccountApiWithTimeoutFactory
    implements Factory<AccountApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountApiWithTimeoutFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Reads the Retrofit and calls the module on every invocation; a null result throws a
   * NullPointerException with the message below.
   */
  @Override
  public AccountApi get() {
    return Preconditions.checkNotNull(
        module.provideAccountApiWithTimeout(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores references; no module call happens until get().
   */
  public static NetworkModule_ProvideAccountApiWithTimeoutFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountApiWithTimeoutFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideAccountApiWithTimeout(Retrofit)}. */
  public static AccountApi provideAccountApiWithTimeout(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAccountApiWithTimeout(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
