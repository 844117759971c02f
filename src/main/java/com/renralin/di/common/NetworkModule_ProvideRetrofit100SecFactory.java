/*
 * Supplies a Retrofit through the module's provideRetrofit100Sec, combining a
 * GsonConverterFactory, an OkHttpClient and a RemoteConfigHelper. get() resolves all three
 * providers in that order on every call and forwards them, with the stored module, to the static
 * method that rejects a null result.
 */
package com.renralin.di.common;

import com.renralin.helpers.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofit100SecFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> factoryProvider;

  /**
   * A plain Provider of OkHttpClient. Which of the several client bindings fills it is decided by
   * how the graph wires this factory, not here.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideRetrofit100SecFactory(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider, Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.clientProvider = clientProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so each call resolves the converter, the client and the config helper
    // again before calling the module.
    return provideRetrofit100Sec(module, factoryProvider.get(), clientProvider.get(), remoteConfigHelperProvider.get());
  }

  public static NetworkModule_ProvideRetrofit100SecFactory create(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider, Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideRetrofit100SecFactory(module, factoryProvider, clientProvider, remoteConfigHelperProvider);
  }

  public static Retrofit provideRetrofit100Sec(NetworkModule instance, GsonConverterFactory factory,
      OkHttpClient client, RemoteConfigHelper remoteConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit100Sec(factory, client, remoteConfigHelper));
  }
}
