/*
 * Accepts a PostReviewRequest, but its invoke body is empty and does nothing with it.
 */
package com.renralin.views

import com.renralin.model.PostReviewRequest

internal object RatingCommentPostListener: (PostReviewRequest) -> Unit {
    override fun invoke(request: PostReviewRequest) {

    }
}
