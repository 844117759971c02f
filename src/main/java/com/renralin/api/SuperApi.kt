/*
 * Declares Retrofit endpoints where each call takes its full address through @Url, so the address
 * is supplied per request. The declared return type of each call decides what the response body is
 * parsed into: a single item, a list, a route string, a flag or a command.
 */
package com.renralin.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.renralin.model.ComplexCommand
import com.renralin.model.SuperResponse
import com.renralin.model.TrendingItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SuperApi {
    @GET
    fun getData(@Url url: String): Call<TrendingItem>

    @GET
    fun getDataForTabs(@Url url: String): Call<List<TrendingItem>>

    @GET
    fun getDataAppRoute(@Url url: String): Call<String>

    @GET
    fun getDataFcm(@Url url: String): Call<Boolean>

    @GET
    fun getDataComplex(@Url url: String): Call<ComplexCommand>

    @POST
    fun postDataComplex(
        @Url url: String,
        @Body body: JsonObject,
    ): Call<ComplexCommand>

    @POST
    fun postDataEmpty(@Url url: String): Call<JsonElement>

    /**
     * Adds isSelected to the given URL as a query parameter, for example ?isSelected=true, and
     * sends the POST with no body.
     */
    @POST
    fun postData(@Url url: String, @Query("isSelected") isSelected: Boolean): Call<SuperResponse>
}
