package com.renralin.mvvm.main.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as androidxViewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class BaseViewModal() : ViewModel() {

    /**
     * As a member, this hides the androidx viewModelScope extension. It shares that scope's job, so
     * coroutines launched from it are cancelled when the ViewModel is cleared, and runs them on
     * Dispatchers.Default unless the launch names a dispatcher.
     */
    val viewModelScope = CoroutineScope(androidxViewModelScope.coroutineContext + Dispatchers.Default)

}
