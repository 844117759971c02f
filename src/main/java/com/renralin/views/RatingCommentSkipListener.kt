/*
 * A no-argument callback object whose invoke body is empty, so it performs no action.
 */
package com.renralin.views

internal object RatingCommentSkipListener: () -> Unit {
    override fun invoke() {

    }

}
