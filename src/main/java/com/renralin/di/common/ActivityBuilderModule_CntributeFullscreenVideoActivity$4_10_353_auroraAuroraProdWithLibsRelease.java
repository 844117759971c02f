/*
 * Lets dagger.android inject a FullscreenVideoActivity. The @IntoMap binding keys the nested
 * subcomponent's factory by the activity class, and that subcomponent installs two modules whose
 * bindings are visible only inside it, alongside its parent's.
 */
package com.renralin.di.common;

import com.renralin.di.fullscreen.FullscreenFragmentBuildersModule;
import com.renralin.di.fullscreen.FullscreenVideoActivityModule;
import com.renralin.di.scopes.ActivityScoped;
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease
            .FullscreenVideoActivitySubcomponent.class
)
public abstract class
ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease {
  private ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FullscreenVideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullscreenVideoActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {FullscreenFragmentBuildersModule.class, FullscreenVideoActivityModule.class})
  @ActivityScoped
  public interface FullscreenVideoActivitySubcomponent extends AndroidInjector<FullscreenVideoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullscreenVideoActivity> {}
  }
}
