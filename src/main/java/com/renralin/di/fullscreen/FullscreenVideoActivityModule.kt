/*
 * Supplies the NavigationController for the fullscreen video activity's Dagger graph, built from
 * that activity, the RenraLin application and RemoteConfigHelper; @ActivityScoped makes the
 * component reuse one instance, so every injection within that activity scope shares the same
 * navigator.
 */
package com.renralin.di.fullscreen

import androidx.appcompat.app.AppCompatActivity
import com.renralin.RenraLin
import com.renralin.NavigationController
import com.renralin.di.scopes.ActivityScoped
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity
import dagger.Module
import dagger.Provides

@Module
class FullscreenVideoActivityModule {
    @Provides
    @ActivityScoped
    fun getNC(
        activity: FullscreenVideoActivity,
        app: RenraLin,
        remoteConfigHelper: RemoteConfigHelper
    ): NavigationController {
        return NavigationController(
            activity as AppCompatActivity,
            app,
            remoteConfigHelper
        )
    }
}
