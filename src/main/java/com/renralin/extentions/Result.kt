/*
 * Models an HTTP call's outcome as closed variants for an exhaustive when: status cases keep the
 * okhttp Response, and failure cases keep the thrown exception.
 */
package com.renralin.extentions

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Response

sealed class Result<T> {

    /**
     * Ok alone may omit the Response, which defaults to null.
     */
    class Ok<T>(val value: T, val response: Response? = null) : Result<T>()
    class NoContent<T>(val value: T, val response: Response) : Result<T>()
    class Error<T>(val error: HttpError, val response: Response) : Result<T>()
    class Forbidden<T>(val error: HttpError, val response: Response) : Result<T>()
    class ServerError<T>(val error: HttpError, val response: Response) : Result<T>()
    class Exception<T>(val exception: Throwable) : Result<T>()
    class NoInternet<T>(val exception: IOException) : Result<T>()
    class Timeout<T>(val exception: SocketTimeoutException) : Result<T>()

}
