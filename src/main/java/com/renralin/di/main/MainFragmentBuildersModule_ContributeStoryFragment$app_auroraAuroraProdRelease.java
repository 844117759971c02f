package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.stories.story.StoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the StoryFragmentSubcomponent so that StoryFragment can be injected
 * through the DispatchingAndroidInjector.
 */
@dagger.Module(
        subcomponents = MainFragmentBuildersModule_ContributeStoryFragment$app_auroraAuroraProdRelease.StoryFragmentSubcomponent.class
)
public abstract class MainFragmentBuildersModule_ContributeStoryFragment$app_auroraAuroraProdRelease {
  /**
   * Private constructor: the module is only read for its annotations and bindings, never
   * instantiated.
   */
  private MainFragmentBuildersModule_ContributeStoryFragment$app_auroraAuroraProdRelease() {}

  // Binds the subcomponent factory into the injector map, keyed by StoryFragment
  @Binds
  @ClassKey(StoryFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoryFragmentSubcomponent.Factory builder);

  /**
   * Each StoryFragment injection gets its own subcomponent, so FragmentScoped bindings live as
   * long as that one fragment instance.
   */
  @FragmentScoped
  @Subcomponent
  public interface StoryFragmentSubcomponent extends AndroidInjector<StoryFragment> {

    /**
     * Dagger implements this factory; its create(StoryFragment) call builds the subcomponent that
     * injects the fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryFragment> {
    }
  }
}
