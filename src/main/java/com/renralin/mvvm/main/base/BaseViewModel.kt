/*
 * ViewModel base whose viewModelScope property is simply GlobalScope.
 */
package com.renralin.mvvm.main.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope

open class BaseViewModel : ViewModel() {

    val viewModelScope = GlobalScope
}
