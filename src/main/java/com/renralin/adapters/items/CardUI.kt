/*
 * Builds one card row of a feed and binds a TrendingItem into it, optionally playing the item's
 * video in place of its image. createView builds the view tree once and fills the lateinit fields.
 * bind fills texts, colours, image and button for an item, then calls clearSet and exactly one of
 * twelve ConstraintSet state methods to place text, image and button. clickPlay creates a
 * CustomPlayerViewForHome inside playerWrap, whose callbacks switch the card between its static
 * look (hidePlayer) and its playing look (showPlayer). isPrepare and isPause track player state
 * across calls, and gain/loss manage audio focus as a SoundListener. createView must run before
 * bind, and bind before any video method, because both read lateinit fields.
 */
package com.renralin.adapters.items

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.google.gson.internal.LinkedTreeMap
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.cardStyle
import com.renralin.extentions.noCardStyle
import com.renralin.extentions.selectableItemBackgroundResource
import com.renralin.extentions.timeout
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.px
import com.renralin.extentions.performance
import com.renralin.extentions.show
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.extentions.invisible
import com.renralin.extentions.cardCustomView
import com.renralin.model.TrendingItem
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.views.CustomPlayerViewForHome
import com.renralin.views.card.CardCustomView

import java.util.UUID

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The constructor only takes callbacks and two flags. Both click paths in this class call
 * itemClick with the bound item, this component, a new random UUID, the bound position, -1 and
 * null. isPerformanceEnable is passed to the image sizing in bind. isAutoplay is one of the two
 * flags that isAutoplayFun requires.
 */
