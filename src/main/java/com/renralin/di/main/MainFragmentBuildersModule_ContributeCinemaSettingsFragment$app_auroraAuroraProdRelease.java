/*
 * Registers CinemaSettingsFragment for dagger.android injection. Its subcomponent factory is bound
 * into the class-keyed map, so requesting an injector for that class creates a fragment-scoped
 * subcomponent that fills the fragment's fields.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.settings.cinema.CinemaSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCinemaSettingsFragment$app_auroraAuroraProdRelease.CinemaSettingsFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCinemaSettingsFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeCinemaSettingsFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CinemaSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CinemaSettingsFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings inside this subcomponent live as long as the subcomponent created for one
   * fragment injection. They are not shared with the activity-level graph.
   */
  @FragmentScoped
  @Subcomponent
  public interface CinemaSettingsFragmentSubcomponent extends AndroidInjector<CinemaSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CinemaSettingsFragment> {}
  }
}
