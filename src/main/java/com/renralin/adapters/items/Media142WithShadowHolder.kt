package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.renralin.databinding.ItemMedia142WithShadowBinding

/**
 * Media in a shadowed card: the container takes the margins, the card the size, wrap the padding.
 */
class Media142WithShadowHolder(
    val binding: ItemMedia142WithShadowBinding,
    stopAllPlayers: () -> Unit = {},
    screenOn: (Boolean) -> Unit = {},
    openUrl: (String) -> Unit = {},
    onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> }
) : Media142BaseHolder(binding.root, stopAllPlayers, screenOn, openUrl, onFullVideo = onFullVideo) {

    override val image: ImageView get() = binding.image
    override val playBtn: ImageButton get() = binding.playBtn
    override val playerProgress: ProgressBar get() = binding.playerProgress
    override val playerWrap: MaterialCardView get() = binding.playerWrap

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.wrap
    override fun getForegroundView(): View = binding.clickForeground
    override fun getBackgroundView(): View = binding.wrap
    override fun getBlock(): LinearLayout? = null

    // This binding has no LinearLayout block: the card takes the size that Media142BaseHolder
    // gives the block, less the margins (the container around it carries those).
    override fun setSize() {
        super.setSize()
        binding.card.layoutParams?.width = itemActionStyled?._width ?: 0
        binding.card.layoutParams?.height = itemActionStyled?._height ?: 0
    }
}
