/*
 * Makes KinoDialogFragment injectable. KinoDialogFragmentSubcomponent is declared as a child of
 * the including component, and its factory is placed in the class-keyed AndroidInjector factory
 * map under KinoDialogFragment.class, so injection for that class goes through this subcomponent.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.dialog.KinoDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease.KinoDialogFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease {
  private MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * Adds one entry to the shared factory map; the key and the injector's type argument both name
   * KinoDialogFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(KinoDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KinoDialogFragmentSubcomponent.Factory builder);

  /**
   * Each created subcomponent serves one KinoDialogFragment, holding FragmentScoped objects for
   * that instance only.
   */
  @FragmentScoped
  @Subcomponent
  public interface KinoDialogFragmentSubcomponent extends AndroidInjector<KinoDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KinoDialogFragment> {}
  }
}
