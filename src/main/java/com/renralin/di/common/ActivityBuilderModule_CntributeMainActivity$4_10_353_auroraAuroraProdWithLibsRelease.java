/*
 * Lets dagger.android inject a MainActivity through a nested subcomponent whose factory is put
 * into the class-keyed injector map. The subcomponent installs three modules, and their bindings
 * plus the parent's are what the activity can receive.
 */
package com.renralin.di.common;

import com.renralin.di.main.MainActivityModule;
import com.renralin.di.main.MainFragmentBuildersModule;
import com.renralin.di.main.MainViewModelModule;
import com.renralin.di.scopes.ActivityScoped;
import com.renralin.mvvm.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease
            .MainActivitySubcomponent.class
)
public abstract class
ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease {
  private ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * Any dependency the activity needs must be bound in these three modules or in the parent graph,
   * or the build fails. Removing a module here removes its bindings from this scope only.
   */
  @Subcomponent(
      modules = {
          MainFragmentBuildersModule.class,
          MainActivityModule.class,
          MainViewModelModule.class
      }
  )
  @ActivityScoped
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
