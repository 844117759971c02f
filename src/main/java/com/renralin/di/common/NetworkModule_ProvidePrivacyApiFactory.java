/*
 * Supplies PrivacyApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.providePrivacyApi and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.PrivacyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePrivacyApiFactory implements Factory<PrivacyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrivacyApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call reads the Retrofit and asks the module again, so no PrivacyApi is kept in this class
   * between injections.
   */
  @Override
  public PrivacyApi get() {
    return Preconditions.checkNotNull(
        module.providePrivacyApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePrivacyApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrivacyApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providePrivacyApi(Retrofit)}. */
  public static PrivacyApi providePrivacyApi(NetworkModule instance, Retrofit retrofit) {
    // Same call for a module and Retrofit supplied by the caller; a null return throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providePrivacyApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
