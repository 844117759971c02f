/*
 * Both feature fields default to null, so an unset value stays distinguishable from false.
 */
package com.renralin.model

data class UserFeatures(
        var ForceReview: ForceReview? = null,
        var HasActiveTicket: Boolean? = null
)
