/*
 * Fills the dependencies of a SettingsFragment after the fragment exists. injectMembers asks each
 * of four Providers for one value. It hands the Android injector to the DaggerFragment base
 * injector, then writes the view-model factory, the Mixpanel helper and the remote-config helper
 * straight into the fragment's fields. create builds an injector from the providers, and the
 * static inject methods set one field at a time.
 */
package com.renralin.mvvm.main.settings;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.RemoteConfigHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    /**
     * Providers are stored rather than values, so every injectMembers call asks each one again;
     * whether that returns a new or a shared object depends on the binding behind it.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<MixpanelHelper> mixpanelHelperProvider;

    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    public SettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MixpanelHelper> mixpanelHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mixpanelHelperProvider = mixpanelHelperProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // The Android injector belongs to the DaggerFragment base, so the base class's own
        // injector sets it; the three calls after it set fields declared on SettingsFragment
        // itself.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMixpanelHelper(instance, mixpanelHelperProvider.get());
        injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    }

    /**
     * Only wraps the providers; nothing is fetched from them until injectMembers runs.
     */
    public static MembersInjector<SettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MixpanelHelper> mixpanelHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        return new SettingsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mixpanelHelperProvider, remoteConfigHelperProvider);
    }

    /**
     * These direct field writes only compile while viewModelFactory, mixpanelHelper and
     * remoteConfigHelper stay visible within this package, so making them private or renaming them
     * breaks this class.
     */
    public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMixpanelHelper(SettingsFragment instance, MixpanelHelper mixpanelHelper) {
        instance.mixpanelHelper = mixpanelHelper;
    }

    public static void injectRemoteConfigHelper(SettingsFragment instance, RemoteConfigHelper remoteConfigHelper) {
        instance.remoteConfigHelper = remoteConfigHelper;
    }
}
