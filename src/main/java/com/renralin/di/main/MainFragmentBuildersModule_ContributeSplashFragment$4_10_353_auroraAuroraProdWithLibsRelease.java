/*
 * Makes SplashFragment injectable. The module declares SplashFragmentSubcomponent as a child of
 * the including component and registers its factory in the class-keyed AndroidInjector factory map
 * under SplashFragment.class, so injecting that fragment goes through it.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.splash.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease.SplashFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease {
  private MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * Adds the factory to a map shared with the other fragment modules; each must use a distinct
   * class key.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent is built per SplashFragment injected, and scoped objects live within it.
   */
  @FragmentScoped
  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
