/*
 * Extension functions on View cover visibility, ripple backgrounds, YoYo animations, keyboard
 * hiding, margins, RelativeLayout rules, layout callbacks and a click throttle that shares flags
 * on UniversalAdapter. The rest walks a view tree and collects views whose tag holds a media or
 * slider holder, then pauses, plays, resets or clears each holder it found. The private recursive
 * searches differ in how far they reach. find160InView enters every ViewGroup. findVideoViews
 * enters only a fixed list of container classes. findAll160Sliders and
 * findAllVideoViewsAndInStructure also jump into the item views of adapters reached through view
 * tags.
 */
package com.renralin.extentions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.card.MaterialCardView
import com.renralin.TagMediaForStoriesWithHolder
import com.renralin.TagWithData
import com.renralin.adapters.UniversalAdapter
import com.renralin.adapters.items.FlexSliderAdapter
import com.renralin.adapters.items.Slides160Holder
import com.renralin.views.TabObservableScrollViewWithAutoplay
import com.renralin.views.card.ColumnConstraintLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Replaces any current background with the theme ripple from the context, and marks the view
 * clickable so the ripple can show.
 */
fun View.selectable() {
    setBackgroundResource(context.selectableItemBackgroundResource)
    isClickable = true
}

/** A borderless ripple, as on a toolbar icon. */
fun View.selectableBorderless() {
    setBackgroundResource(context.selectableItemBackgroundBorderlessResource)
    isClickable = true
}

/**
 * The getter runs on each read, so each access asks the context for the drawable again.
 */
val View.buttonAccent: android.graphics.drawable.Drawable
    get() = context.getButtonAccent()

fun View.gone() {
    visibility = View.GONE
}

/**
 * Same result as showOrGone: false hides the view and frees its layout space.
 */
fun View.show(v: Boolean) {
    if (v) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * Unlike show, false keeps the view's layout space, so neighbours do not move.
 */
fun View.showOrInvisible(v: Boolean) {
    if (v) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

fun View.showOrGone(v: Boolean) {
    if (v) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * The duration is in milliseconds and goes with the repeat count to the YoYo builder, which plays
 * on this view.
 */
fun View.fadeIn(duration: Long = 500, repeat: Int = 0) {
    YoYo.with(Techniques.FadeIn).duration(duration).repeat(repeat).playOn(this)
}

fun View.fadeOut(duration: Long = 500) {
    YoYo.with(Techniques.FadeOut).duration(duration).playOn(this)
}

fun View.flash(duration: Long = 500, repeat: Int = 0) {
    YoYo.with(Techniques.Flash).duration(duration).repeat(repeat).playOn(this)
}

fun View.pulse(duration: Long = 500) {
    YoYo.with(Techniques.Pulse).duration(duration).playOn(this)
}

fun View.slideInUp(duration: Long = 500) {
    YoYo.with(Techniques.SlideInUp).duration(duration).playOn(this)
}

fun View.slideInLeft(duration: Long = 500) {
    YoYo.with(Techniques.SlideInLeft).duration(duration).playOn(this)
}

fun View.slideInRight(duration: Long = 500) {
    YoYo.with(Techniques.SlideInRight).duration(duration).playOn(this)
}

fun View.slideOutLeft(duration: Long = 500) {
    YoYo.with(Techniques.SlideOutLeft).duration(duration).playOn(this)
}

fun View.slideOutRight(duration: Long = 500) {
    YoYo.with(Techniques.SlideOutRight).duration(duration).playOn(this)
}

fun View.slideInDown(duration: Long = 500) {
    YoYo.with(Techniques.SlideInDown).duration(duration).playOn(this)
}

fun View.slideOutDown(duration: Long = 500) {
    YoYo.with(Techniques.SlideOutDown).duration(duration).playOn(this)
}

/**
 * An unknown resource id makes Resources throw instead of returning a value.
 */
fun View.getString(text: Int): String {
    return resources.getString(text)
}

/**
 * The window token lets any view in the window close the keyboard, not only the focused one. The 0
 * passes no flags.
 */
fun View.hideKeyboard() {
    val im: InputMethodManager = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    im.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Every side is set, so a side left out is reset to 0 rather than kept. Each value goes through px
 * first. The cast throws if the params are null or not MarginLayoutParams.
 */
fun View.margin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(left.px, top.px, right.px, bottom.px)
    }
    requestLayout()
}

// Ignores clicks while a story animation runs and blocks repeated taps for 900 ms.
fun View.setOnBlockClickListener(block: () -> Unit) {
    setOnClickListener {
        // The flags live on UniversalAdapter, so the throttle is shared across every view using
        // this listener. A tap on one view also blocks taps on others for the window.
        if (UniversalAdapter.isStoryAnimationProcess) return@setOnClickListener
        if (!UniversalAdapter.isTouch) {
            UniversalAdapter.isTouch = true
            // The first accepted tap schedules the reset on the main thread before block runs.
            // Taps at 0, 500 and 1000 ms run block at 0 and 1000 only.
            GlobalScope.launch(Dispatchers.Main) {
                delay(900)
                UniversalAdapter.isTouch = false
            }
            block()
        }
    }
}

/**
 * Fires on the next layout pass even if the bounds did not change. The listener removes itself
 * before calling action, so action runs once and a layout it causes does not call it again.
 */
inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
    // A laid-out view with no pending layout request already has valid bounds, so action runs now.
    // Otherwise it waits for the next pass.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        doOnNextLayout {
            action(it)
        }
    }
}

