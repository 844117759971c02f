/*
 * Shows one selected state of a multi-state container and, for story-style actions, steps through
 * those states as a timed story. bind stores the item, wires the wrap view's click behaviour, then
 * setData builds the chosen state's child inside binding.wrap through an inner UniversalAdapter.
 * For "storyTap" actions, setupStoryComponents finds a progress-bar holder, and optionally a media
 * holder, by view tags inside wrap, and moves to the next state when progress ends. Taps on the
 * left or right half step back or forward, and a long press pauses. Every state change runs stop,
 * clear, set state, setData, setupStoryComponents and then start, because setData discards the
 * views the story holders belong to.
 */
package com.renralin.adapters.items

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebChromeClient
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.TagDynamicContainerWithData
import com.renralin.TagMediaForStoriesWithHolder
import com.renralin.TagProgressBar158WithHolder
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemDynamicContainer156Binding
import com.renralin.enums.TrendingType
import com.renralin.extentions.px
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.DynamicStateTyped
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type142Media
import com.renralin.model.Type143Content
import com.renralin.model.Type146EditText
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.Type157ZStackContainerTyped
import com.renralin.model.Type160SlidersTyped
import com.renralin.views.ShadowView
import com.renralin.views.card.ColumnConstraintLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DynamicContainer156Holder(
        val binding: ItemDynamicContainer156Binding,
        private val stopAllPlayers: () -> Unit = {},
        private val screenOn: (Boolean) -> Unit = {},
        private val openUrl: (url: String) -> Unit = {},
        private val openBrowser: (url: String) -> Unit = {},
        private var onFullVideo: (String, Long, Int, Boolean) -> Unit = { _,_,_,_ -> },
        private val validateForm: (String) -> Unit = {},
        private val hideKeyboard: () -> Unit = {},
        private var openFullVideoFromWebView: (View?, WebChromeClient.CustomViewCallback?) -> Unit = { _,_ -> },
        private var closeFullVideoFromWebView: () -> Unit = {},
        private val setLocked: (Boolean) -> Unit = {},
        private var scrollStarted: () -> Unit = {},
        private var openExistedPage: (DynamicActionTyped, Int, Int) -> Unit = { _,_,_ -> },
        private var added156DynamicContainerTyped: (Type156DynamicContainerTyped) -> Unit = { },
        private var requestCameraPermissionFromWebView: () -> Unit = {},
        private var goToNextStory: (Boolean) -> Boolean = {false},
        private var isStoryTapEnabled: () -> Boolean = {false},
        private var skeletonLoader: (String, SkeletonLoader159ContainerHolder?) -> Unit = { _, _ ->},
        private val loadNextPage: (String, ScrollList148Holder?) -> Unit = { _, _ ->},
        private val loadReals: (String, Int, Reals169Holder) -> Unit = {_, _, _ ->},
) : ActionStyleBaseFlexHolder(binding.root, openUrl), Blinkable {

    private var _position = 0

    // Child holders made by setData come from this adapter, so they get the same callbacks that
    // were passed to this holder.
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
            app = binding.root.context?.applicationContext as? RenraLin,
            loadNextPage = loadNextPage,
            scrollStarted = scrollStarted,
            hideKeyboard = hideKeyboard,
            openExistedPage = openExistedPage,
            added156DynamicContainerTyped = added156DynamicContainerTyped,
            requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
            goToNextStory = goToNextStory,
            skeletonLoader = skeletonLoader,
            loadReals = loadReals,
    )

    // These four hooks tell the base class which views to style: margin on the shadow wrapper, and
    // padding, foreground and background all on wrap.
    override fun getViewForMargin(): ShadowView {
        return binding.cardViewWrapContainer
    }

    override fun getViewForPadding(): ConstraintLayout {
        return binding.wrap
    }

    override fun getForegroundView(): ConstraintLayout {
        return binding.wrap
    }

    override fun getBackgroundView(): ConstraintLayout {
        return binding.wrap
    }

    override fun getBlock(): LinearLayout {
        return binding.block
    }

    // Stays null when bind gets a type other than Type156DynamicContainerTyped; every later step
    // then does nothing or returns early.
    var item: Type156DynamicContainerTyped? = null
    // setData clears and refills this view, and setupStoryComponents searches only inside it for
    // tagged story views.
    val parent = binding.wrap

    // The item is stored and passed to setItemActionStyled before super.bind runs. setData must
    // come before setupStoryComponents, because the progress and media views it looks up are
    // children that setData creates.
    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        item = trendingItem as? Type156DynamicContainerTyped
        setItemActionStyled(item)
        super.bind(trendingItem, position)

        // Runs on every bind so that listeners from an earlier item on this recycled view are
        // replaced.
        setWrapAction(binding.wrap, item?.dynamicAction)

        setData()

        // The root is tagged only when the item has an id, so other code can find this holder with
        // findViewWithTag.
        item?.id?.let { id ->
            binding.root.setTag(TagDynamicContainerWithData(id, this, item?.id))
        }

        setupStoryComponents()
    }

    // Both holders belong to the state now shown and are replaced or set to null whenever the
    // state changes.
    var progressBarStoryHolder: Progress158Holder? = null
    var videoStoryHolder: Media142BaseHolder? = null
    private fun setupStoryComponents() {
        // Any other action type gets no story wiring and no touch listener; setWrapAction has
        // already removed the old one.
        if (item?.dynamicAction?.type == "storyTap") {
            val progressBar = item?.dynamicAction?.progressBar
            // findViewWithTag matches with equals on the tag object; the matching view's real tag
            // is then read back to reach the holder it carries.
            parent.findViewWithTag<View>(TagProgressBar158WithHolder(progressBar))?.tag
                    ?.let { it as? TagProgressBar158WithHolder }
                    ?.progress158Holder?.let { progress158Holder ->
                        progressBarStoryHolder = progress158Holder
                        // Without a targetId, the progress bar alone sets the timing, and its end
                        // callback advances the story.
                        val targetId = progressBarStoryHolder?.item?.targetId
                        if (targetId == null) {
                            progressBarStoryHolder?.setEndIndicate {
                                item?.dynamicAction?.let { goToNextByTimeDetected(it.completion) }
                            }
                        } else {
                            // With a targetId, the media holder tagged with that id is used. The
                            // progress end callback is registered only once the media reports its
                            // waiting duration, so the timing follows the media.
                            parent.findViewWithTag<View>(TagMediaForStoriesWithHolder(targetId))
                                    ?.tag
                                    ?.let { it as? TagMediaForStoriesWithHolder }
                                    ?.media142BaseHolder?.let { media142BaseHolder ->
                                        videoStoryHolder?.let { it.pauseVideoStory() }
                                        // Together with the pause above, the previously held video
                                        // is paused and its resources released before the new
                                        // holder takes its place.
                                        videoStoryHolder?.let { it.clearVideoRss() }
                                        videoStoryHolder = media142BaseHolder
                                        videoStoryHolder?.let {
                                            // The duration passed in is not used here; the
                                            // callback only serves as the signal to register the
                                            // progress end handler.
                                            it.setWaitingDuration { _ ->
                                                progress158Holder.setEndIndicate {
                                                    item?.dynamicAction?.let { action ->
                                                        goToNextByTimeDetected(action.completion)
                                                    }
                                                }
                                            }
                                        }
                                    }
                        }
                    }

            //set touch event
            setupTouchListener()
        }
    }

    // Called when the progress bar ends. For states [a, b, c] with state b, it shows c. With state
    // c, getNextState returns null, so goToNextStory(true) runs and then the completion URL, if
    // any, is opened.
    internal fun goToNextByTimeDetected(complation: String?) {
        if (getNextState() != null && getNextState() != item?.state) {
            item?.let {
                stopStory()
                clearVideoRss()
                // The old holders are set to null so that setupStoryComponents does not pause or
                // clear them a second time after clearVideoRss.
                videoStoryHolder = null
                progressBarStoryHolder = null
                it.state = getNextState()
                setData()
                setupStoryComponents()
                startStory()
            }
            return
        }

        // The Boolean result is ignored here; the completion link opens whatever it returns.
        goToNextStory(true)
        complation?.let { openUrl(it) }
    }

    // Turns off clipping to children, to padding and to outline on all three styled views, so
    // content may draw outside their bounds.
    override fun setClipChildren() {
        getBlock().clipChildren = false
        getViewForMargin().clipChildren = false
        getViewForPadding().clipChildren = false
        getBlock().clipToPadding = false
        getViewForMargin().clipToPadding = false
        getViewForPadding().clipToPadding = false
        getBlock().clipToOutline = false
        getViewForMargin().clipToOutline = false
        getViewForPadding().clipToOutline = false
    }

    // The listener always returns false. onTouchEvent still runs, and because setWrapAction made
    // wrap clickable, the view takes ACTION_DOWN, so the later UP and CANCEL events still reach
    // this listener.
    private fun setupTouchListener() {
        binding.wrap.setOnTouchListener(object : View.OnTouchListener {
            // Press start time, kept per listener, used to tell a tap from a hold.
            var timeStartEvent = 0L
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // While story taps are disabled, touches are ignored entirely, including the pause
                // on press.
                if (!isStoryTapEnabled()) return false

                // ACTION_MASK removes the pointer index bits so that multi-touch actions compare
                // correctly.
                when (event.action.and(MotionEvent.ACTION_MASK)) {
                    MotionEvent.ACTION_DOWN -> {
                        timeStartEvent = System.currentTimeMillis()
                        pauseStory()
                    }
                    MotionEvent.ACTION_UP -> {
                        // A release within 300 ms counts as a tap; a longer hold only resumes
                        // playback.
                        if (System.currentTimeMillis() - timeStartEvent < 300) {
                            item?.let {
                                // The screen is split at half of displayFullWidth. With a width of
                                // 1080, rawX 400 goes back and rawX 700 goes forward.
                                if (event.rawX < it.displayFullWidth / 2) {
                                    if (getPrevState() != null && getPrevState() != item?.state) {
                                        item?.let { payload ->
                                            stopStory()
                                            clearVideoRss()
                                            payload.state = getPrevState()
                                            setData()
                                            setupStoryComponents()
                                            // startStory restarts the progress from the beginning,
                                            // while playStory resumes it from the pause.
                                            startStory()
                                        }
                                    } else {
                                        // If the callback returns false, meaning no other story
                                        // took over, the current one resumes.
                                        if (!goToNextStory(false)) {
                                            playStory()
                                        }
                                    }
                                } else {
                                    if (getNextState() != null && getNextState() != item?.state) {
                                        item?.let { payload ->
                                            stopStory()
                                            clearVideoRss()
                                            payload.state = getNextState()
                                            setData()
                                            setupStoryComponents()
                                            startStory()
                                        }
                                    } else {
                                        if (!goToNextStory(true)) {
                                            playStory()
                                        }
                                    }
                                }
                            }
                        } else {
                            playStory()
                        }
                    }
                    // A cancelled gesture, such as one taken by a scrolling parent, resumes the
                    // paused story.
                    MotionEvent.ACTION_CANCEL -> {
                        playStory()
                    }
                    else -> {
                        // do nothing
                    }
                }
                return false
            }
        })
    }

    // A "storyTap" view stays clickable but gets no click listener; its taps go through the touch
    // listener set in setupStoryComponents. Listeners left from a previous bind are dropped first.
    fun setWrapAction(view: View, act: DynamicActionTyped?) {
        view.setOnTouchListener(null)
        view.setOnClickListener(null)
        // With no action, the view is made non-clickable, so it does not consume touches.
        if (act == null) {
            view.isClickable = false
            return
        }
        view.isClickable = true
        when (act.type) {
            "storyTap" -> {
                // story taps are handled by the touch listener
            }
            else -> {
                view.setOnBlockClickListener {
                    val location = intArrayOf(0, 0)

                    binding.root.getLocationOnScreen(location)
                    // The centre of the root in screen coordinates. A root at (100, 200) of size
                    // 300×400 gives x = 250 and y = 400, which are passed to openExistedPage.
                    val x = location[0] + binding.root.width / 2
                    val y = location[1] + binding.root.height / 2
                    openExistedPage.invoke(act, x, y)
                    AnalyticsHelper.clickAnalytics(item?.analytics)
                }
            }
        }
    }

    fun setData() {
        // The wrap is cleared before the null check, so an unusable item leaves it empty.
        parent.removeAllViews()
        val item = this.item ?: return

        val state = item.state
        var stateFinded: DynamicStateTyped? = null
        if (state != null) {
            // The loop does not stop at a match, so when state ids repeat, the last matching state
            // wins.
            item.states?.forEach {
                if (state == it.id) {
                    stateFinded = it
                }
            }
        }

        // If there is no match but exactly one state, that state is shown. With several states and
        // no match, wrap stays empty.
        if (stateFinded == null && item.states?.size == 1) {
            stateFinded = item.states?.get(0)
        }

        stateFinded?.let { st ->
            st.container?.let { con ->
                val itemHolder = adapter.createItemHolder(parent, con.type)
                // The single child is always bound at position 0.
                itemHolder.baseFlexHolder.bind(con, 0)
                val view = itemHolder.itemView
                parent.addView(view)
                // The id is assigned after addView so that the ConstraintSet cloned from wrap can
                // refer to the child.
                val vivId = ViewCompat.generateViewId()
                view.id = vivId

                val verticalAlign = (con as? FlexType)?.style?.align?.vertical

                // Only "justify" vertical alignment changes the child's layout; other values keep
                // the child holder's own sizing.
                if (verticalAlign == "justify") {
                    when (con) {
                        is Type142Media -> {
                            // Sets a vertical bias of 0.5 on the new child within wrap's
                            // constraints.
                            ConstraintSet().apply {
                                clone(parent)
                                setVerticalBias(vivId, 0.5f)
                                applyTo(parent)
                            }
                        }
                        is Type143Content -> {
                            ConstraintSet().apply {
                                clone(parent)
                                setVerticalBias(vivId, 0.5f)
                                applyTo(parent)
                            }
                        }
                        is Type146EditText -> {
                            val editText = view.findViewById<EditText>(R.id.edit_text)
                            val container = view.findViewById<ColumnConstraintLayout>(R.id.container)
                            editText?.gravity = Gravity.TOP
                            // Inside the ConstraintLayout wrap, a height of 0 on the child means
                            // it is sized by its constraints. The edit text gets height 0 and top
                            // gravity, and its container is set to MATCH_PARENT.
                            editText?.layoutParams?.height = 0
                            container?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                            view.layoutParams?.height = 0
                        }
                    }
                    // A nested container stretches its block to MATCH_PARENT unless one of its
                    // items is a justify-aligned slider; in that case its height is left
                    // unchanged.
                    if (con is Type141ContainerTyped) {
                        (itemHolder.baseFlexHolder as? FlexContainerHolder)?.let { containerHolder ->
                            val needSetMatchParent = !(containerHolder.item?.items?.any {
                                it.type == TrendingType.SLIDES_160.type &&
                                        (it as? Type160SlidersTyped)?.style?.align?.vertical == "justify"
                            } ?: false)
                            if (needSetMatchParent) {
                                containerHolder.getBlock().layoutParams?.height = MATCH_PARENT
                            }
                        }
                    }
                    // The same rule applies to a z-stack child: its block is stretched unless it
                    // holds a justify-aligned slider.
                    if (con is Type157ZStackContainerTyped) {
                        (itemHolder.baseFlexHolder as? ZStack157ContainerHolder)?.let { zStackHolder ->
                            val needSetMatchParent = !(zStackHolder.item?.items?.any {
                                it.type == TrendingType.SLIDES_160.type &&
                                        (it as? Type160SlidersTyped)?.style?.align?.vertical == "justify"
                            } ?: false)
                            if (needSetMatchParent) {
                                zStackHolder.getBlock().layoutParams?.height = MATCH_PARENT
                            }
                        }
                    }
                }
            }
        }
    }

    // Returns the id that follows the current state in list order. For [a, b, c], state b gives c,
    // while state c or a missing state gives null. With repeated ids, the first match decides.
    fun getNextState(): String? {
        val state = item?.state
        if (state != null) {
            item?.states?.let { list ->
                list.forEachIndexed { index, it ->
                    if (state == it.id && list.size > index + 1) {
                        return list.getOrNull(index + 1)?.id
                    }
                }
            }
        }
        return null
    }

    // Walks the reversed list. For [a, b, c] it scans [c, b, a], so state b gives a and state a
    // gives null.
    fun getPrevState(): String? {
        val state = item?.state
        if (state != null) {
            item?.states?.let { list ->
                val revllist = list.reversed()
                revllist.forEachIndexed { index, it ->
                    if (state == it.id && list.size > index + 1) {
                        return revllist.getOrNull(index + 1)?.id
                    }
                }
            }
        }
        return null
    }

    // Builds and binds a holder for any item type through the inner adapter and returns its view
    // without adding it to wrap.
    private fun createView(index: Int, item: Type) =
            adapter.createItemHolder(parent, item.type).run {
                baseFlexHolder.bind(item, index)
                itemView
            }

    override fun setBackground() {
        super.setBackground()
        val cornerRadius = getItemActionStyled()?.style?.cornerRadius?.toInt() ?: 0
    }

    // A columnWidth of 0 makes all three views wrap their content; when columnWidth is missing it
    // counts as 12. Otherwise the block spans both margins, converted with px, plus width, and the
    // margin view adds one shadow size on each side, so width 300 with shadow 4 gives 308.
    override fun setSize() {
        val marginLeft = getItemActionStyled()?.style?.margin?.left ?: 0
        val marginRight = getItemActionStyled()?.style?.margin?.right ?: 0
        val width = getItemActionStyled()?._width ?: 0
        val columnWidth = getItemActionStyled()?.style?.columnWidth ?: 12f

        if (columnWidth == 0f) {
            getBlock().layoutParams?.width = WRAP_CONTENT
            getViewForMargin().layoutParams?.width = WRAP_CONTENT
            getViewForPadding().layoutParams?.width = WRAP_CONTENT
        } else {
            getBlock().layoutParams?.width = marginLeft.px + width + marginRight.px
            getViewForMargin().layoutParams?.width = width + getShadowSize() * 2
            getViewForPadding().layoutParams?.width = width
        }

        // A missing alignment counts as "top". Unknown values leave gravity and height unchanged,
        // and "justify" sets the block height to 0 while its inner views fill it.
        when (getItemActionStyled()?.style?.align?.vertical ?: "top") {
            "top" -> {
                getBlock().gravity = Gravity.TOP
            }
            "center" -> {
                getBlock().gravity = Gravity.CENTER_VERTICAL
            }
            "bottom" -> {
                getBlock().gravity = Gravity.BOTTOM
            }
            "justify" -> {
                getBlock().layoutParams?.height = 0
                getViewForMargin().layoutParams?.height = MATCH_PARENT
                getViewForPadding().layoutParams?.height = MATCH_PARENT
            }
        }
    }

    // Sets MATCH_PARENT as the height of the block, margin and padding views.
    fun setAllMachParent() {
        getBlock().layoutParams?.height = MATCH_PARENT
        getViewForMargin().layoutParams?.height = MATCH_PARENT
        getViewForPadding().layoutParams?.height = MATCH_PARENT
    }

    // Each story call acts only on the holders found for the current state; either or both may be
    // null.
    fun pauseStory() {
        progressBarStoryHolder?.pauseProgressStory()
        videoStoryHolder?.pauseVideoStory()
    }

    fun playStory() {
        progressBarStoryHolder?.playProgressStory()
        videoStoryHolder?.playVideoStory()
    }

    // Unlike playStory, this restarts the progress bar, while the video is only played in both
    // cases.
    fun startStory() {
        progressBarStoryHolder?.startProgressStory()
        videoStoryHolder?.playVideoStory()
    }

    fun stopStory() {
        progressBarStoryHolder?.stopProgressStory()
        videoStoryHolder?.stopVideoStory()
    }

    fun clearVideoRss() {
        videoStoryHolder?.clearVideoRss()
    }

    // The new state is shown stopped and is not started again. An id that is not in states falls
    // back to setData's single-state rule or leaves wrap empty.
    fun setDynamicState(state: String) {
        item?.state = state
        stopStory()
        setData()
        setupStoryComponents()
    }

    // Opens the completion link directly, without moving to another state or story.
    fun doComplationLink() {
        item?.dynamicAction?.completion?.let { openUrl(it) }
    }

    // Each blink replaces this reference with its new job.
    private var job: Job? = null
    override fun blink(groupId: String) {
        // Dims the root to half opacity on the main thread for one second and then restores it.
        job = GlobalScope.launch(Dispatchers.Main) {
            binding.root.alpha = 0.5f
            delay(1000L)
            binding.root.alpha = 1f
        }
    }

    // Always false; the player-style members below all have empty bodies.
    val play: Boolean
        get() = false

    fun hidePlayer() { }

    fun pauseVideo() { }

    fun seekTo(seek: Long, isPlay: Boolean) { }

    fun release() { }

    fun success(_deep: String) { }

    fun failure(_deep: String) { }

    fun onAutoplay() { }

    fun clickPlay() { }

    // Overridden with an empty body; bind wires wrap clicks through setWrapAction instead.
    override fun setAction(view: View, act: String?) { }

    fun setSeenTrailer() { }
}
