/*
 * Builds, with Anko, a list row for one trending movie: a poster card on the left, a title, an
 * interest line and an optional subtitle beside it, a clickable overlay for the row, and a
 * watchlist toggle button. createView must run first, because it creates the views and fills the
 * lateinit fields. bind then fills those views from a TrendingItem, and both click handlers read
 * the trendingItem and position stored by the latest bind. Both handlers share
 * UniversalAdapter.isTouch as a one-second tap guard across all rows. The watchlist handler also
 * flips isWatchlisted locally and redraws the button through setWatchlist, unless the user is a
 * guest.
 */
package com.renralin.adapters.items

import android.content.res.ColorStateList
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.bold
import com.renralin.extentions.bottom
import com.renralin.extentions.cacheBackdrop
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.fitxyScaleType
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getPx
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.left
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.margin
import com.renralin.extentions.materialRatingBar
import com.renralin.extentions.performance
import com.renralin.extentions.right
import com.renralin.extentions.selectable
import com.renralin.extentions.setTint
import com.renralin.extentions.tintRes
import com.renralin.extentions.show
import com.renralin.extentions.timeout
import com.renralin.extentions.top
import com.renralin.model.TrendingItem

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.below
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * itemClick receives the bound item, this component, the movie id as a string, the bound position,
 * -1 and null. The collection callbacks default to doing nothing.
 */
