/*
 * Models a button with a required selection flag and nullable images, titles, link, action and id.
 */
package com.renralin.model

data class Item126Button(
    var IsSelected: Boolean,
    var Image: String?,
    var SelectedImage: String?,
    var Title: String?,
    var SelectedTitle: String?,
    var Link: String?,
    var Action: String?,
    var ButtonId : String?
)
