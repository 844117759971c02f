/*
 * A no-argument callback object; its invoke body is empty, so calling it has no effect.
 */
package com.renralin.views

internal object RatingCommentDescListener: () -> Unit {
    override fun invoke() {

    }

}
