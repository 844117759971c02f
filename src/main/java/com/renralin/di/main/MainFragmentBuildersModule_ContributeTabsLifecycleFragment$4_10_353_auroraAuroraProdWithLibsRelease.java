/*
 * Makes TabsLifecycleFragment injectable. The module declares TabsLifecycleFragmentSubcomponent as
 * a child of the parent graph and binds its factory into the AndroidInjector factory map keyed by
 * TabsLifecycleFragment.class, which injection of that fragment looks up.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.tabs.TabsLifecycleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease.TabsLifecycleFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease {
  private MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * The key must name the fragment's exact runtime class for the lookup to find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TabsLifecycleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TabsLifecycleFragmentSubcomponent.Factory builder);

  /**
   * Each TabsLifecycleFragment gets its own subcomponent, so FragmentScoped objects are not shared
   * between fragment instances.
   */
  @FragmentScoped
  @Subcomponent
  public interface TabsLifecycleFragmentSubcomponent extends AndroidInjector<TabsLifecycleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TabsLifecycleFragment> {}
  }
}
