/*
 * A Form describing media: optional image and video strings, shape, average color and content
 * mode, plus autoplay, recolor and hidden-controls flags.
 */
package com.renralin.model

/**
 * Only isControlsHidden is read-only; every other property can be reassigned after construction.
 */
data class Type142Media(
    var image: String? = null,
    var video: String? = null,
    var shape: String? = null,
    var autoplay: Boolean = false,
    var averageColor: String? = null,
    var isRecolored: Boolean = false,
    var local_isSeenTrailer: Boolean = false,
    var local_isAutoplayRun: Boolean = false,
    var contentMode: String? = null,
    val isControlsHidden: Boolean = false
) : Form() {

}
