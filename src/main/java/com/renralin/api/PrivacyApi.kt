/*
 * Retrofit declarations that move privacy settings as raw bodies, bypassing the JSON converter.
 */
package com.renralin.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PrivacyApi {
    @POST("Privacy/Settings/Post")
    fun postSettings(
        @Body json: RequestBody
    ): Call<ResponseBody>

    /**
     * The caller owns the returned ResponseBody and must close it after reading.
     */
    @GET("Privacy/Settings/Get")
    fun getSettings(): Call<ResponseBody>
}
