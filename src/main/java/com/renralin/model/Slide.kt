/*
 * Mutable slide holding an Int image plus non-null title and subtitle text.
 */
package com.renralin.model

data class Slide(var image: Int, var title: String, var subtitle:String)
