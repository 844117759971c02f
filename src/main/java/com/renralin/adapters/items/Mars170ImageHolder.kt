/*
 * A list-item holder that shows one media entry as a shaped image, with an optional video player
 * layered over it in playerWrap. bind stores the item, hands it to the base class, then lays out
 * and loads the image, prepares the video and applies the tint, in that order. The video side is
 * driven by two shared flags: isPrepare guards building a VideoPlayerFor170, and isPause decides
 * whether clickPlay calls start. The player's callbacks and the public pause, release and hide
 * methods flip visibility between the image and the player wrapper. The root view's tag holds a
 * reference back to this holder, so code that only has the view can reach these controls.
 */
package com.renralin.adapters.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.card.MaterialCardView
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.TagMediaForStoriesWithHolder
import com.renralin.adapters.Shape
import com.renralin.databinding.ItemMarsImage170Binding
import com.renralin.extentions.getAppStyles
import com.renralin.extentions.getColor
import com.renralin.extentions.getPx
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.parseCustomColor
import com.renralin.extentions.show
import com.renralin.extentions.tintRes
import com.renralin.extentions.visible
import com.renralin.model.Type
import com.renralin.model.Type142Media
import com.renralin.views.VideoPlayerFor170

/**
 * screenOn receives the player's started flag on every state callback; openUrl is handed to the
 * base holder.
 */
