/*
 * Binds KinoViewModelFactory wherever a ViewModelProvider.Factory is injected, so ViewModels come
 * from the multibound map.
 */
package com.renralin.di.viewModels

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: KinoViewModelFactory): ViewModelProvider.Factory
}
