/*
 * Supplies a SharedPreferencesHelper that AppModule builds from a SharedPreferences store and a
 * Gson. get() resolves both providers per call and delegates to the static method, which calls the
 * module and turns a null result into a NullPointerException.
 */
package com.renralin.di.app;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<SharedPreferencesHelper> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(
      AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The store is fetched before the Gson, matching the module's parameter order.
   */
  @Override
  public SharedPreferencesHelper get() {
    return provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsRelease(module, preferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the module and providers; neither provider is called here.
   */
  public static AppModule_ProvideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the store and the Gson.
   */
  public static SharedPreferencesHelper provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsRelease(
      AppModule instance, SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsRelease(preferences, gson));
  }
}
