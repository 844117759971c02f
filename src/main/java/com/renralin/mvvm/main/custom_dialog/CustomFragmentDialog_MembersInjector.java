/*
 * Fills a CustomFragmentDialog's four injected fields in the same order as the CustomFragment
 * injector. It first sets the Android injector through Dagger's DaggerFragment injector, then the
 * view model factory through the BaseFragment setter. Last come mapper and remoteConfigHelper
 * through this class's setters. The two classes share the base setters, so a change to how
 * BaseFragment's fields are filled affects both dialog and fragment injection.
 */
package com.renralin.mvvm.main.custom_dialog;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mappers.Mapper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CustomFragmentDialog_MembersInjector implements MembersInjector<CustomFragmentDialog> {

    /**
     * Providers are kept for the injector's lifetime; each is asked for a value on every
     * injectMembers call.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<Mapper> mapperProvider;
    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    public CustomFragmentDialog_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Mapper> mapperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mapperProvider = mapperProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    }

    public static MembersInjector<CustomFragmentDialog> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Mapper> mapperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        return new CustomFragmentDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mapperProvider, remoteConfigHelperProvider);
    }

    @Override
    public void injectMembers(CustomFragmentDialog instance) {
        // Accepting a CustomFragmentDialog here means the dialog also extends Dagger's fragment
        // base and BaseFragment, so it receives the same base fields as other fragments.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectMapper(instance, this.mapperProvider.get());
        injectRemoteConfigHelper(instance, this.remoteConfigHelperProvider.get());
    }

    /**
     * Writes the field directly with no null check, so whatever the provider returns is stored
     * unchanged.
     */
    public static void injectMapper(CustomFragmentDialog instance, Mapper mapper) {
        instance.mapper = mapper;
    }

    /**
     * Static, like injectMapper, so this one field can be set alone, for example by a caller that
     * already has a RemoteConfigHelper.
     */
    public static void injectRemoteConfigHelper(CustomFragmentDialog instance, RemoteConfigHelper remoteConfigHelper) {
        instance.remoteConfigHelper = remoteConfigHelper;
    }
}
