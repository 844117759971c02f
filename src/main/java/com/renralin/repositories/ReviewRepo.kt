/*
 * Lists, reads, deletes, likes and posts reviews through ReviewApi. Likes exist twice: likeReview
 * and unlikeReview wrap the id in LikeUnlikeReviewRequest, while the versions ending in "Call"
 * pass the bare id to separate API methods.
 */
package com.renralin.repositories

import com.renralin.api.ReviewApi
import com.renralin.model.LikeUnlikeReviewRequest
import com.renralin.model.Review

import javax.inject.Inject

import retrofit2.Call

class ReviewRepo @Inject constructor(private val reviewApi: ReviewApi) {

    /**
     * take comes before skip, in the same order as MovieRepo.getOnboarding.
     */
    fun getReviews(movieId: Long, take: Int, skip: Int): Call<List<Review>> {
        return reviewApi.getReviews(movieId, take, skip)
    }

    fun getMyReview(movieId: Long): Call<Review> {
        return reviewApi.getMyReview(movieId)
    }

    fun deleteReview(movieId: Long): Call<Void> {
        return reviewApi.deleteReview(movieId)
    }

    fun likeReview(reviewId: Long): Call<Void> {
        return reviewApi.likeReview(LikeUnlikeReviewRequest(reviewId))
    }

    fun unlikeReview(reviewId: Long): Call<Void> {
        return reviewApi.unlikeReview(LikeUnlikeReviewRequest(reviewId))
    }

    fun likeReviewCall(reviewId: Long): Call<Void> {
        return reviewApi.likeReviewCall(reviewId)
    }

    fun unlikeReviewCall(reviewId: Long): Call<Void> {
        return reviewApi.unlikeReviewCall(reviewId)
    }

    /**
     * postRating and postComment both return a Review, unlike RatingRepo.rateMovie, which returns
     * Call<Void>.
     */
    fun postRating(movieId: Long, rating: Float): Call<Review> {
        return reviewApi.postRating(movieId, rating)
    }

    fun postComment(movieId: Long, comment: String): Call<Review> {
        return reviewApi.postComment(movieId, comment)
    }
}
