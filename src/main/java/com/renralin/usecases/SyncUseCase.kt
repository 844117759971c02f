/*
 * Base for synchronous use cases. invoke forwards its argument, null by default, straight to
 * execute, so useCase() behaves like useCase.execute(null).
 */
package com.renralin.usecases

abstract class SyncUseCase<T, R> {
    operator fun invoke(param: T? = null): R = execute(param)
    abstract fun execute(param: T?): R
}
