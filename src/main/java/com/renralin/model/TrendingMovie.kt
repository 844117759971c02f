/*
 * Wraps a TrendingItem with e-commerce data and an advertisement that may be null.
 */
package com.renralin.model

data class TrendingMovie(
    val Advertisement: Advertisement?,
    val Data: TrendingItem,
    val ECommerce: ECommerce
)
