/*
 * Registers SplashFragment for dagger.android injection. The subcomponent factory goes into a map
 * keyed by SplashFragment's class, so an injector lookup for that class finds it and builds a
 * subcomponent that injects the fragment.
 */
package com.renralin.di.fullscreen;

import com.renralin.mvvm.main.splash.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FullscreenFragmentBuildersModule_ContributeSplashFragment$app_auroraAuroraProdRelease.SplashFragmentSubcomponent.class)
public abstract class FullscreenFragmentBuildersModule_ContributeSplashFragment$app_auroraAuroraProdRelease {

  /**
   * The constructor is private because the module is only read for its annotations and abstract
   * binding and is never instantiated.
   */
  private FullscreenFragmentBuildersModule_ContributeSplashFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent has no scope annotation, unlike the main-screen fragment subcomponents, so
   * it cannot hold scoped bindings.
   */
  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
