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
 * margins. With the shadow state off it draws nothing and clips nothing.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var shadowState = false
    private var shadowColor = 0xFF888888.toInt()
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f
    private val radii = FloatArray(8)
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0

    init {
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

    private fun setCorner(index: Int, radius: Int) {
        radii[index] = radius.toFloat()
        radii[index + 1] = radius.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (shadowState) {
            val rect = RectF(marginLeft.toFloat(), marginTop.toFloat(),
                (width - marginRight).toFloat(), (height - marginBottom).toFloat())
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            canvas.drawPath(Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }, paint)
        }
        super.onDraw(canvas)
    }
}
