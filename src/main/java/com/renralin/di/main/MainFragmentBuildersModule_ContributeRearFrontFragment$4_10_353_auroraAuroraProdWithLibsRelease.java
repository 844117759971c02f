/*
 * Makes RearFrontFragment injectable. The module declares RearFrontFragmentSubcomponent as a child
 * of the parent graph and binds its factory into the AndroidInjector factory map under
 * RearFrontFragment.class. That map entry is what injection of the fragment resolves.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.rearfront.RearFrontFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease.RearFrontFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease {
  private MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * Binding the factory, rather than a subcomponent, lets a new subcomponent be created for each
   * fragment instance.
   */
  @Binds
  @IntoMap
  @ClassKey(RearFrontFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RearFrontFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings inside it are shared only within one RearFrontFragment's subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface RearFrontFragmentSubcomponent extends AndroidInjector<RearFrontFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RearFrontFragment> {}
  }
}
