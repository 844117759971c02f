/*
 * Wraps two AccountApi instances injected under different names: "common" for login, privacy,
 * contacts, cinema, follow, password and profile calls, and "withTimeout" for the photo upload
 * only. Where the API expects a body, a method wraps its raw arguments in one. Every method
 * returns the Retrofit Call without running it.
 */
package com.renralin.repositories

import com.google.gson.JsonElement
import com.renralin.api.AccountApi
import com.renralin.model.Cinema
import com.renralin.model.ContactsCredentials
import com.renralin.model.EditProfileInfo
import com.renralin.model.FollowUserData
import com.renralin.model.ForgotPasswordData
import com.renralin.model.LoginInfo
import com.renralin.model.UpdateCinemaRequest

import javax.inject.Inject
import javax.inject.Named

import okhttp3.RequestBody

import retrofit2.Call

class AccountRepo @Inject constructor(
    @Named("common") private val accountApi: AccountApi,
    @Named("withTimeout") private val accountApiWithTimeout: AccountApi
) {

    /**
     * Every credential defaults to null, so callers pass only the ones they have.
     */
    fun login(
        name: String? = null,
        email: String? = null,
        password: String? = null,
        tokenFb: String? = null,
        tokenGoogle: String? = null,
        phoneToken: String? = null,
        specialOffers: String,
        firebasePhoneToken: String? = null
    ): Call<LoginInfo> {
        // specialOffers arrives as a String and becomes true only when it is exactly "1", so
        // "true" or "yes" become false. It is also passed before phoneToken, which differs from
        // this method's own parameter order.
        return accountApi.login(
            name,
            email,
            password,
            tokenFb,
            tokenGoogle,
            specialOffers == "1",
            phoneToken,
            firebasePhoneToken
        )
    }

    fun acceptPrivacy(specialOffers: Boolean): Call<Void> {
        return accountApi.acceptPrivacy(specialOffers)
    }

    fun updateContacts(contactsCredentials: ContactsCredentials): Call<Void> {
        return accountApi.updateContacts(contactsCredentials)
    }

    fun getAppCinemas(): Call<List<Cinema>> {
        return accountApi.getAppCinemas()
    }

    fun updateCinema(value: String): Call<Void> {
        return accountApi.updateCinema(UpdateCinemaRequest(value))
    }

    /**
     * followUser and unfollowUser send the same FollowUserData shape; only the API method called
     * differs.
     */
    fun followUser(id: Long): Call<Boolean> {
        return accountApi.followUser(FollowUserData(id))
    }

    fun unfollowUser(id: Long): Call<Boolean> {
        return accountApi.unfollowUser(FollowUserData(id))
    }

    fun forgotPassword(email: String): Call<Void> {
        return accountApi.forgotPassword(ForgotPasswordData(email))
    }

    /**
     * This is the only method that uses the "withTimeout" instance, so the upload gets whatever
     * configuration is bound to that name instead of the common one.
     */
    fun loadPhotoWithCall(file: RequestBody): Call<JsonElement> {
        return accountApiWithTimeout.loadPhotoWithCall(file)
    }

    fun getUserData(): Call<EditProfileInfo> {
        return accountApi.getUserData()
    }

    /**
     * The parameters here run email, name, phone, but the API takes email, phone, name, so keep
     * this reordering when either signature changes.
     */
    fun postUserData(email: String, name: String, phone: String? = null): Call<EditProfileInfo> {
        return accountApi.postUserData(email, phone, name)
    }
}
