/*
 * Retrofit declaration that posts prompter search data as JSON and receives grouped results.
 */
package com.renralin.api

import com.renralin.model.PrompterPostData
import com.renralin.model.SearchGroup
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApi {
    @POST("SearchMovie/GetPrompter/Post")
    fun getPrompterWithCall(
        @Body prompterPostData: PrompterPostData
    ): Call<List<SearchGroup>>
}
