/*
 * A no-argument callback object whose invoke body is empty, so calling it changes nothing.
 */
package com.renralin.views

internal object RatingCommentBackListener: () -> Unit {
    override fun invoke() {

    }

}
