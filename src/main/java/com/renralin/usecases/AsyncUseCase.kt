/*
 * Runs execute inside a coroutine launched in GlobalScope on Dispatchers.Main, passes the result
 * to onResult and returns the Job.
 */
package com.renralin.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncUseCase<in T, R> {

    abstract suspend fun execute(params: T?): R

    operator fun invoke(params: T? = null, onResult: (R?) -> Unit = {}): Job =
        GlobalScope.launch(Dispatchers.Main) {
            // async inherits the Main dispatcher from launch, so execute starts on Main and
            // onResult also runs there.
            val async = async { execute(params) }
            onResult(async.await())
        }
}
