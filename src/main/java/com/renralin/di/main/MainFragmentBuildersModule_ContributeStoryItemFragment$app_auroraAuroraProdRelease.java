/*
 * Declares a Dagger module that names StoryItemFragmentSubcomponent as a child of whichever
 * component installs it, so the parent can build that subcomponent's Factory. The abstract @Binds
 * method then exposes that Factory under the wildcard AndroidInjector.Factory type. The class
 * holds only annotations and is never instantiated.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.stories.story.story_item.StoryItemFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the StoryItemFragmentSubcomponent so that StoryItemFragment can be injected
 * through the DispatchingAndroidInjector.
 */
@dagger.Module(
        subcomponents = MainFragmentBuildersModule_ContributeStoryItemFragment$app_auroraAuroraProdRelease.StoryItemFragmentSubcomponent.class
)
public abstract class MainFragmentBuildersModule_ContributeStoryItemFragment$app_auroraAuroraProdRelease {
  private MainFragmentBuildersModule_ContributeStoryItemFragment$app_auroraAuroraProdRelease() {}

  // Binds the subcomponent factory into the injector map, keyed by StoryItemFragment
  @Binds
  @ClassKey(StoryItemFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoryItemFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings in this subcomponent last as long as one subcomponent instance, and one
   * instance is made for each injection of a StoryItemFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface StoryItemFragmentSubcomponent extends AndroidInjector<StoryItemFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryItemFragment> {
    }
  }
}
