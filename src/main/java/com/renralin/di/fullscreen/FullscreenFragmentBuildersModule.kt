/*
 * Registers FullscreenActivityViewModel in Dagger's multibound ViewModel map under its own class
 * key, so the shared ViewModel factory can build it when asked for that class.
 */
package com.renralin.di.fullscreen

import androidx.lifecycle.ViewModel
import com.renralin.di.viewModels.ViewModelKey
import com.renralin.mvvm.fullscreenvideo.FullscreenActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class FullscreenFragmentBuildersModule {

    @ViewModelKey(FullscreenActivityViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindFullscreenActivityViewModel(viewModel: FullscreenActivityViewModel): ViewModel

}
