/*
 * A no-argument callback object whose invoke is empty and performs no action.
 */
package com.renralin.views

internal object RatingCommentDeleteListener: () -> Unit {
    override fun invoke() {

    }

}
