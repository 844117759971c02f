/*
 * Pairs a user id and name with Facebook id and picture strings, all non-null.
 */
package com.renralin.model

data class UserComment(val UserId: Long,
                       val Name: String,
                       val FacebookId: String,
                       val FacebookPicture: String)
