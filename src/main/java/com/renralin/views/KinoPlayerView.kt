package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The older players' video surface (extentions' playerView DSL, CustomPlayerView*): a frame that
 * holds an ExoPlayer PlayerView, reached as player. Unlike KinoPlayerCustom2View (whose player is
 * the ExoPlayer itself) it draws no overlay of its own.
 */
class KinoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    val player: PlayerView = PlayerView(context)

    init {
        addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
