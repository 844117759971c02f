/*
 * Builds one list card for a TrendingItem: a backdrop image with a centered play button and
 * spinner, a slot over the image for an inline video player, three text lines and a bookmark
 * toggle. createView must run before anything else, because bind and every playback method use its
 * lateinit views and context; bind then fills the card and records its list position. Playback
 * starts in clickPlay, which builds a KinoPlayerCustom2View, wires its callbacks back to the
 * constructor lambdas and tracks progress in isPrepare and isPause, which pauseVideo, seekTo and
 * release then read. Taps share UniversalAdapter's static isTouch flag, and sound is tied to audio
 * focus through gain and loss.
 */
package com.renralin.adapters.items

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.cardStyle
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.selectableItemBackgroundResource
import com.renralin.extentions.getString
import com.renralin.extentions.getPx
import com.renralin.extentions.performance
import com.renralin.extentions.changeColor
import com.renralin.extentions.centerCropScaleType
import com.renralin.extentions.fitxyScaleType
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.tintRes
import com.renralin.extentions.imageDrawable
import com.renralin.extentions.showAndFill
import com.renralin.extentions.show
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.extentions.invisible
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.cardCustomView
import com.renralin.model.Item37Button
import com.renralin.model.TrendingItem
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.views.KinoPlayerCustom2View
import com.renralin.views.card.CardCustomView

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.constraint.layout.constraintLayout

/**
 * Everything outside the card's own views is reached through these lambdas. All but itemClick
 * default to no-ops, so a host passes only what it needs. isPerformanceEnable is read during bind
 * and isGuest when the bookmark is tapped, so changing either takes effect on the next bind or
 * tap.
 */
