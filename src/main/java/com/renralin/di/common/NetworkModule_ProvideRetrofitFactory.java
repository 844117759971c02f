/*
 * Supplies a Retrofit through the module's provideRetrofit, which takes more inputs than the other
 * Retrofit factories in this package: a GsonConverterFactory, a ScalarsConverterFactory, a
 * LiveDataCallAdapterFactory, an OkHttpClient and a RemoteConfigHelper. The five providers are
 * stored at construction and resolved only when get() runs. Their values then go, with the stored
 * module, to the static method, which calls the module and rejects a null result.
 */
package com.renralin.di.common;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.util.LiveDataCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> factoryProvider;

  private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

  /**
   * Carries the same type that NetworkModule_ProvideLiveDataCallAdapterFactoryFactory produces.
   * Which binding actually feeds it depends on how this factory is constructed.
   */
  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
    this.clientProvider = clientProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public Retrofit get() {
    // The five providers are resolved left to right on every call: Gson converter, scalars
    // converter, call adapter factory, client, then config helper. An exception from one stops the
    // ones after it, and nothing is cached between calls.
    return provideRetrofit(module, factoryProvider.get(), scalarsConverterFactoryProvider.get(), liveDataCallAdapterFactoryProvider.get(), clientProvider.get(), remoteConfigHelperProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, factoryProvider, scalarsConverterFactoryProvider, liveDataCallAdapterFactoryProvider, clientProvider, remoteConfigHelperProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory factory,
      ScalarsConverterFactory scalarsConverterFactory,
      LiveDataCallAdapterFactory liveDataCallAdapterFactory, OkHttpClient client,
      RemoteConfigHelper remoteConfigHelper) {
    // checkNotNullFromProvides throws a NullPointerException when provideRetrofit returns null, so
    // every Retrofit this binding yields is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(factory, scalarsConverterFactory, liveDataCallAdapterFactory, client, remoteConfigHelper));
  }
}
