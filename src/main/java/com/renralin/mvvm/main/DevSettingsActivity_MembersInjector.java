/*
 * Fills the dependencies of a DevSettingsActivity: the Android injector inherited from
 * DaggerAppCompatActivity and a SharedPreferencesHelper. create stores the two providers, and
 * injectMembers takes one value from each and writes it into the activity.
 */
package com.renralin.mvvm.main;

import com.renralin.helpers.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DevSettingsActivity_MembersInjector implements MembersInjector<DevSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public DevSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  public static MembersInjector<DevSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new DevSettingsActivity_MembersInjector(androidInjectorProvider, sharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(DevSettingsActivity instance) {
    // Base-class injector first, then the helper; a provider that throws here leaves the helper
    // field unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
  }

  /**
   * Static and public, so the helper can be assigned without a MembersInjector or the other
   * provider.
   */
  public static void injectSharedPreferencesHelper(DevSettingsActivity instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    // Direct assignment requires sharedPreferencesHelper to be visible from this package.
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }
}
