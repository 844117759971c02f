package com.renralin.usecases

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

abstract class UseCase<T, R>() {
    /**
     * A null param is allowed and reaches background unchanged.
     */
    operator fun invoke(param: T? = null): R? {
        var result: R? = null
        // The calling thread waits for the coroutine, so the returned value is the computed result.
        runBlocking {
            // async runs in the context it inherits, and result is set only after
            // background finishes.
            result = async { background(param) }.await()
        }
        return result
    }

    abstract suspend fun background(param: T?): R?
}
