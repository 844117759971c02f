/*
 * Binds one TrendingItem into an ItemUcardBinding card and controls an inline video player inside
 * it. bind stores the item and position and styles the card. A group item (one with child items)
 * fills a nested RecyclerView through a UniversalAdapter. A leaf item lays out its image, text
 * rows, buttons, badge, play button and divider. Clicks go through setActionOnView, which maps an
 * Action to one of the constructor lambdas, and UniversalAdapter.isTouch is shared as a click
 * guard. The player and action-result methods act on this holder's own player and buttons for a
 * leaf, or pass the call on to the nested UCARD holders for a group.
 */
package com.renralin.adapters.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralin.CustomVerticalSpaceItemDecoration
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemUcardBinding
import com.renralin.databinding.ViewActionBinding
import com.renralin.databinding.ViewButtonBinding
import com.renralin.databinding.ViewRowBinding
import com.renralin.enums.TrendingType
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getColorAccentStateList
import com.renralin.extentions.bold
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.load
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.margin
import com.renralin.extentions.normal
import com.renralin.extentions.performance
import com.renralin.extentions.px
import com.renralin.extentions.setTint
import com.renralin.extentions.setTintCompat
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.model.Action
import com.renralin.model.Options
import com.renralin.model.Review
import com.renralin.model.TrendingItem
import com.renralin.views.KinoPlayerCustom2View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.backgroundColorResource

/**
 * Each callback lambda is passed unchanged into the nested UniversalAdapter in setRv, so nested
 * holders report to the same handlers. positionParent is the enclosing row's position (-1 by
 * default) and is sent with api actions. isPerformanceEnable feeds every image size computed in
 * setMedia.
 */
