/*
 * Applies a flex item's style to the views of a list holder. bind runs a fixed sequence of steps,
 * and each step reads the shared itemActionStyled and writes size, margins, padding, background,
 * shadow, rotation, click handling and accessibility text onto views that subclasses supply
 * through the abstract getters. itemActionStyled has to be set before bind, and every step falls
 * back to defaults when it or its style is null. Some steps depend on earlier ones: initShadowSize
 * fills shadowSize for setupShadow, and setBackground sets isImageExist, which setShadow reads.
 * Background images load asynchronously through Glide, and a result is dropped if the holder has
 * been bound to another item in the meantime.
 */
package com.renralin.adapters.items

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.renralin.RenraLin
import com.renralin.enums.TrendingType
import com.renralin.extentions.getAppStyles
import com.renralin.extentions.getDp
import com.renralin.extentions.getPx
import com.renralin.extentions.getColor
import com.renralin.extentions.margin
import com.renralin.extentions.setColorFilter
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.FlexBorderRadius
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type142Media
import com.renralin.views.BorderDrawable
import com.renralin.views.ShadowView
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Subclasses provide the concrete views. openUrl receives the action string when the item is
 * tapped or pressed, and it defaults to a no-op.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class ActionStyleBaseFlexHolder(view: View,
                                           private val openUrl: (actionUrl: String) -> Unit = {}): BaseFlexHolder(view) {
    // Reset and set again by setBackground on every bind, then read by setShadow to keep the
    // ShadowView's shadow state on for rounded items that show an image.
    var isImageExist: Boolean = false

    // The JvmName annotations rename the generated accessors, so the explicit getItemActionStyled
    // and setItemActionStyled functions below can exist without a JVM signature clash.
    @get:JvmName("itemActionStyledValue") @set:JvmName("itemActionStyledValue")
    var itemActionStyled: FlexType? = null
    fun getItemActionStyled() = itemActionStyled
    fun setItemActionStyled(item: FlexType?) { itemActionStyled = item }

    // Read once from the view's context when the holder is built, then used to resolve named
    // colors for borders, backgrounds and shadows.
    @get:JvmName("appStyleValue") val appStyle = view.context.getAppStyles()
    fun getAppStyle() = appStyle

    // viewForMargin takes margins and, when it is a ShadowView, the shadow. viewForPadding takes
    // padding, the click listener and the content description. backgroundView takes color, border
    // or image, foregroundView takes the pause touch listener, and block takes width, gravity and
    // rotation.
    abstract fun getViewForMargin(): ViewGroup?
    abstract fun getViewForPadding(): ConstraintLayout?
    abstract fun getBackgroundView(): View
    abstract fun getForegroundView(): View
    abstract fun getBlock(): LinearLayout?
    @get:JvmName("viewForMarginView") val viewForMargin get() = getViewForMargin()
    @get:JvmName("viewForPaddingView") val viewForPadding get() = getViewForPadding()
    @get:JvmName("backgroundViewView") val backgroundView get() = getBackgroundView()
    @get:JvmName("foregroundViewView") val foregroundView get() = getForegroundView()
    @get:JvmName("blockView") val block get() = getBlock()

    // Either 0 or 6.getPx(). setupShadow uses it as a negative padding on block.
    @get:JvmName("shadowSizeValue") var shadowSize = 0
    fun getShadowSize() = shadowSize

    // The order matters. initShadowSize resets block padding first, and setBackground must run
    // before setShadow because setShadow reads isImageExist.
    override fun bind(trendingItem: Type, position: Int) {
        initShadowSize()
        setSize()
        setMargin()
        setPadding()
        setBackground()
        setShadow()
        setRotation()
        setAction(foregroundView, itemActionStyled?.action)

        // Impression analytics fire each time bind runs, so they fire again whenever a recycled
        // holder is rebound.
        AnalyticsHelper.showAnalytics(itemActionStyled?.analytics)
        setClipChildren()
        setTalkBack()
    }

    // A plain shadow flag and an advanced shadow give the same size. With neither, the padding and
    // the ShadowView state are cleared, so a recycled holder drops the previous item's shadow.
    fun initShadowSize() {
        shadowSize = 0
        if (itemActionStyled?.style?.hasShadow == true) {
            shadowSize = 6.getPx()
        }
        else if (itemActionStyled?.style?.shadowAdvanced != null) {
            shadowSize = 6.getPx()
        }
        if (shadowSize == 0) {
            block?.setPadding(0, 0, 0, 0)
            (viewForMargin as? ShadowView)?.setShadowState(false)
        }
    }

    // Returns four radii in the order top-left, top-right, bottom-left, bottom-right. The base
    // value comes from cornerRadius, then borderRadius.topLeft, then 0.
    private fun getCornerRadius(): IntArray {
        var bottomLeftRadius =
            itemActionStyled?.style?.cornerRadius ?: itemActionStyled?.style?.borderRadius?.topLeft ?: 0
        val itemTypeZero = itemActionStyled?.type ?: 0

        // containers can't be rounded more than half of their smaller side
        if (itemTypeZero == TrendingType.CONTAINER_141.type || itemTypeZero == TrendingType.Z_STACK_157.type) {
            val width = itemActionStyled?._width ?: 0
            val height = itemActionStyled?._height ?: 0

            // For example, if getDp gives 200 and 80, the caps are 99 and 39, so a requested
            // radius of 50 becomes 39.
            if (width > 0 && height > 0) {
                val heightRadius = (height.getDp() / 2) - 1
                val widthRadius = (width.getDp() / 2) - 1

                bottomLeftRadius = Integer.min(bottomLeftRadius, widthRadius)
                bottomLeftRadius = Integer.min(bottomLeftRadius, heightRadius)
            }
        }

        // A circle media item uses half of _width instead, replacing any value from above.
        if ((itemActionStyled as? Type142Media)?.shape == "circle") {
            bottomLeftRadius = (itemActionStyled?._width ?: 0) / 2
        }

        // A negative radius becomes 0. A positive one then gains 1, so the capped 39 from the
        // example ends as 40, exactly half of the smaller side.
        val bottomLeft = if (bottomLeftRadius < 0) {
            0
        }
        else {
            bottomLeftRadius
        }

        val bottomLeftResult = if (bottomLeft > 0) {
            bottomLeft + 1
        }
        else {
            bottomLeft
        }
        val cornerRadius = IntArray(4)
        val maskedCorners = itemActionStyled?.style?.maskedCorners
        // With no mask or an empty mask, all four corners are rounded. Otherwise only the named
        // corners get the radius, and the rest stay 0. Unrecognised names are ignored.
        if (maskedCorners == null || maskedCorners.isEmpty()) {
            cornerRadius[0] = bottomLeftResult
            cornerRadius[1] = bottomLeftResult
            cornerRadius[2] = bottomLeftResult
            cornerRadius[3] = bottomLeftResult
        }
        else {
            if (maskedCorners.contains("topLeft")) {
                cornerRadius[0] = bottomLeftResult
            }
            if (maskedCorners.contains("topRight")) {
                cornerRadius[1] = bottomLeftResult
            }
            if (maskedCorners.contains("bottomLeft")) {
                cornerRadius[2] = bottomLeftResult
            }
            if (maskedCorners.contains("bottomRight")) {
                cornerRadius[3] = bottomLeftResult
            }
        }
        return cornerRadius
    }

    // A missing columnWidth counts as 12, and 0 means wrap content. Otherwise block is _width plus
    // both side margins, so the margins set in setMargin fit inside it. For example, if getPx
    // doubles, 300 + 16 + 16 = 332.
    open fun setSize() {
        val left = itemActionStyled?.style?.margin?.left ?: 0
        val right = itemActionStyled?.style?.margin?.right ?: 0
        val width = itemActionStyled?._width ?: 0
        val columnWidth = itemActionStyled?.style?.columnWidth ?: 12f
        if (columnWidth == 0f) {
            block?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            viewForMargin?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        else {
            block?.layoutParams?.width = width + left.getPx() + right.getPx()
            viewForMargin?.layoutParams?.width = width
        }
        block?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewForPadding?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // A missing alignment counts as top. "justify" and any unknown value leave block's gravity
        // as it already was.
        when (itemActionStyled?.style?.align?.vertical ?: "top") {
            "top" -> block?.gravity = Gravity.TOP
            "center" -> block?.gravity = Gravity.CENTER_VERTICAL
            "bottom" -> block?.gravity = Gravity.BOTTOM
            "justify" -> {
            }
        }
    }

    // A negative right or top margin becomes 0. A negative bottom margin is kept only when
    // vertical alignment is "bottom". The left margin is passed as it is, even when negative, and
    // no value here goes through getPx.
    open fun setMargin() {
        val left = itemActionStyled?.style?.margin?.left ?: 0
        val right = itemActionStyled?.style?.margin?.right?.takeIf { it >= 0 } ?: 0
        val top = itemActionStyled?.style?.margin?.top?.takeIf { it >= 0 } ?: 0
        val bottom =
            if (itemActionStyled?.style?.margin?.bottom?.let { it < 0 && itemActionStyled?.style?.align?.vertical != "bottom" } ==
                true) 0
            else itemActionStyled?.style?.margin?.bottom ?: 0

        viewForMargin?.margin(left, top, right, bottom)
    }

    // The shadow allowance of 6 is added to top and bottom only, before getPx.
    open fun setPadding() {
        val shadow = if (itemActionStyled?.style?.hasShadow == true) {
            6
        }
        else if (itemActionStyled?.style?.shadowAdvanced != null) {
            6
        }
        else {
            0
        }

        val borderWidth = itemActionStyled?.style?.borderWidth?.toInt() ?: 0
        // Each side's padding is reduced by the border width, with a floor of 0. For example,
        // padding 10, border 2 and a shadow give 8 on the left and (10 - 2) + 6 = 14 on top. toInt
        // truncates, so a width of 0.5 takes the plain branch.
        if (borderWidth > 0) {
            val padLeft = itemActionStyled?.style?.padding?.left ?: 0
            val padRight = itemActionStyled?.style?.padding?.right ?: 0
            val padTop = itemActionStyled?.style?.padding?.top ?: 0
            val padBot = itemActionStyled?.style?.padding?.bottom ?: 0

            val left = maxOf(padLeft - borderWidth, 0)
            val right = maxOf(padRight - borderWidth, 0)
            val top = maxOf(padTop - borderWidth, 0) + shadow
            val bottom = maxOf(padBot - borderWidth, 0) + shadow
            viewForPadding?.setPadding(left.getPx(), top.getPx(), right.getPx(), bottom.getPx())
        }
        else {
            val left = (itemActionStyled?.style?.padding?.left ?: 0)
            val right = (itemActionStyled?.style?.padding?.right ?: 0)
            val top = (itemActionStyled?.style?.padding?.top ?: 0) + shadow
            val bottom = (itemActionStyled?.style?.padding?.bottom ?: 0) + shadow
            viewForPadding?.setPadding(left.getPx(), top.getPx(), right.getPx(), bottom.getPx())
        }
    }

    open fun setTalkBack() {
        viewForPadding?.contentDescription = itemActionStyled?.accessibility
    }

    open fun setClipChildren() {}

    // The background is cleared to transparent, then the color or border drawable is applied, then
    // any image is layered over it by replacing the background when the image loads.
    open fun setBackground() {
        backgroundView.setBackgroundColor(Color.TRANSPARENT)
        isImageExist = false
        setBackgroundColor()
        val hasBackgroundImage = itemActionStyled?.style?.background?.image

        if (hasBackgroundImage != null) {
            isImageExist = true
            val image = itemActionStyled?.style?.background?.image ?: ""
            // A string starting with "http" is loaded by Glide from the network. Any other string
            // is looked up by name in the application's assetsFiles, and a file that fails to
            // decode becomes an empty GradientDrawable.
            if (image.startsWith("http")) {
                val request = Glide.with(backgroundView).load(image)
                loadBackgroundImage(request)
            }
            else {
                // If the application is not RenraLin or the asset is not found, nothing is loaded,
                // but isImageExist stays true.
                val application = backgroundView.context.applicationContext as? RenraLin
                application?.assetsFiles?.get(image)?.let { imageFile ->
                    val currentDrawable = Drawable.createFromPath(imageFile.path) ?: GradientDrawable()
                    val request = Glide.with(backgroundView).load(currentDrawable)
                    loadBackgroundImage(request)
                    return
                }
            }
        }
        // A media item with a non-empty image also counts as having an image. The early return
        // above skips this check, since the flag is already true there.
        if ((itemActionStyled as? Type142Media)?.image?.isNotEmpty() == true) {
            isImageExist = true
        }
    }

    // Blur is applied only when a blur object exists and the radius is above 0, and the radius
    // defaults to 10 when missing.
    private fun loadBackgroundImage(glideLoadingImage: RequestBuilder<Drawable>) {
        val blurRadius = itemActionStyled?.style?.blur?.radius?.toInt() ?: 10
        // The branches are checked in order, so id "light" together with isDark true still gets
        // the dark tint, because isDark is tested before the "light" id.
        val color = when {
            itemActionStyled?.style?.blur?.id == "dark" -> Color.parseColor("#55000000")
            itemActionStyled?.style?.blur?.isDark == true -> Color.parseColor("#55000000")
            itemActionStyled?.style?.blur?.id == "light" -> Color.parseColor("#55FFFFFF")
            itemActionStyled?.style?.blur?.isDark == false -> Color.parseColor("#55FFFFFF")
            else -> null
        }

        var request = glideLoadingImage
        // Captured by reference and compared by identity in the callback. If the holder was
        // rebound before the load finished, the result is discarded instead of overwriting the new
        // item's background.
        val boundItem = itemActionStyled
        itemActionStyled?.style?.blur?.let {
            if (blurRadius > 0) {
                request = request.apply(RequestOptions.bitmapTransform(BlurTransformation(blurRadius, 5)))
            }
        }

        // The target is not attached to backgroundView, so the identity check below is what keeps
        // a late result off a holder that now shows another item.
        request.into(object : SimpleTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (itemActionStyled !== boundItem) {
                    return
                }
                itemActionStyled?.style?.blur?.let {
                    color?.let {
                        resource.setColorFilter(color)
                    }
                }
                backgroundView.background = resource
            }
        })
    }

    // Runs only when a background color or any border exists. A missing color name resolves as
    // "transparent", and the first advanced border supplies the color and width when the plain
    // fields are absent.
    private fun setBackgroundColor() {
        val background = itemActionStyled?.style?.background?.color
        val border = itemActionStyled?.style?.borderColor ?:
        (itemActionStyled?.style?.borderAdvanced ?: emptyList()).firstOrNull()

        if (background != null || border != null) {
            val borderColor = itemActionStyled?.style?.borderColor ?:
            (itemActionStyled?.style?.borderAdvanced ?: emptyList()).firstOrNull()?.color
            val backColor = itemActionStyled?.style?.background?.color

            val color = appStyle?.colors?.getColor(borderColor ?: "transparent")
            val bColor = appStyle?.colors?.getColor(backColor ?: "transparent")

            val width = itemActionStyled?.style?.borderWidth?.getPx()
                ?: (itemActionStyled?.style?.borderAdvanced ?: emptyList()).firstOrNull()?.width?.getPx() ?: 0f
            // A missing value becomes -1 and falls back to borderRadius. A cornerRadius of 0
            // builds an all-zero radius that takes precedence over borderRadius.
            val cornerRadius = itemActionStyled?.style?.cornerRadius ?: -1
            val radius = if (cornerRadius > -1) {
                FlexBorderRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }
            else {
                itemActionStyled?.style?.borderRadius
            }

            val borderDrawable = BorderDrawable(
                bgColor = bColor ?: Color.TRANSPARENT,
                defaultBorderColor = color ?: Color.TRANSPARENT,
                borderWidth = width,
                borderRadius = radius,
                flexBorderAdvancedList = itemActionStyled?.style?.borderAdvanced,
                appStyle = appStyle
            )
            backgroundView.background = borderDrawable
        }
    }

    // Z values are reset first. A plain shadow uses the default grey and no offset. An advanced
    // shadow resolves its color through appStyle and defaults each offset axis to 0.
    open fun setShadow() {
        block?.translationZ = 0f
        viewForMargin?.elevation = 0f

        if (itemActionStyled?.style?.hasShadow == true) {
            setupShadow()
        }
        else {
            val shadowAdvanced = itemActionStyled?.style?.shadowAdvanced
            if (shadowAdvanced != null) {
                val color = shadowAdvanced.color?.let { appStyle?.colors?.getColor(it) }
                val dx = shadowAdvanced.offset?.x ?: 0f
                val dy = shadowAdvanced.offset?.y ?: 0f
                setupShadow(dx, dy, color)
            }
            else {
                val cornerRadius = itemActionStyled?.style?.cornerRadius
                        ?: itemActionStyled?.style?.borderRadius?.topLeft ?: 0
                val isCircle = (itemActionStyled as? Type142Media)?.shape == "circle"
                // Rounded items, whether a circle or a radius above 0, that show an image keep the
                // ShadowView's shadow state on even without a shadow.
                if ((isCircle || cornerRadius > 0) && isImageExist) {
                    setupCornerRadiusWithoutShadow(true)
                }
                else {
                    setupCornerRadiusWithoutShadow()
                }
            }
        }
    }

    // Does nothing unless viewForMargin is a ShadowView. The negative block padding of shadowSize
    // on every side is applied only inside this branch.
    private fun setupShadow(dx: Float = 0f, dy: Float = 0f, color: Int? = null) {
        (viewForMargin as? ShadowView)?.apply {
            setShadowState(true)
            setupBackground(Color.WHITE)
            setElevation(6.getPx().toFloat())
            setShadowColor(color ?: 0xFF888888.toInt())
            val cornerRadius = getCornerRadius()
            setCornerRadiusTL(cornerRadius[0].getPx())
            setCornerRadiusTR(cornerRadius[1].getPx())
            setCornerRadiusBL(cornerRadius[2].getPx())
            setCornerRadiusBR(cornerRadius[3].getPx())
            setShadowMarginTop(6.getPx())
            setShadowMarginRight(6.getPx())
            setShadowMarginLeft(6.getPx())
            setShadowMarginBottom(6.getPx())
            setShadowRadius(6.getPx().toFloat())
            setShadowDx(dx.getPx())
            setShadowDy(dy.getPx())
            viewForMargin?.elevation = 6.getPx().toFloat()
            block?.translationZ = 0.002f

            block?.setPadding(-shadowSize, -shadowSize, -shadowSize, -shadowSize)
        }
    }

    // Shadow state turns on for the flag, or for a typed container that has children and is not
    // justified. The background is white only for the flag on holders other than Media142Holder.
    // Elevation, margins and offsets are all zeroed.
    private fun setupCornerRadiusWithoutShadow(shadowState: Boolean = false) {
        (viewForMargin as? ShadowView)?.apply {
            val isContainerTyped = (itemActionStyled as? Type141ContainerTyped)
            val withChildren = isContainerTyped?.items?.let { it.size > 0 } == true
            val justifyOnMainAxis = (itemActionStyled?.style?.align?.vertical == "justify")
            setShadowState(shadowState || (withChildren && !justifyOnMainAxis))
            if (shadowState && this@ActionStyleBaseFlexHolder !is Media142Holder) {
                setupBackground(Color.WHITE)
            }
            else {
                setupBackground(Color.TRANSPARENT)
            }
            setElevation(0f)
            setShadowColor(0xFF888888.toInt())
            val cornerRadius = getCornerRadius()
            setCornerRadiusTL(cornerRadius[0].getPx())
            setCornerRadiusTR(cornerRadius[1].getPx())
            setCornerRadiusBL(cornerRadius[2].getPx())
            setCornerRadiusBR(cornerRadius[3].getPx())
            setShadowMarginTop(0)
            setShadowMarginRight(0)
            setShadowMarginLeft(0)
            setShadowMarginBottom(0)
            setShadowRadius(0f)
            setShadowDx(0f)
            setShadowDy(0f)
            viewForMargin?.elevation = 0f
            block?.translationZ = 0f

            block?.setPadding(0, 0, 0, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun setAction(view: View, act: String?) {
        // A null or empty action adds no listener and clears any left from a previous bind. A pause
        // or other action clears the one of the other kind.
        if (act.isNullOrEmpty()) {
            view.setOnTouchListener(null)
            view.isClickable = false
            viewForPadding?.setOnClickListener(null)
            viewForPadding?.isClickable = false
            return
        }
        viewForPadding?.apply layout@{
            val actionId = ViewCompat.generateViewId()
            // The touch listener returns false, so events still reach other handlers. For
            // "…action/pause?id=5", a press sends "…action/pause?id=5&onpause=true" and a release
            // or cancel sends "&onpause=false".
            if (act.contains("action/pause")) {
                setOnClickListener(null)
                isClickable = false
                view.apply {
                    setOnTouchListener { _, event ->
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_DOWN -> {
                                openUrl("$act&onpause=true")
                                AnalyticsHelper.clickAnalytics(itemActionStyled?.analytics)
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> openUrl("$act&onpause=false")
                        }
                        (false)
                    }
                    isClickable = true
                }
            }
            else {
                view.setOnTouchListener(null)
                view.isClickable = false
                setOnBlockClickListener {
                    openUrl(act)
                    AnalyticsHelper.clickAnalytics(itemActionStyled?.analytics)
                }
                // Clones viewForPadding's current constraints, adds parent-edge constraints for
                // the freshly generated actionId, and writes the set back to the layout.
                ConstraintSet().apply {
                    clone(this@layout)
                    connect(actionId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(actionId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(actionId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    connect(actionId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                    applyTo(this@layout)
                }
            }
        }
    }

    // Rotation is reset on every bind and scaled by 57.2958 (about 180/π), so a value of 1.5708
    // gives about 90 degrees.
    private fun setRotation() {
        block?.rotation = 0f
        itemActionStyled?.style?.rotation?.let {
            block?.rotation = (57.2958 * it).toFloat()
        }
    }
}
