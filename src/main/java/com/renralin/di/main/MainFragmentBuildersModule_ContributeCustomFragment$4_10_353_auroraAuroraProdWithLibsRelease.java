/*
 * Lets CustomFragment instances have their dependencies injected. The module attaches
 * CustomFragmentSubcomponent to its parent and puts that subcomponent's factory into the map of
 * AndroidInjector factories keyed by CustomFragment.class. The dagger.android injection lookup
 * finds the factory there.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.custom.CustomFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease {
  private MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * The map is keyed by class, so a second binding for CustomFragment.class in the same map is a
   * duplicate-key error when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected CustomFragment, and FragmentScoped objects are
   * shared only within that one instance.
   */
  @FragmentScoped
  @Subcomponent
  public interface CustomFragmentSubcomponent extends AndroidInjector<CustomFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomFragment> {}
  }
}
