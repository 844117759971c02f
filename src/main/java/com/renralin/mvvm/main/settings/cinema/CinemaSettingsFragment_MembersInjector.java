/*
 * Sets the two dependencies of a CinemaSettingsFragment. injectMembers fetches the Android
 * injector and the view-model factory from their Providers. It passes the injector to the
 * DaggerFragment base injector and writes the factory directly into the fragment's
 * viewModelFactory field.
 */
package com.renralin.mvvm.main.settings.cinema;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CinemaSettingsFragment_MembersInjector implements MembersInjector<CinemaSettingsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CinemaSettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CinemaSettingsFragment instance) {
        // The base class's injector sets the Android injector first; the fragment's own field
        // follows.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static MembersInjector<CinemaSettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CinemaSettingsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(CinemaSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // Works only while viewModelFactory is visible within this package; making it private or
        // renaming it breaks this method.
        instance.viewModelFactory = viewModelFactory;
    }
}
