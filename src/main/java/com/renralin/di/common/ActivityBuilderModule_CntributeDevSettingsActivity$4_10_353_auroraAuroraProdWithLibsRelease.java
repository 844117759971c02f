/*
 * Lets dagger.android inject a DevSettingsActivity. The abstract binding maps
 * DevSettingsActivity.class to the factory of the nested activity-scoped subcomponent, so a lookup
 * by that class yields a factory that creates the subcomponent and injects the activity.
 */
package com.renralin.di.common;

import com.renralin.di.scopes.ActivityScoped;
import com.renralin.mvvm.main.DevSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease
            .DevSettingsActivitySubcomponent.class
)
public abstract class
ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease {
  private ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease() {}

  /**
   * Adds one map entry keyed by DevSettingsActivity.class. Dagger rejects a second binding with
   * the same class key at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(DevSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DevSettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScoped
  public interface DevSettingsActivitySubcomponent extends AndroidInjector<DevSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DevSettingsActivity> {}
  }
}
