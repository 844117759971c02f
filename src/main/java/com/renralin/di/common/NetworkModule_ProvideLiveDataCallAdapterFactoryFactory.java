/*
 * Supplies a LiveDataCallAdapterFactory by asking the stored NetworkModule to build one from the
 * Application. get() resolves the Application provider at call time and hands it, with the module,
 * to the static provide method, which rejects a null result.
 */
package com.renralin.di.common;

import android.app.Application;

import com.renralin.util.LiveDataCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideLiveDataCallAdapterFactoryFactory implements Factory<LiveDataCallAdapterFactory> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideLiveDataCallAdapterFactoryFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LiveDataCallAdapterFactory get() {
    // Nothing is cached here. Each get() fetches the Application again and calls the module method
    // anew.
    return provideLiveDataCallAdapterFactory(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideLiveDataCallAdapterFactoryFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideLiveDataCallAdapterFactoryFactory(module, applicationProvider);
  }

  public static LiveDataCallAdapterFactory provideLiveDataCallAdapterFactory(NetworkModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so an injection site never receives null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveDataCallAdapterFactory(application));
  }
}
