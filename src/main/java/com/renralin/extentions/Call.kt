/*
 * Turns a Retrofit call into a suspending function that returns a Result instead of throwing. It
 * enqueues the call and maps each status code or failure to a Result case. Cancelling the waiting
 * coroutine cancels the HTTP call.
 */
package com.renralin.extentions

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun <T : Any> Call<T>.awaitResult(): Result<T> =
    suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>?, response: Response<T>) {
                // Only 200 and 204 count as success, so another 2xx code such as 201 falls through
                // to Result.Error.
                val result = when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        Result.Ok(response.body() as T, response.raw())
                    }
                    HttpURLConnection.HTTP_NO_CONTENT -> Result.NoContent(
                        response.body() as T,
                        response.raw()
                    )
                    else -> {
                        // The error keeps the response together with the request URL taken from
                        // the call.
                        val httpError = HttpError(response, (call?.request() as Request).url.toString())
                        when (response.code()) {
                            // A 403 maps to Forbidden and a 500 maps to ServerError; any other
                            // code, such as 404 or 502, becomes a generic Error.
                            HttpURLConnection.HTTP_FORBIDDEN -> Result.Forbidden(
                                httpError,
                                response.raw()
                            )
                            HttpURLConnection.HTTP_INTERNAL_ERROR -> Result.ServerError(
                                httpError,
                                response.raw()
                            )
                            else -> Result.Error(httpError, response.raw())
                        }
                    }

                }

                continuation.resume(result)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // When the coroutine is cancelled, the call is cancelled too and may then report a
                // failure; returning here keeps that failure from resuming an already cancelled
                // continuation.
                if (continuation.isCancelled) return
                // A timeout maps to Timeout, while an unknown host and a refused connection both
                // map to NoInternet.
                when (t) {
                    is java.net.SocketTimeoutException -> continuation.resume(
                        Result.Timeout(
                            t
                        )
                    )
                    is UnknownHostException -> continuation.resume(Result.NoInternet(t))
                    is ConnectException -> continuation.resume(Result.NoInternet(t))
                    else -> continuation.resume(Result.Exception(t))
                }

            }
        })

        // This hook ties coroutine cancellation to the enqueued call.
        registerOnCompletion(continuation)
    }

private fun Call<*>.registerOnCompletion(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        try {
            // Any exception from cancel is swallowed so the cancellation handler itself never
            // throws.
            cancel()
        } catch (ex: Throwable) {
            //Ignore cancel exception
        }
    }
}
