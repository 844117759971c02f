/*
 * Builds the SuperApi binding from a Retrofit instance. get() fetches the Retrofit from its
 * provider at call time and hands it, with the module, to the static provideSuperApi. That helper
 * calls NetworkModule.provideSuperApi and refuses a null result. Which Retrofit arrives depends on
 * how the provider is wired.
 */
package com.renralin.di.common;

import com.renralin.api.SuperApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSuperApiFactory implements Factory<SuperApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSuperApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuperApi get() {
    // Retrofit is fetched only when get() runs, so it is not requested until a SuperApi is first
    // asked for.
    return provideSuperApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSuperApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSuperApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null for the given Retrofit.
   */
  public static SuperApi provideSuperApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuperApi(retrofit));
  }
}
