/*
 * Makes DxPaymentFragment injectable through dagger.android. Its fragment-scoped subcomponent
 * factory is bound into the injector map under the fragment's class.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.dxpayment.DxPaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeDxPaymentFragment$app_auroraAuroraProdRelease.DxPaymentFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeDxPaymentFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeDxPaymentFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DxPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DxPaymentFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DxPaymentFragmentSubcomponent extends AndroidInjector<DxPaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DxPaymentFragment> {}
  }
}
