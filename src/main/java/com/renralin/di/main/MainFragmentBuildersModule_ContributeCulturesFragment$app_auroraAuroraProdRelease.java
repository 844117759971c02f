/*
 * Makes CultureFragment injectable. Its subcomponent factory is added to the dagger.android
 * injector map under CultureFragment's class, and each subcomponent it creates is fragment-scoped.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.bottom_nav.culture.CultureFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCulturesFragment$app_auroraAuroraProdRelease.CultureFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCulturesFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeCulturesFragment$app_auroraAuroraProdRelease() {}

  /**
   * The entry is keyed by CultureFragment.class, not by any name in the module, so only that class
   * resolves to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CultureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CultureFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CultureFragmentSubcomponent extends AndroidInjector<CultureFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CultureFragment> {}
  }
}
