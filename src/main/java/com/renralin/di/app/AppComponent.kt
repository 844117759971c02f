/*
 * Defines the root Dagger graph. The builder receives the Application, the listed modules supply
 * the bindings, and the component injects the application class and the messaging service, which
 * Android creates outside Dagger.
 */
package com.renralin.di.app

import android.app.Application
import com.renralin.RenraLin
import com.renralin.di.common.ActivityBuilderModule
import com.renralin.di.common.NetworkModule
import com.renralin.di.viewModels.ViewModelModule
import com.renralin.service.AppFirebaseMessagingService
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AndroidInjectionModule::class,

        AppModule::class,

        ActivityBuilderModule::class,
        ViewModelModule::class,

        NetworkModule::class]
)
/**
 * Extending AndroidInjector lets DaggerApplication have this component inject it, and the explicit
 * inject methods cover the concrete app and service types.
 */
interface AppComponent : AndroidInjector<DaggerApplication?> {

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        /**
         * Binds the Application instance into the graph; AppModule derives Context and RenraLin
         * from it.
         */
        @BindsInstance
        fun application(application: Application): Builder
    }

    fun inject(renraLin: RenraLin) //for app instance
    fun inject(appFirebaseMessagingService: AppFirebaseMessagingService) //for service instance
}
