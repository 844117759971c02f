/*
 * Holds one category's name, count and card flag; only Paid stays reassignable.
 */
package com.renralin.model

data class Category(val Name: String,
                    val Count: Int,
                    val IsExternalCard: Boolean,
                    var Paid: Int)
