/*
 * Declares a Dagger module that adds WhoSharedFragmentSubcomponent under the installing component,
 * so that component can produce the subcomponent's Factory. The @Binds method exposes that Factory
 * under the wildcard AndroidInjector.Factory type. The module carries only annotations and has a
 * private constructor, so it is never created.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.ticket.whoshared.WhoSharedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the WhoSharedFragmentSubcomponent so that WhoSharedFragment can be injected
 * through the DispatchingAndroidInjector.
 */
@dagger.Module(
        subcomponents = MainFragmentBuildersModule_ContributeWhoSharedFragment$app_auroraAuroraProdRelease.WhoSharedFragmentSubcomponent.class
)
public abstract class MainFragmentBuildersModule_ContributeWhoSharedFragment$app_auroraAuroraProdRelease {
  private MainFragmentBuildersModule_ContributeWhoSharedFragment$app_auroraAuroraProdRelease() {}

  // Binds the subcomponent factory into the injector map, keyed by WhoSharedFragment
  @Binds
  @ClassKey(WhoSharedFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhoSharedFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface WhoSharedFragmentSubcomponent extends AndroidInjector<WhoSharedFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WhoSharedFragment> {
    }
  }
}
