/*
 * Sets a CardCustomView to one of two looks. cardStyle gives a white background with elevation and
 * radius of 4. noCardStyle gives a transparent, flat card with radius 1.
 */
package com.renralin.extentions

import androidx.core.content.ContextCompat
import com.renralin.R
import com.renralin.views.card.CardCustomView

fun CardCustomView.cardStyle() {
    setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
    cardElevation = getPx(4)
    maxCardElevation = getPx(4)
    radius = getPx(4)
    useCompatPadding = true
}

fun CardCustomView.noCardStyle() {
    setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))
    cardElevation = getPx(0)
    maxCardElevation = getPx(0)
    radius = getPx(1)
    useCompatPadding = true
}
