/*
 * Wraps a search query in PrompterPostData, sends it to SearchApi and returns a Call for a List of
 * SearchGroup.
 */
package com.renralin.repositories

import com.renralin.api.SearchApi
import com.renralin.model.PrompterPostData
import com.renralin.model.SearchGroup

import javax.inject.Inject

import retrofit2.Call

class SearchRepo @Inject constructor(private val searchApi: SearchApi) {

    fun getPrompterWithCall(query: String): Call<List<SearchGroup>> {
        return searchApi.getPrompterWithCall(PrompterPostData(query))
    }
}
