/*
 * Builds a Mapper through AppModule from three inputs: the screen width, the Application and a
 * Gson. Each input is drawn from its own provider on every get() call. The width arrives boxed
 * from its Provider<Integer> and is passed to the module as an int.
 */
package com.renralin.di.app;

import android.app.Application;

import com.google.gson.Gson;
import com.renralin.mappers.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMapper$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<Mapper> {
  private final AppModule module;

  private final Provider<Integer> screenWidthProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideMapper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(AppModule module,
      Provider<Integer> screenWidthProvider, Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.screenWidthProvider = screenWidthProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Providers are read left to right, in the order of the module's parameters; a null Integer from
   * screenWidthProvider would fail on unboxing before the module runs.
   */
  @Override
  public Mapper get() {
    return provideMapper$4_10_353_auroraAuroraProdWithLibsRelease(module, screenWidthProvider.get(), applicationProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideMapper$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Integer> screenWidthProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideMapper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, screenWidthProvider, applicationProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Mapper provideMapper$4_10_353_auroraAuroraProdWithLibsRelease(AppModule instance,
      int screenWidth, Application application, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapper$4_10_353_auroraAuroraProdWithLibsRelease(screenWidth, application, gson));
  }
}
