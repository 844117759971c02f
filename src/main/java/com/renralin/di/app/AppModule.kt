/*
 * Supplies app-wide objects built from the bound Application: the context, preferences, a Gson
 * with custom deserializers, helper classes and a Mapper that depends on screen width. Each
 * @Singleton provider builds its object once per component. Dependencies chain through parameters:
 * SharedPreferences feeds SharedPreferencesHelper, which in turn feeds the network, remote-config,
 * pure and permission helpers.
 */
package com.renralin.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renralin.RenraLin
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mappers.Mapper
import com.renralin.model.Attribute
import com.renralin.model.State
import com.renralin.model.TrendingItem
import com.renralin.usecases.PostBodyUseCase
import com.renralin.util.JsonDeserializerAttributes
import com.renralin.util.JsonDeserializerItems
import com.renralin.util.JsonDeserializerStates
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * This provider is not scoped, but it returns the same Application object each time, so every
     * injected Context is the application context.
     */
    @Provides
    internal fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    internal fun provideRenraLin(application: Application): RenraLin {
        // Throws ClassCastException if the Application bound into the component is not a RenraLin.
        return (application as RenraLin)
    }

    @Provides
    @Singleton
    internal fun provideSharedPreferences(application: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @Singleton
    internal fun provideSharedPreferencesHelper(
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): SharedPreferencesHelper {
        return SharedPreferencesHelper(sharedPreferences, gson)
    }

    @Provides
    @Singleton
    internal fun providePureHelper(
        sharedPreferencesHelper: SharedPreferencesHelper,
        remoteConfigHelper: RemoteConfigHelper,
    ): PureHelper {
        return PureHelper(sharedPreferencesHelper, remoteConfigHelper)
    }

    @Provides
    @Singleton
    internal fun provideNetworkHelper(
        application: Application,
        sharedPreferencesHelper: SharedPreferencesHelper
    ): NetworkHelper {
        return NetworkHelper(application, sharedPreferencesHelper)
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        // Registers deserializers for List<TrendingItem>, Attribute and State by exact type token,
        // so only fields of exactly those types use them. setLenient makes Gson accept non-strict
        // JSON, such as unquoted names.
        return GsonBuilder().registerTypeAdapter(
            object : TypeToken<List<TrendingItem>>() {}.type,
            JsonDeserializerItems()
        ).registerTypeAdapter(
            object : TypeToken<Attribute>() {}.type,
            JsonDeserializerAttributes()
        ).registerTypeAdapter(
            object : TypeToken<State>() {}.type, JsonDeserializerStates()
        ).setLenient().create()
    }

    @Provides
    @Singleton
    internal fun provideRemoteConfigHelper(
        application: Application,
        sharedPreferencesHelper: SharedPreferencesHelper
    ): RemoteConfigHelper {
        // Uses the same cast as provideRenraLin, so it fails in the same way when the Application
        // is not a RenraLin.
        return RemoteConfigHelper((application as RenraLin), sharedPreferencesHelper)
    }

    /**
     * Because this is a singleton, the width is measured once, and a later rotation or display
     * change does not update the injected value.
     */
    @Provides
    @Singleton
    @Named("ScreenWidth")
    internal fun provideScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = wm?.getDefaultDisplay()
        val metrics = DisplayMetrics()
        // getRealMetrics includes system bar areas. If no window service is returned, this call is
        // skipped and the new DisplayMetrics gives a width of 0.
        display?.getRealMetrics(metrics)
        return metrics.widthPixels
    }

    @Provides
    @Singleton
    internal fun provideMapper(
        @Named("ScreenWidth") screenWidth: Int,
        application: Application,
        gson: Gson
    ): Mapper {
        // appStyles is read only when the Mapper is first requested. If it is null at that moment,
        // the singleton Mapper keeps an empty color list.
        val colors = (application as RenraLin).appStyles?.colors ?: mutableListOf()
        return Mapper(screenWidth, colors, gson)
    }

    @Provides
    @Singleton
    internal fun providePermissionHelper(
        application: Application,
        sharedPreferencesHelper: SharedPreferencesHelper,
        remoteConfigHelper: RemoteConfigHelper,
        postBodyUseCase: PostBodyUseCase
    ): PermissionHelper {
        return PermissionHelper(application, sharedPreferencesHelper, remoteConfigHelper, postBodyUseCase)
    }
}
