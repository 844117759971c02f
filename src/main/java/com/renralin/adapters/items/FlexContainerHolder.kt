/*
 * Renders one container block: a nested UniversalAdapter builds each child, and the children are
 * placed inside the wrap ConstraintLayout through repeated ConstraintSet clone/apply passes. bind
 * stores the model, lets the base class style it, wires the wrap's tap or press action, then has
 * setData rebuild every child view from scratch. setData walks the children in order and keeps
 * running state: the last placed id, the column width used out of 12, the tallest view of the
 * current row and the last bottom-aligned view. The two locate helpers use that state as anchors,
 * where id 0 means the parent. blink dims the root for one second in a coroutine whose Job unbind
 * can cancel.
 */
package com.renralin.adapters.items

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.renralin.RenraLin
import com.renralin.TagWithData
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemContainerFlexBinding
import com.renralin.enums.TrendingType
import com.renralin.extentions.getDp
import com.renralin.extentions.getPx
import com.renralin.extentions.margin
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type142Media
import com.renralin.model.Type143Content
import com.renralin.model.Type146EditText
import com.renralin.model.Type150FlexWebView
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.Type157ZStackContainerTyped
import com.renralin.model.Type160SlidersTyped
import com.renralin.views.ShadowView
import com.renralin.views.card.ColumnConstraintLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor callbacks are used in two places: they are handed unchanged to the nested
 * adapter, and openUrl also goes to the base class and to the wrap's action listeners.
 */