class UCardHolder(
    val binding: ItemUcardBinding,
    private val itemClick: (Any, AnkoComponent<in ViewGroup>, String, Int, Int, ViewDataBinding) -> Unit,
    private val stopAllPlayers: () -> Unit = { },
    private val clickPlay: (Int, String) -> Unit = { _, _ -> },
    private val isGuest: Boolean = false,
    private val screenOn: (Boolean) -> Unit = {},
    private val doAction: (String, Boolean, Int) -> Unit = { _, _, _ -> },
    private val openUrl: (String) -> Unit = {},
    private val likedReview: (review: Review, trendingItem: TrendingItem, isLike: Boolean) -> Unit = { _, _, _ -> },
    private val offAutorplayValue: (Int) -> Unit = {},
    private val seenTrailer: (item: TrendingItem, position: Int) -> Unit = { _, _ -> },
    private val isAutoplay: Boolean = false,
    private val onPlayerError: (String) -> Unit = { _ -> },
    private val setValumeHandler: (Boolean) -> Unit = { _ -> },
    private val removeFromCollection: (Long) -> Unit = { _ -> },
    private val addToCollection: (TrendingItem) -> Unit = { _ -> },
    private val setOpenDeeplink: () -> Unit = {},
    private val sendOptions: (Options, String, positionParent: Int, position: Int, target: String, replaceGroupId: String) -> Unit = { _, _, _, _, _, _ -> },
    private val replacePage: (String) -> Unit = { _ -> },
    private val openBrowser: (String) -> Unit = {},
    private val newWindow: (String) -> Unit = {},
    private var isPerformanceEnable: Boolean = false,
    private var positionParent: Int = -1
) {

    // Created by the first clickPlay on a leaf with a video URL and then added to playerWrap.
    // release() detaches and releases it but keeps the reference.
    var playerView: KinoPlayerCustom2View? = null

    private var player: View? = null

    // Set by pauseVideo. A later clickPlay on an already prepared player resumes playback only
    // while this is true, and clears it.
    var isPause: Boolean = false

    // Becomes true when clickPlay builds a player, or when seekTo re-prepares an existing one. It
    // returns to false when playback ends or release() runs. It decides whether clickPlay builds a
    // new player or only resumes, and startVideo starts playback only when it is true.
    var isPrepare: Boolean = false

    // Adapter position from the last bind. It is reported through clickPlay, seenTrailer,
    // offAutorplayValue and sendOptions, and nested holders receive it as their positionParent.
    var position: Int = 0
    var item: TrendingItem? = null

    // position and item are assigned before anything else because every helper reads these fields,
    // not the parameters. setRv runs for every item, so a leaf bound into a holder that last
    // showed a group hides the nested list.
    fun bind(item: TrendingItem, position: Int) {
        this.position = position
        this.item = item
        isCard()
        setRv()
        // Groups only render their nested list
        if (item.items.isEmpty()) {
            setMedia()
            setStrings()
            setAction()
            setBadge()
            setVideo()
            // The item-level action covers the whole card. When there is no action,
            // setActionOnView removes the root's earlier listener.
            setActionOnView(binding.root, item.action)
            setDevider()
        }
    }

    // The divider is shown only when the item has one. A missing color, height or margin falls
    // back to "#ccc", 1 and 0. Height codes 1, 2 and 3 become 1, 2 and 4 px units, and any other
    // code gives a height of 0. Margins go through getMarginDevider, so a left code of 5 becomes
    // 72.
    private fun setDevider() {

        if (item?.divider == null) {
            binding.devider.gone()
            return
        }

        val sColor = item?.divider?.color ?: "#ccc"
        val height = item?.divider?.height ?: 1

        val margin = item?.divider?.margin
        val left = margin?.left ?: 0
        val right = margin?.right ?: 0
        val top = margin?.top ?: 0
        val bottom = margin?.bottom ?: 0

        // A color is used only if it contains '#' and has at least 7 characters. The "#ccc"
        // fallback has only 4, so it fails this check and "#cccccc" is used instead. A short code
        // such as "#fff" is replaced the same way.
        binding.devider.setBackgroundColor(Color.parseColor(if (sColor.contains("#") && sColor.length >= 7) sColor else "#cccccc"))
        var lP = binding.devider.layoutParams
        lP.height = when (height) {
            1 -> 1.px
            2 -> 2.px
            3 -> 4.px
            else -> 0
        }
        binding.devider.margin(getMarginDevider(left), getMarginDevider(top), getMarginDevider(right), getMarginDevider(bottom))
        binding.devider.visible()

    }

    // Switches between a raised card and a flat row. When isCard is true the CardView gets compat
    // padding, radius 4, elevation 2, side margins of 16 and a white background. Otherwise all of
    // these are zero and the background is transparent. A null item or a null flag counts as flat.
    private fun isCard() {

        val _isCard = item?.isCard ?: false

        binding.card.apply {
            useCompatPadding = _isCard
            radius = if (_isCard) 4.px.toFloat() else 0F
            // The elevation property exists only from API 21, so older devices get no shadow
            // change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                elevation = if (_isCard) 2.px.toFloat() else 0F
            margin(left = if (_isCard) 16 else 0, right = if (_isCard) 16 else 0)
            setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.card.context,
                    if (_isCard) R.color.white else R.color.transparent
                )
            )
        }
    }

    // For a group item, shows the nested RecyclerView and refills it with the child items. For a
    // leaf with no children, hides the list and returns.
    private fun setRv() {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {
            binding.rv.gone()
            return
        }

        binding.rv.visible()

        // The data is replaced on every bind, whether or not the adapter was rebuilt: after the
        // if, the adapter is cleared and rvItems is inserted.
        binding.rv.apply {
            // The adapter and its callbacks are created on the first bind of this RecyclerView and
            // again when the holder is bound at another position (kept in tag), so nested holders
            // get this bind's position as positionParent. The decoration is added only once.
            if (adapter == null || tag != position) {
                tag = position
                // The nested list does not scroll on its own, so scroll gestures go to the outer
                // list.
                this.isNestedScrollingEnabled = false
                val ct = context
                layoutManager = LinearLayoutManager(ct)
                // Checking the count stops each adapter rebuild from adding another spacing
                // decoration.
                if (itemDecorationCount == 0) addItemDecoration(CustomVerticalSpaceItemDecoration())
                // positionParent here is this holder's position, not its own positionParent, so
                // nested holders report the group's row as their parent.
                adapter = UniversalAdapter(
                    itemClick = itemClick,
                    addToCollection = addToCollection,
                    removeFromCollection = removeFromCollection,
                    setValumeHandler = setValumeHandler,
                    onPlayerError = onPlayerError,
                    seenTrailer = seenTrailer,
                    stopAllPlayers = stopAllPlayers,
                    clickPlay = clickPlay,
                    offAutorplayValue = offAutorplayValue,
                    likedReview = likedReview,
                    openUrl = openUrl,
                    openBrowser = openBrowser,
                    screenOn = screenOn,
                    doAction = doAction,
                    sendOptions = sendOptions,
                    setOpenDeeplink = setOpenDeeplink,
                    replacePage = replacePage,
                    newWindow = newWindow,
                    positionParent = position,
                    app = this.context.applicationContext as? RenraLin,
                    isAutoplay = isAutoplay,
                    isUnloggedUser = isGuest
                )
            }

            (adapter as? UniversalAdapter)?.clear()
            (adapter as? UniversalAdapter)?.insertData(rvItems)
        }
    }

    // Sizes and loads binding.image according to media.shape, then re-anchors it in wrapInner
    // according to media.position. Each shape appends a size and ".jpg" to the URL, built from its
    // base numbers through performance(isPerformanceEnable). For example, a poster requests url +
    // 90.performance(..) + "x" + 136.performance(..) + ".jpg" and sets the view to 90 by 136 px
    // units. An empty or unknown shape hides the image.
    private fun setMedia() {

        val url = item?.media?.image?.url ?: ""
        val action = item?.media?.action
        val left = item?.media?.image?.margin?.left ?: 0
        val right = item?.media?.image?.margin?.right ?: 0
        val top = item?.media?.image?.margin?.top ?: 0
        val bottom = item?.media?.image?.margin?.bottom ?: 0
        // This local position is the media placement string. It shadows the holder's adapter
        // position for the rest of this method.
        val position = item?.media?.position ?: ""
        val shape = item?.media?.shape ?: ""
        val cornerRadius = item?.media?.image?.cornerRadius ?: 0

        binding.image.apply {
            // Visibility is first set from whether the URL is non-empty. The unknown-shape branch
            // below overrides this with gone.
            show(url.isNotEmpty())
            setActionOnView(this, action)
            // The shape string must equal Shape.backdrop.toString() (and likewise for each other
            // shape) exactly, case included, or it falls to the hiding branch.
            if (shape == Shape.backdrop.toString()) {
                val lP = layoutParams
                lP.width = ViewGroup.LayoutParams.MATCH_PARENT
                lP.height = 184.px
                this.loadMovieWithColor(
                    url + "${328.performance(isPerformanceEnable)}x${184.performance(
                        isPerformanceEnable
                    )}.jpg", "#cccccc"
                )
                this.setRadius(cornerRadius)
            } else if (shape == Shape.circle.toString()) {
                val lP = layoutParams
                lP.width = 60.px
                lP.height = 60.px
                this.loadUserCircle(
                    url + "${100.performance(isPerformanceEnable)}x${100.performance(
                        isPerformanceEnable
                    )}.jpg"
                )
            } else if (shape == Shape.poster.toString()) {
                val lP = layoutParams
                lP.width = 90.px
                lP.height = 136.px
                this.loadMovieWithColor(
                    url + "${90.performance(isPerformanceEnable)}x${136.performance(
                        isPerformanceEnable
                    )}.jpg", "#cccccc"
                )
                this.setRadius(cornerRadius)
            } else if (shape == Shape.square.toString()) {
                val lP = layoutParams
                lP.width = 40.px
                lP.height = 40.px
                this.loadMovieWithColor(
                    url + "${40.performance(isPerformanceEnable)}x${40.performance(
                        isPerformanceEnable
                    )}.jpg", "#cccccc"
                )
                this.setRadius(cornerRadius)
            } else {
                gone()
            }
        }

        // A clone of wrapInner's constraints is edited and applied back, so only the image's
        // anchors change. All four anchors are cleared first so that anchors from an earlier bind
        // do not combine with the new ones.
        val constraint = ConstraintSet()
        constraint.clone(binding.wrapInner)
        constraint.clear(R.id.image, ConstraintSet.LEFT)
        constraint.clear(R.id.image, ConstraintSet.RIGHT)
        constraint.clear(R.id.image, ConstraintSet.TOP)
        constraint.clear(R.id.image, ConstraintSet.BOTTOM)

        // "left" and "top" both pin the image to the parent's top-left corner. "right" pins it to
        // the top-right and "bottom" to the bottom-left. An empty or unknown position leaves it
        // unanchored, unless the square case below applies.
        if (position == Position.left.toString()) {
            constraint.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraint.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        } else if (position == Position.right.toString()) {
            constraint.connect(R.id.image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraint.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        } else if (position == Position.top.toString()) {
            constraint.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraint.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        } else if (position == Position.bottom.toString()) {
            constraint.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraint.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        // A square icon is tied at both top and bottom to the strings column, which centres it
        // vertically on the text. This replaces any top or bottom anchor set above.
        if (shape == Shape.square.toString()) {
            constraint.connect(R.id.image, ConstraintSet.BOTTOM, R.id.strings, ConstraintSet.BOTTOM)
            constraint.connect(R.id.image, ConstraintSet.TOP, R.id.strings, ConstraintSet.TOP)
        }

        constraint.applyTo(binding.wrapInner)

        // Margin codes go through getMargin. For example, code 4 gives 16, and code 1 or any
        // unknown code gives 0.
        binding.image.margin(getMargin(left), getMargin(top), getMargin(right), getMargin(bottom))

    }

    // Rebuilds the text column from content.strings. Old rows are removed, and one view_row is
    // inflated per entry with its text, weight, size, color, vertical offsets, optional icon and
    // action. The column is then re-anchored against the image and actionWrap by media.position,
    // and the content margins are applied.
    private fun setStrings() {

        val strings = item?.content?.strings ?: arrayListOf()

        binding.strings.removeAllViews()

        // The loop variable item is the string entry and shadows the holder's item field. Code
        // after the loop uses the field again.
        for (item in strings) {

            val stringsItem = binding.strings
            // The row is inflated without a parent and added to binding.strings by hand at the end
            // of each pass.
            val row = DataBindingUtil.inflate<ViewRowBinding>(
                LayoutInflater.from(stringsItem.context),
                R.layout.view_row,
                null,
                false
            )

            row.text.text = item.text

            // Only an explicit true makes the text bold. Both null and false give normal weight.
            if (item.isBold == true) row.text.bold() else row.text.normal()

            // One size code drives both text and icon. For example, 3 gives text size 16 and an
            // icon height of 16 px units, while 0, 1 or any unknown code gives 12 for both.
            val size = item.size ?: 0
            val marginTop = getMargin(item.offsetTop ?: 0)
            val marginBottom = getMargin(item.offsetBottom ?: 0)
            row.text.textSize = getTextSize(size)
            row.text.margin(top = marginTop, bottom = marginBottom)

            val textColor = (item.color ?: "")
            // A color is applied only when it contains '#'. Otherwise the row keeps its layout's
            // default text color.
            if (textColor.contains("#") && textColor.isNotEmpty())
                row.text.setTextColor(Color.parseColor(textColor))

            val action = item.action
            setActionOnView(row.text, action)

            // The icon's width wraps its content while its height follows the text size code. It
            // gets the same vertical offsets as the text so the two stay aligned.
            val img = row.icon
            val layoutIcon = img.layoutParams
            layoutIcon.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutIcon.height = getHeight(size)
            val iconUrl = item.icon?.url ?: ""
            val iconAction = item.icon?.action
            img.margin(top = marginTop, bottom = marginBottom)
            img.apply {
                show(iconUrl.isNotEmpty())
                load(iconUrl)
                setActionOnView(this, iconAction)
            }

            binding.strings.addView(row.root)
            binding.strings.requestLayout()
        }

        // The content-level action covers the whole column and is attached only when there is at
        // least one row.
        if (strings.isNotEmpty()) {
            val action = item?.content?.action
            setActionOnView(binding.strings, action)
        }

        // The column's placement is read from media.position, the same value used to place the
        // image, so the text sits on the side away from the image.
        val position = item?.media?.position ?: ""

        val constraint = ConstraintSet()
        constraint.clone(binding.wrapInner)
        constraint.clear(R.id.strings, ConstraintSet.LEFT)
        constraint.clear(R.id.strings, ConstraintSet.RIGHT)
        constraint.clear(R.id.strings, ConstraintSet.TOP)
        constraint.clear(R.id.strings, ConstraintSet.BOTTOM)

        // "left": text runs from the image's right edge to actionWrap, from the top. "right": text
        // runs from the parent's left to the image, with no vertical anchor. "top" and "bottom":
        // text sits below or above the image, spanning to actionWrap. Empty or unknown: text is
        // full width from the top.
        if (position == Position.left.toString()) {
            constraint.connect(R.id.strings, ConstraintSet.LEFT, R.id.image, ConstraintSet.RIGHT)
            constraint.connect(R.id.strings, ConstraintSet.RIGHT, R.id.actionWrap, ConstraintSet.LEFT)
            constraint.connect(R.id.strings, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        } else if (position == Position.right.toString()) {
            constraint.connect(R.id.strings, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraint.connect(R.id.strings, ConstraintSet.RIGHT, R.id.image, ConstraintSet.LEFT)
        } else if (position == Position.top.toString()) {
            constraint.connect(R.id.strings, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM)
            constraint.connect(R.id.strings, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraint.connect(R.id.strings, ConstraintSet.RIGHT, R.id.actionWrap, ConstraintSet.LEFT)
        } else if (position == Position.bottom.toString()) {
            constraint.connect(R.id.strings, ConstraintSet.BOTTOM, R.id.image, ConstraintSet.TOP)
            constraint.connect(R.id.strings, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraint.connect(R.id.strings, ConstraintSet.RIGHT, R.id.actionWrap, ConstraintSet.LEFT)
        } else {
            constraint.connect(R.id.strings, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraint.connect(R.id.strings, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraint.connect(R.id.strings, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }

        constraint.applyTo(binding.wrapInner)

        val mLeft = item?.content?.margin?.left ?: 0
        val mRight = item?.content?.margin?.right ?: 0
        val mTop = item?.content?.margin?.top ?: 0
        val mBottom = item?.content?.margin?.bottom ?: 0
        // Content margins use the same getMargin steps as the image margins.
        binding.strings.margin(getMargin(mLeft), getMargin(mTop), getMargin(mRight), getMargin(mBottom))

    }

    // Rebuilds both button containers from item.buttons. "watchlist" and "like" entries become
    // ViewActionBinding views in actionWrap, "button" entries become ViewButtonBinding views in
    // btnWrap, and other types are skipped. Every view is tagged with its button id, so
    // busyLoaderId, hideTargetId and showTargetId can be looked up as sibling views in the same
    // container. This happens here and in returnActionSuccess and returnActionError.
    private fun setAction() {

            val curContext = binding.actionWrap.context

            binding.actionWrap.removeAllViews()
            binding.btnWrap.removeAllViews()

            val buttons = item?.buttons ?: arrayListOf()

            // One non-hidden entry of a kind is enough to show its container. For example, a
            // hidden like plus a visible watchlist still shows actionWrap.
            binding.actionWrap.show(buttons.find { (it.type == "watchlist" || it.type == "like") && !it.hidden} != null)
            binding.btnWrap.show(buttons.find { it.type == "button" && !it.hidden} != null)

            // The loop variable item is a button entry and shadows the holder's item field inside
            // the loop.
            for (item in buttons) {

                val id = item.id ?: ""
                val type = item.type ?: ""
                val text = item.text ?: ""
                val state = item.state
                val isHidden = item.hidden
                val isFullWidth = item.isFullWidth
                val radiusCorner = item.cornerRadius
                // This local position is the button's alignment string, not the adapter position.
                val position = item.position
                val isIcon = item.isIcon
                val action = item.action
                val busyLoaderId = action?.busyLoaderId ?: ""
                val hideTargetId = action?.hideTargetId ?: ""
                val marginLeft = item.margin?.left ?: 0
                val marginRight = item.margin?.right ?: 0
                val marginTop = item.margin?.top ?: 0
                val marginBottom = item.margin?.bottom ?: 0

                when (type) {
                    "watchlist" -> {
                        // With a null parent the attach flag has no effect. The view is added to
                        // actionWrap explicitly below.
                        val watchlist = ViewActionBinding.inflate(LayoutInflater.from(curContext), null, true)
                        // The state picks the look. "loading" shows only the progress indicator.
                        // "unpressed" shows the text and an outlined bookmark tinted black.
                        // "pressed" shows the text and a filled bookmark tinted with the accent
                        // color. Any other state keeps the inflated defaults.
                        when (state) {
                            "loading" -> {
                                watchlist.progress.visible()
                                watchlist.actionIcon.invisible()
                                watchlist.actionText.gone()
                            }
                            "unpressed" -> {
                                watchlist.actionText.text = text
                                watchlist.progress.gone()
                                watchlist.actionText.visible()
                                watchlist.actionIcon.visible()
                                watchlist.actionIcon.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                                (watchlist.actionIcon as ImageView).setTint(R.color.black)
                            }
                            "pressed" -> {
                                watchlist.actionText.text = text
                                watchlist.progress.gone()
                                watchlist.actionText.visible()
                                watchlist.actionIcon.visible()
                                watchlist.actionIcon.setImageResource(R.drawable.ic_bookmark_black_24dp)
                                (watchlist.actionIcon as ImageView).setTintCompat(watchlist.actionIcon.context.getColorAccent())
                            }
                        }

                        watchlist.root.apply {
                            tag = id
                            show(!isHidden)
                            // The extra block runs before the action is dispatched. It hides the
                            // view tagged hideTargetId and shows the one tagged busyLoaderId
                            // inside actionWrap, so a loader can stand in for the tapped view
                            // until returnActionSuccess or returnActionError swaps them back.
                            setActionOnView(this, action, {
                                binding.actionWrap.findViewWithTag<View>(hideTargetId)?.gone()
                                binding.actionWrap.findViewWithTag<View>(busyLoaderId)?.visible()
                            })
                        }

                        binding.actionWrap.addView(watchlist.root)
                    }
                    "like" -> {
                        // Uses the same states, tagging and loader swap as watchlist, with like
                        // icons in place of bookmark icons.
                        val like = ViewActionBinding.inflate(LayoutInflater.from(curContext), null, true)

                        when (state) {
                            "loading" -> {
                                like.progress.visible()
                                like.actionIcon.invisible()
                                like.actionText.gone()
                            }
                            "unpressed" -> {
                                like.actionText.text = text
                                like.progress.gone()
                                like.actionText.visible()
                                like.actionIcon.visible()
                                like.actionIcon.setImageResource(R.drawable.like_outline)
                                (like.actionIcon as ImageView).setTint(R.color.black)
                            }
                            "pressed" -> {
                                like.actionText.text = text
                                like.progress.gone()
                                like.actionText.visible()
                                like.actionIcon.visible()
                                like.actionIcon.setImageResource(R.drawable.like_filled)
                                (like.actionIcon as ImageView).setTintCompat(like.actionIcon.context.getColorAccent())
                            }
                        }

                        like.root.apply {
                            tag = id
                            show(!isHidden)
                            setActionOnView(this, action, {
                                binding.actionWrap.findViewWithTag<View>(hideTargetId)?.gone()
                                binding.actionWrap.findViewWithTag<View>(busyLoaderId)?.visible()
                            })
                        }

                        binding.actionWrap.addView(like.root)
                    }
                    "button" -> {
                        // "loading" blanks the text, removes the icon and tints the button gray
                        // while progress shows. "unpressed" uses the accent background, white text
                        // and, when isIcon is set, a plus icon. "pressed" uses a gray background,
                        // accent text and, when isIcon is set, a check icon tinted with the accent
                        // color.
                        val btn = ViewButtonBinding.inflate(LayoutInflater.from(curContext), null, true)
                        when (state) {
                            "loading" -> {
                                btn.progress.visible()
                                btn.btn.text = ""
                                btn.btn.apply {
                                    visible()
                                    // getRaduis maps the code, so code 3 gives 100, the largest
                                    // corner step.
                                    cornerRadius = getRaduis(radiusCorner)
                                    backgroundTintList = ColorStateList(
                                        arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                        intArrayOf(ContextCompat.getColor(curContext, R.color.gray))
                                    )
                                    setIconResource(0)
                                }
                            }
                            "unpressed" -> {
                                btn.progress.gone()
                                btn.btn.text = text
                                btn.btn.apply {
                                    visible()
                                    cornerRadius = getRaduis(radiusCorner)
                                    backgroundTintList = ColorStateList(
                                        arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                        intArrayOf(curContext.getColorAccent())
                                    )
                                    setTextColor(ContextCompat.getColor(curContext, R.color.white))
                                    if (isIcon) {
                                        setIconResource(R.drawable.ic_add_white_24dp)
                                        setIconTintResource(R.color.white)
                                    } else {
                                        setIconResource(0)
                                    }
                                }
                            }
                            "pressed" -> {
                                btn.progress.gone()
                                btn.btn.text = text
                                btn.btn.apply {
                                    visible()
                                    cornerRadius = getRaduis(radiusCorner)
                                    backgroundTintList = ColorStateList(
                                        arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                        intArrayOf(ContextCompat.getColor(curContext, R.color.gray))
                                    )
                                    setTextColor(curContext.getColorAccent())
                                    if (isIcon) {
                                        setIconResource(R.drawable.ic_done_black_24dp)
                                        setIconTint(this.context.getColorAccentStateList())
                                    } else {
                                        setIconResource(0)
                                    }
                                }
                            }
                        }
                        // The outer wrapper fills the width and carries the margins. For example,
                        // margin code 2 becomes 8 through getMargin and then 8.px.
                        val lP = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                        lP.topMargin = getMargin(marginTop).px
                        lP.leftMargin = getMargin(marginLeft).px
                        lP.rightMargin = getMargin(marginRight).px
                        lP.bottomMargin = getMargin(marginBottom).px
                        btn.btnWrap.layoutParams = lP
                        // A full-width button stretches itself to fill the wrapper. Otherwise it
                        // wraps its text and is aligned in the wrapper below.
                        btn.btn.layoutParams = ConstraintLayout.LayoutParams(
                            if (isFullWidth) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )

                        // Only a wrapping button needs horizontal anchoring. "right" pins it to
                        // the wrapper's right edge, and "left" or any other value pins it to the
                        // left.
                        if (!isFullWidth) {
                            val constraint = ConstraintSet()
                            constraint.clone(btn.btnWrap)
                            constraint.clear(R.id.btn, ConstraintSet.LEFT)
                            constraint.clear(R.id.btn, ConstraintSet.RIGHT)

                            if (position == Position.left.toString()) {
                                constraint.connect(R.id.btn, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                            } else if (position == Position.right.toString()) {
                                constraint.connect(R.id.btn, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                            } else {
                                constraint.connect(R.id.btn, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                            }

                            constraint.applyTo(btn.btnWrap)
                        }

                        // Both views carry the id. The root lets findViewWithTag on btnWrap find
                        // the whole row as a hide or show target. The inner button needs it
                        // because setActionOnView reads view.tag and sends it with api actions.
                        btn.root.tag = id
                        btn.btn.tag = id
                        btn.root.show(!isHidden)
                        setActionOnView(btn.btn, action, {
                                binding.btnWrap.findViewWithTag<View>(hideTargetId)?.gone()
                                binding.btnWrap.findViewWithTag<View>(busyLoaderId)?.visible()
                        })
                        binding.btnWrap.addView(btn.root)
                    }
                }

            }

    }

    // Shows labelView only for a badge with non-empty text, and applies its colors only when
    // given. position chooses the side: "left", or "right" (the default when null). Any other
    // value leaves the label with no horizontal anchor.
    private fun setBadge() {

        val badge = item?.badge

        binding.labelView.show(badge != null)

        if (badge == null) return

        val bgColor = badge.bgColor ?: ""
        val color = badge.color ?: ""
        val text = badge.text ?: ""
        val position = badge.position ?: "right"

        binding.labelView.setText1(text)
        binding.labelView.show(text.isNotEmpty())
        if (bgColor.isNotEmpty()) binding.labelView.setFillColor(Color.parseColor(bgColor))
        if (color.isNotEmpty()) binding.labelView.setText1Color(Color.parseColor(color))

        val constraint = ConstraintSet()
        constraint.clone(binding.wrapInner)
        constraint.clear(R.id.labelView, ConstraintSet.LEFT)
        constraint.clear(R.id.labelView, ConstraintSet.RIGHT)
        constraint.clear(R.id.labelView, ConstraintSet.TOP)
        constraint.clear(R.id.labelView, ConstraintSet.BOTTOM)

        if (position == Position.left.toString()) {
            binding.labelView.left()
            constraint.connect(R.id.labelView, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        } else if (position == Position.right.toString()) {
            binding.labelView.right()
            constraint.connect(R.id.labelView, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        }

        constraint.applyTo(binding.wrapInner)

    }

    // Icon height per size code, in px units: 2→14, 3→16, 4→20, 5→24, anything else 12. These
    // steps match getTextSize, so the icon tracks the text.
    private fun getHeight(sizeState: Int): Int {
        return when (sizeState) {
            2 -> 14.px
            3 -> 16.px
            4 -> 20.px
            5 -> 24.px
            else -> 12.px
        }
    }

    // Corner radius per code: 1→4, 2→8, 3→100 in px units. Any other code gives 0, which means
    // square corners.
    fun getRaduis(rad: Int): Int {
        return when (rad) {
            1 -> 4.px
            2 -> 8.px
            3 -> 100.px
            else -> 0
        }
    }

    // Hides the spinner and shows playBtn only for a non-empty video URL. A click stops the other
    // players, then reports this position and URL through the constructor's clickPlay lambda; it
    // does not call this class's clickPlay() method.
    private fun setVideo() {

        binding.playerProgress.apply {
            gone()
        }

        val videoUrl = item?.media?.video?.videoUrl
        if (videoUrl == null || videoUrl.isEmpty()) {
            binding.playBtn.gone()
            return
        }

        binding.playBtn.apply {
            show(videoUrl.isNotEmpty())
            setOnClickListener {

                // Shared touch flag keeps a second click from firing while one is handled
                if (!UniversalAdapter.isTouch) {

                    UniversalAdapter.isTouch = true

                    stopAllPlayers.invoke()
                    clickPlay.invoke(position, videoUrl)

                    // The reset is posted to the main dispatcher, so the flag stays set at least
                    // until the current click handler has returned.
                    GlobalScope.launch(Dispatchers.Main) {
                        UniversalAdapter.isTouch = false
                    }

                }

            }
        }

    }

    // Attaches a click listener that maps an Action to one callback. For type "link", the target
    // picks the call: "inAppBrowser" → openUrl, "browser" → openBrowser, "newWindow" → newWindow,
    // and empty → openUrl with "&fromList=true" added. Type "api" sends the whole Options through
    // sendOptions for an empty or "replaceGroup" target. Other types and targets run only block.
    // All values are read when the listener is attached, not when it is clicked.
    private fun setActionOnView(view: View, act: Action?, block: () -> Unit = {}) {

        // Without an action, a click listener left from a previous bind of this holder is dropped.
        if (act == null) {
            view.setOnClickListener(null)
            view.isClickable = false
            return
        }

        // The tag is the button id set by setAction, or empty for untagged views. It travels with
        // api calls so returnActionSuccess and returnActionError can find the button again.
        val tag = view.tag as? String ?: ""
        val type = act.Type ?: ""
        val target = act.Target ?: ""
        val replaceGroupId = act.ReplaceGroupId ?: ""
        val url = act.Options?.url ?: ""
        val method = act.Options?.method
        val body = act.Options?.json
        val bodyValue = body?.value

        view.setOnClickListener {

            // This flag is shared with the play button and other holders through UniversalAdapter,
            // so one tap blocks every other guarded click until the posted reset runs.
            if (!UniversalAdapter.isTouch) {

                UniversalAdapter.isTouch = true

                GlobalScope.launch(Dispatchers.Main) {
                    UniversalAdapter.isTouch = false
                }

                // block runs before dispatch, even for types or targets that then do nothing.
                block.invoke()

                when (type) {
                    "link" -> {
                        when (target) {
                            "inAppBrowser" -> {
                                openUrl.invoke(url)
                            }
                            "browser" -> {
                                openBrowser.invoke(url)
                            }
                            "" -> {
                                // For example, "page" becomes "page?&fromList=true" and
                                // "page?id=1" becomes "page?id=1&fromList=true".
                                var newUrl = url
                                if (!newUrl.contains("?")) newUrl += "?"
                                newUrl += "&fromList=true"

                                openUrl.invoke(newUrl)
                            }
                            "newWindow" -> {
                                newWindow.invoke(url)
                            }
                        }
                    }
                    "api" -> {
                        when (target) {
                            "inAppBrowser" -> {
                                openUrl.invoke(url)
                            }
                            "browser" -> {
                                openBrowser.invoke(url)
                            }
                            "" -> {
                                // return@setOnClickListener leaves only this click handler. The
                                // isTouch reset has already been queued by then.
                                val opt = act.Options ?: return@setOnClickListener
                                sendOptions.invoke(opt, tag, positionParent, position, target, replaceGroupId)
                            }
                            "replaceGroup" -> {
                                val opt = act.Options ?: return@setOnClickListener
                                sendOptions.invoke(opt, tag, positionParent, position, target, replaceGroupId)
                            }
                            "replacePage" -> {
                                // Without a json body the page is replaced by URL alone. With one,
                                // the request goes through sendOptions with target "replacePage".
                                if (body == null) replacePage.invoke(url) else {
                                    val opt = act.Options ?: return@setOnClickListener
                                    sendOptions.invoke(opt, tag, positionParent, position, target, replaceGroupId)
                                }
                            }
                            "newWindow" -> {
                                newWindow.invoke(url)
                            }
                        }
                    }

                }

            }

        }

    }

    // Starts or resumes playback. For a leaf with a video URL, the first call builds a player and
    // wires its callbacks. It prepares the URL while the player is hidden and shows the spinner in
    // place of playBtn until the player reports it has started. Later calls resume playback only
    // after pauseVideo. For a group, the call is passed on to the nested UCARD holders.
    fun clickPlay() {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            val videoUrl = item?.media?.video?.videoUrl

            videoUrl?.let {

                val ct = binding.playBtn.context

                binding.playBtn.gone()
                binding.playerProgress.visible()

                if (!isPrepare) {

                    isPrepare = true

                    playerView = KinoPlayerCustom2View(ct)

                    // seenTrailer is reported at most once per item. isSeenTrailer is set on the
                    // item before the report, so later callbacks, even from a rebuilt player, are
                    // ignored.
                    playerView?.seenTrailer = {

                        item?.let { l ->

                            if (!l.isSeenTrailer) {
                                l.isSeenTrailer = true
                                seenTrailer.invoke(l, position)
                            }

                        }

                    }

                    // When play-when-ready is true, the image is made invisible and the player and
                    // its wrapper are shown. When it is false, hidePlayer restores the image and
                    // play button. screenOn receives the flag in both cases.
                    playerView?.onPlayerStateStarted = { playWhenReady, playbackState ->
                        screenOn.invoke(playWhenReady)
                        if (playWhenReady) {
                            showPlayer()
                            binding.image.apply { invisible() }
                            binding.playerWrap.apply { visible() }
                            playerView?.apply { visible() }
                            binding.playerProgress.apply { gone() }
                        } else {
                            hidePlayer()
                        }
                    }

                    // Ending resets isPrepare, so the next clickPlay builds a new player.
                    // offAutorplayValue reports this position.
                    playerView?.onPlayerStateEnded = {
                        isPrepare = false
                        hidePlayer()
                        offAutorplayValue.invoke(position)
                        screenOn.invoke(false)
                    }

                    // For an error message containing "Power saving mode", the image and play
                    // button come back and the player is hidden. Each error is then passed to
                    // onPlayerError while playerView is set.
                    playerView?.onPlayerError = { er ->
                        if (er.contains("Power saving mode")) {
                            binding.image.apply { visible() }
                            binding.playerWrap.apply { visible() }
                            playerView?.apply { invisible() }
                            binding.playerProgress.apply { invisible() }
                            binding.playBtn.apply { visible() }
                            playerView?.apply { gone() }
                        }
                        playerView?.let { plWithError -> onPlayerError.invoke(er) }
                    }

                    playerView?.changeValume = { b ->
                        setValumeHandler.invoke(b)
                    }

                    val lp = playerView?.layoutParams
                    lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp?.height = ViewGroup.LayoutParams.MATCH_PARENT

                    playerView?.backgroundColorResource = R.color.black
                    playerView?.requestLayout()
                    // The player stays hidden while it prepares. onPlayerStateStarted makes it
                    // visible.
                    playerView?.gone()

                    playerView?.initializePlayer()
                    playerView?.prepare(videoUrl)
                    playerView?.setValume()
                    playerView?.isPlay = false

                    // playerWrap is cleared first so that it only ever holds the newest player
                    // view.
                    binding.playerWrap.removeAllViews()
                    binding.playerWrap.addView(playerView)


                } else {

                    // A prepared player is resumed only after pauseVideo. A repeated call while it
                    // is playing does nothing.
                    if (isPause) {
                        isPause = false
                        startVideo()
                    }

                }

            }

        } else {

            // Only nested holders that exist right now are reached.
            // findViewHolderForAdapterPosition returns null for positions with no laid-out holder,
            // and holders of other types are skipped. The player methods below pass calls on in
            // the same way.
            binding.rv.apply {

                val countItem = (adapter as? UniversalAdapter)?.itemCount ?: 0
                for (item in 0 until countItem) {
                    val findViewHolder = binding.rv.findViewHolderForAdapterPosition(item)
                    if (findViewHolder is UniversalAdapter.BrowseItemHolder) {
                        when (findViewHolder.type) {
                            TrendingType.UCARD -> {
                                findViewHolder.uCardHolder.clickPlay()
                            }
                            else -> {}
                        }

                    }

                }

            }

        }


    }

    // Autoplays a leaf at most once, until pauseVideo clears isAutoplayRun. The flag is stored on
    // the TrendingItem, so it stays with the data when the holder is rebound. For a group, the
    // call is passed on to the nested UCARD holders.
    fun onAutoplay() {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            val it = item ?: return
            if (it.isAutoplayRun) return

            it.isAutoplayRun = true

            clickPlay()

        } else {

            binding.rv.apply {

                val countItem = (adapter as? UniversalAdapter)?.itemCount ?: 0
                for (item in 0 until countItem) {
                    val findViewHolder = binding.rv.findViewHolderForAdapterPosition(item)
                    if (findViewHolder is UniversalAdapter.BrowseItemHolder) {
                        when (findViewHolder.type) {
                            TrendingType.UCARD -> {
                                findViewHolder.uCardHolder.onAutoplay()
                            }
                            else -> {}
                        }

                    }

                }

            }

        }



    }

    // Only hides playBtn. The started callback switches the other views.
    private fun showPlayer() {
        binding.playBtn.gone()
    }

    // Returns a leaf to its idle look. The spinner is hidden, the image and play button are shown
    // only when their URLs are non-empty, and the player view is hidden without being released.
    fun hidePlayer() {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {
            val imgUrl = item?.media?.image?.url
            val videoUrl = item?.media?.video?.videoUrl
            binding.playerProgress.gone()
            binding.image.show(!imgUrl.isNullOrEmpty())
            binding.playBtn.show(!videoUrl.isNullOrEmpty())
            playerView?.gone()
        } else {

            binding.rv.apply {

                val countItem = (adapter as? UniversalAdapter)?.itemCount ?: 0
                for (item in 0 until countItem) {
                    val findViewHolder = binding.rv.findViewHolderForAdapterPosition(item)
                    if (findViewHolder is UniversalAdapter.BrowseItemHolder) {
                        when (findViewHolder.type) {
                            TrendingType.UCARD -> {
                                findViewHolder.uCardHolder.hidePlayer()
                            }
                            else -> {}
                        }

                    }

                }

            }

        }

    }

    // Clears isAutoplayRun even when there is no video, so onAutoplay can start this item again.
    // With a video, it also sets isPause so the next clickPlay resumes.
    fun pauseVideo() {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            item?.isAutoplayRun = false

            val videoUrl = item?.media?.video?.videoUrl

            videoUrl?.let {
                isPause = true
                playerView?.pause()
            }

        } else {

            binding.rv.apply {

                val countItem = (adapter as? UniversalAdapter)?.itemCount ?: 0
                for (item in 0 until countItem) {
                    val findViewHolder = binding.rv.findViewHolderForAdapterPosition(item)
                    if (findViewHolder is UniversalAdapter.BrowseItemHolder) {
                        when (findViewHolder.type) {
                            TrendingType.UCARD -> {
                                findViewHolder.uCardHolder.pauseVideo()
                            }
                            else -> {}
                        }

                    }

                }

            }

        }



    }

    // Starts only a player that has already been prepared. It is private, but group holders reach
    // it on nested holders because they are instances of the same class.
    private fun startVideo() {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            val videoUrl = item?.media?.video?.videoUrl

            videoUrl?.let {
                if (isPrepare) playerView?.start()
            }

        } else {

            binding.rv.apply {

                val countItem = (adapter as? UniversalAdapter)?.itemCount ?: 0
                for (item in 0 until countItem) {
                    val findViewHolder = binding.rv.findViewHolderForAdapterPosition(item)
                    if (findViewHolder is UniversalAdapter.BrowseItemHolder) {
                        when (findViewHolder.type) {
                            TrendingType.UCARD -> {
                                findViewHolder.uCardHolder.startVideo()
                            }
                            else -> {}
                        }

                    }

                }

            }

        }

    }

    // Seeks to seek and starts playback when isPlay is true. If isPrepare is false but a player
    // exists, the same URL is prepared again first. With no player, every call here is a null-safe
    // no-op.
    fun seekTo(seek: Long, isPlay: Boolean) {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            val videoUrl = item?.media?.video?.videoUrl

            videoUrl?.let {

                if (!isPrepare && playerView != null) {
                    isPrepare = true
                    playerView?.pause()
                    playerView?.prepare(it)
                    playerView?.setValume()
                }

                playerView?.seekTo(seek)
                if (isPlay) playerView?.start()
            }

        } else {

            binding.rv.apply {
                val countItem = (adapter as? UniversalAdapter)?.itemCount ?: 0
                for (item in 0 until countItem) {
                    val findViewHolder = binding.rv.findViewHolderForAdapterPosition(item)
                    if (findViewHolder is UniversalAdapter.BrowseItemHolder) {
                        when (findViewHolder.type) {
                            TrendingType.UCARD -> {
                                findViewHolder.uCardHolder.seekTo(seek, isPlay)
                            }
                            else -> {}
                        }

                    }

                }

            }

        }
    }

    // Detaches and releases the player only when it is prepared, then clears isPrepare. playerView
    // keeps its reference, but isPrepare is false, so the next clickPlay builds a new player.
    fun release() {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            val videoUrl = item?.media?.video?.videoUrl

            videoUrl?.let {

                if (isPrepare) {

                    binding.playerWrap.removeAllViews()
                    playerView?.release()
                    isPrepare = false

                }

            }

        } else {

            binding.rv.apply {

                val countItem = (adapter as? UniversalAdapter)?.itemCount ?: 0
                for (item in 0 until countItem) {
                    val findViewHolder = binding.rv.findViewHolderForAdapterPosition(item)
                    if (findViewHolder is UniversalAdapter.BrowseItemHolder) {
                        when (findViewHolder.type) {
                            TrendingType.UCARD -> {
                                findViewHolder.uCardHolder.release()
                            }
                            else -> {}
                        }

                    }

                }

            }

        }

    }


    // Handles a successful api action for the button with id tag. In the container for that
    // button's type, it hides the busyLoaderId view and shows the showTargetId view. For a group,
    // position selects the nested holder, which is then called with the default position 0.
    fun returnActionSuccess(tag: String, position: Int = 0) {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            val action = item?.buttons?.find { it.id == tag }

            action?.let {

                val type = it.type
                val act = it.action

                type?.let { t ->

                    act?.let { a ->

                        val loaderId = a.busyLoaderId ?: ""
                        val showTargetId = a.showTargetId ?: ""

                        when (t) {
                            "button" -> {

                                binding.btnWrap.findViewWithTag<View>(loaderId)?.let {
                                    it.gone()
                                }

                                binding.btnWrap.findViewWithTag<View>(showTargetId)?.let {
                                    it.visible()
                                }

                            }
                            "like", "watchlist" -> {

                                binding.actionWrap.findViewWithTag<View>(loaderId)?.let {
                                    it.gone()
                                }

                                binding.actionWrap.findViewWithTag<View>(showTargetId)?.let {
                                    it.visible()
                                }

                            }
                        }

                    }

                }

            }

        } else {

            binding.rv.apply {

                 (findViewHolderForAdapterPosition(position) as? UniversalAdapter.BrowseItemHolder)?.let {
                    when (it.type) {
                        TrendingType.UCARD -> {
                            it.uCardHolder.returnActionSuccess(tag)
                        }
                        else -> {}
                    }
                }

            }

        }

    }

    // Undoes the swap made before dispatch in setAction: the hideTargetId view is shown again and
    // the busyLoaderId view is hidden. Each id is looked up in actionWrap first and then in
    // btnWrap, so the button's type does not matter.
    fun returnActionError(tag: String, position: Int = 0) {

        val rvItems = item?.items ?: arrayListOf()

        if (rvItems.isEmpty()) {

            val action = item?.buttons?.find { it.id == tag }?.action

            action?.let {

                val loaderId = it.busyLoaderId ?: ""
                val hideTargetId = it.hideTargetId ?: ""

                (binding.actionWrap.findViewWithTag<View>(hideTargetId) ?: binding.btnWrap.findViewWithTag<View>(hideTargetId))?.let {
                    it.visible()
                }

                (binding.actionWrap.findViewWithTag<View>(loaderId) ?: binding.btnWrap.findViewWithTag<View>(loaderId))?.let {
                    it.gone()
                }

            }

        } else {

            binding.rv.apply {

                (findViewHolderForAdapterPosition(position) as? UniversalAdapter.BrowseItemHolder)?.let {
                    when (it.type) {
                        TrendingType.UCARD -> {
                            it.uCardHolder.returnActionError(tag)
                        }
                        else -> {}
                    }
                }

            }

        }

    }

    // Marks the bound item so the player's seenTrailer callback will not report it.
    fun setSeenTrailer() {
        item?.isSeenTrailer = true
    }

    // Text size per code, set through TextView.textSize (scaled pixels): 2→14, 3→16, 4→20, 5→24,
    // anything else 12.
    private fun getTextSize(sizeState: Int): Float {
        return when (sizeState) {
            2 -> 14F
            3 -> 16F
            4 -> 20F
            5 -> 24F
            else -> 12F
        }
    }

    // Maps a margin code to a plain number: 2→8, 3→12, 4→16, 5→20, anything else 0. Callers decide
    // whether to convert it with px.
    fun getMargin(marginState: Int): Int {
        return when (marginState) {
            2 -> 8
            3 -> 12
            4 -> 16
            5 -> 20
            else -> 0
        }
    }

    // Divider margins have their own steps: 2→8, 3→16, 4→20, 5→72, anything else 0. For example,
    // code 3 gives 16 here but 12 through getMargin.
    fun getMarginDevider(marginState: Int): Int {
        return when (marginState) {
            2 -> 8
            3 -> 16
            4 -> 20
            5 -> 72
            else -> 0
        }
    }

    fun setValume(flag: Boolean) {}

}
