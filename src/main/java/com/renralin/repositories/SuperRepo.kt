/*
 * Sends each request straight to SuperApi and returns the Retrofit Call without executing it, so
 * callers choose between synchronous and asynchronous execution and handle failures themselves.
 * Every method takes its target url as an argument.
 */
package com.renralin.repositories

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.renralin.api.SuperApi
import com.renralin.model.ComplexCommand
import com.renralin.model.SuperResponse
import com.renralin.model.TrendingItem

import javax.inject.Inject

import retrofit2.Call

class SuperRepo @Inject constructor(private val superApi: SuperApi) {

    fun getDataForTabs(url: String): Call<List<TrendingItem>> = superApi.getDataForTabs(url)

    fun getData(url: String): Call<TrendingItem> = superApi.getData(url)

    fun getDataFcm(url: String): Call<Boolean> = superApi.getDataFcm(url)

    fun getDataAppRoute(url: String): Call<String> = superApi.getDataAppRoute(url)

    fun getComplexUrl(url: String): Call<ComplexCommand> = superApi.getDataComplex(url)

    /**
     * Sends the JSON body with the complex-command request; postDataEmpty below sends no body and
     * returns a raw JsonElement.
     */
    fun postComplexUrl(url: String, body: JsonObject): Call<ComplexCommand> = superApi.postDataComplex(url, body)

    fun postDataEmpty(url: String): Call<JsonElement> = superApi.postDataEmpty(url)

    fun postData(url: String, isSelected: Boolean): Call<SuperResponse> = superApi.postData(url, isSelected)

}