class FlexContainerHolder(
    val binding: ItemContainerFlexBinding,
    private val stopAllPlayers: () -> Unit = {},
    private val screenOn: (Boolean) -> Unit = {},
    private val openUrl: (String) -> Unit = {},
    private val openBrowser: (String) -> Unit = {},
    private var onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> },
    private val validateForm: (String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {},
    private var openFullVideoFromWebView: (View?, WebChromeClient.CustomViewCallback?) -> Unit = { _, _ -> },
    private var closeFullVideoFromWebView: () -> Unit = {},
    private val setLocked: (Boolean) -> Unit = {},
    private var scrollStarted: () -> Unit = {},
    private var openExistedPage: (DynamicActionTyped, Int, Int) -> Unit = { _, _, _ -> },
    private var added156DynamicContainerTyped: (Type156DynamicContainerTyped) -> Unit = {},
    private var requestCameraPermissionFromWebView: () -> Unit = {},
    private var goToNextStory: (Boolean) -> Boolean = { false },
    private var isStoryTapEnabled: () -> Boolean = { true },
    private var skeletonLoader: (String, SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
    private val loadNextPage: (String, ScrollList148Holder?) -> Unit = { _, _ -> },
    private val loadReals: (String, Int, Reals169Holder) -> Unit = { _, _, _ -> }
) : ActionStyleBaseFlexHolder(binding.root, openUrl), Blinkable {


    // removeMarginsAndPaddings and setSize size this ShadowView as the middle layer, between the
    // outer block and the inner wrap.
    override fun getViewForMargin(): ShadowView {
        return binding.cardViewWrapContainer
    }

    // Padding, foreground and background all land on wrap, which is also the parent that setData
    // fills with children.
    override fun getViewForPadding() = binding.wrap

    override fun getForegroundView() = binding.wrap
    override fun getBackgroundView() = binding.wrap
    override fun getBlock() = binding.block
    private var _position: Int = 0
    // This nested adapter builds the children. It gets the same callbacks as this holder, so
    // actions from nested children reach the same handlers. app is null when the application
    // context is not a RenraLin.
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
        scrollStarted = scrollStarted,
        hideKeyboard = hideKeyboard,
        openExistedPage = openExistedPage,
        added156DynamicContainerTyped = added156DynamicContainerTyped,
        requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
        goToNextStory = goToNextStory,
        isStoryTapEnabled = isStoryTapEnabled,
        skeletonLoader = skeletonLoader,
        loadNextPage = loadNextPage,
        loadReals = loadReals
    )
    // setData clears this ConstraintLayout and refills it on each bind, and every ConstraintSet in
    // this class is cloned from it and applied back to it.
    val parent = binding.wrap
    // The bound model, or null when bind receives a type that is not a Type141ContainerTyped;
    // setData, setBackground and the justify checks on nested containers read it.
    var item: Type141ContainerTyped? = null
    // item and itemActionStyled are set from the same object before super.bind, so the base class
    // and this holder see the same model. When item is null, setData gets null: the parent is
    // still cleared and only the empty row layout is added. The tag carries this holder and its
    // block id next to the group ids. It is written only when groupIds is non-null, so otherwise a
    // tag from an earlier bind stays on the root.
    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        item = trendingItem as? Type141ContainerTyped
        itemActionStyled = item as? FlexType
        super.bind(trendingItem, position)
        setWrapAction(binding.wrap, itemActionStyled?.action)

        setData(item?.items)
        item?.groupIds?.let {
            binding.root.tag = TagWithData(groupIds = it, containerHolder = this, blockId = item?.id)
        }
    }

    // Holds the coroutine started by the most recent blink call.
    private var job: Job? = null

    // Cancels the blink coroutine only while it is still running. A null or completed job leaves
    // nothing to do.
    fun unbind() {
        if (job == null || job?.isCompleted == true) {

        } else {
            job?.cancel()
        }
    }

    // Builds one child through the nested adapter and binds it at index. The view is returned
    // without being added to parent, so the caller decides where it goes.
    private fun createView(index: Int, item: Type): View {
        val createdHolder = adapter.createItemHolder(
            parent,
            item.type
        )
        createdHolder.baseFlexHolder.bind(item, index)
        val view = createdHolder.itemView
        return view
    }

    // Actions containing "action/pause" fire on press and release instead of on click. Down sends
    // the action with "&onpause=true", and up or cancel sends "&onpause=false". The listener
    // returns false, so the touch is not consumed. A null action makes the view non-clickable.
    // The press and click listeners left from a previous bind are dropped first.
    fun setWrapAction(view: View, act: String?) {
        view.setOnTouchListener(null)
        view.setOnClickListener(null)
        val action = act
        if (action?.contains("action/pause") == true) {
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // event.getAction() kompozit bo'lishi mumkin (pointer index), shu sabab maskalash
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_DOWN -> {
                            // Example: the action "x/action/pause?id=1" is sent as
                            // "x/action/pause?id=1&onpause=true". The suffix always starts with
                            // "&", whatever the action already contains. Analytics is logged only
                            // on the down event, not on release.
                            openUrl?.invoke("$action&onpause=true")
                            AnalyticsHelper.clickAnalytics(itemActionStyled?.analytics)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            openUrl?.invoke("$action&onpause=false")
                        }
                        else -> return false
                    }
                    return false
                }

            })
            view.isClickable = true
        } else {
            if (action == null) {
                view.isClickable = false
                view.setOnTouchListener(null)
                return
            }
            view.isClickable = true
            // Outside the pause case, a non-null action is sent unchanged through openUrl on
            // click, and the model's analytics are logged each time.
            view.setOnBlockClickListener {
                openUrl?.invoke("$action")
                AnalyticsHelper.clickAnalytics(item?.analytics)
            }
        }
    }

    // Strips the spacing so the block hugs its content. Setting style to null changes the bound
    // model object itself, because itemActionStyled is that object. The later setBackground call
    // and any later bind of the same model therefore see no style.
    fun removeMarginsAndPaddings() {
        getViewForPadding()?.setPadding(0, 0, 0, 0)
        getViewForMargin()?.margin(0, 0, 0, 0)
        getBlock().layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        getViewForMargin().layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        getViewForPadding().layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        itemActionStyled?.style = null
        setBackground()
    }

    // Rebuilds all child views. It first decides whether every child fits one horizontal
    // LinearLayout (full mode). Otherwise it places each child in the ConstraintLayout row by row.
    // A row holds children whose column widths add up to at most 12. A new row starts below the
    // tallest view of the previous row. Bottom-aligned children stack from the bottom, and
    // negative margins become Space spacers that let views overlap. Views are recreated on each
    // call, so all ids are freshly generated.
    fun setData(items: List<Type>? = mutableListOf()) {
        // Id of the last placed view outside the stretched media and web view case. Zero means
        // nothing has been placed yet, and spacers then anchor to the parent.
        var prevId = 0
        parent.minHeight = 0
        parent.removeAllViews()
        var heightJustify = 0
        items?.forEach { child ->
            val item = (child as? FlexType)
            val childHeight = item?._height ?: 0
            val childWidth = item?._width ?: 0
            val vAlign = item?.style?.align?.vertical
            val hAlign = item?.style?.align?.horizontal
            if (vAlign == "justify" && hAlign == "justify" && heightJustify < childHeight) {
                heightJustify = childHeight
            }
        }
        val padding1 = (item as? FlexType)?.style?.padding?.top?.getPx()
            ?: 0
        val padding2 = (item as? FlexType)?.style?.padding?.bottom?.getPx()
            ?: 0
        val padding3 = (item as? FlexType)?.style?.padding?.left?.getPx()
            ?: 0
        val padding4 = (item as? FlexType)?.style?.padding?.right?.getPx()
            ?: 0
        // children go into one horizontal row only if all of them are justify containers
        var isFull = true
        // Sum of the children's column widths. A child with no columnWidth adds 0.
        var columnsWidth = 0.0f
        items?.forEach { child ->
            val item = (child as? FlexType)
            if (isFull) {
                val vAlign = item?.style?.align?.vertical
                isFull = vAlign == "justify" && child.type == TrendingType.CONTAINER_141.type
            }
            columnsWidth += item?.style?.columnWidth ?: 0.0f
        }
        // Examples: two justify containers with widths 6 and 6 sum to 12 and stay in full mode.
        // Three of width 6 sum to 18, and a single child also falls back. Full mode therefore
        // needs at least two children, each a vertically justified Type141 container.
        if (columnsWidth > 12.0f || items == null || items.size < 2) {
            isFull = false
        }

        // This horizontal row is added on every call. In full mode it receives the children;
        // otherwise it stays empty.
        val flexBoxLayout = LinearLayout(parent.context)
        flexBoxLayout.id = ViewCompat.generateViewId()
        flexBoxLayout.orientation = LinearLayout.HORIZONTAL
        flexBoxLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        parent.addView(flexBoxLayout)
        // Holders placed in the current row. When the row closes, their vertically justified
        // members are stretched to justifyHeight.
        val baseFlex = mutableListOf<BaseFlexHolder>()
        // Id of the latest bottom-aligned child. Each new bottom-aligned child sits above it, and
        // after the loop it is tied to the tallest view.
        var wrapBottom = 0
        // Becomes true once a vertically justified child is placed in a row. The post-loop step
        // then keeps the bottom stack hanging below the rows instead of attaching it beneath the
        // tallest view.
        var isConstTop = false
        // Negative bottom margin of the previous child, carried into the next child's top spacer
        // and into the post-loop handling; 0 when that margin was not negative.
        var negativeBottomSpace = 0
        // Id of the view that sets the current row's height; the next row's top anchors to it.
        var tallestId = 0
        // Last created child holder, used after the loop for its bottom margin.
        var holderFlexBase: BaseFlexHolder? = null
        if (items != null) {
            // wrapTop is the current row's top anchor. wrapLeft and wrapRight are the ids the next
            // same-row view attaches beside; 0 means the parent edge.
            var wrapTop = 0
            var wrapRight = 0
            var wrapLeft = 0
            // Column width already used in the current row, out of 12. The value 100 marks that a
            // top spacer was just inserted.
            var prevWidth = 0.0f
            var isJustify = false
            var prevHeight = 0
            var justifyHeight = 0
            items.forEachIndexed { i, child ->
                val item = (child as? FlexType)
                val topSpace = item?.style?.margin?.top?.getPx() ?: 0
                val bottomSpace = item?.style?.margin?.bottom?.getPx() ?: 0
                val rightSpace = item?.style?.margin?.right?.getPx() ?: 0
                // Adds the child's own negative top margin to the previous child's negative bottom
                // margin. Example: a previous bottom of -8 px and a top of -4 px give -12, so the
                // spacer pulls this child 12 px up over the previous one.
                val negativeTopSpace = (if (topSpace < 0) topSpace else 0) + negativeBottomSpace
                if (negativeTopSpace < 0) {
                    // The spacer's bottom is tied to the previous view's bottom (or the parent top
                    // when prevId is 0) with a bottom margin of the overlap. Because the spacer
                    // becomes wrapTop, the next view's top starts above the previous view's
                    // bottom.
                    wrapTop = ViewCompat.generateViewId()
                    val topSpaceView = Space(parent.context)
                    topSpaceView.id = wrapTop
                    topSpaceView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    parent.addView(topSpaceView)
                    val spaceConstraintSet = ConstraintSet()
                    spaceConstraintSet.clone(parent)
                    spaceConstraintSet.connect(
                        wrapTop,
                        ConstraintSet.BOTTOM,
                        prevId,
                        if (prevId == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                    )
                    spaceConstraintSet.setMargin(
                        wrapTop,
                        ConstraintSet.BOTTOM,
                        abs(negativeTopSpace)
                    )
                    spaceConstraintSet.applyTo(parent)
                    // A value above 12 makes the row-width test below fail, so this child always
                    // opens a new row. It also makes the new-row branch keep the spacer as wrapTop
                    // instead of tallestId.
                    prevWidth = 100.0f
                }
                // A negative right margin becomes a spacer whose left side sits |rightSpace| from
                // the previous view's left (or the parent's right when prevId is 0). It is stored
                // as wrapRight, so a right-aligned child in this row attaches its right edge to
                // it.
                if (rightSpace < 0) {
                    wrapRight = ViewCompat.generateViewId()
                    val rightSpaceView = Space(parent.context)
                    rightSpaceView.id = wrapRight
                    rightSpaceView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    parent.addView(rightSpaceView)
                    val spaceConstraintSet = ConstraintSet()
                    spaceConstraintSet.clone(parent)
                    spaceConstraintSet.connect(
                        wrapRight,
                        ConstraintSet.LEFT,
                        prevId,
                        if (prevId == 0) ConstraintSet.RIGHT else ConstraintSet.LEFT
                    )
                    spaceConstraintSet.setMargin(
                        wrapRight,
                        ConstraintSet.LEFT,
                        abs(rightSpace)
                    )
                    spaceConstraintSet.applyTo(parent)
                }
                // Only a negative bottom margin is carried forward; a zero or positive one resets
                // the value to 0.
                negativeBottomSpace = if (bottomSpace < 0) bottomSpace else 0
                // create a view and a holder for a view
                val holder = adapter.createItemHolder(parent, child.type)
                holder.baseFlexHolder.bind(child, i)
                val view2 = holder.itemView
                val flexBase = holder.baseFlexHolder
                holderFlexBase = flexBase

                if (isFull) {
                    flexBoxLayout.addView(view2)
                } else {
                    parent.addView(view2)
                }
                // A fresh id is needed because every ConstraintSet call below addresses the child
                // by id.
                val viewIdRef = ViewCompat.generateViewId()
                // set id for a view reference
                view2.id = viewIdRef
                // A missing columnWidth counts as 12, the full row width, so such a child always
                // sits in its own row.
                var width = item?.style?.columnWidth ?: 12.0f
                val vAlign = item?.style?.align?.vertical
                val hAlign = item?.style?.align?.horizontal
                var h = item?._height ?: 0
                val isStretched = child is Type142Media
                // A fully justified media or web view with column width 0 is pinned to all four
                // parent edges. It skips the row bookkeeping and does not update prevId or
                // prevWidth, so the following children are placed as if it were absent.
                if (vAlign == "justify" && hAlign == "justify" && width == 0.0f && (isStretched || child is Type150FlexWebView)) {
                    // locate a view to parent (middle)
                    locateView(viewRef = viewIdRef)
                    if (isStretched) {
                        val shape = (child as Type142Media).shape
                        // For shapes that are null, "xy" or a ratio containing ":", the view gets
                        // height 0 and stretches between the parent edges. The parent's minHeight
                        // becomes the media's _height, which sets the block's height.
                        if (shape == null || shape == "xy" || shape.contains(":")) {
                            if (items.size > 0) {
                                view2.layoutParams?.height = 0
                                parent.minHeight = (child as FlexType)._height
                            } else {
                                view2.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                                parent.minHeight = (child as FlexType)._height
                            }
                            // Keeps minHeight from being reset to 0 by the later non-stretched
                            // children.
                            isJustify = true
                        }
                    }
                } else {
                    // Every other child clears the parent's minHeight unless a stretched media
                    // child already set it.
                    if (!isJustify) parent.minHeight = 0
                    if (vAlign != "bottom") {
                        // Examples: prevWidth 4 plus width 6 gives 10, so the child joins the row.
                        // prevWidth 6 plus width 8 gives 14, so a new row starts. A child of width
                        // 12, or one following a width-12 row, always starts a new row. The first
                        // child (prevWidth 0, width 6) takes this branch with wrapTop 0, so it
                        // sits at the parent top.
                        val rowWidth = prevWidth + width
                        if (rowWidth <= 12.0f && prevWidth != 12.0f && width != 12.0f) {
                            // A taller view becomes the row's tallest anchor. Otherwise h carries
                            // the earlier height forward, so prevHeight stays the row's maximum;
                            // an equal height keeps the earlier view as tallest.
                            if (prevHeight < h) tallestId = viewIdRef
                            else h = prevHeight
                            // locate a view vertically
                            locateViewVertically(
                                viewIdRef,
                                vAlign,
                                wrapTop,
                                wrapBottom
                            )

                            // locate a view horizontally
                            locateViewHorizontally(
                                viewIdRef,
                                hAlign,
                                wrapLeft,
                                wrapRight
                            )
                            // The next same-row child attaches next to this one, on the side this
                            // one aligned to.
                            if (hAlign == "right") {
                                wrapRight = viewIdRef
                            } else wrapLeft = viewIdRef
                            baseFlex.add(
                                holder.baseFlexHolder
                            )
                            // Tracks the tallest height in the row, including vertical margins.
                            // The justify stretch at the row's end uses it.
                            justifyHeight = max(
                                justifyHeight,
                                (item?._height ?: 0) + bottomSpace + topSpace
                            )
                            // Storing the accumulated width makes prevWidth the row's running
                            // total at the end of this iteration.
                            width = rowWidth
                        } else {
                            // stretch the justify items of the finished row to the row height
                            val baseFlexHolder = holder.baseFlexHolder
                            // Closing the previous row: stretching happens only when it had more
                            // than one member. A justify member gets the row's maximum height
                            // minus its own margins, floored at 0. Example: heights plus margins
                            // of 120 and 80, and a justify member with 10 px top and bottom
                            // margins, give a min height of 100. It goes on viewForMargin if that
                            // is a ConstraintLayout, else on viewForPadding, else on
                            // viewForMargin's minimumHeight.
                            if (baseFlex.size > 1) {
                                baseFlex.forEach {
                                    val flexHolder = (it as? ActionStyleBaseFlexHolder)
                                    if (flexHolder != null && flexHolder.itemActionStyled?.style?.align?.vertical == "justify") {
                                        var minVal = justifyHeight - (flexHolder.itemActionStyled?.style?.margin?.top?.getPx() ?: 0) - (flexHolder.itemActionStyled?.style?.margin?.bottom?.getPx() ?: 0)
                                        if (minVal < 0) minVal = 0
                                        val view = flexHolder.viewForMargin as? ConstraintLayout
                                        val v2 = flexHolder.viewForPadding
                                        if (view != null) {
                                            view.minHeight = minVal
                                        } else if (v2 != null) {
                                            v2.minHeight = minVal
                                        } else {
                                            flexHolder.viewForMargin?.minimumHeight = minVal
                                        }
                                    }
                                }
                            }
                            // This child opens the new row, so the row list and justifyHeight
                            // restart from it alone.
                            baseFlex.clear()
                            baseFlex.add(baseFlexHolder)
                            justifyHeight = max(
                                0,
                                (item?._height ?: 0) + bottomSpace + topSpace
                            )
                            // The new row hangs below the previous row's tallest view, unless a
                            // top spacer was just inserted; the spacer then remains the anchor.
                            if (prevWidth != 100.0f) wrapTop = tallestId
                            // locate a view vertically
                            locateViewVertically(
                                viewIdRef,
                                vAlign,
                                wrapTop,
                                wrapBottom
                            )
                            // Anchors of 0 attach the first view of a row to the parent's side
                            // edge.
                            locateViewHorizontally(
                                viewIdRef,
                                hAlign,
                                0,
                                0
                            )

                            // The opposite side anchor is reset, and this view starts as the new
                            // row's tallest.
                            if (hAlign == "right") {
                                wrapRight = viewIdRef
                                tallestId = viewIdRef
                                wrapLeft = 0
                            } else {
                                wrapLeft = viewIdRef
                                tallestId = viewIdRef
                                wrapRight = 0
                            }
                        }
                        // Height 0 lets the scroll view's block take its height from the
                        // constraints.
                        if (child is Type140ScrollViewTyped) {
                            (flexBase as? ScrollView140Holder)?.block?.layoutParams?.height = 0
                        }
                        // if its justify vertical than parent align vertical follows center
                        if (vAlign == "justify") {
                            // A bias of 0.5 replaces the 0.0 that locateViewVertically set for
                            // justify, which centers media and content between their anchors.
                            if (child is Type142Media) {
                                val parentConstraintSet = ConstraintSet()
                                parentConstraintSet.clone(parent)
                                parentConstraintSet.setVerticalBias(
                                    viewIdRef,
                                    0.5f
                                )
                                // apply the constraints
                                parentConstraintSet.applyTo(parent)
                            }
                            if (child is Type143Content) {
                                val parentConstraintSet = ConstraintSet()
                                parentConstraintSet.clone(parent)
                                parentConstraintSet.setVerticalBias(
                                    viewIdRef,
                                    0.5f
                                )
                                // apply the constraints
                                parentConstraintSet.applyTo(parent)
                            }
                            // Height 0 stretches the edit text between its anchors, and TOP
                            // gravity keeps the text at the top of the enlarged field.
                            if (child is Type146EditText) {
                                val text = view2.findViewById<EditText?>(com.renralin.R.id.edit_text)
                                text?.gravity = Gravity.TOP
                                text?.layoutParams?.height = 0
                                view2.findViewById<ColumnConstraintLayout?>(com.renralin.R.id.container)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                                view2.layoutParams?.height = 0
                            }
                            // A nested container is made to fill the row height unless it holds a
                            // vertically justified slider or any scroll view; the same rule
                            // follows for dynamic state containers and z-stacks. A missing model
                            // or item list also leads to MATCH_PARENT.
                            if (child is Type141ContainerTyped) {
                                val flexHolder = (flexBase as? FlexContainerHolder)
                                var isJustify = false
                                flexHolder?.item?.items?.forEach {
                                    if ((it.type == TrendingType.SLIDES_160.type && ((it as? Type160SlidersTyped)?.style?.align?.vertical == "justify")) || it.type == TrendingType.SCROLLVIEW_140.type)
                                        isJustify = true
                                }
                                if (flexHolder?.item == null || flexHolder?.item?.items == null || isJustify == false)
                                    flexHolder?.block?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            if (child is Type156DynamicContainerTyped) {
                                val flexHolder = (flexBase as? DynamicContainer156Holder)
                                var isJustify = false
                                flexHolder?.item?.states?.forEach {
                                    if ((it.container?.type == TrendingType.SLIDES_160.type && ((it.container as? Type160SlidersTyped)?.style?.align?.vertical == "justify")))
                                        isJustify = true
                                }
                                if (flexHolder?.item == null || flexHolder?.item?.states == null || isJustify == false)
                                    flexHolder?.block?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            if (child is Type157ZStackContainerTyped) {
                                val flexHolder = (flexBase as? ZStack157ContainerHolder)
                                var isJustify = false
                                flexHolder?.item?.items?.forEach {
                                    if ((it.type == TrendingType.SLIDES_160.type && ((it as? Type160SlidersTyped)?.style?.align?.vertical == "justify")) || it.type == TrendingType.SCROLLVIEW_140.type)
                                        isJustify = true
                                }
                                if (flexHolder?.item == null || flexHolder?.item?.items == null || isJustify == false)
                                    flexHolder?.block?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            // Records that a justify child set the rows' height, which switches
                            // the post-loop bottom handling to the second branch.
                            isConstTop = true
                        }
                        // Passes the row's maximum height so far to the next child's tallest
                        // check.
                        prevHeight = h
                    } else {
                        // bottom aligned views are stacked above the previous bottom view
                        locateViewVertically(
                            viewIdRef,
                            vAlign,
                            wrapTop,
                            wrapBottom
                        )
                        // Bottom-aligned children ignore row anchors horizontally and start from
                        // the parent edge.
                        locateViewHorizontally(
                            viewIdRef,
                            hAlign,
                            0,
                            0
                        )
                        // The next bottom child stacks above this one, and width 12 forces any
                        // following child into a new row.
                        wrapBottom = viewIdRef
                        width = 12.0f
                    }
                    prevId = viewIdRef
                    prevWidth = width
                }
            }
        }
        // Stretching runs only when a later child opens a new row, so the last row is left as
        // placed.
        baseFlex.clear()
        // With no justify child, the top of the bottom stack is tied below the tallest view (or
        // the parent top when tallestId is 0). Bias 1 pushes it to the bottom of the space
        // between. A pending negative bottom margin inserts a spacer ending |negativeBottomSpace|
        // px above the tallest view's bottom; it becomes the anchor, so the bottom stack overlaps
        // by that amount.
        if (!isConstTop && wrapBottom != 0) {
            // attach the last bottom aligned view below the tallest view
            val flexConstraintSet = ConstraintSet()
            flexConstraintSet.clone(parent)
            if (negativeBottomSpace < 0) {
                val bottomSpaceRef = ViewCompat.generateViewId()
                val bottomSpace = Space(parent.context)
                bottomSpace.id = bottomSpaceRef
                bottomSpace.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                parent.addView(bottomSpace)
                flexConstraintSet.connect(
                    bottomSpaceRef,
                    ConstraintSet.BOTTOM,
                    tallestId,
                    if (tallestId == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                )
                flexConstraintSet.setMargin(
                    bottomSpaceRef,
                    ConstraintSet.BOTTOM,
                    abs(negativeBottomSpace)
                )
                tallestId = bottomSpaceRef
            }
            flexConstraintSet.connect(
                wrapBottom,
                ConstraintSet.TOP,
                tallestId,
                if (tallestId == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
            )
            flexConstraintSet.setVerticalBias(
                wrapBottom,
                1f
            )
            // apply the constraints
            flexConstraintSet.applyTo(parent)
        } else if (isConstTop && wrapBottom != 0) {
            val flexConstraintSet = ConstraintSet()
            flexConstraintSet.clone(parent)
            if (negativeBottomSpace < 0) {
                val bottomSpaceRef = ViewCompat.generateViewId()
                val bottomSpace = Space(parent.context)
                bottomSpace.id = bottomSpaceRef
                bottomSpace.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                parent.addView(bottomSpace)
                flexConstraintSet.connect(
                    bottomSpaceRef,
                    ConstraintSet.TOP,
                    wrapBottom,
                    ConstraintSet.TOP
                )
                flexConstraintSet.setMargin(
                    bottomSpaceRef,
                    ConstraintSet.TOP,
                    abs(negativeBottomSpace)
                )
                flexConstraintSet.connect(
                    tallestId,
                    ConstraintSet.BOTTOM,
                    bottomSpaceRef,
                    ConstraintSet.BOTTOM
                )
            }
            flexConstraintSet.setVerticalBias(
                wrapBottom,
                1f
            )
            // apply the constraints
            flexConstraintSet.applyTo(parent)
        }
        // When the last child had a negative bottom margin and no bottom stack absorbed it, the
        // margin is put back on that child's viewForMargin. The current pixel margins are
        // converted with getDp, and the bottom is replaced by the negative value converted the
        // same way.
        if (negativeBottomSpace < 0 && tallestId != 0 && wrapBottom == 0) {
            val holder = (holderFlexBase as? ActionStyleBaseFlexHolder)
            val v = holder?.viewForMargin
            if (v != null) {
                v.margin(
                    ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0).getDp(),
                    ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).getDp(),
                    ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0).getDp(),
                    negativeBottomSpace.getDp()
                )
            }
        }
    }

    // Runs the base background first, then reads the corner radius against the single child's
    // size.
    override fun setBackground() {
        super.setBackground()
        val aligns = this.itemActionStyled?.style?.cornerRadius ?: 0
        // Only a container with exactly one child enters this branch. The size check reads 0 when
        // item is null, so item is non-null at the !! below.
        if ((item?.items?.size ?: 0) == 1) {
            val items = item!!.items?.get(0) as? FlexType
            if (items != null) {
                // the radius is limited by the smaller side of the single child
                val radius = min(aligns, min(items._height, items._width))
                val radCustom = if (radius != 0) (radius / 2).getDp() else radius
            }
        }
    }

    // Clipping is turned off on all three layers, so content placed beyond a layer's bounds, such
    // as children pulled out by negative margins, is drawn instead of cut off.
    override fun setClipChildren() {
        binding.block.clipChildren = false
        binding.cardViewWrapContainer.clipChildren = false
        binding.wrap.clipChildren = false
        binding.block.clipToPadding = false
        binding.cardViewWrapContainer.clipToPadding = false
        binding.wrap.clipToPadding = false
        binding.block.clipToOutline = false
        binding.cardViewWrapContainer.clipToOutline = false
        binding.wrap.clipToOutline = false
    }

    // Column width 0 makes all three layers wrap their content. Otherwise the block gets the width
    // plus horizontal margins, the shadow card gets the width plus twice shadowSize, and wrap gets
    // the exact width.
    override fun setSize() {
        val marginMobile = itemActionStyled?.style?.margin
        val marginHmobile = marginMobile?.left?.getPx() ?: 0
        val marginHmobileEnd = marginMobile?.right?.getPx() ?: 0
        val marginVmobile = marginMobile?.top?.getPx() ?: 0
        val marginVmobileEnd = marginMobile?.bottom?.getPx() ?: 0
        val width = itemActionStyled?._width ?: 0
        val correctWidth = itemActionStyled?.style?.columnWidth ?: 12.0f
        if (correctWidth == 0f){
            binding.block.layoutParams?.width = ConstraintSet.WRAP_CONTENT
            binding.cardViewWrapContainer.layoutParams?.width = ConstraintSet.WRAP_CONTENT
            binding.wrap.layoutParams?.width = ConstraintSet.WRAP_CONTENT
        }
        else {
            binding.block.layoutParams?.width = marginHmobile+width+marginHmobileEnd
            binding.cardViewWrapContainer.layoutParams?.width = shadowSize*2+width
            binding.wrap.layoutParams?.width = width
        }
        val vertical = itemActionStyled?.style?.align?.vertical ?: "top"
        // Heights start as wrap content; the square and justify cases below may replace them.
        binding.block.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.cardViewWrapContainer.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.wrap.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A corner radius above half the larger side turns the block square, with the height set
        // to the width. Example: width 80, height 60 and radius 50, which is above 40, give
        // heights of 80, plus vertical margins on the outer block.
        if ((itemActionStyled?.style?.cornerRadius ?: 0) > max(itemActionStyled?._width ?: 0, itemActionStyled?._height ?: 0) / 2) {
            binding.block.layoutParams?.height = width+marginVmobile+marginVmobileEnd
            binding.cardViewWrapContainer.layoutParams?.height = width
            binding.wrap.layoutParams?.height = width
        }
        // With no align the value defaults to "top". Justify overrides any earlier height: the
        // block gets 0 so its constraints size it, and the inner layers fill it. The other values
        // only set the block's gravity, and unknown values change nothing.
        when (vertical) {
            "justify" -> {
                binding.block.layoutParams?.height = 0
                binding.cardViewWrapContainer.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.wrap.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            "bottom" -> {
                binding.block.gravity = Gravity.BOTTOM
            }

            "top" -> {
                binding.block.gravity = Gravity.TOP
            }

            "center" -> {
                binding.block.gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    fun release() {}

    fun success(_deep: String) {
    }

    fun failure(_deep: String) {
    }

    // Connects all four sides to the parent, which centers the view and, with a 0 dimension,
    // stretches it across the parent.
    private fun locateView(
        viewRef: Int
    ) {
        val parentConstraintSet = ConstraintSet()
        parentConstraintSet.clone(parent)
        parentConstraintSet.connect(
            viewRef,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        parentConstraintSet.connect(
            viewRef,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        parentConstraintSet.connect(
            viewRef,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        parentConstraintSet.connect(
            viewRef,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        // apply the constraints
        parentConstraintSet.applyTo(parent)
    }

    // Clears the view's old vertical constraints and reconnects them. An anchor of 0 equals
    // ConstraintSet.PARENT_ID, so it links to the parent's matching edge instead of a sibling's
    // opposite edge. "top" hangs below locationTop. "center" spans from locationTop's top to
    // locationBottomBlock's top (or the parent bottom). "justify" spans below locationTop down to
    // locationBottomBlock with bias 0. "bottom" sits above locationBottomBlock. Null or unknown
    // values act like "top".
    private fun locateViewVertically(
        viewRef: Int,
        vAlign: String?,
        locationTop: Int,
        locationBottomBlock: Int
    ) {
        val parentConstraintSet = ConstraintSet()
        parentConstraintSet.clone(parent)
        when (vAlign) {
            "top" -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.TOP
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.BOTTOM
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.TOP,
                    locationTop,
                    if (locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                )
            }

            "center" -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.TOP
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.BOTTOM
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.TOP,
                    locationTop,
                    ConstraintSet.TOP
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
            }

            "justify" -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.TOP
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.BOTTOM
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.TOP,
                    locationTop,
                    if (locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
                // TOP
                parentConstraintSet.setVerticalBias(
                    viewRef,
                    0.0f
                )
            }

            "bottom" -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.TOP
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.BOTTOM
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
            }

            else -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.TOP
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.BOTTOM
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.TOP,
                    locationTop,
                    if (locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                )
            }
        }
        // apply the constraints
        parentConstraintSet.applyTo(parent)
    }

    // Clears the old horizontal constraints and reconnects them. "left" sits right of
    // locationLeftBlock, or at the parent's left when it is 0. "right" sits left of
    // locationRightBlock, or at the parent's right. "center" ignores both anchors and centers
    // between the parent's sides. Null or unknown values act like "left".
    private fun locateViewHorizontally(
        viewRef: Int,
        hAlign: String?,
        locationLeftBlock: Int,
        locationRightBlock: Int
    ) {
        val parentConstraintSet = ConstraintSet()
        parentConstraintSet.clone(parent)
        when (hAlign) {
            "left" -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.LEFT
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.RIGHT
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.LEFT,
                    locationLeftBlock,
                    if (locationLeftBlock == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT
                )
            }


            "right" -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.LEFT
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.RIGHT
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.RIGHT,
                    locationRightBlock,
                    if (locationRightBlock == 0) ConstraintSet.RIGHT else ConstraintSet.LEFT
                )
            }

            "center" -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.LEFT
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.RIGHT
                )
                // center between the parent's sides
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
            }

            else -> {
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.LEFT
                )
                parentConstraintSet.clear(
                    viewRef,
                    ConstraintSet.RIGHT
                )
                parentConstraintSet.connect(
                    viewRef,
                    ConstraintSet.LEFT,
                    locationLeftBlock,
                    if (locationLeftBlock == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT
                )
            }
        }
        // apply the constraints
        parentConstraintSet.applyTo(parent)
    }

    // groupId is not read. Each call launches a new main-thread coroutine and overwrites job, so
    // unbind can cancel only the latest blink.
    override fun blink(groupId: String) {
        job = GlobalScope.launch(Dispatchers.Main) {
            blinkLoop(1000L, this@FlexContainerHolder)
        }
    }

    // Half transparency lasts for duration ms. Cancelling during the delay leaves the alpha at
    // 0.5, because the reset line then does not run.
    private suspend fun blinkLoop(duration: Long, holder: FlexContainerHolder) {
        holder.binding.root.alpha = 0.5f
        kotlinx.coroutines.delay(duration)
        holder.binding.root.alpha = 1f
    }

    fun onAutoplay() {

    }

    val play = false
    fun clickPlay() {

    }

    fun pauseVideo() {

    }

    fun seekTo(seek: Long, isPlay: Boolean) {

    }

    fun hidePlayer() {

    }

    fun setSeenTrailer() {

    }

    // The empty override means this holder attaches nothing through setAction; its tap and press
    // handling comes only from setWrapAction in bind.
    override fun setAction(view: View, act: String?) {

    }
}
