/*
 * Declares a Dagger module that attaches TicketDialogFragmentSubcomponent to the component that
 * installs it, letting that component create the subcomponent's Factory. The @Binds method exposes
 * that Factory as a plain AndroidInjector.Factory map entry. With an abstract class and a private
 * constructor, nothing here is ever instantiated.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.ticket.TicketDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the TicketDialogFragmentSubcomponent so that TicketDialogFragment can be injected
 * through the DispatchingAndroidInjector.
 */
@dagger.Module(
        subcomponents = MainFragmentBuildersModule_ContributeTicketDialogFragment$app_auroraAuroraProdRelease.TicketDialogFragmentSubcomponent.class
)
public abstract class MainFragmentBuildersModule_ContributeTicketDialogFragment$app_auroraAuroraProdRelease {
  private MainFragmentBuildersModule_ContributeTicketDialogFragment$app_auroraAuroraProdRelease() {}

  // Binds the subcomponent factory into the injector map, keyed by TicketDialogFragment
  @Binds
  @ClassKey(TicketDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TicketDialogFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface TicketDialogFragmentSubcomponent extends AndroidInjector<TicketDialogFragment> {

    /**
     * Calling create on this Factory with a fragment yields an AndroidInjector that fills that
     * fragment's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TicketDialogFragment> {
    }
  }
}
