package com.renralin.di.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class KinoViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * Factory method for ViewModel instances
     *
     * @param modelClass ViewModel class
     * @param <T> ViewModel class type
     * @return Corresponding ViewModel instance with the given type
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = null
        for ((key, value) in creators) {
            // Takes the first key that is the requested class or a subclass; if several match, map
            // iteration order decides.
            if (modelClass.isAssignableFrom(key)) {
                creator = value
                break
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Provider exceptions are rethrown wrapped in RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
