/*
 * Pairs a fixed name with an integer value that can be reassigned.
 */
package com.renralin.model

data class SeenStoryPosition(
    val Name: String,
    var Value:Int
)