class Mars170ImageHolder(
    val binding: ItemMarsImage170Binding,
    private val screenOn: (isScreenOn: Boolean) -> Unit = {},
    private val openUrl: (url: String) -> Unit = {},
) :
    ActionStyleBaseFlexHolder(binding.root, openUrl) {

    // Starts true and is set back to true by pauseVideoFromView or when the player reports a
    // non-started state, so the next clickPlay calls start again.
    var isPause = true
    // True from the moment initPlayer builds a player until a player error or release clears it;
    // while true, initPlayer will not build another.
    var isPrepare: Boolean = false
    var item: Type142Media? = null
    var _position: Int = 0
    var playerView: VideoPlayerFor170? = null
    protected var player: View? = null

    override fun getViewForPadding(): ConstraintLayout =
        binding.container
    override fun getForegroundView(): View =
        binding.clickForeground
    override fun getBackgroundView(): View =
        binding.container
    override fun getViewForMargin(): ViewGroup =
        binding.cardViewWrapContainer
    override fun getBlock(): LinearLayout =
        binding.block
    val image: ImageView
        get() = binding.image
    val playerWrap: MaterialCardView
        get() = binding.playerWrap

    // item and itemActionStyled are assigned before super.bind so the base class works with this
    // item's style. The cast throws if any other Type is passed.
    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        item = trendingItem as Type142Media
        itemActionStyled = item
        super.bind(trendingItem, position)
        setMedia()
        setVideo()
        setMediaColor()
        // A missing id becomes an empty string; the holder reference is what callers use to drive
        // the video for this row.
        binding.root.tag = TagMediaForStoriesWithHolder(item?.id ?: "", marsImage170Holder = this)
    }

    // Sizes the block from the base width and height plus converted margins. For example, _width
    // 300 with left and right margins of 8 gives 300 + 8.getPx() + 8.getPx().
    override fun setSize() {
        val left8 = itemActionStyled?.style?.margin?.left ?: 0
        val right8 = itemActionStyled?.style?.margin?.right ?: 0
        val top8 = itemActionStyled?.style?.margin?.top ?: 0
        val bottom8 = itemActionStyled?.style?.margin?.bottom ?: 0
        val paddingTop = itemActionStyled?.style?.padding?.top ?: 0
        val paddingBottom = itemActionStyled?.style?.padding?.bottom ?: 0

        val blockWidth: Int = itemActionStyled?._width ?: 0
        val blockHeight: Int = itemActionStyled?._height ?: 0

        // Only a full 12-column item justified on both axes fills its parent in both directions.
        if (itemActionStyled?.style?.columnWidth == 12f && itemActionStyled?.style?.align?.vertical == "justify" && itemActionStyled?.style?.align?.horizontal == "justify") {
            block?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            block?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else if (itemActionStyled?.style?.align?.vertical == "justify" && item?.shape == null) {
            block?.layoutParams?.height = 0
        } else {
            block?.layoutParams?.width = blockWidth + left8.getPx() + right8.getPx()
            block?.layoutParams?.height = blockHeight + top8.getPx() + bottom8.getPx()

        }
        // A font size overrides the height from every branch above, including MATCH_PARENT.
        // Example: size 16, padding 4/4, margins 8/8 gives the sum of the five converted values.
        itemActionStyled?.style?.font?.size?.let { fontSize ->
            block?.layoutParams?.height =
                fontSize.getPx().toInt() + paddingTop.getPx() + paddingBottom.getPx() +
                    top8.getPx() + bottom8.getPx()
        }


        // Square or missing shapes crop to fill; other shapes keep whatever scale type the view
        // already had.
        when (item?.shape ?: "") {
            "square" -> image.scaleType = ImageView.ScaleType.CENTER_CROP
            "" -> {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        // contentMode runs after shape, so it wins whenever it is one of these three values.
        when (item?.contentMode ?: "") {
            "aspectFit" -> {
                image.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            "fill" -> {
                image.scaleType = ImageView.ScaleType.FIT_XY
            }

            "aspectFill" ->
                image.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }


    // initPlayer does nothing once a player is prepared. If block is null, isPrepare stays false,
    // so isPause turns false without any start call.
    fun clickPlay() {
        item?.video?.let {
            initPlayer(it)
            if (isPause) {
                isPause = false
                if (isPrepare) {
                    playerView?.start()
                }
            }
        }
    }

    private fun initPlayer(videoUrl: String) {
        // With no block there is no context to build a player from, so nothing happens.
        with(block ?: return) {
            if (!isPrepare) {
                isPrepare = true
                // Any earlier player is released before it is replaced, so two players never run
                // for one holder.
                playerView?.release()
                VideoPlayerFor170(context).also { vpf ->

                    vpf.onPlayerStateStarted = { action: Boolean, _: Long ->
                        screenOn(action)
                        if (action) {
                            // Playback has begun, so the still image is hidden and the player is
                            // shown in its place.
                            image.invisible()
                            playerWrap.visible()
                            playerView?.visible()
                        } else {
                            // Marking the item paused lets the next clickPlay call start again.
                            isPause = true
                        }
                    }
                    // Clearing isPrepare lets the next initPlayer build a fresh player, and the
                    // still image comes back.
                    vpf.onPlayerError = { msg ->
                        isPrepare = false
                        hidePlayer()
                    }

                    vpf.layoutParams?.also { lp ->
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    vpf.setBackgroundResource(R.color.black)
                    vpf.requestLayout()
                    // The player stays gone until the started callback shows it.
                    vpf.gone()
                    playerView = vpf
                    vpf.initializePlayer()

                    playerView?.prepare(videoUrl)
                    playerView?.isPlay = false
                    // The wrapper is emptied first so it only ever holds the current player.
                    playerWrap.removeAllViews()
                    playerWrap.addView(playerView)
                    playerWrap.radius = 0f
                }
            }
        }
    }

    // Unlike pauseVideo, this also restores the image, hides the wrapper and sets isPause, so a
    // later clickPlay restarts playback.
    fun pauseVideoFromView() {
        playerView?.pause()
        hidePlayer()
        playerWrap.invisible()
        isPause = true
    }

    fun resetTime() {
        playerView?.seekTo(0L)
    }

    fun playVideoFromView() {
        clickPlay()
    }

    fun pauseVideo() {
        playerView?.pause()
    }

    // The image is shown only when it has a URL. The player is torn down only if one was prepared,
    // and isPrepare is reset so the next bind can rebuild it.
    fun release() {
        image.show(item?.image?.isNullOrEmpty() == false)
        playerWrap.show(false)

        if (isPrepare) {
            playerWrap.removeAllViews()
            playerView?.release()
            isPrepare = false
        }
    }

    fun hidePlayer() {
        image.show(!item?.image.isNullOrEmpty())
        playerView?.gone()
    }

    // Releases the player but leaves isPrepare, playerView and the wrapper as they are, unlike
    // release.
    fun clearVideoRss() {
        playerView?.release()
    }

    private fun setMedia() {
        @Suppress("UndocumentedPublicProperty") val context: Context = image.context

        // Spaces are percent-encoded, so "a b.png" becomes "a%20b.png".
        val image1 = item?.image?.replace(" ", "%20") ?: ""

        val shape = item?.shape ?: ""
        // A null averageColor falls back to a light grey, so the early return below needs an empty
        // image and an explicitly empty color.
        val backgroundColor = item?.averageColor ?: "#cccccc"

        if (image1.isEmpty() && backgroundColor.isEmpty()) return
        image.show(image1.isNotEmpty())

        val blockWidth: Int = itemActionStyled?._width ?: 0
        val blockHeight: Int = itemActionStyled?._height ?: 0

        when {
            // Circle forces 1:1 on the image and the player and uses half the item width as
            // radius, so a width of 200 gives radius 100 before conversion.
            shape == Shape.circle.toString() -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(viewForPadding)
                constraintSet.setDimensionRatio(R.id.image, "1:1")
                constraintSet.setDimensionRatio(R.id.player_wrap, "1:1")
                constraintSet.applyTo(viewForPadding)
                setImage(
                    image,
                    item?._width?.div(2) ?: 0,
                    image1,
                    backgroundColor,
                    blockWidth,
                    blockHeight,
                    null
                )
            }

            // xy keeps the layout's current ratios and only rounds the corners.
            shape == Shape.xy.toString() -> {
                // negative radii fall back to 0
                val cornerRadius =
                    (item?.style?.cornerRadius ?: item?.style?.borderRadius?.topLeft ?: 0).coerceAtLeast(0)
                setImage(
                    image,
                    cornerRadius,
                    image1,
                    backgroundColor,
                    blockWidth,
                    blockHeight,
                    null
                )
            }

            shape == Shape.square.toString() -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(viewForPadding)
                constraintSet.setDimensionRatio(R.id.image, "1:1")
                constraintSet.setDimensionRatio(R.id.player_wrap, "1:1")
                constraintSet.applyTo(viewForPadding)
                val cornerRadius =
                    (item?.style?.cornerRadius ?: item?.style?.borderRadius?.topLeft ?: 0).coerceAtLeast(0)
                setImage(
                    image,
                    cornerRadius,
                    image1,
                    backgroundColor,
                    blockWidth,
                    blockHeight,
                    null
                )
            }

            // Backdrop locks both views to 16:9.
            shape == Shape.backdrop.toString() -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(viewForPadding)
                constraintSet.setDimensionRatio(R.id.image, "16:9")
                constraintSet.setDimensionRatio(R.id.player_wrap, "16:9")
                constraintSet.applyTo(viewForPadding)
                val cornerRadius =
                    (item?.style?.cornerRadius ?: item?.style?.borderRadius?.topLeft ?: 0).coerceAtLeast(0)
                setImage(
                    image,
                    cornerRadius,
                    image1,
                    backgroundColor,
                    blockWidth,
                    blockHeight,
                    null
                )
            }

            // Poster locks both views to 6:9.
            shape == Shape.poster.toString() -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(viewForPadding)
                constraintSet.setDimensionRatio(R.id.image, "6:9")
                constraintSet.setDimensionRatio(R.id.player_wrap, "6:9")
                constraintSet.applyTo(viewForPadding)
                val cornerRadius =
                    (item?.style?.cornerRadius ?: item?.style?.borderRadius?.topLeft ?: 0).coerceAtLeast(0)
                setImage(
                    image,
                    cornerRadius,
                    image1,
                    backgroundColor,
                    blockWidth,
                    blockHeight,
                    null
                )
            }

            else -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(viewForPadding)
                // Any other non-blank shape is used directly as a ratio string such as "4:3"; a
                // blank shape leaves the ratios untouched.
                if (shape.isNotBlank()) {
                    constraintSet.setDimensionRatio(R.id.image, shape)
                    constraintSet.setDimensionRatio(R.id.player_wrap, shape)
                }
                constraintSet.applyTo(viewForPadding)
                val cornerRadius =
                    (item?.style?.cornerRadius ?: item?.style?.borderRadius?.topLeft ?: 0).coerceAtLeast(0)
                setImage(
                    image,
                    cornerRadius,
                    image1,
                    backgroundColor,
                    blockWidth,
                    blockHeight,
                    null
                )
            }
        }
    }

    private fun setImage(
        image: ImageView,
        borderRadius: Int,
        url: String,
        averageColor: String,
        imageWidth: Int,
        imageHeight: Int,
        icon: Drawable?
    ) {

        val radiusPx = borderRadius.getPx().toFloat()
        // Corners not named in maskedCorners stay 0, so they remain square.
        val corners = FloatArray(8)

        val maskedCorners = itemActionStyled?.style?.maskedCorners

        if (!maskedCorners.isNullOrEmpty()) {
            if (maskedCorners.contains("topLeft")) {
                corners[0] = radiusPx // Top-left X
                corners[1] = radiusPx // Top-left Y
            }

            if (maskedCorners.contains("topRight")) {
                corners[2] = radiusPx // Top-right X
                corners[3] = radiusPx // Top-right Y
            }

            if (maskedCorners.contains("bottomLeft")) {
                corners[4] = radiusPx // Bottom-left X
                corners[5] = radiusPx // Bottom-left Y
            }

            if (maskedCorners.contains("bottomRight")) {
                corners[6] = radiusPx // Bottom-right X
                corners[7] = radiusPx // Bottom-right Y
            }
        }

        // With no URL, only a colored background is drawn. It uses the per-corner radii when
        // maskedCorners is set and one uniform radius otherwise.
        if (url.isEmpty()) {
            if (averageColor.isNotEmpty()) {
                (ResourcesCompat.getDrawable(
                    image.resources,
                     R.drawable.image_background_color,
                    null
                ) as GradientDrawable)
                    .also {
                        it.setColor(
                            this.image.context.parseCustomColor(averageColor, "#000000")

                        )

                        if (!maskedCorners.isNullOrEmpty())
                            it.cornerRadii = corners
                         else {
                            it.cornerRadius = radiusPx
                        }
                        image.background = it
                    }
            } else {
                return
            }
            image.visibility = View.VISIBLE
            return
        }

        // Remote URLs are loaded with the average color; anything else is looked up as a key in
        // the application's assetsFiles map.
        if (url.startsWith("http")) {
            image.loadMovieWithColor(
                url = url,
                averageColor = averageColor,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
            )
        } else {
            val assetFile = (this.image.context.applicationContext as? RenraLin)?.assetsFiles?.get(
                url
            )

            if (assetFile != null) {
                image.setImageDrawable(
                    Drawable.createFromPath(assetFile.path)
                        ?: GradientDrawable()
                )
            } else {
                if (url.isEmpty()) return
                // A string that is neither a URL nor an asset is resolved as a color name from the
                // app styles, with 0 when it cannot be resolved.
                image.setBackgroundColor(this.image.context.getAppStyles()?.colors?.getColor(url) ?: 0)
            }
        }
    }

    // On bind, a non-empty video URL is prepared but not started; clickPlay starts it.
    private fun setVideo() {
        item?.video?.let {
            if (it.isNotEmpty()) {
                initPlayer(it)
            }
        }
    }


    private fun setMediaColor() {
        // Recolored items are tinted with the style's font color resolved through the app colors,
        // or black when no colors exist; all other items pass 0 to tintRes.
        if (item?.isRecolored == true) {
            val colors = getAppStyle()?.colors
            val c =
                if (colors != null) {
                    val color: String = item?.style?.font?.color ?: ""
                    colors.getColor(color)
                } else android.graphics.Color.BLACK
            image.tintRes(c)
        } else {
            image.tintRes(0)
        }
    }
}
