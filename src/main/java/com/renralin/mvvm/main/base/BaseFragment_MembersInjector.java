/*
 * Fills the injectable fields of a BaseFragment from two providers. injectMembers first hands the
 * fragment a DispatchingAndroidInjector through Dagger's DaggerFragment injector, then sets its
 * viewModelFactory field. The static injectViewModelFactory is also called by the CustomFragment
 * and CustomFragmentDialog injectors, so subclasses share this one field assignment.
 */
package com.renralin.mvvm.main.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<V extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseFragment<V, B>> {

    /**
     * Providers are stored rather than values, so each injectMembers call asks them again; whether
     * that yields a fresh or shared object depends on how the binding is scoped.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static <V extends ViewModel, B extends ViewDataBinding> MembersInjector<BaseFragment<V, B>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new BaseFragment_MembersInjector<>(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(BaseFragment<V, B> instance) {
        // The Android injector is set before the view model factory, so the superclass part of the
        // fragment is filled first.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, so viewModelFactory in BaseFragment must stay visible to this
     * package.
     */
    public static <V extends ViewModel, B extends ViewDataBinding> void injectViewModelFactory(BaseFragment<V, B> instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
