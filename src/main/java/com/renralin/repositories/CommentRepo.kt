/*
 * Likes, unlikes and posts comments through CommentApi. Ids are wrapped in LikeUnlikeComment, and
 * the movie id and text go into PostComment, before the Call is returned.
 */
package com.renralin.repositories

import com.renralin.api.CommentApi
import com.renralin.model.Comment
import com.renralin.model.LikeUnlikeComment
import com.renralin.model.PostComment

import javax.inject.Inject

import retrofit2.Call

class CommentRepo @Inject constructor(private val commentApi: CommentApi) {

    /**
     * Like and unlike build identical bodies; only the API method called differs.
     */
    fun likeComment(id: Long): Call<Void> {
        return commentApi.likeComment(LikeUnlikeComment(id))
    }

    fun unlikeComment(id: Long): Call<Void> {
        return commentApi.unlikeComment(LikeUnlikeComment(id))
    }

    fun sendUserComment(movieId: Long, text: String): Call<Comment> {
        return commentApi.sendUserComment(PostComment(movieId, text))
    }
}
