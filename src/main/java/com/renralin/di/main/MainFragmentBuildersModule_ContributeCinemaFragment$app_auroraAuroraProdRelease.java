/*
 * Contributes an injector for CinemaFragment from the onboarding package. Its subcomponent factory
 * is keyed by that class in the dagger.android injector map, and each created subcomponent is
 * fragment-scoped.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.onboarding.cinema.CinemaFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCinemaFragment$app_auroraAuroraProdRelease.CinemaFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCinemaFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeCinemaFragment$app_auroraAuroraProdRelease() {}

  /**
   * The key is the exact class, so CinemaSettingsFragment needs its own entry and is registered
   * separately. A subclass without an entry would not be found under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(CinemaFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CinemaFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CinemaFragmentSubcomponent extends AndroidInjector<CinemaFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CinemaFragment> {}
  }
}
