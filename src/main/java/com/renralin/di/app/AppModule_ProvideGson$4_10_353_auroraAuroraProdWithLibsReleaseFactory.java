/*
 * Supplies a Gson from AppModule, which needs no other input, so the factory holds only the
 * module.
 */
package com.renralin.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGson$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGson$4_10_353_auroraAuroraProdWithLibsReleaseFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; whether the same Gson comes back is up to the module.
   */
  @Override
  public Gson get() {
    return provideGson$4_10_353_auroraAuroraProdWithLibsRelease(module);
  }

  public static AppModule_ProvideGson$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideGson$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module);
  }

  /**
   * A null result from the module throws instead of being returned.
   */
  public static Gson provideGson$4_10_353_auroraAuroraProdWithLibsRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$4_10_353_auroraAuroraProdWithLibsRelease());
  }
}
