/*
 * Reads and writes privacy settings as untyped bodies. Both calls return a raw ResponseBody, and
 * postSettings expects the caller to have built the JSON RequestBody already.
 */
package com.renralin.repositories

import com.renralin.api.PrivacyApi

import javax.inject.Inject

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

class PrivacyRepo @Inject constructor(private val privacyApi: PrivacyApi) {

    suspend fun getSettings(): Call<ResponseBody> {
        return privacyApi.getSettings()
    }

    suspend fun postSettings(json: RequestBody): Call<ResponseBody> {
        return privacyApi.postSettings(json)
    }
}
