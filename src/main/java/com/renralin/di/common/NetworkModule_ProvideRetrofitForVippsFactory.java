/*
 * Supplies a Retrofit instance by asking NetworkModule.provideRetrofitForVipps for it. The
 * constructor, or create, stores the module and four providers. Each get() call pulls a value from
 * every provider at that moment, in the order converter, call adapter, client, remote config
 * helper. It passes them to the static helper, which throws a NullPointerException if the module
 * method returns null. Whether each get() yields a new Retrofit or a shared one depends on the
 * module method and on how this factory is wrapped, not on this class.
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

public final class NetworkModule_ProvideRetrofitForVippsFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> factoryProvider;

  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public NetworkModule_ProvideRetrofitForVippsFactory(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
    this.clientProvider = clientProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved on every call and nothing is cached here, so a provider that builds
    // new objects supplies new arguments each time.
    return provideRetrofitForVipps(module, factoryProvider.get(), liveDataCallAdapterFactoryProvider.get(), clientProvider.get(), remoteConfigHelperProvider.get());
  }

  public static NetworkModule_ProvideRetrofitForVippsFactory create(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new NetworkModule_ProvideRetrofitForVippsFactory(module, factoryProvider, liveDataCallAdapterFactoryProvider, clientProvider, remoteConfigHelperProvider);
  }

  /**
   * Static entry point that works without a factory instance and applies the same rule: a null
   * from the module method becomes a NullPointerException rather than a returned value.
   */
  public static Retrofit provideRetrofitForVipps(NetworkModule instance,
      GsonConverterFactory factory, LiveDataCallAdapterFactory liveDataCallAdapterFactory,
      OkHttpClient client, RemoteConfigHelper remoteConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitForVipps(factory, liveDataCallAdapterFactory, client, remoteConfigHelper));
  }
}
