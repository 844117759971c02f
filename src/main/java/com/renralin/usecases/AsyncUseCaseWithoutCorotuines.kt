/*
 * Base for suspend use cases: calling the instance forwards its optional parameter straight to
 * execute.
 */
package com.renralin.usecases

abstract class AsyncUseCaseWithoutCorotuines<in Param, Result> {
    suspend operator fun invoke(param: Param? = null): Result? {
        return execute(param)
    }

    abstract suspend fun execute(param: Param?): Result?
}
