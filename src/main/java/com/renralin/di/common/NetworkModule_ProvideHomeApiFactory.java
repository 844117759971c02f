/*
 * Supplies HomeApi objects to Dagger by giving NetworkModule.provideHomeApi the Retrofit from its
 * provider and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHomeApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call reads the Retrofit provider and asks the module again; this class caches nothing.
   */
  @Override
  public HomeApi get() {
    // checkNotNull throws a NullPointerException with the message below when the module returns
    // null.
    return Preconditions.checkNotNull(
        module.provideHomeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores references only; the module is not called here.
   */
  public static NetworkModule_ProvideHomeApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideHomeApi(Retrofit)}. */
  public static HomeApi provideHomeApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideHomeApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
