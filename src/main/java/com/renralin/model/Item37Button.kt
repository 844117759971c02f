/*
 * Models a button whose fields, even the selection flag, are nullable and default to null, so it
 * can be built empty.
 */
package com.renralin.model

data class Item37Button(
    var IsSelected : Boolean? = null,
    var Image : String? = null,
    var SelectedImage : String? = null,
    var Title : String? = null,
    var SelectedTitle : String? = null,
    var Link : String? = null,
    var Action : String? = null
)
