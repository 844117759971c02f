/*
 * Declares which fragments under the main activity can receive Dagger injection. For each
 * @ContributesAndroidInjector method, Dagger generates a subcomponent for that fragment type.
 * @FragmentScoped gives each fragment instance its own scoped bindings, separate from other
 * fragments.
 */
package com.renralin.di.main

import com.renralin.di.scopes.FragmentScoped
import com.renralin.mvvm.main.custom.CustomFragment
import com.renralin.mvvm.main.custom.CustomPageFragment
import com.renralin.mvvm.main.custom_dialog.CustomPageFragmentDialog
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import com.renralin.mvvm.main.splash.SplashFragment
import com.renralin.mvvm.main.tabs.TabsLifecycleFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * A fragment missing from this list has no injector factory bound, so dagger.android throws when
 * that fragment tries to inject itself.
 */
@Module
abstract class MainFragmentBuildersModule {


    // ====================
    // == Fragment DI
    // ====================


    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSplashFragment(): SplashFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTabsLifecycleFragment(): TabsLifecycleFragment


    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeCustomFragment(): CustomFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeCustomPageFragment(): CustomPageFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeCustomPageFragmentDialog(): CustomPageFragmentDialog

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeKinoDialogFragment(): KinoDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeRearFrontFragment(): RearFrontFragment


}
