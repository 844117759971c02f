/*
 * Supplies FullscreenActivityViewModel objects by reading a PureHelper from its provider and
 * passing it to the constructor through newInstance.
 */
package com.renralin.mvvm.fullscreenvideo;

import com.renralin.helpers.PureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullscreenActivityViewModel_Factory implements Factory<FullscreenActivityViewModel> {
  private final Provider<PureHelper> pureHelperProvider;

  public FullscreenActivityViewModel_Factory(Provider<PureHelper> pureHelperProvider) {
    this.pureHelperProvider = pureHelperProvider;
  }

  @Override
  public FullscreenActivityViewModel get() {
    // Every call builds a new view model; the helper is fetched from the provider each time, so
    // whether it is shared depends on that provider.
    return newInstance(pureHelperProvider.get());
  }

  public static FullscreenActivityViewModel_Factory create(
      Provider<PureHelper> pureHelperProvider) {
    return new FullscreenActivityViewModel_Factory(pureHelperProvider);
  }

  public static FullscreenActivityViewModel newInstance(PureHelper pureHelper) {
    return new FullscreenActivityViewModel(pureHelper);
  }
}
