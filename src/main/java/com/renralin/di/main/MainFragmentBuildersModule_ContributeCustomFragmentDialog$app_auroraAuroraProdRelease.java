/*
 * Registers CustomFragmentDialog with dagger.android. The dialog's subcomponent factory is mapped
 * by class, so its injector can be found at runtime. Each subcomponent it produces is
 * fragment-scoped and injects one dialog instance.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.custom.CustomFragmentDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCustomFragmentDialog$app_auroraAuroraProdRelease.CustomFragmentDialogSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCustomFragmentDialog$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeCustomFragmentDialog$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CustomFragmentDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomFragmentDialogSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CustomFragmentDialogSubcomponent extends AndroidInjector<CustomFragmentDialog> {
    /**
     * The factory receives the dialog being injected and returns the injector for it. That
     * instance then becomes available as a binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomFragmentDialog> {}
  }
}
