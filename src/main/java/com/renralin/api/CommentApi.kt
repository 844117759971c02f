/*
 * Retrofit declarations for posting a comment and liking or unliking one. Each call sends its
 * model as a JSON body.
 */
package com.renralin.api

import com.renralin.model.Comment
import com.renralin.model.LikeUnlikeComment
import com.renralin.model.PostComment
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CommentApi {
    /**
     * The server returns the created Comment.
     */
    @POST("Comment/Post/Post")
    fun sendUserComment(
        @Body postComment: PostComment
    ): Call<Comment>

    @POST("Comment/LikeComment/Post")
    fun likeComment(
        @Body likeUnlikeComment: LikeUnlikeComment
    ): Call<Void>

    @POST("Comment/UnlikeComment/Post")
    fun unlikeComment(
        @Body likeUnlikeComment: LikeUnlikeComment
    ): Call<Void>
}