/**
 * Only RelativeLayout params are changed; other params are left as they are. No layout is
 * requested, so the rule takes effect at the next layout pass.
 */
fun View.below(viewId: Int) {
    val params = layoutParams as? RelativeLayout.LayoutParams
    params?.addRule(RelativeLayout.BELOW, viewId)
}

fun View.above(viewId: Int) {
    val params = layoutParams as? RelativeLayout.LayoutParams
    params?.addRule(RelativeLayout.ABOVE, viewId)
}

/**
 * Collects tagged views through findVideoViews, which only reaches views attached to the tree.
 * Both holder kinds are paused, and with restartTime both are also reset.
 */
fun View.stopAllVideo(restartTime: Boolean = false) {
    val allVideoHolders = ArrayList<View>()
    findVideoViews(this, allVideoHolders)
    for (i in allVideoHolders) {
        val holder = (i.tag as? TagMediaForStoriesWithHolder)
        holder?.media142BaseHolder?.pauseVideoFromView()
        holder?.marsImage170Holder?.pauseVideoFromView()
        if (restartTime) {
            holder?.media142BaseHolder?.resetTime()
            holder?.marsImage170Holder?.resetTime()
        }
    }
}

/**
 * The media142 holder plays only when its autostart check allows it. The marsImage170 holder plays
 * every time.
 */
fun View.starAllVideosIfAutostart() {
    val allVideoHolders = ArrayList<View>()
    findVideoViews(this, allVideoHolders)
    for (i in allVideoHolders) {
        val holder = (i.tag as? TagMediaForStoriesWithHolder)
        holder?.media142BaseHolder?.playVideoFromViewIfAutostart()
        holder?.marsImage170Holder?.playVideoFromView()
    }
}

/**
 * The search also reaches sliders inside the created items of a tagged scroll-view adapter, not
 * only attached children.
 */
fun View.clear160Slider() {
    val all160Holders = ArrayList<View>()
    findAll160Sliders(this, all160Holders)
    for (i in all160Holders) {
        val holder = (i.tag as? Slides160Holder)
        holder?.cleanSlider()
    }
}


/**
 * Uses the deepest search, so slider pages and adapter items are reached too. The media142 holder
 * is paused with pauseVideoStory before its clear call.
 */
fun View.clearAllVideos() {
    val allVideoHolders = ArrayList<View>()
    findAllVideoViewsAndInStructure(this, allVideoHolders)
    for (i in allVideoHolders) {
        val holder = (i.tag as? TagMediaForStoriesWithHolder)
        holder?.media142BaseHolder?.pauseVideoStory()
        holder?.media142BaseHolder?.clearVideoRss()
        holder?.marsImage170Holder?.pauseVideoFromView()
        holder?.marsImage170Holder?.clearVideoRss()
    }
}

private fun findAll160Sliders(currentView: View, outputViews: MutableList<View>) {
    //region LOOKING 160 SLIDERS IN VIEW INSIDE SCROLL VIEW
    val tag = (currentView.tag as? TagWithData)
    // When the tag leads to a UniversalAdapter with a created holder list, the search continues in
    // those holders' item views and returns. The view's own children are then not searched.
    val adapterRv = tag?.scrollView140Holder?.rv?.adapter as? UniversalAdapter
    val createdItemHolderList = adapterRv?.createdItemHolderList
    if (createdItemHolderList != null) {
        for (i in createdItemHolderList) {
            val itemView = i.baseFlexHolder?.itemView
            if (itemView != null) {
                findAll160Sliders(itemView, outputViews)
            }
        }
        return
    }
    //endregion

    if (currentView.tag is Slides160Holder) {
        outputViews.add(currentView)
    }

    // The is checks match subclasses too. A ViewGroup extending none of these classes is not
    // searched, and neither are its children. For a RecyclerView or ViewPager only the currently
    // attached children are visited.
    if (currentView is LinearLayout || currentView is ColumnConstraintLayout ||
        currentView is CoordinatorLayout || currentView is RelativeLayout
        || currentView is ConstraintLayout
        || currentView is SwipeRefreshLayout ||
        currentView is TabObservableScrollViewWithAutoplay || currentView is RecyclerView
        || currentView is ScrollView ||
        currentView is FrameLayout || currentView is ViewPager || currentView is ViewPager2
        || currentView is MaterialCardView
    ) {
        val viewGroup = currentView as ViewGroup
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            findAll160Sliders(view, outputViews)
        }
    }

}

