/*
 * Supplies an OkHttpClient from the module's provideOkHttpClient. Unlike the other OkHttpClient
 * factories in this package, it takes a fifth input, a NetworkModule.MyCookieJar, along with the
 * SharedPreferencesHelper, Application and RemoteConfigHelper. Every provider is resolved inside
 * get(), and the values go to the static method, which calls the module and rejects null.
 */
package com.renralin.di.common;

import android.app.Application;

import com.renralin.di.common.NetworkModule.MyCookieJar;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * The jar arrives through its own provider, so this client's cookie handling depends on whatever
   * the graph binds for MyCookieJar. The other three client factories take no such parameter.
   */
  private final Provider<MyCookieJar> myCookieJarProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<MyCookieJar> myCookieJarProvider) {
    this.module = module;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.applicationProvider = applicationProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.myCookieJarProvider = myCookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right, so the cookie jar is requested last, after the helpers
    // and the Application. A failure in an earlier provider means the jar is never requested.
    return provideOkHttpClient(module, sharedPreferencesHelperProvider.get(), applicationProvider.get(), remoteConfigHelperProvider.get(), myCookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<MyCookieJar> myCookieJarProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, sharedPreferencesHelperProvider, applicationProvider, remoteConfigHelperProvider, myCookieJarProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      SharedPreferencesHelper sharedPreferencesHelper, Application application,
      RemoteConfigHelper remoteConfigHelper, MyCookieJar myCookieJar) {
    // Throws NullPointerException when provideOkHttpClient returns null, so an injected client is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(sharedPreferencesHelper, application, remoteConfigHelper, myCookieJar));
  }
}
