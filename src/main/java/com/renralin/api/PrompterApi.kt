/*
 * Retrofit declarations for prompter lookups, returning matching users or movies for a query
 * string.
 */
package com.renralin.api

import com.renralin.model.PrompterMovie
import com.renralin.model.PrompterUser
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PrompterApi {
    @GET("Prompter/Users/Get")
    fun getUsers(
        @Query("query") query: String
    ): Call<List<PrompterUser>>

    @GET("Prompter/Movies/Get")
    fun getMovies(
        @Query("query") query: String
    ): Call<List<PrompterMovie>>
}