/**
 * Follows no adapter, so it finds only views that are attached children at the time of the call.
 */
private fun findVideoViews(currentView: View, outputViews: MutableList<View>) {
    if (currentView.tag is TagMediaForStoriesWithHolder) {
        outputViews.add(currentView)
    }

    if (currentView is LinearLayout || currentView is ColumnConstraintLayout ||
            currentView is CoordinatorLayout || currentView is RelativeLayout
        || currentView is ConstraintLayout
        || currentView is SwipeRefreshLayout ||
        currentView is TabObservableScrollViewWithAutoplay || currentView is RecyclerView
        || currentView is ScrollView ||
        currentView is FrameLayout || currentView is ViewPager || currentView is ViewPager2
        || currentView is MaterialCardView
    ) {
        val viewGroup = currentView as ViewGroup
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            findVideoViews(view, outputViews)
        }
    }

}

private fun findAllVideoViewsAndInStructure(currentView: View, outputViews: MutableList<View>) {
    //region LOOKING VIDEOS IN VIEW INSIDE SCROLL VIEW
    val tag = (currentView.tag as? TagWithData)
    // Same adapter jump as in findAll160Sliders: the created item views replace the normal child
    // walk.
    val adapterRv = tag?.scrollView140Holder?.rv?.adapter as? UniversalAdapter
    val createdItemHolderList = adapterRv?.createdItemHolderList
    if (createdItemHolderList != null) {
        for (i in createdItemHolderList) {
            val itemView = i.baseFlexHolder?.itemView
            if (itemView != null) {
                findAllVideoViewsAndInStructure(itemView, outputViews)
            }
        }
        return
    }
    //endregion

    //region LOOKING VIDEOS IN VIEW INSIDE 160-SLIDE
    val slidesHolder = (currentView.tag as? Slides160Holder)
    // For a slider holder, the pages in the FlexSliderAdapter's list are searched instead of the
    // pager's children, which reaches pages that are not attached. A null list adds nothing but
    // still returns.
    val adapterSlideVp = slidesHolder?.binding?.vp?.adapter as? FlexSliderAdapter
    if (adapterSlideVp != null) {
        adapterSlideVp.list?.apply {
            for (i in this) {
                findAllVideoViewsAndInStructure(i, outputViews)
            }
        }
        return
    }
    //endregion

    if (currentView.tag is TagMediaForStoriesWithHolder) {
        outputViews.add(currentView)
    }

    if (currentView is LinearLayout || currentView is ColumnConstraintLayout ||
            currentView is CoordinatorLayout || currentView is RelativeLayout
        || currentView is ConstraintLayout
        || currentView is SwipeRefreshLayout ||
        currentView is TabObservableScrollViewWithAutoplay || currentView is RecyclerView
        || currentView is ScrollView ||
        currentView is FrameLayout || currentView is ViewPager || currentView is ViewPager2
        || currentView is MaterialCardView
    ) {
        val viewGroup = currentView as ViewGroup
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            findAllVideoViewsAndInStructure(view, outputViews)
        }
    }

}

/**
 * Enters any ViewGroup without the class list or the adapter jumps, so it finds only slider views
 * in the attached tree.
 */
private fun find160InView(currentView: View, outputViews: MutableList<View>) {
    if (currentView.tag is Slides160Holder) {
        outputViews.add(currentView)
    }

    val viewGroup = currentView as? ViewGroup
    if (viewGroup != null) {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            find160InView(view, outputViews)
        }
    }

}

/**
 * Calls setFirstWindowsAttach on every slider holder found under this view, in tree order.
 */
fun View.startFirstVideoIn160Holder() {
    val allVideoHolders = ArrayList<View>()
    find160InView(this, allVideoHolders)
    for (i in allVideoHolders) {
        val holder = (i.tag as? Slides160Holder)
        holder?.apply {
            setFirstWindowsAttach()
        }
    }

}

/** The selectable background and clicks when enable is true; else no background and no clicks. */
fun View.selectableOrNull(enable: Boolean) {
    // With false, the background is removed as well as clicks, so the view draws no background at
    // all.
    if (enable) selectable() else {
        background = null
        isClickable = false
    }
}
