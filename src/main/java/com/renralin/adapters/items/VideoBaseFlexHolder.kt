/*
 * Declares the player view and the prepare and pause flags for video holders, plus the playback
 * operations each subclass must implement. The base class itself calls none of them.
 */
package com.renralin.adapters.items

import android.view.View
import com.renralin.views.KinoPlayerCustom2View

/**
 * A holder that plays a video in its own player view.
 */
abstract class VideoBaseFlexHolder(
    view: View,
    openUrl: (url: String) -> Unit = {},
    onClick: (url: String) -> Unit = {},
    onScrollEnded: (blockId: String) -> Unit = {}
) : JavaHolder(view, openUrl, onScrollEnded) {

    // Null until a subclass assigns a player.
    var playerView: KinoPlayerCustom2View? = null
    var isPrepare = false
    var isPause = false

    abstract fun clickPlay()
    abstract fun release()
    abstract fun setSeenTrailer()
    abstract fun hidePlayer()
    abstract fun seekTo(seek: Long, isPlay: Boolean)
    abstract fun pauseVideo()
    abstract fun onAutoplay()
}
