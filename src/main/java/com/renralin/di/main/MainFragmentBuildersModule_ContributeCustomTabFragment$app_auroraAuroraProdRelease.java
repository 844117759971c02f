/*
 * Contributes the injector for CustomTabFragment. Its subcomponent factory is placed in the
 * class-keyed dagger.android map, and each subcomponent it creates is fragment-scoped.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCustomTabFragment$app_auroraAuroraProdRelease.CustomTabFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCustomTabFragment$app_auroraAuroraProdRelease {

  /**
   * The module is abstract with a private constructor, so Dagger only reads its declarations and
   * never creates an instance.
   */
  private MainFragmentBuildersModule_ContributeCustomTabFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CustomTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomTabFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CustomTabFragmentSubcomponent extends AndroidInjector<CustomTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomTabFragment> {}
  }
}