class CardUI(
    val itemClick: (
        item: Any,
        view: AnkoComponent<ViewGroup>?,
        uuid: String?,
        index: Int,
        position: Int,
        parent: ViewDataBinding?
    ) -> Unit,
    val playVideo: () -> Unit = {},
    val setValumeHandler: (Boolean) -> Unit = {},
    val onPlayerClick: (TrendingItem, Long, Int) -> Unit = { _, _, _ -> },
    val onPlayerError: (String) -> Unit = {},
    var stopAllPlayers: () -> Unit = {},
    var clickPlay: (Int, String) -> Unit = { _, _ -> },
    var isPerformanceEnable: Boolean = false,
    var offAutorplayValue: (Int) -> Unit  = {},
    var screenOn: (Boolean) -> Unit  = {},
    var seenTrailer: (TrendingItem, Int) -> Unit = { _, _ -> },
    var isAutoplay: Boolean = false
) : AnkoComponent<ViewGroup>, SoundListener {

    // Assigned in createView. bind, the onClick timeout and gain/loss read ctx from it, so none of
    // them may run before createView.
    lateinit var ankoContext: AnkoContext<ViewGroup>
    lateinit var cardView: CardCustomView
    lateinit var card: ConstraintLayout
    lateinit var imageView: ImageView
    lateinit var prefixView: TextView
    lateinit var titleView: TextView
    lateinit var subtitle: TextView
    lateinit var buttonWrap: RelativeLayout
    lateinit var button: CardView
    lateinit var buttonText: TextView
    lateinit var playButton: RelativeLayout
    lateinit var playerProgress: ProgressBar
    // Stays null until clickPlay builds a player, and becomes null again after release. Every use
    // goes through ?., so the calls below do nothing when there is no player.
    var playerView: CustomPlayerViewForHome? = null
    lateinit var playerWrap: LinearLayout
    // The root view returned by playerView.createView. It is the only child placed into
    // playerWrap, and it is shown or hidden with gone()/visible() as playback starts and stops.
    private var player: View? = null
    // Stays -1 until the first bind. It is the value handed to itemClick, offAutorplayValue and
    // seenTrailer.
    var position = -1
    lateinit var trendingItem: TrendingItem
    lateinit var imageShadow: View
    // isPrepare is true from the start of preparation in clickPlay until an error, the end of the
    // video, stopVideo or release, and the pause/start/seek methods act only while it holds.
    // isPause is set by pauseVideo and cleared by the next clickPlay, which then resumes instead
    // of rebuilding.
    var isPrepare = false
    var isPause = false
    // Holds the theme's text colours, read from prefixView before any colour is set. bind restores
    // them when an item has no style colour, so a colour from an earlier item does not stay on
    // these views.
    private lateinit var defaultTextColors: ColorStateList

    // Only ids and fixed sizes are set here. Every child of the constraint layout is left without
    // vertical constraints, because bind places them through ConstraintSet, which addresses views
    // by these ids. Removing an id would make the state methods silently skip that view.
    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        ankoContext = this

        relativeLayout {
            horizontalPadding = dip(13)
            cardView = cardCustomView {
                lparams(width = matchParent, height = wrapContent)

                // trendingItem and position are read when the click happens, so a click reports
                // whatever item was bound last.
                setOnClickListener {
                    itemClick(
                        trendingItem,
                        this@CardUI,
                        UUID.randomUUID().toString(),
                        position,
                        -1,
                        null
                    )
                }

                // Children here overlap at the top-left corner until clearSet and a state method
                // run in bind.
                card = constraintLayout {
                    id = R.id.card_view

                    imageView = imageView {
                        id = R.id.image
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(width = matchParent, height = 180.px)

                    // Drawn at the same 180.px height as the image so the shadow drawable covers
                    // it exactly.
                    imageShadow = view {
                        id = R.id.imageShadow
                        backgroundResource = R.drawable.shadow
                    }.lparams(width = matchParent, height = 180.px)

                    // Fills the whole card so the 76.px icon centres over it. bind shows it only
                    // for items with a videoUrl.
                    playButton = relativeLayout {
                        id = R.id.play_button

                        imageView {
                            id = R.id.play_button_image
                            clipToOutline = true
                            backgroundResource = R.drawable.trending_button_background
                            imageResource = R.drawable.ic_play
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }.lparams(width = 76.px, height = 76.px) {
                            centerHorizontally()
                            centerVertically()
                        }
                    }.lparams(matchParent, matchParent)

                    prefixView = textView {
                        id = R.id.prefix
                        // Captured inside the builder, before bind sets any colour, so it stays
                        // the default.
                        defaultTextColors = textColors
                    }.lparams(wrapContent, wrapContent)

                    titleView = textView {
                        id = R.id.title
                    }.lparams(wrapContent, wrapContent)

                    subtitle = textView {
                        id = R.id.subtitle
                    }.lparams(wrapContent, wrapContent)

                    // bind paints this wrap with the border colour. The 2.px margins around the
                    // inner CardView let that colour show as a frame around the button.
                    buttonWrap = relativeLayout {
                        id = R.id.button_wrap

                        button = cardView {
                            id = R.id.custom_button
                            lparams(width = wrapContent, height = wrapContent)
                            cardElevation = 4.px.toFloat()
                            radius = 6.px.toFloat()
                            buttonText = textView {
                                id = R.id.custom_text
                                gravity = Gravity.CENTER
                                textSize = 12f
                                horizontalPadding = dip(15)
                                verticalPadding = dip(7)
                            }.lparams(width = wrapContent, height = wrapContent) {
                                margin = 2.px
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            margin = 2.px
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                        }

                    }.lparams(width = wrapContent, height = wrapContent) {
                        // These 16.px margins apply on top of the margins passed to connect by the
                        // state methods.
                        topMargin = 16.px
                        bottomMargin = 16.px
                    }

                    // Indeterminate spinner shown from the tap in clickPlay until playback starts,
                    // an error occurs or hidePlayer runs.
                    playerProgress = progressBar {
                        id = R.id.player_progress
                        isIndeterminate = true
                    }.lparams(
                        width = 56.px,
                        height = 56.px
                    )

                    // Empty until clickPlay adds the player view. release and clickPlay empty it
                    // before reuse so it never holds two players.
                    playerWrap = linearLayout {
                        id = R.id.player_wrap
                    }.lparams(width = matchParent, height = ViewGroup.LayoutParams.MATCH_PARENT)

                }.lparams(width = matchParent, height = ViewGroup.LayoutParams.WRAP_CONTENT)


            }.lparams(width = matchParent, height = wrapContent)
        }
    }

    // The steps run in a fixed order: content and visibility first, then clearSet, then one layout
    // state, and last the player reset. The state methods read the same null/empty checks on
    // prefix, title and subtitle to pick their margins.
    fun bind(tItem: TrendingItem, position: Int) {

        val ctx = ankoContext.ctx

        trendingItem = tItem
        this.position = position


        var url = ""


        // View.setForeground exists for non-card views only from API 23 (M). An item with a link
        // gets the theme ripple. An item without one gets an empty GradientDrawable, which
        // replaces the ripple an earlier item may have left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!trendingItem.link.isNullOrEmpty()) {
                cardView.foreground =
                    ContextCompat.getDrawable(ctx, ctx.selectableItemBackgroundResource)
            } else {
                cardView.foreground = GradientDrawable()
            }
        }


        if (trendingItem.isCard) {
            cardView.cardStyle()
        } else {
            cardView.noCardStyle()
        }

        // The play button is shown only when the item has a video.
        playButton.show(!trendingItem.videoUrl.isNullOrEmpty())

        if (trendingItem.button != null) {
            // Fails early when the button has no Floats flag
            val floats = (trendingItem.button as LinkedTreeMap<String, Any>)["Floats"] as Boolean
        }

        // The two numbers are run through performance with isPerformanceEnable and appended as a
        // size suffix. For example, an image "img/" with the values coming back as 320 and 168
        // gives "img/320x168.jpg".
        if (!tItem.image.isNullOrEmpty()) {
            val quality = 320.performance(isPerformanceEnable)
            val quality2 = 168.performance(isPerformanceEnable)
            url = "${tItem.image}${quality}x${quality2}.jpg"
        } else {
            // With no image, imageUrl is used as it is. If both are null or empty, url stays empty
            // and the view is hidden just below.
            tItem.imageUrl?.let { url = it }
        }
        // averageColor is passed along with the URL, and "#cccccc" is used when the item has none.
        imageView.loadMovieWithColor(
            url,
            tItem.averageColor ?: "#cccccc"
        )

        // The image is hidden only when both image and imageUrl are null or empty. hidePlayer
        // repeats this rule.
        imageView.show(when {
            tItem.image.isNullOrEmpty() && tItem.imageUrl.isNullOrEmpty() -> false
            else -> true
        })

        // Each of the three text views is hidden when its text is null or empty. hidePlayer
        // repeats these rules for floating text.
        prefixView.text = tItem.prefix

        prefixView.show(when (tItem.prefix.isNullOrEmpty()) {
            true -> false
            false -> true
        })

        titleView.text = tItem.title

        titleView.show(when (tItem.title.isNullOrEmpty()) {
            true -> false
            false -> true
        })

        subtitle.text = tItem.subtitle
        subtitle.show(when (tItem.subtitle.isNullOrEmpty()) {
            true -> false
            false -> true
        })

        // One style colour applies to all three text views. Without one, the saved theme colours
        // are restored.
        tItem.style?.color?.let {
            prefixView.textColor = Color.parseColor(it)
            titleView.textColor = Color.parseColor(it)
            subtitle.textColor = Color.parseColor(it)
        } ?: run {
            prefixView.setTextColor(defaultTextColors)
            titleView.setTextColor(defaultTextColors)
            subtitle.setTextColor(defaultTextColors)
        }



        // Clearing the background when the style has none stops an earlier item's colour from
        // staying on the card.
        tItem.style?.backgroundColor?.let {
            card.backgroundColor = Color.parseColor(it)
        } ?: run {
            card.background = null
        }

        // The button is read as a Gson map with keys Style and Title, where Style holds
        // BorderColor, BackgroundColor and Color strings. Any colour that is missing or fails to
        // parse falls back: white for the border, black for the background and white for the text.
        trendingItem.button?.let {
            val style = (it as LinkedTreeMap<String, Any>)["Style"] as LinkedTreeMap<String, String>

            val full = try {
                Color.parseColor(style["BorderColor"])
            } catch (e: Exception) {
                Color.parseColor("#ffffff")
            }

            (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // A white border, including the fallback, gets a 4.px right margin and any other
                // border gets 13.px. For example, BorderColor "#FFFFFF" parses to the same int as
                // "#ffffff", so the margin is 4.px.
                rightMargin =
                    if (full == Color.parseColor("#ffffff")) 4.px else 13.px
            }
            // The margin is changed in place on the existing params, so a new layout pass has to
            // be requested for it to take effect.
            button.requestLayout()

            buttonWrap.backgroundColor = full
            val back = try {
                Color.parseColor(style["BackgroundColor"])
            } catch (e: Exception) {
                Color.parseColor("#000000")
            }
            buttonText.backgroundColor = back

            val text = try {
                Color.parseColor(style["Color"])
            } catch (e: Exception) {
                Color.parseColor("#ffffff")
            }

            buttonText.textColor = text

            buttonText.text = it["Title"] as String
        }


        // The button is shown only when the item has one.
        button.show(trendingItem.button != null)

        // Each state method clones the card's current constraints and only adds connections.
        // Without this clear, anchors set for an earlier item would combine with the new ones.
        clearSet()


        // textOnTop picks the Top or Bottom family and textFloats picks Float or NotFloat. When a
        // button exists, its Floats flag adds a second Float or NotFloat, and without a button a
        // two-part method is used. For example, textOnTop=false, textFloats=true and a button with
        // Floats=false lead to setBottomFloatNotFloatState.
        when {
            tItem.textOnTop -> when {
                tItem.textFloats -> when {
                    trendingItem.button != null -> when {
                        (trendingItem.button as LinkedTreeMap<String, Any>)["Floats"] as Boolean -> setTopFloatFloatState()
                        else -> setTopFloatNotFloatState()
                    }
                    else -> setTopFloatState()
                }

                else -> when {
                    trendingItem.button != null -> when {
                        (trendingItem.button as LinkedTreeMap<String, Any>)["Floats"] as Boolean -> setTopNotFloatFloatState()
                        else -> setTopNotFloatNotFloatState()
                    }
                    else -> setTopNotFloatState()
                }
            }
            else -> when {
                tItem.textFloats -> when {
                    trendingItem.button != null -> when {
                        (trendingItem.button as LinkedTreeMap<String, Any>)["Floats"] as Boolean -> setBottomFloatFloatState()
                        else -> setBottomFloatNotFloatState()
                    }
                    else -> setBottomFloatState()
                }

                else -> when {
                    trendingItem.button != null -> when {
                        (trendingItem.button as LinkedTreeMap<String, Any>)["Floats"] as Boolean -> setBottomNotFloatFloatState()
                        else -> setBottomNotFloatNotFloatState()
                    }
                    else -> setBottomNotFloatState()
                }
            }
        }

        // Items without video just get the static look. Video items first release any player left
        // by an earlier bind, then show the static look, and start playing only if isAutoplayFun
        // allows it.
        when (tItem.videoUrl.isNullOrEmpty()) {
            true -> hidePlayer()
            false -> {
                release()
                hidePlayer()
                if (isAutoplayFun()) onAutoplay()
            }
        }
    }

    // The first call while not prepared builds and prepares a new player. Later calls while
    // prepared only resume a paused video. Items without a videoUrl are ignored.
    fun clickPlay() {

        if (!trendingItem.videoUrl.isNullOrEmpty()) {

            // The play button is swapped for the spinner until onPlayerStateStarted reports true.
            playButton.gone()
            playerProgress.visible()

            // Setting isPrepare before building stops a second tap from creating another player
            // while this one prepares.
            if (!isPrepare) {
                isPrepare = true
                // Any player object kept by stopVideo is released before a new one replaces it.
                playerView?.release()
                trendingItem.videoUrl
                    ?.let { url ->

                        playerView = CustomPlayerViewForHome(
                            onPlayerError = {
                                onPlayerError(it)
                                isPrepare = false
                                hidePlayer()
                                loss()
                            }, onPlayerStateEnded = {
                                isPrepare = false
                                hidePlayer()
                                offAutorplayValue(position)
                                screenOn(false)
                                loss()
                            },
                            onPlayerStateStarted = {
                                screenOn(it)
                                if (it) {
                                    // Once playback has started, the player replaces the image,
                                    // shadow and spinner, and gain asks for audio focus so the
                                    // sound can come on.
                                    showPlayer()
                                    imageView.invisible()
                                    imageShadow.gone()
                                    player?.visible()
                                    playerProgress.gone()
                                    gain()
                                } else {
                                    hidePlayer()
                                }
                            },
                            onClick = {
                                if (!UniversalAdapter.isTouch) {
                                    // UniversalAdapter.isTouch acts as a shared one-second lock.
                                    // The first tap sets it and a timeout clears it after 1000 ms,
                                    // and taps in between do nothing. isLoad is also set for code
                                    // outside this class.
                                    UniversalAdapter.isTouch = true
                                    UniversalAdapter.isLoad = true

                                    ankoContext.ctx.timeout({ UniversalAdapter.isTouch = false }, 1000L)

                                    val uuid = UUID.randomUUID().toString()

                                    itemClick(
                                        trendingItem,
                                        this,
                                        uuid,
                                        position,
                                        -1,
                                        null
                                    )
                                }
                            },
                            seenTrailer = {

                                if (!trendingItem.isSeenTrailer) {

                                    // The flag is set before the callback, so each item reports a
                                    // seen trailer at most once.
                                    trendingItem.isSeenTrailer = true
                                    seenTrailer(trendingItem, position)


                                }
                            },
                            changeValume = setValumeHandler,
                            app = playButton.context.applicationContext as Application,
                            pad = 10
                        )

                        // The player view is built with its own AnkoContext on this card's
                        // context. It gets the player id, a black background, and is hidden until
                        // playback starts.
                        player = playerView?.createView(AnkoContext.create(ankoContext.ctx))?.apply {
                            id = R.id.player
                            backgroundColorResource = R.color.black
                            gone()
                        }

                        // When the new view has layout params, they are changed to fill
                        // playerWrap.
                        player?.layoutParams?.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                        player?.requestLayout()

                        // The player is initialised before prepare(url) is given the video. Volume
                        // is applied, then the countdown is cancelled and isPlay is reset, all
                        // before the view is attached.
                        playerView?.initializePlayer()
                        playerView?.prepare(url)
                        playerView?.setValume()

                        playerView?.cancelCountDown()

                        playerView?.isPlay = false

                        // The wrap is emptied so it holds only the new player view.
                        playerWrap.removeAllViews()
                        playerWrap.addView(player)

                    }

            } else {

                // A prepared player that is playing or still preparing is left alone. Only one
                // paused by pauseVideo is started again.
                if (isPause) {
                    isPause = false
                    startVideo()
                }
            }
        }
    }

    // isAutoplayRun makes autoplay start the video only once per item, until pauseVideo clears the
    // flag.
    fun onAutoplay() {

        if (!trendingItem.isAutoplayRun) {

            trendingItem.isAutoplayRun = true
            clickPlay()
        }
    }

    // Removes every anchor the twelve state methods can set: top, bottom and right on the three
    // text views, and top and bottom on the image and button wrap. Left edges are not touched. The
    // result is applied at once, so card shows no vertical constraints until a state method runs.
    fun clearSet() {
        ConstraintSet().apply {

            clone(card)

            clear(R.id.prefix, ConstraintSet.TOP)
            clear(R.id.prefix, ConstraintSet.BOTTOM)
            clear(R.id.prefix, ConstraintSet.RIGHT)

            clear(R.id.title, ConstraintSet.TOP)
            clear(R.id.title, ConstraintSet.BOTTOM)
            clear(R.id.title, ConstraintSet.RIGHT)

            clear(R.id.subtitle, ConstraintSet.TOP)
            clear(R.id.subtitle, ConstraintSet.BOTTOM)
            clear(R.id.subtitle, ConstraintSet.RIGHT)

            clear(R.id.image, ConstraintSet.TOP)
            clear(R.id.image, ConstraintSet.BOTTOM)

            clear(R.id.button_wrap, ConstraintSet.TOP)
            clear(R.id.button_wrap, ConstraintSet.BOTTOM)

            applyTo(card)
        }
    }

    // Text sits at the top over the image, and the image starts at the card top. The button's
    // bottom sits 16.px above the image's bottom, so it floats over the image. A title after an
    // empty prefix gets 16.px, otherwise 8.px, and the subtitle gets 16.px only when both lines
    // above it are empty.
    fun setTopFloatFloatState() {

        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16.px)
            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            //button
            connect(R.id.button_wrap, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.BOTTOM, 16.px)

            applyTo(card)
        }
    }

    // Text sits at the top over the image as in setTopFloatFloatState. The button is placed 16.px
    // below the image and 16.px above the card bottom, so the button's height adds to the card.
    fun setTopFloatNotFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16.px)
            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            //button
            connect(R.id.button_wrap, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 16.px)
            connect(R.id.button_wrap, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.px)

            applyTo(card)
        }
    }

    // Text comes before the image instead of over it, since the image top hangs from the subtitle
    // bottom. Empty lines give gaps of 0. For example, with no prefix, title or subtitle the image
    // starts right at the top, and otherwise it starts 16.px below. The button floats over the
    // bottom of the image.
    fun setTopNotFloatFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16.px)
            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 0
                else -> 12.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() -> 0
                else -> 12.px
            })
            //image
            connect(R.id.image, ConstraintSet.TOP, R.id.subtitle, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() && trendingItem.subtitle.isNullOrEmpty() -> 0
                else -> 16.px
            })

            //button
            connect(R.id.button_wrap, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.BOTTOM, 16.px)

            applyTo(card)
        }
    }

    // The title gap is fixed at 12.px here. The image gap is 0 when all three texts are empty and
    // 12.px otherwise. The button sits below the image, 16.px from it and from the card bottom.
    fun setTopNotFloatNotFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16.px)
            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, 12.px)
            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() -> 0
                else -> 12.px
            })
            //image
            connect(R.id.image, ConstraintSet.TOP, R.id.subtitle, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() && trendingItem.subtitle.isNullOrEmpty() -> 0
                else -> 12.px
            })

            //button
            connect(R.id.button_wrap, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 16.px)
            connect(R.id.button_wrap, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.px)

            applyTo(card)
        }
    }

    // Text is stacked upward from the image bottom, over the image: the subtitle is 16.px above
    // the image bottom, with the title and prefix above it. All three right edges end at the
    // button wrap's left edge, so the text stays clear of the button, which is aligned to the
    // image bottom.
    fun setBottomFloatFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.BOTTOM, R.id.title, ConstraintSet.TOP, when {
                trendingItem.subtitle.isNullOrEmpty() && trendingItem.title.isNullOrEmpty() -> 16.px
                else -> 8.px
            })

            //title
            connect(R.id.title, ConstraintSet.BOTTOM, R.id.subtitle, ConstraintSet.TOP, when {
                trendingItem.subtitle.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.BOTTOM, 16.px)

            // These right-edge limits exist only in this state, where the button floats beside the
            // floating text.
            connect(R.id.prefix, ConstraintSet.RIGHT, R.id.button_wrap, ConstraintSet.LEFT)
            connect(R.id.title, ConstraintSet.RIGHT, R.id.button_wrap, ConstraintSet.LEFT)
            connect(R.id.subtitle, ConstraintSet.RIGHT, R.id.button_wrap, ConstraintSet.LEFT)

            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            //button
            connect(R.id.button_wrap, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.BOTTOM)

            applyTo(card)
        }
    }

    // Text stacks upward over the image bottom as in setBottomFloatFloatState. The button's top is
    // attached to the image bottom, so it sits below the image, and the text is not limited on the
    // right.
    fun setBottomFloatNotFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.BOTTOM, R.id.title, ConstraintSet.TOP, when {
                trendingItem.subtitle.isNullOrEmpty() && trendingItem.title.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //title
            connect(R.id.title, ConstraintSet.BOTTOM, R.id.subtitle, ConstraintSet.TOP, when {
                trendingItem.subtitle.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.BOTTOM, 16.px)

            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            //button
            connect(R.id.button_wrap, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM)

            applyTo(card)
        }
    }

    // Text runs down below the image from prefix to subtitle, and the subtitle is tied 16.px above
    // the card bottom. The button floats at the image bottom.
    fun setBottomNotFloatFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {

            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 16.px)

            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })

            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() && trendingItem.title.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            connect(R.id.subtitle, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.px)

            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            //button
            connect(R.id.button_wrap, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.BOTTOM)
            // When there is no subtitle, the title is also tied 16.px above the card bottom, so
            // the card's bottom edge depends on the title.
            if (trendingItem.subtitle.isNullOrEmpty()) {
                connect(R.id.title, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.px)
            }

            applyTo(card)
        }
    }

    // Text runs below the image. The button's top is 16.px under the subtitle and its bottom is
    // 16.px above the card bottom, so the button closes the card.
    fun setBottomNotFloatNotFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {

            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 16.px)

            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })

            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() && trendingItem.title.isNullOrEmpty() -> 16.px
                else -> 8.px
            })

            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            //button
            connect(R.id.button_wrap, ConstraintSet.TOP, R.id.subtitle, ConstraintSet.BOTTOM, 16.px)
            connect(R.id.button_wrap, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.px)

            applyTo(card)
        }
    }

    // This is the no-button form of setTopFloatFloatState: text is stacked from the top over an
    // image that starts at the card top.
    fun setTopFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16.px)
            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            applyTo(card)
        }
    }

    // This is the no-button form of the top, non-floating layout. The image follows the subtitle
    // with a gap of 0 when all three texts are empty and 16.px otherwise.
    fun setTopNotFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16.px)
            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //image
            connect(R.id.image, ConstraintSet.TOP, R.id.subtitle, ConstraintSet.BOTTOM, when {
                trendingItem.title.isNullOrEmpty() && trendingItem.prefix.isNullOrEmpty() && trendingItem.subtitle.isNullOrEmpty() -> 0
                else -> 16.px
            })
            applyTo(card)
        }
    }

    // This is the no-button form of setBottomFloatNotFloatState: text is stacked upward from the
    // image bottom, over the image.
    fun setBottomFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {
            //prefix
            connect(R.id.prefix, ConstraintSet.BOTTOM, R.id.title, ConstraintSet.TOP, when {
                trendingItem.subtitle.isNullOrEmpty() && trendingItem.title.isNullOrEmpty() -> 16.px
                else -> 8.px
            })

            //title
            connect(R.id.title, ConstraintSet.BOTTOM, R.id.subtitle, ConstraintSet.TOP, when {
                trendingItem.subtitle.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            //subtitle
            connect(R.id.subtitle, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.BOTTOM, 16.px)

            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            applyTo(card)
        }
    }

    // This is the no-button form of the bottom, non-floating layout: text runs below the image and
    // ends 16.px above the card bottom.
    fun setBottomNotFloatState() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(card)

        constraintSet.apply {

            //prefix
            connect(R.id.prefix, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 16.px)

            //title
            connect(R.id.title, ConstraintSet.TOP, R.id.prefix, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() -> 16.px
                else -> 8.px
            })

            //subtitle
            connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM, when {
                trendingItem.prefix.isNullOrEmpty() && trendingItem.title.isNullOrEmpty() -> 16.px
                else -> 8.px
            })
            connect(R.id.subtitle, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.px)
            // Without a subtitle, the title is also tied to the card bottom, the same as in
            // setBottomNotFloatFloatState.
            if (trendingItem.subtitle.isNullOrEmpty()) {
                connect(R.id.title, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.px)
            }

            //image
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            applyTo(card)
        }
    }

    // Clearing isPrepare means the next clickPlay builds a new player. Unlike release, this keeps
    // playerView and its view in the wrap and only stops playback and restores the static look.
    fun stopVideo() {

        isPrepare = false
        if (!trendingItem.videoUrl.isNullOrEmpty()) {
            playerView?.stop()
            hidePlayer()
        }
    }

    // A floating button is hidden while playing and a non-floating one is shown. Floating text is
    // hidden so it does not cover the video.
    private fun showPlayer() {
        playButton.gone()

        if (trendingItem.button != null) {
            val floats = (trendingItem.button as LinkedTreeMap<String, Any>)["Floats"] as Boolean
            button.show(!floats)
        }

        if (trendingItem.textFloats) {
            prefixView.gone()
            titleView.gone()
            subtitle.gone()
        }
    }

    // Returns the card to its static look using the same visibility rules as bind. Only a floating
    // button is made visible again. The text views are restored only when textFloats is set,
    // because only then does showPlayer hide them.
    fun hidePlayer() {
        playerProgress.gone()
        imageView.show(when {
            trendingItem.image.isNullOrEmpty() && trendingItem.imageUrl.isNullOrEmpty() -> false
            else -> true
        })
        playButton.show(!trendingItem.videoUrl.isNullOrEmpty())
        player?.gone()

        if (trendingItem.button != null) {
            val floats = (trendingItem.button as LinkedTreeMap<String, Any>)["Floats"] as Boolean
            if (floats)
                button.visible()
        }

        if (trendingItem.textFloats) {
            prefixView.show(when (trendingItem.prefix.isNullOrEmpty()) {
                true -> false
                false -> true
            })
            titleView.show(when (trendingItem.title.isNullOrEmpty()) {
                true -> false
                false -> true
            })
            subtitle.show(when (trendingItem.subtitle.isNullOrEmpty()) {
                true -> false
                false -> true
            })
        }
    }

    // Clearing isAutoplayRun lets a later onAutoplay start this item again. Only a prepared player
    // is paused, and isPause lets the next clickPlay resume it instead of rebuilding.
    fun pauseVideo() {

        trendingItem.isAutoplayRun = false

        if (!trendingItem.videoUrl.isNullOrEmpty() && isPrepare) {
            isPause = true
            playerView?.pause()
            loss()
        }
    }

    // Starts the player only when a video exists and isPrepare is set. It does not touch isPause.
    fun resumeVideo() {
        if (!trendingItem.videoUrl.isNullOrEmpty() && isPrepare) {
            playerView?.start()
        }
    }

    // Has the same guards as resumeVideo. clickPlay calls it to continue a paused video.
    fun startVideo() {
        if (!trendingItem.videoUrl.isNullOrEmpty() && isPrepare) {
            playerView?.start()
        }
    }

    // While prepared, the time left is passed to setDuration before seeking. For example, a
    // duration of 60000 and a seek of 15000 give 45000. An existing but unprepared player gets the
    // same URL prepared again, then seeks and starts only when isPlay is true. With no player,
    // nothing happens.
    fun seekTo(seek: Long, isPlay: Boolean) {
        if (!trendingItem.videoUrl.isNullOrEmpty()) {
            if (isPrepare) {
                val diff = playerView?.player?.duration ?: 0L
                playerView?.setDuration(diff - seek)
                playerView?.seekTo(seek)
            } else if (playerView != null) {
                isPrepare = true
                trendingItem.videoUrl
                    ?.let {
                        playerView?.pause()
                        playerView?.prepare(it)
                        playerView?.setValume()
                        playerView?.seekTo(seek)
                        if (isPlay)
                            playerView?.start()
                    }
            }

        }

    }

    // bind calls this for every video item, and it drops audio focus through loss whenever a
    // player existed.
    fun release() {
        // Any existing player is released. The wrap is emptied first so the released view is
        // detached from the card.
        if (playerView != null) {
            playerWrap.removeAllViews()
            playerView?.release()
            playerView = null
            isPrepare = false
            loss()
        }
    }

    // true turns the player's volume on and false turns it off. Nothing happens for items without
    // video or when no player exists.
    fun setValume(flag: Boolean) {
        if (!trendingItem.videoUrl.isNullOrEmpty()) {
            if (flag)
                playerView?.setValumeOn()
            else
                playerView?.setValumeOff()
        }
    }

    // An ended video returns the card to its static look. Otherwise the player only seeks, and
    // playback is neither started nor paused here.
    fun resumeVideoWithSeek(seek: Long, ended: Boolean) {


        if (ended) {
            hidePlayer()
        } else {
            playerView?.seekTo(seek)
        }
    }

    // Returns true only when the component-wide isAutoplay flag and the item's AutoPlay flag are
    // both set.
    fun isAutoplayFun():Boolean{
        if(isAutoplay){
        if(trendingItem.AutoPlay){
            return true
        }
        }
        return false
    }


    // Marks the item as seen, so the player's seenTrailer callback will not report it again.
    fun setSeenTrailer() {
        trendingItem.isSeenTrailer = true
    }

    // Hands the volume check to the player. Nothing happens when no player exists.
    fun checkVolume() {

            playerView?.checkVolume()


    }

    // The volume comes on only if the RenraLin application has soundOn, the item has video and
    // MainActivity grants audio focus. If the context is not those types, the safe casts give null
    // and nothing changes.
    override fun gain() {
        if ((ankoContext.ctx.applicationContext as? RenraLin)?.soundOn == true) {
            if (!trendingItem.videoUrl.isNullOrEmpty() &&
                (ankoContext.ctx as? MainActivity)?.requestAudioFocus() == true
            ) {
                playerView?.setValumeOn()
            }
        }
    }

    // Audio focus is given up only when the context is MainActivity, but the player is muted
    // whenever one exists.
    override fun loss() {
        (ankoContext.ctx as? MainActivity)?.abandonAudioFocusRequest()

        playerView?.setValumeOff()
    }
}
