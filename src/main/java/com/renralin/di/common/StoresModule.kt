/*
 * Dagger module providing one shared StoriesStore per singleton-scoped component.
 */
package com.renralin.di.common

import com.renralin.stores.StoriesStore

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class StoresModule {
    @Provides
    @Singleton
    fun provideStoriesStore() =
        StoriesStore()
}
