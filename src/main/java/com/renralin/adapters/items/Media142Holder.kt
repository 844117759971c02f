/*
 * Maps the plain media layout's views onto Media142BaseHolder, which drives the image, play
 * button, progress and player card; this holder adds no behaviour of its own.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.renralin.databinding.ItemMedia142Binding

class Media142Holder(
    val binding: ItemMedia142Binding,
    stopAllPlayers: () -> Unit = {},
    screenOn: (Boolean) -> Unit = {},
    openUrl: (String) -> Unit = {},
    onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> }
) : Media142BaseHolder(binding.root, stopAllPlayers, screenOn, openUrl, onFullVideo = onFullVideo) {

    // Each property reads the binding on every access rather than caching the view.
    override val image: ImageView get() = binding.image
    override val playBtn: ImageButton get() = binding.playBtn
    override val playerProgress: ProgressBar get() = binding.playerProgress
    override val playerWrap: MaterialCardView get() = binding.playerWrap

    // Margins sit on the card wrap container and padding on the inner container, and taps show on
    // a separate foreground view; unlike the shadowed variant, a real block is returned.
    override fun getViewForMargin(): ViewGroup = binding.cardViewWrapContainer
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.clickForeground
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block
}
