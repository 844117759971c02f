/*
 * Fetches movie and user suggestions for a query string through PrompterApi. The query is
 * forwarded unchanged, with no trimming or empty check here.
 */
package com.renralin.repositories

import com.renralin.api.PrompterApi
import com.renralin.model.PrompterMovie
import com.renralin.model.PrompterUser

import javax.inject.Inject

import retrofit2.Call

class PrompterRepo @Inject constructor(private val prompterApi: PrompterApi) {

    fun getMovies(query: String): Call<List<PrompterMovie>> {
        return prompterApi.getMovies(query)
    }

    fun getUsers(query: String): Call<List<PrompterUser>> {
        return prompterApi.getUsers(query)
    }
}
