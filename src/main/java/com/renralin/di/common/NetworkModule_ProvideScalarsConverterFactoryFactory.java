/*
 * Hands out the ScalarsConverterFactory built by NetworkModule.provideScalarsConverterFactory,
 * which takes no inputs, so the factory holds only the module and every get() delegates straight
 * through the static helper.
 */
package com.renralin.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_ProvideScalarsConverterFactoryFactory implements Factory<ScalarsConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideScalarsConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ScalarsConverterFactory get() {
    return provideScalarsConverterFactory(module);
  }

  public static NetworkModule_ProvideScalarsConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideScalarsConverterFactoryFactory(module);
  }

  /**
   * Throws a NullPointerException instead of passing on a null from the module method.
   */
  public static ScalarsConverterFactory provideScalarsConverterFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScalarsConverterFactory());
  }
}
