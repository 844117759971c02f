/*
 * Immutable record pairing review Text and Avatar with a movie's MovieId and MovieTitle.
 */
package com.renralin.model

data class ForceReview (val Text: String, val MovieId: Long, val MovieTitle: String, val Avatar: String)
