/*
 * Supplies a Retrofit through the module's provideRetrofit2 from a GsonConverterFactory, an
 * OkHttpClient and a RemoteConfigHelper. The providers are stored unresolved and read only inside
 * get(), which passes their values to the static method. That method calls the module and raises
 * an exception if it returns null.
 */
package com.renralin.di.common;

import com.renralin.helpers.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofit2Factory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> factoryProvider;

  /**
   * The client provider's type alone does not say which OkHttpClient binding it carries. That
   * choice lies with the graph that constructs this factory.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideRetrofit2Factory(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider, Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.clientProvider = clientProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the converter comes first, then the client, then
    // the config helper.
    return provideRetrofit2(module, factoryProvider.get(), clientProvider.get(), remoteConfigHelperProvider.get());
  }

  public static NetworkModule_ProvideRetrofit2Factory create(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider, Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideRetrofit2Factory(module, factoryProvider, clientProvider, remoteConfigHelperProvider);
  }

  public static Retrofit provideRetrofit2(NetworkModule instance, GsonConverterFactory factory,
      OkHttpClient client, RemoteConfigHelper remoteConfigHelper) {
    // A null from provideRetrofit2 becomes a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit2(factory, client, remoteConfigHelper));
  }
}
