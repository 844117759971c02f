/*
 * Retrofit declaration that posts a named analytics event as form fields.
 */
package com.renralin.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AnaliticsApi {
    /**
     * A null itemId is left out of the form body, so only Name is sent.
     */
    @FormUrlEncoded
    @POST("Analytics/Event/Post")
    fun postAnalytics(
        @Field("Name") name: String,
        @Field("ItemId") itemId: String?
    ): Call<Void>
}
