/*
 * Name is the only reassignable property, and Date is the only nullable one.
 */
package com.renralin.model

data class Date(var Name: String, val Value: String, val IsSelected: Boolean, val Date: String?, val IsFavorite: Boolean)