class MovieUI(
    private val itemClick: (Any?, AnkoComponent<ViewGroup>, String, Int, Int, ViewDataBinding?) -> Unit,
    val addToCollection: (TrendingItem) -> Unit = {},
    val removeFromCollection: (Long) -> Unit = {},
    val isGuest: Boolean = false,
    val isPerformanceEnable: Boolean = false
) : AnkoComponent<ViewGroup> {

    // Public, so code outside this class can reach the poster view; it is assigned in createView.
    lateinit var posterView: ImageView

    private lateinit var titleView: TextView
    private lateinit var materialRatingBar: MaterialRatingBar
    private lateinit var ratingView: TextView
    private lateinit var subtitleView: TextView


    // Set only by bind. A click handled before the first bind reads it while it is uninitialized
    // and throws UninitializedPropertyAccessException.
    lateinit var trendingItem: TrendingItem
    private lateinit var ankoContext: AnkoContext<ViewGroup>
    private lateinit var interButton: RelativeLayout
    private lateinit var img: ImageView
    private lateinit var textView: TextView
    private lateinit var selectWrap: RelativeLayout
    // The adapter position from the latest bind; itemClick passes it on.
    var position: Int = 0

    // Stores ui so the click handlers can reach its ctx for the timeout that clears the tap guard.
    override fun createView(ui: AnkoContext<ViewGroup>): View {
        ankoContext = ui
        val v = with(ui) {
            linearLayout {
                relativeLayout {
                    horizontalPadding = dip(13)
                    relativeLayout {
                        cardView {
                            // Both the info column and the watchlist button use this id to place
                            // themselves with RIGHT_OF.
                            id = R.id.card
                            radius = dip(4).toFloat()
                            useCompatPadding = true
                            linearLayout {
                                imageView {
                                    // Shown at 90x136 dp. bind requests the poster image with the
                                    // same 90 and 136 numbers, each passed through performance.
                                    fitxyScaleType()
                                }.lparams(dip(90), dip(136)){

                                }.apply { posterView = this }
                            }

                        }

                        verticalLayout {
                            // The watchlist button uses this id to sit below the info column.
                            id = R.id.card_info

                            leftPadding = dip(16)
                            textView {
                                textSize = 18f
                                textColorResource = R.color.text
                                bold()
                                endEllipsize()
                                maxLines = 2
                            }.lparams(dip(205), wrapContent){

                            }.apply { titleView = this
                            }
                            linearLayout {
                                materialRatingBar {
                                    supportProgressTintList = ColorStateList.valueOf(context.getColorAccent())
                                    supportSecondaryProgressTintList = ColorStateList.valueOf(context.getColorAccent())
                                    numStars = 6
                                    stepSize = 0.1f

                                }.lparams(wrapContent, dip(16)){
                                    topMargin = dip(4)
                                }.apply { materialRatingBar = this
                                }

                                textView {
                                    textSize = 14f
                                    textColorResource = R.color.third_text
                                    bold()

                                }.lparams(wrapContent, dip(16)){
                                    leftMargin = dip(5)
                                }.apply { ratingView = this }
                            }.lparams(wrapContent, wrapContent) {
                                topMargin = dip(4)
                            }

                            textView {
                                gravity = android.view.Gravity.CENTER_VERTICAL
                                textSize = 16f
                                textColorResource = R.color.primaryTextGray
                                setLineSpacing(0f, 1.5f)
                                bold()
                                // Starts hidden; bind shows it only when the subtitle is
                                // non-empty.
                                gone()
                            }.lparams(dip(205), wrapContent){
                                topMargin = dip(8)
                            }.apply { subtitleView = this }
                        }.lparams(matchParent, wrapContent){
                            addRule(RelativeLayout.RIGHT_OF, R.id.card)
                        }
                        // Declared after the card and the info column, so it is drawn over them
                        // and receives taps on the row. The watchlist button is declared later
                        // still, so it sits above this overlay and keeps its own taps.
                        relativeLayout {

                            setOnClickListener {
                                Log.i("moviedetail", "start openURL")
                                // Tap guard: a tap is ignored while isTouch is true. Otherwise
                                // isTouch is set and cleared 1000 ms later. For example, a second
                                // tap 300 ms after the first is dropped, even on a different row,
                                // because the flag is static on UniversalAdapter.
                                if(UniversalAdapter.isTouch) return@setOnClickListener
                                UniversalAdapter.isTouch = true
                                UniversalAdapter.isLoad = true
                                ankoContext.ctx.timeout({
                                    UniversalAdapter.isTouch = false
                                }, 1000L)
                                // Passes the fields stored by the latest bind, with the movie id
                                // as a string, -1 and null as fixed arguments.
                                itemClick(
                                    trendingItem,
                                    this@MovieUI,
                                    trendingItem.movieId.toString(),
                                    position,
                                    -1,
                                    null
                                )
                            }

                            selectable()
                        }.lparams(wrapContent, wrapContent) {
                            left()
                            right()
                            top()
                            bottom()
                        }.apply { selectWrap = this }
                        relativeLayout {
                            // The button is 150x38 dp, placed right of the card and below the info
                            // column by the lparams further down.
                            setBackgroundResource(R.drawable.button_white)

                            linearLayout {
                                gravity = Gravity.CENTER
                                imageView {
                                    setImageResource(R.drawable.ic_add_white_24dp)
                                    tintRes(context.getColorAccent())
                                }.lparams(dip(24), dip(24)) {
                                    // The negative margin pulls the icon 5 dp toward the label.
                                    leftMargin = dip(-5)
                                }.apply { img = this }
                                textView {
                                    setTextColor(context.getColorAccent())
                                    textSize = 18f
                                    bold()
                                    setText(R.string.watchlist)
                                }.lparams(wrapContent, wrapContent) {

                                }.apply { textView = this }
                            }.lparams(matchParent, matchParent)
                            // A transparent layer filling the button, added after the icon and
                            // label, so it takes the button's clicks and shows the selectable
                            // feedback.
                            relativeLayout {
                                selectable()
                                setOnClickListener {
                                    if(UniversalAdapter.isTouch) return@setOnClickListener
                                    UniversalAdapter.isTouch = true
                                    UniversalAdapter.isLoad = true
                                    ankoContext.ctx.timeout({
                                        UniversalAdapter.isTouch = false
                                    }, 1000L)
                                    // The current flag picks the callback: a watchlisted item is
                                    // removed by its movieId, any other item is added whole.
                                    if (trendingItem.isWatchlisted)
                                        removeFromCollection(trendingItem.movieId)
                                    else addToCollection(trendingItem)

                                    // A guest still triggers the callback, but the flag and the
                                    // icon stay unchanged.
                                    if (!isGuest) {
                                        trendingItem.isWatchlisted = !trendingItem.isWatchlisted
                                        setWatchlist()
                                    }
                                }
                            }.lparams(matchParent, matchParent)

                            // Hidden until bind finds button equal to "watchlist".
                            gone()
                        }.lparams(dip(150), dip(38)) {
                            below(R.id.card_info)
                            addRule(RelativeLayout.RIGHT_OF, R.id.card)
                            leftMargin = dip(16)
                            topMargin = dip(12)

                        }.apply { interButton = this }
                    }
                }.lparams(matchParent, matchParent)
            }
        }
        return v
    }

    // Call only after createView. bind fills every view from tItem and stores tItem and position
    // for the click handlers.
    fun bind(tItem: TrendingItem, position: Int) {
        this.position=position
        trendingItem = tItem
        titleView.text = tItem.title
        selectWrap.contentDescription = tItem.title.plus(tItem.subtitle)
        // Builds "<poster><w>x<h>.jpg", where w and h are 90 and 136 after performance is applied
        // with isPerformanceEnable.
        val poster =
            tItem.poster + 90.performance(isPerformanceEnable) + "x" + 136.performance(isPerformanceEnable) + ".jpg"

        // When the item has no average color, #cccccc is used as the fallback color.
        posterView.loadMovieWithColor(poster, tItem.posterAverageColor ?: "#cccccc")
        // Only caches the backdrop at getPx(320) x getPx(168); no view here shows it.
        posterView.context.cacheBackdrop(tItem.backdrop + getPx(320) + "x" + getPx(168) + ".jpg")



        // A zero count shows the the_first_person text. Any other count shows the number, a space
        // and the interested string, e.g. 12 gives "12 " followed by that string. Both branches
        // hide the rating bar, set the same margin and use program_gray.
        if( tItem.watchlistedCount == 0 ){
            materialRatingBar.gone()
            ratingView.margin(0, 2)
            ratingView.setText(R.string.the_first_person)
            ratingView.textColorResource= R.color.program_gray

        } else{
            materialRatingBar.gone()
            ratingView.margin(0, 2)
            ratingView.setText("${tItem.watchlistedCount} ${ratingView.getString(R.string.interested)}")
            ratingView.textColorResource= R.color.program_gray
        }

        subtitleView.text = tItem.subtitle
        // show(false) covers both null and empty subtitles.
        subtitleView.show(!tItem.subtitle.isNullOrEmpty())
        interButton.show(tItem.button == "watchlist")
        // Each bind redraws the button from the new item's flag, so the views don't keep the icon
        // and colors left by an earlier item.
        setWatchlist()
    }

    // Not watchlisted: the add icon with the accent tint and an accent label. Watchlisted: the
    // done icon, with the icon and the label both in movie_subtitle.
    private fun setWatchlist() {
        if (!trendingItem.isWatchlisted) {
            img.setImageResource(R.drawable.ic_add_white_24dp)
            img.tintRes(img.context.getColorAccent())
            textView.setTextColor(textView.context.getColorAccent())
        } else {
            img.setImageResource(R.drawable.ic_done_black_24dp)
            img.setTint(R.color.movie_subtitle)
            textView.textColorResource = R.color.movie_subtitle
        }

    }

}
