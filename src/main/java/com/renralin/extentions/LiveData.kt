package com.renralin.extentions

import androidx.lifecycle.MutableLiveData

/**
 * On a non-null receiver, stores default as its value and returns that same instance.
 */
fun <T> MutableLiveData<T>?.default(default: T): MutableLiveData<T> {
    this?.let {
        this.value = default
        return this
    }
    return MutableLiveData()
}
