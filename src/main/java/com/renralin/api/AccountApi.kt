/*
 * Retrofit declarations for the account endpoints: login, profile data, photo upload, contacts,
 * privacy consent, following and cinema choice. Methods that take a model object send it as a JSON
 * body through the converter. The form-encoded methods send plain fields. Endpoints typed
 * Call<Void> discard the response body, so a caller can only learn success from the HTTP status.
 */
package com.renralin.api

import com.google.gson.JsonElement
import com.renralin.model.Cinema
import com.renralin.model.ContactsCredentials
import com.renralin.model.EditProfileInfo
import com.renralin.model.FollowUserData
import com.renralin.model.ForgotPasswordData
import com.renralin.model.LoginInfo
import com.renralin.model.UpdateCinemaRequest
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AccountApi {
    /**
     * Every credential field is nullable, and Retrofit leaves a null field out of the form body.
     * An email login therefore sends no TokenFb or TokenGoogle at all, while SpecialOffers, being
     * a non-null Boolean, is always sent.
     */
    @FormUrlEncoded
    @POST("Account/Login/Post")
    fun login(
        @Field("UserName") username: String?,
        @Field("Email") email: String?,
        @Field("Password") password: String?,
        @Field("TokenFb") tokenFb: String?,
        @Field("TokenGoogle") tokenGoogle: String?,
        @Field("SpecialOffers") specialOffers: Boolean,
        @Field("PhoneToken") phoneToken: String?,
        @Field("FirebasePhoneToken") firebasePhoneToken: String?
    ): Call<LoginInfo>

    @GET("Account/GetAppCinemas/Get")
    fun getAppCinemas(): Call<List<Cinema>>

    @POST("Account/UpdateContacts/Post")
    fun updateContacts(
        @Body credentials: ContactsCredentials
    ): Call<Void>

    @FormUrlEncoded
    @POST("Account/AcceptPrivacy/Post")
    fun acceptPrivacy(
        @Field("SpecialOffers") specialOffers: Boolean
    ): Call<Void>

    @POST("Account/FollowUser/Post")
    fun followUser(
        @Body data: FollowUserData
    ): Call<Boolean>

    @POST("Account/UnfollowUser/Post")
    fun unfollowUser(
        @Body data: FollowUserData
    ): Call<Boolean>

    @GET("Account/UserData/Get")
    fun getUserData(): Call<EditProfileInfo>

    /**
     * Email and Name are always sent, while Phone is omitted when null.
     */
    @FormUrlEncoded
    @POST("Account/UserData/Post")
    fun postUserData(
        @Field("Email") email: String,
        @Field("Phone") phone: String?,
        @Field("Name") name: String
    ): Call<EditProfileInfo>

    @POST("Account/ForgotPassword")
    fun forgotPassword(
        @Body data: ForgotPasswordData
    ): Call<Void>

    /**
     * The part name smuggles a filename into the header, producing Content-Disposition: form-data;
     * name="myfile"; filename="imageView.png". The response is left as an untyped JsonElement for
     * the caller to read.
     */
    @Multipart
    @POST("Account/LoadPhoto/Post")
    fun loadPhotoWithCall(
        @Part(value = "myfile\"; filename=\"imageView.png") image: RequestBody
    ): Call<JsonElement>

    @POST("Account/UpdateCinema/Post")
    fun updateCinema(
        @Body request: UpdateCinemaRequest
    ): Call<Void>
}
