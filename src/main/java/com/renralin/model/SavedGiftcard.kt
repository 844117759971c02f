/*
 * Holds a saved gift card's id and name, with an Amount that may be null.
 */
package com.renralin.model

data class SavedGiftcard(var Id:Long,var Name:String,var Amount:Float?)
