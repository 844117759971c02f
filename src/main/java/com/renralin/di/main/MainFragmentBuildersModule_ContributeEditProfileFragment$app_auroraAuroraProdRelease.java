/*
 * Registers EditProfileFragment for dagger.android injection. Its subcomponent factory is added to
 * the class-keyed map, and a lookup for that class creates a fragment-scoped subcomponent.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.settings.editprofile.EditProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeEditProfileFragment$app_auroraAuroraProdRelease.EditProfileFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeEditProfileFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeEditProfileFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(EditProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileFragment> {}
  }
}
