/*
 * Retrofit declarations for fetching the current user and searching users.
 */
package com.renralin.api

import com.renralin.model.PrompterUser
import com.renralin.model.User
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {
    @GET("User/GetUser/Get")
    fun getUserWithCall(): Call<User>

    /**
     * A null ticketId is dropped from the query, so the plain search sends only query.
     */
    @GET("User/SearchUsers/Get")
    fun searchUsers(
        @Query("query") query: String,
        @Query("ticketId") ticketId: String? = null
    ): Call<List<PrompterUser>>
}
