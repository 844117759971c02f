/*
 * Image record whose Url defaults to an empty string when only Type and Width are given.
 */
package com.renralin.model

data class Image  (val Type: Int
                   , val Width: Int
                   , val Url: String = "")
