/*
 * View model that meets the data binding Observable contract by delegating listener add and remove
 * to a PropertyChangeRegistry. When cleared, it cancels the coroutine jobs that callers have put
 * in its list.
 */
package com.renralin.mvvm.main.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import kotlinx.coroutines.Job

open class ObservableViewModel : BaseViewModal(), Observable {

    private val callbacks = PropertyChangeRegistry()

    /**
     * Callers must add each launched Job here themselves; only jobs in this list are cancelled in
     * onCleared.
     */
    val jobs = mutableListOf<Job>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyChange() {
        // Field id 0 tells data binding listeners that every property changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    override fun onCleared() {
        super.onCleared()
        jobs.forEach {
            it.cancel()
        }
    }

}
