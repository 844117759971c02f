/*
 * An injectable view model with no members of its own, extending ObservableViewModel.
 */
package com.renralin.mvvm.main.tabs

import com.renralin.mvvm.main.base.ObservableViewModel

import javax.inject.Inject

class TabsViewModel @Inject constructor() : ObservableViewModel()
