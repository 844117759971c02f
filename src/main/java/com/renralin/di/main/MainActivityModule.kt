/*
 * Supplies the main activity's NavigationController, built from MainActivity, the RenraLin
 * application and RemoteConfigHelper; @ActivityScoped keeps one instance per activity component,
 * so every injection within that scope receives the same navigator.
 */
package com.renralin.di.main

import androidx.appcompat.app.AppCompatActivity
import com.renralin.RenraLin
import com.renralin.NavigationController
import com.renralin.di.scopes.ActivityScoped
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.MainActivity
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

    @Provides
    @ActivityScoped
    fun getNC(
        activity: MainActivity,
        app: RenraLin,
        remoteConfigHelper: RemoteConfigHelper
    ): NavigationController {
        return NavigationController(activity as AppCompatActivity, app, remoteConfigHelper)
    }

}
