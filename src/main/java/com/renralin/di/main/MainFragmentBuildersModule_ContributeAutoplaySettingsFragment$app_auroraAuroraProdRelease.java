/*
 * Makes AutoplaySettingsFragment injectable through dagger.android. The fragment-scoped
 * subcomponent factory is bound into the class-keyed injector map, and looking up that class
 * yields a factory that creates the subcomponent and injects the fragment.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.settings.autoplay.AutoplaySettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeAutoplaySettingsFragment$app_auroraAuroraProdRelease.AutoplaySettingsFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeAutoplaySettingsFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeAutoplaySettingsFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(AutoplaySettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoplaySettingsFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface AutoplaySettingsFragmentSubcomponent extends AndroidInjector<AutoplaySettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoplaySettingsFragment> {}
  }
}
