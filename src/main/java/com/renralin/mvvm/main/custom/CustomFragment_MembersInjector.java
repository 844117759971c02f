/*
 * Fills a CustomFragment's four injected fields in a fixed order. The Android injector is set
 * through Dagger's DaggerFragment injector and the view model factory through
 * BaseFragment_MembersInjector's shared setter. After that, mapper and remoteConfigHelper are set
 * through this class's own static setters. The superclass fields are assigned before the subclass
 * fields, in the same order the BaseFragment injector uses.
 */
package com.renralin.mvvm.main.custom;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mappers.Mapper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {

    /**
     * Each provider is queried once per injectMembers call, so injecting two fragments with one
     * injector calls every provider's get() twice.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<Mapper> mapperProvider;
    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    public CustomFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Mapper> mapperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mapperProvider = mapperProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    }

    public static MembersInjector<CustomFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Mapper> mapperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        return new CustomFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mapperProvider, remoteConfigHelperProvider);
    }

    @Override
    public void injectMembers(CustomFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        // The shared setter accepts a CustomFragment, so CustomFragment is a BaseFragment, and its
        // viewModelFactory field is the inherited one.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectMapper(instance, this.mapperProvider.get());
        injectRemoteConfigHelper(instance, this.remoteConfigHelperProvider.get());
    }

    /**
     * Static so that a caller holding a Mapper can set just this field without building the
     * injector; the direct assignment needs the field to be non-private.
     */
    public static void injectMapper(CustomFragment instance, Mapper mapper) {
        instance.mapper = mapper;
    }

    /**
     * Same direct assignment as injectMapper; no null check, so a null from the provider is stored
     * as is.
     */
    public static void injectRemoteConfigHelper(CustomFragment instance, RemoteConfigHelper remoteConfigHelper) {
        instance.remoteConfigHelper = remoteConfigHelper;
    }
}