class VideoUI(private val itemClick: (item: Any?, ui: AnkoComponent<ViewGroup>, type: String, position: Int, positionSubItem: Int, binding: ViewDataBinding?) -> Unit,
              val playVideo: () -> Unit = {},
              val setValumeHandler: (Boolean) -> Unit = {},
              val onPlayerClick: (item: TrendingItem, position: Long, overallVideo: Int) -> Unit = { _, _, _ -> },
              val onPlayerError: (String) -> Unit = {},
              var stopAllPlayers: () -> Unit = {},
              var isPerformanceEnable: Boolean = false,
              var isGuest: Boolean = false,
              var seenTrailer: (item: TrendingItem, position: Int) -> Unit = { _, _ -> },
              var doAction: (action: String, isSelected: Boolean, position: Int) -> Unit = { _, _, _ -> },
              var screenOn: (Boolean) -> Unit = {},
              var offAutorplayValue: (Int) -> Unit = {},
              var onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> },
              var clickPlay: (Int, String) -> Unit = { _, _ -> })
    : AnkoComponent<ViewGroup>, SoundListener {

    // Set in createView and read by gain, loss and clickPlay; calling those before createView
    // throws because the property is lateinit.
    private lateinit var ankoContext: AnkoContext<ViewGroup>

    // Built only by clickPlay while isPrepare is false. release does not null it, so a later
    // clickPlay replaces it with a new instance.
    var playerView: KinoPlayerCustom2View? = null
    lateinit var playerWrap: LinearLayout

    // Set by pauseVideo so the next clickPlay resumes the existing player instead of building one;
    // cleared on that resume.
    var isPause: Boolean = false
    // True from the moment clickPlay builds a player until playback ends, fails or release runs;
    // while true, clickPlay will not build another player.
    var isPrepare: Boolean = false

    private lateinit var prefixView: TextView
    private lateinit var subtitle: TextView
    private lateinit var titleView: TextView
    lateinit var imageView: ImageView
    private lateinit var actionView: ImageButton
    private lateinit var playButton: RelativeLayout
    private lateinit var playerProgress: ProgressBar
    private lateinit var card: ConstraintLayout
    lateinit var cardView: CardCustomView

    // Stays -1 until bind, and is the row index passed to every host callback.
    private var position: Int = -1

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        ankoContext = ui
        this@with.relativeLayout {
            horizontalPadding = dip(13)
            cardView = cardCustomView {
                id = R.id.card

                cardStyle()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    foreground = ContextCompat.getDrawable(context, context.selectableItemBackgroundResource)

                isClickable = true
                // isTouch is static on UniversalAdapter, so one tap blocks taps on every card for
                // 1000 ms, not just this one; isLoad is set here and not cleared in this class.
                setOnClickListener {
                    if (!UniversalAdapter.isTouch) {
                        UniversalAdapter.isTouch = true
                        UniversalAdapter.isLoad = true
                        // Block further taps for a second
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(1000)
                            UniversalAdapter.isTouch = false
                        }
                        // Each click passes a fresh random UUID string as the type, -1 for the
                        // sub-item and no binding.
                        itemClick.invoke(trendingItem, this@VideoUI, UUID.randomUUID().toString(), position, -1, null)
                    }
                }

                // The inner card has no shadow of its own; the outer card's elevation is set in
                // bind.
                cardView {
                    cardElevation = 0f
                    maxCardElevation = 0f
                    radius = getPx(4).toFloat()
                    useCompatPadding = true

                    card = constraintLayout {

                        imageView = imageView {
                            id = R.id.image
                            centerCropScaleType()
                        }.lparams {
                            width = matchParent
                            // 184 dp matches playerWrap's height, so the player exactly covers the
                            // image.
                            height = dip(184)

                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        }

                        // Hidden here; bind shows it only for items that have a video URL.
                        playButton = relativeLayout {
                            id = R.id.play
                            backgroundResource = R.drawable.circle_shape
                            gone()

                            imageView {
                                fitxyScaleType()
                                imageResource = R.drawable.play
                                selectableBorderless()

                                padding = dip(17)
                                contentDescription = getString(R.string.va_desc_play)

                                // Stops every other player, then asks the host to play via
                                // clickPlay, passing the row and the video URL, or an empty string
                                // if there is none; it does not call this class's own clickPlay.
                                setOnClickListener {
                                    if (!UniversalAdapter.isTouch) {
                                        UniversalAdapter.isTouch = true
                                        UniversalAdapter.isLoad = true
                                        // Block further taps for a second
                                        GlobalScope.launch(Dispatchers.Main) {
                                            delay(1000)
                                            UniversalAdapter.isTouch = false
                                        }
                                        stopAllPlayers.invoke()
                                        clickPlay.invoke(position, trendingItem?.video ?: "")
                                    }
                                }
                            }.lparams {
                                width = dip(60)
                                height = dip(60)
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                            }
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            margin = dip(15)
                            leftToLeft = R.id.image
                            rightToRight = R.id.image
                            topToTop = R.id.image
                            bottomToBottom = R.id.image
                            // Constrained to all four sides of the image with 0.5 biases, so the
                            // button sits in the image's center; the spinner below uses the same
                            // constraints.
                            horizontalBias = 0.5f
                            verticalBias = 0.5f
                        }

                        playerProgress = progressBar {
                            id = R.id.player_progress
                            changeColor(R.color.progress)
                            gone()
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            leftToLeft = R.id.image
                            rightToRight = R.id.image
                            topToTop = R.id.image
                            bottomToBottom = R.id.image
                            horizontalBias = 0.5f
                            verticalBias = 0.5f
                        }

                        // Holds the player view once clickPlay creates it; it is sized and
                        // constrained like the image so that video replaces the backdrop in place.
                        playerWrap = linearLayout {
                            gone()
                        }.lparams {
                            width = matchParent
                            height = dip(184)
                            leftToLeft = R.id.image
                            rightToRight = R.id.image
                            topToTop = R.id.image
                            bottomToBottom = R.id.image
                        }


                        constraintLayout {
                            id = R.id.text_wrap
                            verticalPadding = dip(12)

                            prefixView = textView {
                                id = R.id.prefix
                                textSize = 14f
                                horizontalPadding = dip(16)
                            }.lparams {
                                width = dip(0)
                                height = wrapContent
                                horizontalBias = 0f
                            }

                            titleView = textView {
                                id = R.id.title
                                textSize = 16f
                                textColorResource = R.color.black
                                horizontalPadding = dip(16)
                            }.lparams {
                                width = dip(0)
                                height = wrapContent
                                topToBottom = R.id.prefix
                                horizontalBias = 0f
                            }

                            subtitle = textView {
                                id = R.id.subtitle
                                textSize = 14f
                                textColorResource = R.color.subtitle
                                horizontalPadding = dip(16)
                            }.lparams {
                                width = dip(0)
                                height = wrapContent
                                topToBottom = R.id.title
                                horizontalBias = 0f
                            }
                        }.lparams {
                            width = dip(0)
                            height = wrapContent
                            topToBottom = R.id.image
                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            // Width 0 with these constraints stretches the text block from the
                            // parent's left edge to the bookmark button, so long titles wrap
                            // instead of running under it.
                            rightToLeft = R.id.action
                        }

                        actionView = imageButton {
                            id = R.id.action
                            selectableBorderless()
                        }.lparams {
                            width = dip(48)
                            height = dip(48)

                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            topToBottom = R.id.image
                        }

                    }.lparams {
                        width = matchParent
                        height = wrapContent
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }
            }.lparams {
                width = matchParent
                height = wrapContent
            }
        }
    }

    // Unmutes only if all three hold: the app's soundOn is set, the item has a video, and
    // MainActivity grants audio focus. The && short-circuits, so focus is requested only when the
    // first two pass; if the context is not that application or activity, the safe casts yield
    // null and the elvis turns it into false.
    override fun gain() {
        if ((((ankoContext.ctx?.applicationContext as? RenraLin)?.soundOn) ?: false) && !trendingItem?.video.isNullOrEmpty() && ((ankoContext.ctx as? MainActivity)?.requestAudioFocus() ?: false))
            playerView?.setValumeOn()
    }

    // Abandons focus and mutes without checking any state, so calling it repeatedly is harmless to
    // the card.
    override fun loss() {
        (ankoContext.ctx as? MainActivity)?.abandonAudioFocusRequest()
        playerView?.setValumeOff()
    }

    fun setValume(flag: Boolean) {
    }

    var trendingItem: TrendingItem? = null

    // Must run after createView, because every view it touches is lateinit. It fills the card from
    // tItem and remembers position for callbacks.
    fun bind(tItem: TrendingItem, position: Int) {
        trendingItem = tItem
        this.position = position
        playButton.show(!tItem.video.isNullOrEmpty())

        var img = tItem.backdrop ?: ""
        // A backdrop without a file extension is a base URL that needs a size suffix
        if (!img.contains(".jpg") && !img.contains(".png") && !img.contains(".jpeg"))
            img += "${320.performance(isPerformanceEnable)}x${168.performance(isPerformanceEnable)}.jpg"

        // When the item has no average color, #cccccc is passed instead.
        imageView.loadMovieWithColor(img, tItem.backdropAverageColor ?: "#cccccc")
        imageView.show(!tItem.backdrop.isNullOrEmpty())

        // Round-trips button through Gson to turn whatever type it holds into Item37Button; a null
        // button serializes to "null", which parses back to null, giving an empty action and an
        // unselected state.
        val item = Gson().fromJson(Gson().toJson(tItem.button), Item37Button::class.java)
        val action = item?.Action ?: ""
        var isSelected = item?.IsSelected ?: false
        actionView.show(action.isNotEmpty())
        setActionView(isSelected)

        // isSelected is a captured local, so toggles persist across taps until the next bind
        // resets it. For guests the icon does not toggle, but doAction still runs with the
        // unchanged state.
        actionView.setOnClickListener {
            if (!isGuest) {
                isSelected = !isSelected
                setActionView(isSelected)
            }
            doAction(action, isSelected, position)
        }

        prefixView.showAndFill(tItem.prefix)
        titleView.showAndFill(tItem.title)
        subtitle.showAndFill(tItem.subtitle)

        // Only items without a video are reset here; for items with one, the player views are left
        // as they were.
        if (tItem.video.isNullOrEmpty()) {
            hidePlayer()
        }

        cardView.useCompatPadding = true
        cardView.radius = getPx(4).toFloat()
        cardView.cardElevation = getPx(4).toFloat()
        cardView.maxCardElevation = getPx(4).toFloat()
        // The outer card's radius, elevation and compat padding are reapplied on every bind, and
        // its content padding is set to -6 on each side.
        cardView.setContentPadding(-6, -6, -6, -6)
    }

    // Outline bookmark tinted black when unselected, filled bookmark tinted with the theme accent
    // when selected.
    fun setActionView(isSelected: Boolean) {
        actionView.imageDrawable = if (!isSelected)
            R.drawable.ic_bookmark_border_black_24dp
        else
            R.drawable.ic_bookmark_black_24dp
        actionView.tintRes(if (isSelected) actionView.context.getColorAccent() else ContextCompat.getColor(actionView.context, R.color.black))
    }

    // Returns early without an item or video URL. Otherwise it hides the play button and shows the
    // spinner, then either builds and prepares a new player (isPrepare false) or resumes a paused
    // one. If a player is prepared and not paused, only the spinner change happens.
    fun clickPlay() {
        val item = trendingItem ?: return
        if (item.video.isNullOrEmpty())
            return
        playButton.gone()
        playerProgress.visible()

        if (!isPrepare) {
            isPrepare = true
            KinoPlayerCustom2View(ankoContext.ctx).apply {
                // The item's isSeenTrailer flag makes this report fire at most once per item, even
                // across new players.
                seenTrailer = {
                    if (!item.isSeenTrailer) {
                        item.isSeenTrailer = true
                        this@VideoUI.seenTrailer(item, this@VideoUI.position)
                    }
                }
                // On true, the image gives way to the visible player, the spinner hides and gain
                // asks for sound; on false, hidePlayer brings the image and play button back.
                onPlayerStateStarted = { flag, _ ->
                    screenOn(flag)
                    if (flag) {
                        showPlayer()
                        imageView.invisible()
                        playerWrap.visible()
                        this@VideoUI.playerView?.visible()
                        playerProgress.gone()
                        gain()
                    }
                    else {
                        hidePlayer()
                    }
                }

                // Clearing isPrepare means the next clickPlay builds a fresh player; the row
                // position is reported to offAutorplayValue and the screen-on request is dropped.
                onPlayerStateEnded = {
                    isPrepare = false
                    hidePlayer()
                    offAutorplayValue(this@VideoUI.position)
                    screenOn(false)
                    loss()
                }


                // Forwards the message, then does the same reset as on end, but skips the autoplay
                // and screen-on callbacks.
                onPlayerError = {
                    this@VideoUI.onPlayerError(it)

                    isPrepare = false
                    hidePlayer()
                    loss()
                }

                changeValume = { settingsOn ->
                    setValumeHandler(settingsOn)
                }

                // Passes the URL, the current playback position, the row and whether the video is
                // horizontal, so the host can continue full screen from the same point.
                onFullVideo = {
                    this@VideoUI.onFullVideo(item.video ?: "", this.getCurrentPosition(), this@VideoUI.position, isHorizontalVideo())
                }

                // The player fills playerWrap on a black background and stays gone until
                // onPlayerStateStarted shows it.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                backgroundColorResource = R.color.black
                requestLayout()
                gone()
                // Stored inside apply so that the lines after initializePlayer, and the started
                // callback, can reach it.
                this@VideoUI.playerView = this
            }.initializePlayer()


            // isPlay is left false after prepare, and the volume is set before the view is
            // attached.
            playerView?.prepare(item.video ?: "")
            playerView?.setValume()
            playerView?.isPlay = false

            // Clears any earlier player from the slot, so only one player view is ever attached to
            // it.
            playerWrap.removeAllViews()
            playerWrap.addView(playerView)
        } else if (isPause) {
            isPause = false
            startVideo()
        }
    }

    // isAutoplayRun makes autoplay start each item at most once, until pauseVideo clears the flag.
    fun onAutoplay() {
        val item = trendingItem ?: return
        if (item.isAutoplayRun)
            return
        item.isAutoplayRun = true
        clickPlay()
    }

    private fun showPlayer() {
        playButton.gone()
    }

    // Restores the image and play button based on the item's backdrop and video, hides the
    // spinner, and hides the player without releasing it.
    fun hidePlayer() {
        val item = trendingItem ?: return
        playerProgress.gone()
        imageView.show(!item.backdrop.isNullOrEmpty())
        playButton.show(!item.video.isNullOrEmpty())
        playerView?.gone()
    }

    // isAutoplayRun is cleared before the early returns, so autoplay can start this item again
    // even if nothing was playing.
    fun pauseVideo() {
        val item = trendingItem ?: return
        item.isAutoplayRun = false
        if (item.video.isNullOrEmpty())
            return

        if (!isPrepare)
            return

        isPause = true

        playerView?.pause()
        loss()
    }

    private fun startVideo() {
        val item = trendingItem ?: return
        if (item.video.isNullOrEmpty())
            return
        if (!isPrepare)
            return


        playerView?.start()
    }

    fun seekTo(seek: Long, isPlay: Boolean) {
        val item = trendingItem ?: return
        if (item.video.isNullOrEmpty())
            return
        // Re-prepares the existing playerView rather than building one. With no player yet, this
        // does nothing.
        if (!isPrepare && playerView != null) {
            isPrepare = true
            playerView?.pause()

            playerView?.prepare(item.video ?: "")
            playerView?.setValume()
        }

        // Seeks whenever a player exists, even if it was already prepared; with no player, these
        // calls do nothing.
        playerView?.seekTo(seek)

        // Only starts playback when isPlay is true; otherwise the player is left in whatever state
        // it was in.
        if (!isPlay) return
        playerView?.start()
    }

    // Detaches the player, releases it and clears isPrepare, so a later clickPlay builds a new
    // one; the released instance stays in playerView until then.
    fun release() {
        val item = trendingItem ?: return
        if (item.video.isNullOrEmpty())
            return

        if (!isPrepare)
            return

        playerWrap.removeAllViews()
        playerView?.release()
        isPrepare = false
        loss()
    }

    // Marks the item as seen, so the player's seenTrailer callback will no longer report it.
    fun setSeenTrailer() {
        trendingItem?.isSeenTrailer = true
    }

    // Passes straight through to the player and does nothing when none has been built.
    fun checkVolume() {
        playerView?.checkVolume()
    }
}
