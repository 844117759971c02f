/*
 * Retrofit declarations for the About endpoints. Each call is built lazily and nothing is sent
 * until the returned Call is executed or enqueued.
 */
package com.renralin.api

import com.renralin.model.AppFeature
import com.renralin.model.Link
import com.renralin.model.UserFeatures
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AboutApi {
    @GET("About/GetUserFeatures/get")
    fun getUserFeatures(@Query("StaticData") staticData: Boolean): Call<UserFeatures>

    @GET("About/GetAppFeatures/Get")
    fun getAppFeatures(): Call<AppFeature>

    /**
     * Form-encoded, so the link travels as a Link form field rather than a JSON body.
     */
    @FormUrlEncoded
    @POST("About/Deeplink/Post")
    fun postDeeplink(@Field("Link") link: String): Call<Link>
}
