/*
 * Declares Retrofit endpoints with no fixed paths: each call takes its full address through @Url,
 * sends JSON bodies, and returns config objects or plain strings.
 */
package com.renralin.api

import com.google.gson.JsonObject
import com.renralin.model.MarsAppConfig
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface MarsApi {
    @GET
    fun getAppConfig(@Url url: String): Call<MarsAppConfig>

    @POST
    fun postData(
        @Url url: String,
        @Body body: JsonObject,
    ): Call<String>

    @GET
    fun getStringData(@Url url: String): Call<String>
}
