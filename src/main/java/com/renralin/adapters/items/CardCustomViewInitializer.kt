/*
 * Builds the view tree of one feed card inside a CardCustomView with the Anko DSL and wires its
 * three click handlers. Views created here are stored on the CardUI holder so that the holder
 * keeps references to the image area, the text rows and the button. The layout places a 184dp
 * image at the top with a shadow, a play button, a progress bar and a player container stacked
 * over it. Prefix, title and subtitle text follow below the image, and a button is pinned to the
 * bottom-right corner. All three listeners share UniversalAdapter.isTouch as a class-level
 * debounce flag, which is set on a tap and cleared one second later, so taps on any card during
 * that second are dropped.
 */
package com.renralin.adapters.items

import android.os.Build
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.bold
import com.renralin.extentions.cardStyle
import com.renralin.extentions.centerCropScaleType
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.fitxyScaleType
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getPx
import com.renralin.extentions.selectableItemBackgroundResource
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.timeout
import com.renralin.views.card.CardCustomView

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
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
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Implements a function type, so an instance can be passed as an init block that receives the
 * CardCustomView to populate.
 */
internal class CardCustomViewInitializer(
    private val relativeLayout: _RelativeLayout,
    private val cardUi: CardUI,
    private val ankoContext: AnkoContext<*>
) : (CardCustomView) -> Unit {

    override fun invoke(cardCustomView: CardCustomView) {
        // Inside with(cardCustomView), the id, the click flag, the listener and the cardView
        // builder all apply to the card root itself.
        with(cardCustomView) {
            id = R.id.card
            isClickable = true
            setOnClickListener {
                // Ignore taps while a previous one is still being handled
                if (!UniversalAdapter.isTouch) {
                    UniversalAdapter.isTouch = true
                    UniversalAdapter.isLoad = true
                    // The reset runs on the main dispatcher, the same thread the listeners read
                    // the flag on. Only isTouch is cleared afterwards; isLoad stays true here.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(1000)
                        UniversalAdapter.isTouch = false
                    }
                    // The root tap sends a fresh random UUID string as the third argument, whereas
                    // the button listener below sends the movie id.
                    cardUi.itemClick.invoke(
                        cardUi.trendingItem,
                        cardUi,
                        UUID.randomUUID().toString(),
                        cardUi.position,
                        -1,
                        null
                    )
                }
            }
            // This is a flat, transparent wrapper: zero elevation, a 4dp corner radius converted
            // to pixels by getPx, and compat padding.
            cardView {
                cardElevation = 0.0f
                maxCardElevation = 0.0f
                radius = getPx(4).toFloat()
                useCompatPadding = true
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
                cardUi.apply {
                    card = constraintLayout {
                        // Assignments such as imageView = ... store the new views on cardUi, while
                        // builder calls such as imageView { } add children to the constraint
                        // layout.
                        cardUi.apply {
                            imageView = imageView {
                                id = R.id.image
                                centerCropScaleType()
                            }.lparams {
                                height = dip(184)
                                width = matchParent
                                // A value of 0 is ConstraintLayout's parent id, so the image spans
                                // the layout from the left edge to the right edge.
                                leftToLeft = 0
                                rightToRight = 0
                            }

                            // The shadow pins all four edges to R.id.image, so it covers exactly
                            // the 184dp image. It starts gone.
                            imageShadow = view {
                                id = R.id.shadow
                                backgroundColorResource = com.renralin.R.color.play_bg
                                gone()
                            }.lparams {
                                height = dip(184)
                                width = matchParent
                                leftToLeft = R.id.image
                                rightToRight = R.id.image
                                topToTop = R.id.image
                                bottomToBottom = R.id.image
                            }
                            // The play button starts gone, which leaves the plain image visible
                            // until other code changes its visibility.
                            playButton = relativeLayout {
                                id = R.id.play
                                backgroundResource = com.renralin.R.drawable.circle_shape
                                gone()
                                imageView {
                                    fitxyScaleType()
                                    imageResource = com.renralin.R.drawable.play
                                    selectableBorderless()
                                    // The 60dp icon with 17dp padding on each side leaves a 26dp
                                    // drawing area (60 − 2×17).
                                    padding = dip(17)
                                    contentDescription = getString(R.string.va_desc_play)
                                    setOnClickListener {
                                        if (!UniversalAdapter.isTouch) {
                                            UniversalAdapter.isTouch = true
                                            UniversalAdapter.isLoad = true
                                            // Passes the reset lambda and 1000 to timeout, where
                                            // the root listener uses a coroutine delay instead.
                                            timeout(cardUi.ankoContext.ctx, { UniversalAdapter.isTouch = false }, 1000)
                                            // stopAllPlayers is invoked before clickPlay. A null
                                            // videoUrl is passed on as an empty string.
                                            stopAllPlayers.invoke()
                                            clickPlay.invoke(
                                                position,
                                                trendingItem.videoUrl ?: ""
                                            )
                                        }
                                    }
                                }.lparams {
                                    height = dip(60)
                                    width = dip(60)
                                    addRule(RelativeLayout.CENTER_IN_PARENT)
                                }
                            }.lparams {
                                height = wrapContent
                                width = wrapContent
                                // A 0.5 bias on both axes, with all four edges tied to the image,
                                // centers the button over the image, inside a 15dp margin.
                                verticalBias = 0.5f
                                horizontalBias = 0.5f
                                rightToRight = R.id.image
                                topToTop = R.id.image
                                bottomToBottom = R.id.image
                                leftToLeft = R.id.image
                                margin = dip(15)
                            }
                            // The progress bar uses the same centering constraints as the play
                            // button, starts gone, and is tinted with the theme accent color.
                            playerProgress =
                                progressBar {
                                    id = R.id.player_progress
                                    gone()
                                    changeColorCompat(context.getColorAccent())
                                }.lparams {
                                    height = wrapContent
                                    width = wrapContent
                                    verticalBias = 0.5f
                                    horizontalBias = 0.5f
                                    rightToRight = R.id.image
                                    topToTop = R.id.image
                                    bottomToBottom = R.id.image
                                    leftToLeft = R.id.image
                                }

                            // The player container has the same 184dp box and edge constraints as
                            // the image, so it occupies the same area.
                            playerWrap =
                                linearLayout {
                                    id = R.id.playerWrap
                                }.lparams {
                                    height = dip(184)
                                    width = matchParent
                                    leftToLeft = R.id.image
                                    rightToRight = R.id.image
                                    topToTop = R.id.image
                                    bottomToBottom = R.id.image
                                }
                        }
                        // The text rows form a vertical chain: prefix below the image with a 12dp
                        // top margin, title below the prefix, and subtitle below the title with a
                        // 12dp bottom margin.
                        prefixView =
                            textView {
                                id = R.id.prefix
                                textSize = 16f
                                horizontalPadding = dip(16)
                                textColorResource = R.color.black
                            }.lparams {
                                height = wrapContent
                                width = dip(0)
                                leftToLeft = 0
                                // With a bias of 0, the text sits at the left edge. The 0dp width
                                // is set in the lparams.
                                horizontalBias = 0f
                                topToBottom = R.id.image
                                topMargin = dip(12)
                            }

                        titleView =
                            textView {
                                id = R.id.title
                                textSize = 18f
                                // The title is the only bold row, and at 18sp it is 2sp larger
                                // than the prefix and the subtitle.
                                bold()
                                horizontalPadding = dip(16)
                                textColorResource = R.color.black
                            }.lparams {
                                height = wrapContent
                                width = dip(0)
                                leftToLeft = 0
                                horizontalBias = 0f
                                topToBottom = R.id.prefix
                            }

                        subtitle =
                            textView {
                                id = R.id.subtitle
                                textSize = 16f
                                textColorResource = R.color.black
                                horizontalPadding = dip(16)
                            }.lparams {
                                height = wrapContent
                                width = dip(0)
                                leftToLeft = 0
                                horizontalBias = 0f
                                topToBottom = R.id.title
                                bottomMargin = dip(12)
                            }

                        // The button card shares the one-second debounce with the other two
                        // listeners.
                        button =
                            cardView {
                                id = R.id.button_wrap
                                // View.setForeground exists only from API 23, so older devices get
                                // no ripple foreground here.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    foreground = ContextCompat.getDrawable(context, context.selectableItemBackgroundResource)
                                }
                                isClickable = true
                                cardCustomView.cardStyle()
                                cardElevation = 0f
                                setOnClickListener {
                                    if (!UniversalAdapter.isTouch) {
                                        UniversalAdapter.isTouch = true
                                        UniversalAdapter.isLoad = true
                                        timeout(cardUi.ankoContext.ctx, { UniversalAdapter.isTouch = false }, 1000)

                                        // Passes trendingItem.movieId as a string where the root
                                        // listener passes a random UUID. The position and the
                                        // trailing -1 and null are the same as on the root tap.
                                        cardUi.itemClick.invoke(
                                            trendingItem, cardUi,
                                            trendingItem.movieId.toString(), position, -1, null
                                        )
                                    }
                                }
                                // The 2dp padding on this wrapper leaves a 2dp ring of the outer
                                // card visible around the inner card.
                                buttonWrap = relativeLayout {

                                    padding = dip(2)

                                    cardView {
                                        cardCustomView.cardStyle()
                                        cardElevation = 0f

                                        // The label is fixed to "Follow" here, with 10dp padding
                                        // on all sides and white text.
                                        buttonText = textView {
                                            text = "Follow"
                                            textSize = 16f
                                            textColorResource = R.color.white
                                            padding = dip(10)
                                        }
                                    }
                                }
                            }.lparams {
                                height = wrapContent
                                width = wrapContent
                                // A value of 0 is the parent id, so these two constraints pin the
                                // button to the bottom-right corner of the constraint layout.
                                rightToRight = 0
                                bottomToBottom = 0
                                // margin sets all four sides to 12dp, and the next two lines
                                // override the right and bottom, which gives left 12, top 12,
                                // right 16 and bottom 10.
                                margin = dip(12)
                                rightMargin = dip(16)
                                bottomMargin = dip(10)
                            }
                    }.lparams {
                        // The constraint layout fills the card's width, and its height grows to
                        // fit the image plus the text rows.
                        height = wrapContent
                        width = matchParent
                    }
                }
            }.lparams {
                height = wrapContent
                width = matchParent
            }
        }
    }
}
