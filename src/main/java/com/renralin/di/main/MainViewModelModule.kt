/*
 * Feeds the ViewModel map that KinoViewModelFactory reads: each @Binds @IntoMap method adds one
 * entry keyed by the ViewModel's class, whose Provider lets Dagger construct that ViewModel on
 * demand.
 */
package com.renralin.di.main

import androidx.lifecycle.ViewModel
import com.renralin.di.viewModels.ViewModelKey
import com.renralin.mvvm.main.MainViewModel
import com.renralin.mvvm.main.custom.CustomViewModel
import com.renralin.mvvm.main.dialog.KinoDialogViewModel
import com.renralin.mvvm.main.rearfront.RearFrontViewModel
import com.renralin.mvvm.main.tabs.TabsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Two methods keyed with the same class would create a duplicate map key, which Dagger rejects at
 * compile time, so each ViewModel class may appear only once across the modules installed in one
 * component.
 */
@Module
abstract class MainViewModelModule {


    // ====================
    // == Activity + Fragment DI
    // ====================


    @ViewModelKey(MainViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel


    // ====================
    // == Fragment DI
    // ====================


    @ViewModelKey(TabsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTabsViewModel(viewModel: TabsViewModel): ViewModel


    @ViewModelKey(CustomViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCustomViewModel(viewModel: CustomViewModel): ViewModel

    @ViewModelKey(KinoDialogViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindKinoDialogViewModel(viewModel: KinoDialogViewModel): ViewModel

    @ViewModelKey(RearFrontViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindRearFrontViewModel(viewModel: RearFrontViewModel): ViewModel

}
