/*
 * Holds one header button's settings as mutable fields that all default to null, so a caller may
 * set any subset, even none; IsSelected sits beside the Selected title and image variants.
 */
package com.renralin.model

data class MovieHeaderButton(
    var Action: String? = null,
    var IsSelected: Boolean? = null,
    var Title: String? = null,
    var SelectedTitle: String? = null,
    var Image: String? = null,
    var SelectedImage: String? = null,
    var Link: String? = null,
    var Outline: Boolean? = null,
    var ButtonId: String? = null,
    var Analytics: Analytics? = null

){
}
