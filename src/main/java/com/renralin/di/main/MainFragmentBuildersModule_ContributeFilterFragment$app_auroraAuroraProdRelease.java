/*
 * Contributes the injector for FilterFragment. Its subcomponent factory is bound into the
 * dagger.android map keyed by FilterFragment's class, and each subcomponent it creates is
 * fragment-scoped.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.filter.FilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeFilterFragment$app_auroraAuroraProdRelease.FilterFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeFilterFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeFilterFragment$app_auroraAuroraProdRelease() {}

  /**
   * Without this map entry, an injector lookup for FilterFragment would find no factory, and
   * injecting that fragment would fail at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterFragment> {}
  }
}
