/*
 * Supplies AboutApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideAboutApi and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.AboutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAboutApiFactory implements Factory<AboutApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAboutApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call reads the Retrofit provider and calls the module again; no AboutApi is kept here.
   */
  @Override
  public AboutApi get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideAboutApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAboutApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAboutApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideAboutApi(Retrofit)}. */
  public static AboutApi provideAboutApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAboutApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
