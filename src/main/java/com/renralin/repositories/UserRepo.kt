/*
 * Forwards user lookups to the injected UserApi and returns each Retrofit Call without executing
 * it.
 */
package com.renralin.repositories

import com.renralin.api.UserApi
import com.renralin.model.PrompterUser
import com.renralin.model.User

import javax.inject.Inject

import retrofit2.Call

class UserRepo @Inject constructor(private val userApi: UserApi) {

    fun getUserWithCall(): Call<User> {
        return userApi.getUserWithCall()
    }


    /**
     * ticketId may be null and is passed on by name unchanged.
     */
    fun searchUsers(query: String, ticketId: String?): Call<List<PrompterUser>> {
        return userApi.searchUsers(query = query, ticketId = ticketId)
    }


}
