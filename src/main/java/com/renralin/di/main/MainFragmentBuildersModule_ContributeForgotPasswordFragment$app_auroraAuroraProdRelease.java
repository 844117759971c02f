/*
 * Makes ForgotPasswordFragment injectable through dagger.android. Its subcomponent factory is
 * bound into the class-keyed injector map, and each injection creates a fragment-scoped
 * subcomponent that fills the fragment's members.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.auth.forgot_password.ForgotPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeForgotPasswordFragment$app_auroraAuroraProdRelease.ForgotPasswordFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeForgotPasswordFragment$app_auroraAuroraProdRelease {

  private MainFragmentBuildersModule_ContributeForgotPasswordFragment$app_auroraAuroraProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent extends AndroidInjector for this one type, so its inject method accepts only
   * ForgotPasswordFragment. Its scope limits scoped bindings to that single fragment injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
  }
}
