/*
 * Registers FullscreenAdsFragment with dagger.android. Its subcomponent factory is added to the
 * injector map under the fragment's class, and each subcomponent it creates is fragment-scoped.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.fullscreenAds.FullscreenAdsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeFullscreenAdsFragment$app_auroraAuroraProdRelease.FullscreenAdsFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeFullscreenAdsFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeFullscreenAdsFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FullscreenAdsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullscreenAdsFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface FullscreenAdsFragmentSubcomponent extends AndroidInjector<FullscreenAdsFragment> {
    /**
     * Dagger implements this nested factory interface. Its inherited create method takes the
     * FullscreenAdsFragment instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullscreenAdsFragment> {}
  }
}
