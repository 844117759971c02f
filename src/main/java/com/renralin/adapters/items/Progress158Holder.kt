/*
 * Animates a story progress bar inside a list row. Its fill goes from 0 to 1000 over a set
 * duration, driven by an ObjectAnimator that bind builds from a duration in seconds or that
 * setVideoTime builds from milliseconds. A request to start may come before the animator exists,
 * so the isReady and isNeedStarted flags delay the start until both are true, whichever comes
 * last. The isListenerWorking flag gates end callbacks, so that pausing or stopping never reports
 * the story as finished. The constructor callbacks are passed on to a nested UniversalAdapter, the
 * player-style methods do nothing here, and blink briefly dims the row.
 */
package com.renralin.adapters.items

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebChromeClient
import android.widget.LinearLayout

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP

import com.google.android.material.card.MaterialCardView
import com.renralin.RenraLin
import com.renralin.TagProgressBar158WithHolder
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemProgress158Binding
import com.renralin.extentions.getAppStyles
import com.renralin.extentions.getColor
import com.renralin.extentions.getPx
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.Type
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.Type158ProgressTyped

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every constructor callback defaults to a no-op, so a caller passes only the ones it needs.
 * goToNextStory defaults to returning false and isStoryTapEnabled to false.
 */
class Progress158Holder(
    val binding: ItemProgress158Binding,
    private val stopAllPlayers: () -> Unit = {},
    private val screenOn: (Boolean) -> Unit = {},
    private val openUrl: (String) -> Unit = {},
    private val openBrowser: (String) -> Unit = {},
    private var onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> },
    private val validateForm: (String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {},
    private var openFullVideoFromWebView: (View?, WebChromeClient.CustomViewCallback?) -> Unit = { _: View?, _: WebChromeClient.CustomViewCallback? -> },
    private var closeFullVideoFromWebView: () -> Unit = {},
    private val setLocked: (Boolean) -> Unit = {},
    private var scrollStarted: () -> Unit = {},
    private var openExistedPage: (DynamicActionTyped, Int, Int) -> Unit =
        { _: DynamicActionTyped, _: Int, _: Int -> },
    private var added156DynamicContainerTyped: (Type156DynamicContainerTyped) -> Unit = {},
    private var requestCameraPermissionFromWebView: () -> Unit = {},
    private var goToNextStory: (Boolean) -> Boolean = { _ -> false },
    private var isStoryTapEnabled: () -> Boolean = { false },
    private var skeletonLoader: (String, SkeletonLoader159ContainerHolder?) -> Unit = { _: String, _: SkeletonLoader159ContainerHolder? -> },
) :
    ActionStyleBaseFlexHolder(binding.root, openUrl),
    Blinkable {

    private var _position = 0

    // The nested adapter gets the lambda values the holder holds at construction. app is the
    // application context cast to RenraLin, or null when that cast fails.
    val adapter = UniversalAdapter(
        stopAllPlayers = stopAllPlayers,
        openUrl = openUrl,
        openBrowser = openBrowser,
        screenOn = screenOn,
        onFullVideo = onFullVideo,
        openFullVideoFromWebView = openFullVideoFromWebView,
        closeFullVideoFromWebView = closeFullVideoFromWebView,
        setLocked = setLocked,
        validateForm = validateForm,
        app = (binding.root.context?.applicationContext as? RenraLin),
        scrollStarted = scrollStarted,
        hideKeyboard = hideKeyboard,
        openExistedPage = openExistedPage,
        added156DynamicContainerTyped = added156DynamicContainerTyped,
        requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
        goToNextStory = goToNextStory,
        isStoryTapEnabled = isStoryTapEnabled,
        skeletonLoader = skeletonLoader,
    )
    // Holds the coroutine from the latest blink call, and each call overwrites it.
    private var job: Job? = null
    // The base class's views map to this layout: the card takes margins, while wrap serves as the
    // padding, foreground and background view.
    override fun getViewForMargin(): MaterialCardView = binding.cardViewWrapContainer
    override fun getViewForPadding(): ConstraintLayout = binding.wrap
    override fun getForegroundView(): ConstraintLayout = binding.wrap
    override fun getBackgroundView(): ConstraintLayout = binding.wrap
    override fun getBlock(): LinearLayout = binding.block

    // Null when the bound Type is not a Type158ProgressTyped.
    var item: Type158ProgressTyped? = null

    private var animator: ObjectAnimator? = null

    // True only between a start or play and the next pause or stop. The end listeners call onEnded
    // only while it is set.
    private var isListenerWorking: Boolean = false
    // Separates a first start from a resume: playProgressStory resumes only once this is set.
    private var isProgressStarted: Boolean = false
    // Set once an animator has been built, by bind or setVideoTime.
    private var isReady = false
    // Records that a start was asked for while the animator might not be ready yet, so the builder
    // of the animator starts it.
    private var isNeedStarted = false

    // The ConstraintLayout that the locate helpers clone their constraints from and apply them
    // back to.
    val parent: ConstraintLayout = binding.wrap

    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        val previousItem = item
        item = trendingItem as? Type158ProgressTyped
        // On the first bind, or a rebind with the same id, the flags stay as they are, so a
        // pending start request still fires once the new animator is built below.
        if (previousItem != null && previousItem.id != item?.id) {
            // A recycled holder drops the previous story's animator and start state.
            stopProgressStory()
            animator = null
            isReady = false
            isNeedStarted = false
        }
        setItemActionStyled(item)

        super.bind(trendingItem, position)

        getItemActionStyled()?.style?.font?.color?.let { color ->

            val progressDrawable = binding.progressBarStory.progressDrawable.mutate()
            // Falls back to white when there are no app styles or the colour name does not
            // resolve.
            val colorResourceFinal = binding.progressBarStory.context.getAppStyles()?.colors
                ?.getColor(color)
                ?: Color.parseColor("#FFFFFF")

            progressDrawable.setColorFilter(colorResourceFinal, PorterDuff.Mode.SRC_IN)
            binding.progressBarStory.progressDrawable = progressDrawable
        }

        setWrapAction(binding.wrap, getItemActionStyled()?.action)

        // An item without an id gets a static bar and no animator or tag. The fraction is scaled
        // to the 0–1000 range the animator uses, so 0.25 gives 250, and a null progress fills the
        // bar at 1000.
        if (item?.id.isNullOrBlank()) {
            binding.progressBarStory.progress = ((item?.progress ?: 1.0f) * 1000).toInt()
            return
        }
        binding.root.tag = TagProgressBar158WithHolder(item?.id, this, item?.id)

        // The duration is used as whole seconds: its toInt() value times 1000 gives the run time,
        // so 5 gives 5000 ms. A null duration builds no animator and leaves isReady unchanged.
        item?.duration?.toInt()?.let { _interval ->
            animator = ObjectAnimator.ofInt(binding.progressBarStory, "progress", 0, 1000)
                .setDuration(_interval.toLong() * 1000)
            // A null interpolator makes the animator linear, so the fill grows at a steady rate.
            animator?.interpolator = null

            isReady = true
            // Starts at once only if startProgressStory was already called before the animator
            // existed.
            if (isNeedStarted) animator?.start()
        }
    }

    // Attaches to the animator that exists at call time. It does nothing if none exists yet, and
    // it is lost when bind or setVideoTime later builds a new one. Each call adds one more
    // listener, so calling it twice makes onEnded run twice.
    fun setEndIndicate(onEnded: () -> Unit = {}) {
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Android also reports end after cancel, so the flag check keeps stopProgressStory
            // from looking like a finished story.
            override fun onAnimationEnd(animation: Animator) {
                if (isListenerWorking)
                    onEnded()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    fun setVideoTime(time: Long, onEnded: () -> Unit = {}) {
        // Here time is already in milliseconds, while bind takes seconds. This replaces any
        // animator that bind built.
        animator = ObjectAnimator.ofInt(binding.progressBarStory, "progress", 0, 1000)
            .setDuration(time)
        animator?.interpolator = null

        // The listener is tied to the new animator, so onEnded survives the replacement, unlike
        // listeners added earlier with setEndIndicate.
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (isListenerWorking)
                    onEnded()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

        // Same deferred-start rule as in bind: a pending startProgressStory request fires here.
        isReady = true
        if (isNeedStarted) animator?.start()
    }

    // A null action turns off clicks on the view. Otherwise a click opens the action through
    // openUrl and sends the item's analytics.
    fun setWrapAction(view: View, act: String?) {
        if (act == null) {
            view.isClickable = false
            return
        }
        view.isClickable = true
        view.setOnBlockClickListener {
            openUrl(act)
            AnalyticsHelper.clickAnalytics(item?.analytics)
        }
    }

    override fun setBackground() {
        super.setBackground()
        // A missing corner radius counts as 0, and the value goes through getPx before it is set
        // on the card.
        getItemActionStyled()?.style?.cornerRadius.let {
            binding.cardViewWrapContainer.radius = (it ?: 0).getPx().toFloat()
        }
    }

    // Margins default to 0 and columnWidth defaults to 12. A columnWidth of exactly 0 switches the
    // block, card and wrap to wrap-content width.
    override fun setSize() {
        val leftMargin = getItemActionStyled()?.style?.margin?.left ?: 0
        val rightMargin = getItemActionStyled()?.style?.margin?.right ?: 0
        val topMargin = getItemActionStyled()?.style?.margin?.top ?: 0
        val bottomMargin = getItemActionStyled()?.style?.margin?.bottom ?: 0

        val width: Int = getItemActionStyled()?._width ?: 0

        val columnWidth = getItemActionStyled()?.style?.columnWidth ?: 12f

        if (columnWidth == 0f) {
            getBlock().layoutParams?.width = WRAP_CONTENT
            getViewForMargin().layoutParams?.width = WRAP_CONTENT
            getViewForPadding().layoutParams?.width = WRAP_CONTENT
        } else {
            // The block adds both margins after getPx, while the card, wrap and bar use the styled
            // width as it is. For example, a width of 300 with margins of 8 and 8 gives the block
            // 300 + getPx(8) + getPx(8).
            getBlock().layoutParams?.width =
                width + leftMargin.getPx() + rightMargin.getPx()
            getViewForMargin().layoutParams?.width = width
            getViewForPadding().layoutParams?.width = width

            binding.progressBarStory.layoutParams?.width = width
        }

        // Heights start as wrap-content for each alignment. An alignment value not in the list
        // leaves the block's gravity as it was from before.
        val vAlign = getItemActionStyled()?.style?.align?.vertical ?: "top"

        getBlock().layoutParams?.height = WRAP_CONTENT
        getViewForMargin().layoutParams?.height = WRAP_CONTENT
        getViewForPadding().layoutParams?.height = WRAP_CONTENT

        when (vAlign) {
            "top" -> getBlock().gravity = Gravity.TOP
            "center" -> getBlock().gravity = Gravity.CENTER_VERTICAL
            "bottom" -> getBlock().gravity = Gravity.BOTTOM
            "justify" -> {
                // For justify, the block gets height 0 while the card and wrap fill it with
                // MATCH_PARENT.
                getBlock().layoutParams?.height = 0
                getViewForMargin().layoutParams?.height = MATCH_PARENT
                getViewForPadding().layoutParams?.height = MATCH_PARENT
            }
        }
    }

    // The flag is cleared before cancel because cancel also reports end, which would otherwise
    // call onEnded.
    fun stopProgressStory() {
        isListenerWorking = false
        isProgressStarted = false
        animator?.cancel()
    }

    // Sets isNeedStarted even when the animator is not built yet, so bind or setVideoTime starts
    // it later.
    fun startProgressStory() {
        isProgressStarted = true
        isListenerWorking = true
        isNeedStarted = true
        if (isReady) animator?.start()
    }

    // After a first start, play resumes the paused animator at its current fill. Before that, it
    // does a full start from 0.
    fun playProgressStory() {
        if (isProgressStarted) {
            isListenerWorking = true
            animator?.resume()
        } else {
            startProgressStory()
        }
    }

    // isProgressStarted stays true, so the next playProgressStory resumes rather than restarts.
    fun pauseProgressStory() {
        isListenerWorking = false
        animator?.pause()
    }

    // This holder has no player, so this call and the empty methods below change no state, and
    // play is always false.
    fun setSeenTrailer() {}

    fun hidePlayer() {
        // Видео не нужно для 158 виджета
    }

    fun failure(_deep: String) {
        // Нет видео плеера, нет ошибок загрузки видео
    }

    fun success(_deep: String) {
        // Нет видео плеера, нечего обрабатывать
    }

    fun release() {
        // Нет ресурсов видео для освобождения
    }

    fun clickPlay() {
        // Нет видео для воспроизведения
    }

    fun pauseVideo() {
        // Нет видео для паузы
    }

    fun onAutoplay() {
        // Нет видео для автозапуска
    }

    fun seekTo(seek: Long, isPlay: Boolean) {
        // Нет видео для перемотки
    }

    val play: Boolean get() = false
    // The base action hook is left empty, and clicks come from setWrapAction in bind instead.
    override fun setAction(view: View, act: String?) {
        // Действие назначается через setWrapAction
    }

    // Clones the parent's current constraints, clears the view's top and bottom anchors,
    // reconnects them for the alignment, and applies the result back. An id of 0 is
    // ConstraintSet.PARENT_ID, so the view anchors to the parent's matching edge. Otherwise it
    // anchors to the facing edge of the given block, for example below locationTopBlock.
    private fun locateViewVertically(@IdRes viewId: Int, vAlign: String?, locationTopBlock: Int, locationBottomBlock: Int) {
        val constraintSetTransformer = ConstraintSet()
        constraintSetTransformer.clone(parent)

        when (vAlign) {
            "top" -> {
                constraintSetTransformer.clear(viewId, TOP)
                constraintSetTransformer.clear(viewId, BOTTOM)

                constraintSetTransformer.connect(
                    viewId,
                    TOP,
                    locationTopBlock,
                    if (locationTopBlock == 0) TOP else BOTTOM
                )
            }
            "center" -> {
                constraintSetTransformer.clear(viewId, TOP)
                constraintSetTransformer.clear(viewId, BOTTOM)

                constraintSetTransformer.connect(viewId, TOP, locationTopBlock, TOP)
                constraintSetTransformer.connect(
                    viewId,
                    BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) BOTTOM else TOP
                )
            }
            "bottom" -> {
                constraintSetTransformer.clear(viewId, TOP)
                constraintSetTransformer.clear(viewId, BOTTOM)

                constraintSetTransformer.connect(
                    viewId,
                    BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) BOTTOM else TOP
                )
            }
            "justify" -> {
                // Justify anchors both ends, and a vertical bias of 0 pushes any spare space below
                // the view.
                constraintSetTransformer.clear(viewId, TOP)
                constraintSetTransformer.clear(viewId, BOTTOM)

                constraintSetTransformer.connect(
                    viewId,
                    TOP,
                    locationTopBlock,
                    if (locationTopBlock == 0) TOP else BOTTOM
                )
                constraintSetTransformer.connect(
                    viewId,
                    BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) BOTTOM else TOP
                )

                constraintSetTransformer.setVerticalBias(viewId, 0f)
            }
            else -> {
                constraintSetTransformer.clear(viewId, TOP)
                constraintSetTransformer.clear(viewId, BOTTOM)

                constraintSetTransformer.connect(
                    viewId,
                    TOP,
                    locationTopBlock,
                    if (locationTopBlock == 0) TOP else BOTTOM
                )
            }
        }

        constraintSetTransformer.applyTo(parent)
    }

    // Works like locateViewVertically on the left and right anchors. Center always pins to both
    // parent sides, whatever ids are passed in.
    private fun locateViewHorizontally(@IdRes viewId: Int, hAlign: String?, lastLeftItemId: Int, lastRightItemId: Int) {
        val constraintSetTransformer: ConstraintSet = ConstraintSet()
        constraintSetTransformer.clone(parent)

        when (hAlign) {
            "center" -> {
                constraintSetTransformer.clear(viewId, LEFT)
                constraintSetTransformer.clear(viewId, RIGHT)

                constraintSetTransformer.connect(viewId, LEFT, 0, ConstraintSet.LEFT)
                constraintSetTransformer.connect(viewId, RIGHT, 0, ConstraintSet.RIGHT)
            }

            "right" -> {
                constraintSetTransformer.clear(viewId, LEFT)
                constraintSetTransformer.clear(viewId, RIGHT)

                // With an id of 0, right alignment hugs the parent's right edge. Otherwise the
                // view sits just left of lastRightItemId.
                constraintSetTransformer.connect(
                    viewId,
                    RIGHT,
                    lastRightItemId,
                    if (lastRightItemId == 0) ConstraintSet.RIGHT else ConstraintSet.LEFT
                )
            }

            "left" -> {
                constraintSetTransformer.clear(viewId, LEFT)
                constraintSetTransformer.clear(viewId, RIGHT)

                constraintSetTransformer.connect(
                    viewId,
                    LEFT,
                    lastLeftItemId,
                    if (lastLeftItemId == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT
                )
            }

            else -> {
                constraintSetTransformer.clear(viewId, LEFT)
                constraintSetTransformer.clear(viewId, RIGHT)

                constraintSetTransformer.connect(
                    viewId,
                    LEFT,
                    lastLeftItemId,
                    if (lastLeftItemId == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT
                )
            }
        }

        constraintSetTransformer.applyTo(parent)

    }

    // groupId is not read. Each call launches a new coroutine on the main dispatcher and stores it
    // in job.
    override fun blink(groupId: String) {
        job =
            GlobalScope.launch(Dispatchers.Main) {
                blinkBlinkable(
                    delay = 1000,
                    any = this@Progress158Holder
                )
            }
    }

    // Sets the row to half opacity for delay milliseconds, then restores it. delay suspends the
    // coroutine without blocking the main thread.
    private suspend fun blinkBlinkable(delay: Long, any: Progress158Holder) {
        any.binding.root.alpha = 0.5f
        kotlinx.coroutines.delay(delay)
        any.binding.root.alpha = 1f
    }
}
