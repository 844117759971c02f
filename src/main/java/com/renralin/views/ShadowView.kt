/*
 * Each setter stores its value and calls invalidate, so the next draw uses it. One rounded path is
 * rebuilt on each draw from the current size, margins and radii. onDraw fills it with the shadow,
 * and dispatchDraw uses it as the clip, so the background and the child share one outline.
 */
package com.renralin.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that draws a rounded background with a shadow behind its child, inset by the shadow
 * margins, and cuts the child to that shape. With the shadow state off it draws nothing and clips nothing.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Fill colour of the background shape, white until setupBackground changes it. The shadow
     * layer is set on this same paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var shadowState = false
    /**
     * Opaque grey, used until setShadowColor is called.
     */
    private var shadowColor = 0xFF888888.toInt()
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f
    /**
     * Eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left. All zeros give square corners.
     */
    private val radii = FloatArray(8)
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0

    init {
        // A FrameLayout skips onDraw by default, so without this the shape and its shadow would
        // not be drawn.
        setWillNotDraw(false)
    }

    fun setShadowState(state: Boolean) { shadowState = state; invalidate() }
    fun setupBackground(color: Int) { paint.color = color; invalidate() }
    fun setShadowColor(color: Int) { shadowColor = color; invalidate() }
    fun setShadowRadius(radius: Float) { shadowRadius = radius; invalidate() }
    fun setShadowDx(dx: Float) { shadowDx = dx; invalidate() }
    fun setShadowDy(dy: Float) { shadowDy = dy; invalidate() }
    fun setCornerRadiusTL(radius: Int) = setCorner(0, radius)
    fun setCornerRadiusTR(radius: Int) = setCorner(2, radius)
    fun setCornerRadiusBR(radius: Int) = setCorner(4, radius)
    fun setCornerRadiusBL(radius: Int) = setCorner(6, radius)
    fun setShadowMarginLeft(margin: Int) { marginLeft = margin; invalidate() }
    fun setShadowMarginTop(margin: Int) { marginTop = margin; invalidate() }
    fun setShadowMarginRight(margin: Int) { marginRight = margin; invalidate() }
    fun setShadowMarginBottom(margin: Int) { marginBottom = margin; invalidate() }

    /**
     * Sets both the x and y radius of one corner, so every corner is circular. For example,
     * setCornerRadiusTR(12) writes 12f to indices 2 and 3.
     */
    private fun setCorner(index: Int, radius: Int) {
        radii[index] = radius.toFloat()
        radii[index + 1] = radius.toFloat()
        invalidate()
    }

    /**
     * The rectangle is inset by the margins. For example, a 200 by 100 view with every margin at
     * 10 gives a rectangle from 10,10 to 190,90.
     */
    private fun shape() = Path().apply {
        addRoundRect(RectF(marginLeft.toFloat(), marginTop.toFloat(),
            (width - marginRight).toFloat(), (height - marginBottom).toFloat()), radii, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        if (shadowState) {
            // The shadow layer is set on each draw, so the latest radius, offsets and colour
            // apply.
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            canvas.drawPath(shape(), paint)
        }
        super.onDraw(canvas)
    }

    // With the shadow state on, the child (a round icon's image, a card's content) is cut to the shape.
    override fun dispatchDraw(canvas: Canvas) {
        if (!shadowState) return super.dispatchDraw(canvas)
        // Saving and restoring keeps the clip from affecting anything drawn after the children.
        val saved = canvas.save()
        canvas.clipPath(shape())
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
