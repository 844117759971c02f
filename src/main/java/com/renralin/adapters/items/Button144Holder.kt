/*
 * Renders one list item of type Type144Button as a button whose look and action come from
 * whichever entry of its states list has the id stored in item.state. bind stores the item, lets
 * the base holder bind, and then calls setState, which restyles the icon, title, constraints and
 * background from that state. setAction then uses the applied state to route clicks to openUrl.
 * success, failure and returnState write another state id into item.state and call setState again,
 * so a button showing a loader can switch to a result look. When the item names a form, the button
 * starts disabled and drawn with its half-transparent background until validateForm is called on a
 * later pass of the main message queue.
 */
package com.renralin.adapters.items

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.graphics.ColorUtils
import com.renralin.RenraLin
import com.renralin.TagDeepWithData
import com.renralin.databinding.ItemButton144Binding
import com.renralin.extentions.dp
import com.renralin.extentions.getColor
import com.renralin.extentions.px
import com.renralin.extentions.setColorFilter
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.extentions.show
import com.renralin.extentions.showOrGone
import com.renralin.extentions.showOrInvisible
import com.renralin.model.FlexBorderRadius
import com.renralin.model.FlexType
import com.renralin.model.FormData
import com.renralin.model.State
import com.renralin.model.Type
import com.renralin.model.Type144Button
import com.renralin.mvvm.main.base.setProgressBarColor
import com.renralin.mvvm.main.custom.ReturnableState
import com.renralin.views.BorderDrawable
import kotlin.math.max
import kotlin.math.min

/**
 * The four lambdas default to no-ops; openUrl, onClick and onScrollEnded are also handed to
 * ResponseBaseFlexHolder.
 */
