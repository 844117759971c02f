/*
 * Generates Dagger subcomponents so the three activities can be injected. Each contribute method
 * yields an activity-scoped injector built from the modules listed in its annotation.
 */
package com.renralin.di.common

import com.renralin.di.fullscreen.FullscreenFragmentBuildersModule
import com.renralin.di.fullscreen.FullscreenVideoActivityModule
import com.renralin.di.main.MainActivityModule
import com.renralin.di.main.MainFragmentBuildersModule
import com.renralin.di.main.MainViewModelModule
import com.renralin.di.scopes.ActivityScoped
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity
import com.renralin.mvvm.main.DevSettingsActivity
import com.renralin.mvvm.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilderModule {

    /**
     * MainActivity's subcomponent also pulls in its fragment builders and view models, so its
     * fragments are injected inside this activity's scope.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = arrayOf(
            MainFragmentBuildersModule::class,
            MainActivityModule::class,
            MainViewModelModule::class,
        )
    )
    internal abstract fun cntributeMainActivity(): MainActivity

    @ActivityScoped
    @ContributesAndroidInjector(
        modules = arrayOf(
            FullscreenFragmentBuildersModule::class,
            FullscreenVideoActivityModule::class,
        )
    )
    internal abstract fun cntributeFullscreenVideoActivity(): FullscreenVideoActivity


    /**
     * No modules are listed here, so this activity receives only bindings that come from the app
     * component.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    internal abstract fun cntributeDevSettingsActivity(): DevSettingsActivity
}
