/*
 * Registers BottomNavFragment with dagger.android by adding its subcomponent factory to the
 * class-keyed injector map. The subcomponent it creates injects the fragment's members.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.bottom_nav.BottomNavFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeBottomNavFragment$app_auroraAuroraProdRelease.BottomNavFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeBottomNavFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeBottomNavFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(BottomNavFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BottomNavFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface BottomNavFragmentSubcomponent extends AndroidInjector<BottomNavFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomNavFragment> {}
  }
}