class Button144Holder(
    val binding: ItemButton144Binding,
    internal val openUrl: ((url: String) -> Unit) = {},
    private val validateForm: (formId: String) -> Unit = {},
    internal val onClick: ((url: String) -> Unit) = {},
    onScrollEnded: ((deep: String) -> Unit) = {}
) : ResponseBaseFlexHolder(
    binding.root,
    openUrl,
    onClick,
    onScrollEnded
), ReturnableState {

    var width = 0

    // Set only in bind; most methods read it null-safely and return early or do nothing before the
    // first bind.
    var item: Type144Button? = null
    var _position: Int = 0

    // The State most recently applied by setState. setAction, success, failure and returnState
    // read it, so it keeps its old value when item.state matches no state.
    var currentState: State? = null

    // All four view hooks return the same container, so the base class applies margin, padding,
    // foreground and background to one view.
    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View {
        return binding.container
    }

    override fun getBackgroundView(): View {
        return binding.container
    }

    override fun getBlock(): LinearLayout {
        return binding.block
    }

    // Replaces the base background step with nothing; the background is instead built for each
    // state by setBackground(State).
    override fun setBackground() {

    }

    override fun bind(trendingItem: Type, position: Int) {
        this._position = position
        // The cast throws ClassCastException if this holder is bound to any other Type.
        item = trendingItem as Type144Button
        // The same object viewed as FlexType; setPadding, setText, setIcon and setSize fall back
        // to its style when a state gives no value.
        itemActionStyled = item as FlexType?
        super.bind(trendingItem, position)

        // setState must come before setAction, because setAction reads the currentState that
        // setState assigns.
        setState()
        setAction()
        var deep = item?._deep ?: ""
        var formId = item?.formId ?: ""
        // The tag carries this holder, a FormData built from the formId, and the item id. It is
        // only written when deep is not blank.
        if (deep.isNotBlank()) {
            binding.container.tag =
                TagDeepWithData(deep, this, FormData(formId, "", false, true), item?.id)
        }
        setFormGroupId()
    }

    // With an empty formId nothing is touched. Otherwise the container is disabled, which shows
    // the half-alpha background from setBackground, and validateForm runs after the current bind
    // call has returned.
    private fun setFormGroupId() {
        var formId = item?.formId ?: ""
        if (formId != "") {
            binding.container.isEnabled = false
            binding.container.post {
                validateForm.invoke(formId)
            }
        }
    }

    // Returns without changes when there are no states or no id matches. A null item.state matches
    // only a state whose id is the empty string.
    internal fun setState() {
        val states = item?.states ?: return
        val state = states.firstOrNull { it.id == (item?.state ?: "") }
        state?.let { _state ->
            setIcon(_state)
            setText(_state)
            setButtonPosition(_state)
            setBackground(_state)
            currentState = _state
            // This runs after setText, so it overwrites the title description with the state's
            // accessibility text, or the item's. If both are null, the description becomes null.
            getViewForPadding()?.contentDescription = currentState?.accessibility ?: itemActionStyled?.accessibility
        }
    }

    // Measures every state's title, not only the current one, so a content-sized button is wide
    // enough for whichever state it later switches to.
    override fun setSize() {
        super.setSize()
        var isText = false
        var max = 0f
        var textWidth = 0
        item?.states?.forEach { _state ->
            isText = isText || (_state.title?.let { it.length > 0 } == true)
            val fontSize = _state.style?.font?.size ?: itemActionStyled?.style?.font?.size ?: 17f
            max =
                max(fontSize, max)
            val type = if ((_state.style?.font?.weight ?: "regular") == "bold") Typeface.BOLD else Typeface.NORMAL
            // Side effect: binding.text keeps the weight of the last state in this loop until
            // setText sets the weight again.
            binding.text.setTypeface(binding.text.typeface, type)

            val paint =
                TextPaint().apply {
                    this.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        fontSize.toFloat(),
                        binding.text.resources.displayMetrics
                    )
                    this.typeface = Typeface.create(
                        binding.text.getTypeface(),
                        type
                    )
                }

            val title = _state.title ?: ""

            // The icon is fontSize px square (see setIcon), so its width plus a fontSize/2 gap is
            // added to the title. For example, a 100 px title at size 16 with 16.px = 32 gives 100
            // + 32 + 8 = 140.
            textWidth = max(
                (paint.measureText(title) + fontSize.toInt().px + fontSize / 2).toInt(),
                textWidth
            )
        }
        // max is the largest font size over all states (default 17), so it is 0 only when there
        // are no states.
        if (isText && max > 0) {
            binding.textHeight.textSize = max
        } else {
            binding.textHeight.textSize = 1f
        }

        getViewForPadding()?.let {
            it.layoutParams?.let { layoutParams ->
                val states = item?.states ?: return
                val titleFromState = states.firstOrNull { it.id == (item?.state ?: "") }?.title
                (item as? FlexType)?.let { _item ->
                    val padding =
                        (_item.style?.padding?.right ?: 0) + (_item.style?.padding?.left ?: 0)
                    val paddingHeight =
                        (_item.style?.padding?.top ?: 0) + (_item.style?.padding?.bottom ?: 0)
                    // square button without a title keeps its height and, when the title is empty, gets equal width
                    if (_item._height + paddingHeight == _item._width + padding && !isText) {
                        layoutParams.height =
                            (if (item is FlexType) (item as FlexType)._height else null)!!
                        val currentStates = item?.states ?: return
                        val state = currentStates.firstOrNull { it.id == (item?.state ?: "") } ?: return
                        if (state.title.isNullOrEmpty())
                            layoutParams.width = layoutParams.height
                    } else if ((_item.style?.columnWidth ?: 12f) == 0f) {
                        layoutParams.width = textWidth + padding.px + 8.px
                        binding.textHeight.textSize = max
                    }
                }
            }
        }

        val vertical = item?.style?.align?.vertical

        // The block height is set to 0 while the margin and padding views match the parent, so the
        // button takes the parent's height instead of its own.
        if (vertical == "justify") {
            getBlock().layoutParams?.height = 0
            getViewForMargin()?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            getViewForPadding()?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    // Padding values are read from the item style and converted with px; a missing side becomes 0.
    override fun setPadding() {
        val paddingLeft = itemActionStyled?.style?.padding?.left ?: 0
        val paddingRight = itemActionStyled?.style?.padding?.right ?: 0
        val paddingTop = itemActionStyled?.style?.padding?.top ?: 0
        val paddingBottom = itemActionStyled?.style?.padding?.bottom ?: 0
        getViewForPadding()?.setPadding(
            paddingLeft.px,
            paddingTop.px,
            paddingRight.px,
            paddingBottom.px
        )
    }


    // Alpha is reset first so that a translucent color from the previous state does not carry
    // over.
    private fun setIcon(_state: State) {
        val image = _state.icon?.image ?: ""

        binding.icon.alpha = 1f
        binding.icon.showOrInvisible(image.isNotEmpty())
        // The spinner is used only for a "loader" icon without a title. A titled loader falls
        // through and is looked up as an ordinary asset named "loader".
        if (image == "loader" && _state.title.isNullOrEmpty()) {
            binding.icon.setImageDrawable(null)
            setProgressColor(_state)
            binding.progress.show(true)
            return
        } else binding.progress.show(false)

        val fontSize =
            _state.style?.font?.size
                ?: itemActionStyled?.style?.font?.size
                ?: 17f
        // The icon is a square whose side is the font size (default 17) in px, so it scales with
        // the title.
        binding.icon.layoutParams = ConstraintLayout.LayoutParams(fontSize.toInt().px, fontSize.toInt().px)
        if (image.isEmpty()) {
            return
        }
        val app = binding.icon.context.applicationContext as? RenraLin
        // The drawable is null when the app is not RenraLin or has no asset under this name, and
        // the icon is then hidden. A file that fails to decode gives an empty GradientDrawable, so
        // the icon keeps its space but draws nothing.
        var drawable =
            app?.assetsFiles?.get(image)?.let {
                Drawable.createFromPath(it.path) ?: GradientDrawable()
            }

        binding.icon.showOrInvisible(drawable != null)
        val iconColor =
            _state.style?.font?.color
                ?: itemActionStyled?.style?.font?.color
        val color = getAppStyle()?.colors?.getColor(iconColor ?: "") ?: Color.BLACK
        // The filter gets the opaque RGB, and the alpha goes onto the ImageView. For example,
        // 0x80FF0000 becomes a red tint with view alpha 128/255, about 0.5.
        val rgb = Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
        val alpha = Color.alpha(color) / 255f
        drawable?.setColorFilter(rgb)
        binding.icon.setImageDrawable(drawable)
        binding.icon.alpha = if (alpha in 0f..1f) alpha else 1f

    }

    // The color defaults to "#ffffff" and falls back to Color.WHITE when there is no app style.
    // The size defaults to 17 and is set in sp by TextView.setTextSize.
    private fun setText(_state: State) {
        val titleFromState = _state.title ?: ""
        binding.text.showOrGone(titleFromState.isNotEmpty())
        val colorOfText =
            _state.style?.font?.color
                ?: itemActionStyled?.style?.font?.color
                ?: "#ffffff"
        val textColor = getAppStyle()?.colors?.getColor(colorOfText) ?: Color.WHITE
        val sizeOfText =
            (_state.style?.font?.size
                ?: itemActionStyled?.style?.font?.size
                ?: 17f).toFloat()
        val type = if ((_state.style?.font?.weight ?: "regular") == "bold") Typeface.BOLD else Typeface.NORMAL
        binding.text.setTypeface(Typeface.create(binding.text.typeface, type), type)
        binding.text.text = titleFromState
        // Overwritten by setState right after this, which sets the same container's description to
        // the accessibility text.
        binding.container.contentDescription = titleFromState
        binding.text.setTextColor(textColor)
        binding.text.textSize = sizeOfText
    }

    private fun setButtonPosition(_state: State) {
        val titleFromState = _state.title ?: ""
        val imageFromState = _state.icon?.image ?: ""
        val floatFromState = _state.icon?.float ?: ""
        val align =
            _state.style?.align?.horizontal ?: "center"
        var contentAlign = align
        // contentAlign only matters when exactly one of title and icon is present. With both
        // present, no horizontal bias is set and the packed pair stays centered.
        if ((titleFromState.isEmpty() && imageFromState.isNotEmpty()) || (titleFromState.isNotEmpty() && imageFromState.isEmpty())) {
            contentAlign = (
                _state.style?.contentAlign?.horizontal
                    ?: itemActionStyled?.style?.contentAlign?.horizontal
                    ?: align
                )
        }
        // For example, "right" gives bias 1, which also makes the text gravity END further down.
        val bias =
            when (contentAlign) {
                "left" -> 0f
                "right" -> 1f
                else -> 0.5f
            }
        val set = ConstraintSet()
        // Cloning keeps every other constraint from the layout. The clears below drop this
        // holder's earlier icon and text links, so a previous state's arrangement does not remain.
        // When neither title nor icon is present, nothing is reconnected.
        set.clone(binding.container)
        set.clear(
            com.renralin.R.id.icon,
            ConstraintSet.LEFT
        )
        set.clear(
            com.renralin.R.id.icon,
            ConstraintSet.RIGHT
        )
        set.clear(
            com.renralin.R.id.icon,
            ConstraintSet.TOP
        )
        set.clear(
            com.renralin.R.id.icon,
            ConstraintSet.BOTTOM
        )
        set.clear(
            com.renralin.R.id.text,
            ConstraintSet.LEFT
        )
        set.clear(
            com.renralin.R.id.text,
            ConstraintSet.RIGHT
        )
        set.removeFromHorizontalChain(com.renralin.R.id.text)
        set.removeFromHorizontalChain(com.renralin.R.id.icon)
        if (titleFromState.isNotEmpty() && imageFromState.isNotEmpty()) {
            binding.text.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // float "right" builds a packed chain of text then icon, with 8 px before the icon.
            if (floatFromState == "right") {
                set.connect(
                    com.renralin.R.id.text,
                    ConstraintSet.LEFT,
                    PARENT_ID,
                    ConstraintSet.LEFT
                )
                set.connect(
                    com.renralin.R.id.text,
                    ConstraintSet.RIGHT,
                    com.renralin.R.id.icon,
                    ConstraintSet.LEFT
                )
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.LEFT,
                    com.renralin.R.id.text,
                    ConstraintSet.RIGHT
                )
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.RIGHT,
                    PARENT_ID,
                    ConstraintSet.RIGHT
                )
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.TOP,
                    PARENT_ID,
                    ConstraintSet.TOP
                )
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.BOTTOM,
                    PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                set.setHorizontalChainStyle(
                    com.renralin.R.id.text,
                    ConstraintSet.CHAIN_PACKED
                )
                set.setVerticalBias(com.renralin.R.id.icon, 0.5f)
                set.setMargin(com.renralin.R.id.icon, ConstraintSet.LEFT, 8.px)
            } else {
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.LEFT,
                    PARENT_ID,
                    ConstraintSet.LEFT
                )
                // The 5 px given here is replaced by the setMargin call below, so the gap after
                // the icon ends up 8 px.
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.RIGHT,
                    com.renralin.R.id.text,
                    ConstraintSet.LEFT,
                    5.px
                )
                set.connect(
                    com.renralin.R.id.text,
                    ConstraintSet.LEFT,
                    com.renralin.R.id.icon,
                    ConstraintSet.RIGHT
                )
                set.connect(
                    com.renralin.R.id.text,
                    ConstraintSet.RIGHT,
                    PARENT_ID,
                    ConstraintSet.RIGHT
                )
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.TOP,
                    PARENT_ID,
                    ConstraintSet.TOP
                )
                set.connect(
                    com.renralin.R.id.icon,
                    ConstraintSet.BOTTOM,
                    PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                set.setHorizontalChainStyle(
                    com.renralin.R.id.icon,
                    ConstraintSet.CHAIN_PACKED
                )
                set.setVerticalBias(com.renralin.R.id.icon, 0.5f)
                set.setMargin(com.renralin.R.id.icon, ConstraintSet.RIGHT, 8.px)
            }
        } else if (titleFromState.isEmpty() && imageFromState.isNotEmpty()) {
            set.connect(
                com.renralin.R.id.icon,
                ConstraintSet.LEFT,
                PARENT_ID,
                ConstraintSet.LEFT
            )
            set.connect(
                com.renralin.R.id.icon,
                ConstraintSet.RIGHT,
                PARENT_ID,
                ConstraintSet.RIGHT
            )
            set.connect(
                com.renralin.R.id.icon,
                ConstraintSet.TOP,
                PARENT_ID,
                ConstraintSet.TOP
            )
            set.connect(
                com.renralin.R.id.icon,
                ConstraintSet.BOTTOM,
                PARENT_ID,
                ConstraintSet.BOTTOM
            )
            // The icon alone is centered vertically and placed horizontally by bias: 0 is flush
            // left, 1 is flush right.
            set.setHorizontalBias(com.renralin.R.id.icon, bias)
            set.setVerticalBias(com.renralin.R.id.icon, 0.5f)
        } else if (titleFromState.isNotEmpty() && imageFromState.isEmpty()) {
            set.connect(
                com.renralin.R.id.text,
                ConstraintSet.LEFT,
                PARENT_ID,
                ConstraintSet.LEFT
            )
            set.connect(
                com.renralin.R.id.text,
                ConstraintSet.RIGHT,
                PARENT_ID,
                ConstraintSet.RIGHT
            )
            set.setHorizontalBias(com.renralin.R.id.text, bias)
            // Gravity mirrors the bias so that multi-line text lines up the same way as the view.
            binding.text.gravity =
                when (bias) {
                    0.5f -> Gravity.CENTER_HORIZONTAL
                    1f -> Gravity.END
                    else -> Gravity.START
                }
        }
        set.applyTo(binding.container)
    }

    private fun setBackground(_state: State) {
        // The border color is taken from the first borderAdvanced entry of the state, then of the
        // item, and finally from the item's borderColor.
        val borderColor = (_state.style?.borderAdvanced ?: item?.style?.borderAdvanced ?: arrayListOf())
            .firstOrNull()?.color ?: item?.style?.borderColor
        var backgroundColor =
            _state.style?.background?.color ?: item?.style?.background?.color

        // Missing colors are looked up as "transparent". Without an app style the int 0, fully
        // transparent, is used.
        val cBorderColor = getAppStyle()?.colors?.getColor(borderColor ?: "transparent") ?: 0
        val cBackgroundColor = getAppStyle()?.colors?.getColor(backgroundColor ?: "transparent") ?: 0

        var borderWidth = (_state.style?.borderAdvanced ?: item?.style?.borderAdvanced ?: arrayListOf())
            .firstOrNull()?.width ?: 0f
        // A zero or missing advanced width falls back to the item's borderWidth, then to the first
        // advanced width of itemActionStyled, both converted with px.
        if (borderWidth == 0f) {
            borderWidth = (item?.style?.borderWidth?.let {
                it.px
            } ?: itemActionStyled?.style?.borderAdvanced?.firstOrNull()?.width?.let { it.px } ?: 0f)
        }
        var corners = _state.style?.borderRadius ?: item?.style?.borderRadius
        // -1 means no uniform radius, and the per-corner borderRadius is used as is.
        var cornerRadius = _state.style?.cornerRadius ?: item?.style?.cornerRadius ?: -1
        if (cornerRadius > -1) {
            // the radius may not exceed the smaller side of the button
            val max = min(
                item?._width?.dp ?: 0,
                item?._height?.dp ?: 0
            )
            // For example, _width.dp 40 and _height.dp 24 turn a radius of 30 into 24 on all four
            // corners.
            if (cornerRadius > max) {
                cornerRadius = max
            }
            corners = FlexBorderRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }
        val background = BorderDrawable(cBackgroundColor, cBorderColor, borderWidth, corners, _state.style?.borderAdvanced, getAppStyle())
        // The same shape with background and border at alpha 128, shown while the container is
        // disabled, for example during form validation.
        val backgroundClick = BorderDrawable(
            ColorUtils.setAlphaComponent(cBackgroundColor, 128),
            ColorUtils.setAlphaComponent(cBorderColor, 128),
            borderWidth,
            corners,
            _state.style?.borderAdvanced,
            getAppStyle(),
            true
        )

        this.getBackgroundView().background = StateListDrawable().apply {
            // The disabled entry is listed first because StateListDrawable picks the first
            // matching entry.
            this.addState(intArrayOf(-android.R.attr.state_enabled), backgroundClick)
            this.addState(intArrayOf(android.R.attr.state_enabled), background)
        }
    }

    // Unknown values and the "justify" default all map to CENTER_VERTICAL.
    private fun setAlign(_state: State) {
        val alignFromState = _state.style?.align?.vertical ?: item?.style?.align?.vertical ?: "justify"
        binding.block.setVerticalGravity(when (alignFromState) {
            "top" -> Gravity.TOP
            "center" -> Gravity.CENTER_VERTICAL
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        })
    }

    private fun setProgressColor(_state: State) {
        // Only the state's own font color is used here, not the item style. It defaults to white.
        val iconColor = _state.style?.font?.color ?: "#ffffff"
        val color =
            getAppStyle()?.colors?.getColor(iconColor) ?: Color.WHITE
        setProgressBarColor(binding.progress, color)
    }

    // An empty or missing action makes the container non-clickable. Otherwise a click passes the
    // action string to openUrl, not to onClick.
    private fun setAction() {
        var action = currentState?.action ?: ""
        if (action.isEmpty()) {
            binding.container.isClickable = false
            return
        }
        binding.container.isClickable = true
        binding.container.setOnBlockClickListener {
            openUrl(action)
        }
    }

    override fun success() {
        val successState = currentState?.successState ?: ""
        // Lowercases both sides, so "loader" in any letter case matches. Only a button currently
        // showing a loader moves on.
        val showLoader = (currentState?.icon?.image ?: "").lowercase() == "Loader".lowercase()
        if (showLoader) {
            // A missing successState becomes "", which matches only a state with an empty id;
            // otherwise setState leaves the look unchanged. setAction runs again because the new
            // state may carry a different action.
            item?.state = successState
            setState()
            setAction()
        }
    }

    // deep is not used. The state moves to failureState, or to "" when none is given, and the
    // click action is not re-wired.
    override fun returnState(deep: String) {
        val fail = currentState?.failureState ?: ""
        item?.state = fail
        setState()
    }

    override fun failure() {
        val states = item?.states ?: return
        // failureState wins when present. Without it, "normal" is used if such a state exists, or
        // else successState. For example, states [loading, done] with no failureState and
        // successState "done" end on "done".
        var state = "normal"
        if (states.firstOrNull { it.id == "normal" } == null) {
            state = currentState?.successState ?: ""
        }
        state = currentState?.failureState ?: state
        item?.state = state
        setState()
    }
}
