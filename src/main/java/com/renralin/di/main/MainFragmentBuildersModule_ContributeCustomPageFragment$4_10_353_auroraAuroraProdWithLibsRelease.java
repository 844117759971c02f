/*
 * Enables injection into CustomPageFragment by declaring CustomPageFragmentSubcomponent as a child
 * of the including component. Its factory is bound into the class-keyed AndroidInjector factory
 * map under CustomPageFragment.class, where lookup at injection time finds it.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.custom.CustomPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease {
  private MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * Exposes the subcomponent factory under the wildcard factory type the map requires; the key
   * must match the fragment's exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomPageFragmentSubcomponent.Factory builder);

  /**
   * Scoped with FragmentScoped, so scoped bindings live once per injected CustomPageFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface CustomPageFragmentSubcomponent extends AndroidInjector<CustomPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomPageFragment> {}
  }
}
