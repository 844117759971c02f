package com.renralin.extentions

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Wraps a failed Retrofit response; the message reads like "404: Not Found", and a null url is
 * stored as "".
 */
class HttpError(response: Response<*>, url: String?) : RuntimeException() {
    override val message = "${response.code()}: ${response.message()}"
    val errorBody = response.errorBody()
    val code = response.code()
    val url = url ?: ""
}
