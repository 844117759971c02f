/*
 * Binds a Type141ContainerTyped container: it rebuilds the container's child items inside a
 * ConstraintLayout on a 12-column grid and styles an outer and an inner card around them. bind
 * stores the item, passes it to the base holder, then sets the corner radius and calls setData.
 * setData creates each child holder through a nested UniversalAdapter and adds the child's view
 * before placing it. Each placement clones the wrap's current constraints, edits them and applies
 * them back. setBackground either prefetches an image file with Glide or builds a BorderDrawable
 * from the item's style.
 */
package com.renralin.adapters.items

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.card.MaterialCardView
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemContainerFlexWithShadowBinding
import com.renralin.extentions.getColor
import com.renralin.extentions.getPx
import com.renralin.model.DynamicActionTyped
import com.renralin.model.FlexBorderRadius
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.views.BorderDrawable
import com.renralin.views.card.CardCustomView
import java.io.File
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each constructor callback defaults to a no-op. Most are handed to the nested adapter so that
 * child holders can call them, and openUrl is also passed to the base holder.
 */
class FlexContainerWithShadowHolder(
    val binding: ItemContainerFlexWithShadowBinding,
    private val stopAllPlayers: () -> Unit = {},
    private val screenOn: (isScreenOn: Boolean) -> Unit = {},
    private val openUrl: (link: String) -> Unit = {},
    private val openBrowser: (link: String) -> Unit = {},
    private val validateForm: (link: String) -> Unit = {},
    private var isPerformanceEnable: Boolean = false,
    private var positionParent: Int = -1,
    private val hideKeyboard: () -> Unit = {},
    private var openExistedPage: (result: DynamicActionTyped, position: Int, parentPos: Int) -> Unit = { result, position, parentPos -> },
    private var added156DynamicContainerTyped: (result: Type156DynamicContainerTyped) -> Unit = {},
    private var requestCameraPermissionFromWebView: () -> Unit = {},
    private var goToNextStory: (Boolean) -> Boolean = {false},
    private var isStoryTapEnabled: () -> Boolean = {false},
    private var skeletonLoader: (key: String, holder: SkeletonLoader159ContainerHolder?) -> Unit = {key, holder -> },
    private val loadNextPage: (key: String, holder: ScrollList148Holder?) -> Unit = {key, holder -> },
    private val loadReals: (key: String, pos : Int, holder: Reals169Holder) -> Unit = { key, pos, holder -> }
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    private var _position: Int = 0
    // Assigned with a safe cast in bind, so it is null when the bound item is a different type;
    // setData then receives null and only clears the wrap.
    var item: Type141ContainerTyped? = null
    // Created once per holder, so the callbacks and the isPerformanceEnable value are captured at
    // construction. It is used here only as a factory for child holders.
    val adapter: UniversalAdapter = UniversalAdapter(
        stopAllPlayers = stopAllPlayers,
        openUrl = openUrl,
        openBrowser = openBrowser,
        screenOn = screenOn,
        validateForm = validateForm,
        app = binding.root.context.applicationContext as? RenraLin,
        isPerformanceEnable = isPerformanceEnable,
        loadNextPage = loadNextPage,
        hideKeyboard = hideKeyboard,
        openExistedPage = openExistedPage,
        added156DynamicContainerTyped = added156DynamicContainerTyped,
        requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
        goToNextStory = goToNextStory,
        isStoryTapEnabled = isStoryTapEnabled,
        skeletonLoader = skeletonLoader,
        loadReals = loadReals,
    )
    // The wrap is the ConstraintLayout that holds the children and that every ConstraintSet below
    // clones and edits.
    val parent: ConstraintLayout
        get() = binding.wrap

    // Margin is applied to the outer container, while padding, foreground and background go on the
    // wrap.
    override fun getViewForMargin(): ConstraintLayout =
        binding.container
    override fun getViewForPadding(): ConstraintLayout =
        binding.wrap

    override fun getForegroundView(): ConstraintLayout =
        binding.wrap

    override fun getBackgroundView(): ConstraintLayout =
        binding.wrap

    override fun getBlock(): LinearLayout =
        binding.block

    val cardView: CardCustomView
        get() = binding.card

    // item and itemActionStyled are set before super.bind runs, and setCornerRadius reads
    // itemActionStyled, so it has to come after that assignment.
    override fun bind(
        trendingItem: Type,
        position: Int
    ) {
        _position = position
        item = trendingItem as? Type141ContainerTyped
        itemActionStyled = item as? FlexType
        super.bind(trendingItem, position)
        setCornerRadius()
        setData(item?.items)
    }

    fun setCornerRadius() {
        // A missing style falls back to 4 before conversion to pixels, so a style with
        // cornerRadius 8 gives getPx(8) and a missing style gives getPx(4). The bottom radius and
        // bottom margin passed to init are always 4 converted to pixels.
        val cornerRadius = getPx(itemActionStyled?.style?.cornerRadius ?: 4)
        cardView.run {
            radius = cornerRadius.toFloat()
            init(
                idRes = -1,
                radius = cornerRadius.toFloat(),
                bottomCornerRadius = (4).getPx(),
                bottomMargin = (4).getPx(),
                silentCard = 0,
            )
        }
        // The inner card gets the same radius so that its corners line up with the outer card's.
        cardInnerView?.radius = cornerRadius.toFloat()
    }

    val cardInnerView: MaterialCardView?
        get() = binding.cardInner

    // With a non-empty image URL, this method only downloads the file into Glide's disk cache
    // (DATA strategy) and sets no drawable from it here. Otherwise it builds a BorderDrawable from
    // the style's colours, border and radius.
    override fun setBackground() {
        // Cleared first so a recycled view never keeps the previous item's border drawable.
        backgroundView.background = null
        val imageUrl = item?.style?.background?.image.orEmpty()
        if (imageUrl.isNotEmpty()) {
            // Both callbacks return false, so Glide carries on with its default handling of the
            // result.
            val method = object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false
            }
            // SIZE_ORIGINAL together with downloadOnly fetches the source file without resizing
            // it.
            val future = Glide.with(binding.root.context).downloadOnly().load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(method)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            // future.get() blocks, so it runs on the IO dispatcher and never on the main thread.
            // A failed download throws from get(); it is caught here so it cannot crash the app.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    future.get()
                } catch (e: ExecutionException) {
                }
            }
        } else {
            // The first borderAdvanced entry supplies the default border colour and width. The
            // whole list is also passed to BorderDrawable.
            val borderAdvancedList = item?.style?.borderAdvanced.orEmpty()
            val borderAdvanced = borderAdvancedList.firstOrNull()
            val borderColor = borderAdvanced?.color
            val backgroundColor = item?.style?.background?.color
            // A missing colour name is looked up as "transparent". If appStyle is null, the value
            // falls back to 0, which is a fully transparent ARGB colour.
            val colorValue = appStyle?.colors?.getColor(borderColor ?: "transparent") ?: 0
            val backgroundColorValue = appStyle?.colors?.getColor(backgroundColor ?: "transparent") ?: 0
            val borderWidth = item?.style?.borderAdvanced?.firstOrNull()?.width
            val cornerRadius = item?.style?.borderRadius
            // -1 marks that no uniform radius is set. For example, a cornerRadius of 6 gives all
            // four corners 6, while an absent value falls back to the per-corner borderRadius,
            // which may itself be null.
            val allBorderCornerRadius = item?.style?.cornerRadius ?: -1
            val borderThickness = borderWidth ?: 0.0f
            val borderRadius = if (allBorderCornerRadius>-1) FlexBorderRadius(
                topLeft = allBorderCornerRadius,
                topRight = allBorderCornerRadius,
                bottomLeft = allBorderCornerRadius,
                bottomRight = allBorderCornerRadius
            ) else cornerRadius
            val side = borderAdvanced?.side

            val gradientDrawable = BorderDrawable(
                bgColor = backgroundColorValue,
                defaultBorderColor = colorValue,
                borderWidth = borderThickness,
                borderRadius = borderRadius,
                flexBorderAdvancedList = item?.style?.borderAdvanced,
                appStyle = appStyle,
            )

            // The border drawable goes on the wrap, as in the other flex holders. The inner card is
            // cleared so that it does not cover the outer card's colour.
            backgroundView.background = gradientDrawable
            cardInnerView?.setCardBackgroundColor(Color.TRANSPARENT)
            // The outer card carries the item's background colour, and the inner card stays
            // transparent above it.
            cardView.setCardBackgroundColor(backgroundColorValue)
        }
    }


    // Lays the children out in rows of 12 columns
    fun setData(
        items: List<Type>? = mutableListOf(),
    ) {
        // Every bind discards the previous children and recreates them, so a recycled holder does
        // not stack old views.
        parent.removeAllViews()
        // position is the id of the view that the current row sits below (0 means the parent top).
        // viewLocation is the id of the previous view in the row (0 means the parent's left edge).
        // col is the number of columns the row has used so far.
        var position = 0
        var viewLocation = 0
        var col = 0f
        items?.forEachIndexed { i, item ->
            val view = createView(i, item)
            parent.addView(view)
            val viewId = ViewCompat.generateViewId()
            view.id = viewId

            // An item without a column width takes the full 12 columns, so it gets a row of its
            // own.
            val columnVal = (item as? FlexType)?.style?.columnWidth?: 12f
            val vertical = (item as? FlexType)?.style?.align?.vertical
            val horizontal = (item as? FlexType)?.style?.align?.horizontal
            // A width of 0 with both alignments set to justify pins the view to the parent's
            // top-left corner. It does not advance col, position or viewLocation.
            if(columnVal==0f&&vertical=="justify"&&horizontal=="justify") {
                locateView(viewId, 0, 0)
            } else {
                // Example with widths 6, 6, 4. The first view gets sum 6 and sits at the parent's
                // top-left. The second gets sum 12 and goes to the right of the first. For the
                // third, col is 12, so a new row starts: position becomes the second view's id,
                // col becomes 4, and the view sits at the parent's left edge below the second
                // view.
                val sum = col + columnVal
                if (sum <= 12f&&col!=12f) {
                    col = sum
                } else {
                    position = viewLocation
                    col = columnVal
                    viewLocation = 0
                }
                // This default placement is replaced on each axis when an alignment is given.
                locateView(viewId, viewLocation, position)
                val vertical = (item as? FlexType)?.style?.align?.vertical
                val horizontal = (item as? FlexType)?.style?.align?.horizontal
                if (vertical!=null||horizontal!=null) {
                    locateViewVertically(viewId, vertical, position)
                    locateViewHorizontally(viewId, horizontal, viewLocation)
                } else {
                    locateView(viewId, viewLocation, position)
                }
                // The next view in the same row is chained to the right of this one.
                viewLocation = viewId
            }
        }
    }

    // The child holder is chosen by the item's type and bound with its index within this
    // container. The caller adds the returned view to the wrap.
    private fun createView(index: Int, item: Type): View {
        val holder =  adapter.createItemHolder(parent,item.type)
        holder.baseFlexHolder.bind(item,index)
        return holder.itemView
    }

    // Id 0 equals ConstraintSet.PARENT_ID, so 0 attaches to the parent's matching edge. Any other
    // id attaches below the referenced view (top) or to its right (left). The view must already be
    // in the wrap before clone, or its constraints are not picked up.
    private fun locateView(
        viewId: Int,
        locationLeft: Int,
        locationTop: Int
    ) {
        ConstraintSet().apply {
            clone(parent)
            connect(
                /*startID = */ viewId,
                /*startSide = */ ConstraintSet.TOP,
                /*endID = */ locationTop,
                /*endSide = */ if(locationTop==0) ConstraintSet.TOP else ConstraintSet.BOTTOM
            )

            connect(
                /*startID = */ viewId,
                /*startSide = */ ConstraintSet.LEFT,
                /*endID = */ locationLeft,
                /*endSide = */ if (locationLeft == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT
            )
            applyTo(parent)
        }
    }

    // "top" and unknown values keep the row placement. "center" spans from the top of the
    // reference view, or the parent top when it is 0, down to the parent's bottom. "bottom"
    // anchors only to the parent's bottom.
    private fun locateViewVertically(
        viewId: Int,
        vAlign: String?,
        locationTop: Int
    ) {
        ConstraintSet().apply {
            clone(parent)
            when(vAlign) {
                "top" -> {
                    clear(viewId, ConstraintSet.TOP)
                    clear(viewId, ConstraintSet.BOTTOM)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.TOP,
                        /*endID = */ locationTop,
                        /*endSide = */ if (locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                    )
                }
                "center" -> {
                    clear(viewId, ConstraintSet.TOP)
                    clear(viewId, ConstraintSet.BOTTOM)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.TOP,
                        /*endID = */ locationTop,
                        /*endSide = */ ConstraintSet.TOP
                    )
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.BOTTOM,
                        /*endID = */ 0,
                        /*endSide = */ ConstraintSet.BOTTOM
                    )
                }
                "bottom" -> {
                    clear(viewId, ConstraintSet.TOP)
                    clear(viewId, ConstraintSet.BOTTOM)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.BOTTOM,
                        /*endID = */ 0,
                        /*endSide = */ ConstraintSet.BOTTOM
                    )
                }
                else -> {
                    clear(viewId, ConstraintSet.TOP)
                    clear(viewId, ConstraintSet.BOTTOM)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.TOP,
                        /*endID = */ locationTop,
                        /*endSide = */ if (locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                    )
                }
            }
            applyTo(parent)
        }
    }

    // "right" anchors to the parent's right edge, and "center" centres the view across the full
    // parent width, ignoring the row chain. "left" and unknown values keep the chain after the
    // previous view.
    private fun locateViewHorizontally(
        viewId: Int,
        hAlign: String?,
        locationLeft: Int
    ) {
        ConstraintSet().apply {
            clone(parent)
            when(hAlign) {
                "right" -> {
                    clear(viewId, ConstraintSet.LEFT)
                    clear(viewId, ConstraintSet.RIGHT)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.RIGHT,
                        /*endID = */ 0,
                        /*endSide = */ ConstraintSet.RIGHT
                    )
                }
                "left" -> {
                    clear(viewId, ConstraintSet.LEFT)
                    clear(viewId, ConstraintSet.RIGHT)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.LEFT,
                        /*endID = */ locationLeft,
                        /*endSide = */ if (locationLeft == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT
                    )
                }
                "center" -> {
                    clear(viewId, ConstraintSet.LEFT)
                    clear(viewId, ConstraintSet.RIGHT)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.LEFT,
                        /*endID = */ 0,
                        /*endSide = */ ConstraintSet.LEFT
                    )
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.RIGHT,
                        /*endID = */ 0,
                        /*endSide = */ ConstraintSet.RIGHT
                    )
                }
                else -> {
                    clear(viewId, ConstraintSet.LEFT)
                    clear(viewId, ConstraintSet.RIGHT)
                    connect(
                        /*startID = */ viewId,
                        /*startSide = */ ConstraintSet.LEFT,
                        /*endID = */ locationLeft,
                        /*endSide = */ if (locationLeft == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT
                    )
                }
            }
            applyTo(parent)
        }
    }

    // These player and deep-link methods have empty bodies in this holder, so calling them has no
    // effect.
    fun setSeenTrailer() {}

    fun clickPlay() {}

    fun seekTo(seek: Long, isPlay: Boolean) {}

    fun pauseVideo() {}

    fun hidePlayer() {}

    fun success(_deep: String) {}

    fun failure(_deep: String) {}

    fun onAutoplay() {}

    // Always false for this holder, since it plays no media.
    val play: Boolean get() = false

    // Releases nothing, and it does not stop the background download started in setBackground.
    fun release() {}
}
