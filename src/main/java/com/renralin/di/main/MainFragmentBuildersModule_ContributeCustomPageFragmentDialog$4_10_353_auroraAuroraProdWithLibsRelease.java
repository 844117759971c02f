/*
 * Makes CustomPageFragmentDialog injectable. The module attaches
 * CustomPageFragmentDialogSubcomponent to the parent graph and maps CustomPageFragmentDialog.class
 * to that subcomponent's factory in the AndroidInjector factory map. A dialog of this class is
 * injected through that entry.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.custom_dialog.CustomPageFragmentDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentDialogSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease {
  private MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * Lookup is by exact class key, so a subclass of CustomPageFragmentDialog does not reach this
   * entry through this key.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomPageFragmentDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomPageFragmentDialogSubcomponent.Factory builder);

  /**
   * A new subcomponent per dialog instance; FragmentScoped bindings are shared only within it.
   */
  @FragmentScoped
  @Subcomponent
  public interface CustomPageFragmentDialogSubcomponent extends AndroidInjector<CustomPageFragmentDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomPageFragmentDialog> {}
  }
}
