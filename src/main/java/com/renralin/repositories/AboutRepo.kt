/*
 * Thin pass-through over AboutApi. Each method returns the Retrofit Call as it is and never runs
 * it, so the caller chooses whether to execute it or enqueue it.
 */
package com.renralin.repositories

import com.renralin.api.AboutApi
import com.renralin.model.AppFeature
import com.renralin.model.Link
import com.renralin.model.UserFeatures

import javax.inject.Inject

import retrofit2.Call

class AboutRepo @Inject constructor(
    private val aboutApi: AboutApi
) {

    fun getAppFeatures(): Call<AppFeature> {
        return aboutApi.getAppFeatures()
    }

    fun getUserFeatures(staticData: Boolean): Call<UserFeatures> {
        return aboutApi.getUserFeatures(staticData)
    }

    fun postDeeplink(link: String): Call<Link> {
        return aboutApi.postDeeplink(link)
    }
}
