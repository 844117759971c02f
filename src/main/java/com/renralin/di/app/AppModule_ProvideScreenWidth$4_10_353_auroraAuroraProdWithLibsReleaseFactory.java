/*
 * Supplies the screen width as an Integer, asking AppModule to compute it from the Context that
 * contextProvider yields.
 */
package com.renralin.di.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<Integer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The int from the static method is boxed to Integer here to satisfy Factory<Integer>.
   */
  @Override
  public Integer get() {
    return provideScreenWidth$4_10_353_auroraAuroraProdWithLibsRelease(module, contextProvider.get());
  }

  /**
   * Stores the module and provider; the Context is not read until get().
   */
  public static AppModule_ProvideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, contextProvider);
  }

  /**
   * Unlike the other provide methods, there is no null check, since a primitive int cannot be
   * null.
   */
  public static int provideScreenWidth$4_10_353_auroraAuroraProdWithLibsRelease(AppModule instance,
      Context context) {
    return instance.provideScreenWidth$4_10_353_auroraAuroraProdWithLibsRelease(context);
  }
}
