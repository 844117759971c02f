/*
 * Wraps MarsApi and returns Retrofit calls that have not been executed, for string data, the app
 * config and JSON posts, so each caller decides when and how to run them.
 */
package com.renralin.repositories

import com.google.gson.JsonObject
import com.renralin.api.MarsApi
import com.renralin.model.MarsAppConfig

import javax.inject.Inject

import retrofit2.Call

class MarsRepo @Inject constructor(private val marsApi: MarsApi) {

    fun getStringData(url: String): Call<String> = marsApi.getStringData(url)

    fun getAppConfig(url: String): Call<MarsAppConfig> = marsApi.getAppConfig(url)

    fun postData(url: String, body: JsonObject): Call<String> = marsApi.postData(url, body)

}
