/*
 * Renders one trending entry as a 60dp row: a 40dp circular avatar, a bold title, and a circular
 * follow toggle on the right, with the actions supplied as callbacks. createView must run before
 * bind, because bind and the isFollowed setter write into the lateinit views it creates. bind must
 * run before any tap, because both click handlers read trendingItem. A row tap passes the item's
 * link to openUrl, while a toggle tap reads the "Action" entry of the item's button map and hands
 * it to doAction with the follow state and the bound position.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.internal.LinkedTreeMap
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.getCircleAccent
import com.renralin.extentions.getCircleAccentBorderWithoutBackground
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getString
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.right
import com.renralin.extentions.selectable
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.tintRes
import com.renralin.extentions.show
import com.renralin.extentions.timeout
import com.renralin.extentions.bold
import com.renralin.model.TrendingItem

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * doAction receives the action URL, the follow state after the tap (unchanged when isGuest is
 * true) and the position stored by bind; openUrl receives the item's link.
 */
class StarUI(private val doAction: (url: String, isFollowed: Boolean, position: Int)-> Unit, private val openUrl: (url: String)-> Unit, val isGuest: Boolean = false): AnkoComponent<ViewGroup>{

    private lateinit var ankoContext: AnkoContext<ViewGroup>

    private lateinit var image: ImageView
    private lateinit var titleView: TextView
    private lateinit var follow: RelativeLayout
    private lateinit var followIcon: ImageView
    private lateinit var followWrap: RelativeLayout
    private lateinit var selectWrap: RelativeLayout
    private lateinit var followSelect: RelativeLayout

    private lateinit var trendingItem: TrendingItem

    /**
     * Stays -1 until bind supplies a position, and doAction receives whatever value is stored
     * here.
     */
    private var position: Int = -1


    /**
     * The setter keeps the model and the toggle in step: true gives a filled accent circle with a
     * white check, and false gives an accent outline with an accent plus icon. It dereferences
     * trendingItem and the views, so createView and bind must both have run.
     */
    var isFollowed: Boolean = false
    set(value) {
        field = value
        // Writing through to the item means a later bind of the same item object restores this
        // state.
        trendingItem.isFollowed = value
        follow.background = if (value) follow.context.getCircleAccent() else follow.context.getCircleAccentBorderWithoutBackground()

        followIcon.setImageResource(if (value) R.drawable.ic_done_black_24dp else R.drawable.ic_add_white_24dp)
        followIcon.tintRes(if (value)(ContextCompat.getColor(followIcon.context, R.color.white)) else followIcon.context.getColorAccent())

        // The accessibility label names the action the next tap performs, so a followed item reads
        // Unfollow.
        followSelect.contentDescription = followSelect.getString(if(value) R.string.Unfollow else R.string.Follow)
    }


    override fun createView(ui: AnkoContext<ViewGroup>): View {
        ankoContext = ui
        with(ui) {
            relativeLayout {
                horizontalPadding = dip(16)
                relativeLayout {

                    image = imageView(){

                    }.lparams(dip(40),dip(40)){
                        centerVertically()
                    }

                    titleView = textView {
                        textColorResource = R.color.text
                        textSize = 16f
                        bold()
                    }.lparams(wrapContent, wrapContent){
                        // The 56dp side margins leave room for the 40dp avatar on the left and the
                        // follow toggle on the right.
                        leftMargin = dip(56)
                        rightMargin = dip(56)
                        centerVertically()
                    }

                    // A transparent, full-width 60dp overlay that catches row taps; it is added
                    // after the title, so it sits above it, while the follow controls added later
                    // stay on top of it.
                    selectWrap = relativeLayout(){
                        selectable()
                        setOnClickListener {
                            // Ignore further taps for a second after one is handled
                            if (!UniversalAdapter.isTouch) {
                                UniversalAdapter.isTouch = true
                                UniversalAdapter.isLoad = true
                                ctx.timeout({
                                    UniversalAdapter.isTouch = false
                                }, 1000)
                                // A null link makes the tap do nothing beyond starting the
                                // one-second lock.
                                trendingItem.link?.let { openUrl(it) }
                            }
                        }
                    }.lparams(matchParent, dip(60))

                    // The visible circle is a 24dp icon plus 5dp of padding on each side, 34dp in
                    // all, which matches the 34dp touch target laid over it.
                    followWrap = relativeLayout(){
                        follow = relativeLayout(){
                            background = context.getCircleAccentBorderWithoutBackground()
                            val pad = context.dip(5)
                            setPadding(pad,pad,pad,pad)
                            followIcon = imageView(){
                                setImageResource(R.drawable.ic_add_white_24dp)
                                tintRes(context.getColorAccent())

                            }.lparams(context.dip(24),context.dip(24))
                        }.lparams(wrapContent, wrapContent){
                            centerInParent()
                        }
                        followSelect = relativeLayout(){
                            selectableBorderless()
                            setOnClickListener {
                                // This uses the same one-second lock as the row tap, shared
                                // through UniversalAdapter, so a follow tap also blocks row taps
                                // during that second.
                                if (!UniversalAdapter.isTouch) {
                                    UniversalAdapter.isTouch = true
                                    UniversalAdapter.isLoad = true
                                    ctx.timeout({
                                        UniversalAdapter.isTouch = false
                                    }, 1000)
                                    // Only a Gson LinkedTreeMap is read here; any other type, a
                                    // missing "Action" key or a null value yields an empty URL,
                                    // and the tap then does nothing beyond the lock.
                                    val url = (trendingItem.button as? LinkedTreeMap<*, *>)?.get("Action")?.toString()
                                            ?: ""
                                    if (url.isNotEmpty()) {
                                        // Guests keep the current state, so doAction gets the
                                        // unchanged value; for other users the state flips first,
                                        // so a state of false becomes true and doAction receives
                                        // true.
                                        if(!isGuest) {
                                            isFollowed = !isFollowed
                                        }
                                        doAction(url,isFollowed,position)
                                    }
                                }
                            }
                        }.lparams(context.dip(34), context.dip(34)){
                            centerInParent()
                        }

                    }.lparams(wrapContent, wrapContent){
                        right()
                        centerVertically()
                    }

                }.lparams(matchParent, dip(60))
            }
        }
        return ui.view
    }

    /**
     * Each call replaces the item and the position used by later taps.
     */
    fun bind(tItem: TrendingItem, position: Int) {
        trendingItem = tItem
        this.position = position

        image.loadUserCircle(tItem.avatarUrl)
        titleView.text = tItem.title
        selectWrap.contentDescription = tItem.title
        // Going through the setter resets the icon, background and label, which matters when this
        // view previously showed a different item.
        isFollowed = tItem.isFollowed
        // The toggle's visibility follows whether the item carries a button.
        followWrap.show(tItem.button != null)
    }

    /**
     * Inverts the state through the setter, reversing the flip that a non-guest follow tap makes
     * before calling doAction; the model and the visuals change with it.
     */
    fun returnAction() {
        isFollowed = !isFollowed
    }
}
