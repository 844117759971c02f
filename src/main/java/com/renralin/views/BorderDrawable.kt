/*
 * Draws a view background as a filled rounded rectangle, plus either one uniform border ring or
 * separate strips per side. The constructor converts the corner radii to pixel arrays and gives
 * all four side paints the default border color. onBoundsChange then rebuilds the background path
 * and the four side paths for the new bounds. draw sets the background color and paints those
 * cached paths, so nothing shows until bounds are set. Per-side colors are chosen while the paths
 * are built, not while drawing.
 */
package com.renralin.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.renralin.extentions.getColor
import com.renralin.extentions.getPx
import com.renralin.model.AppStyles
import com.renralin.model.FlexBorderAdvanced
import com.renralin.model.FlexBorderRadius

/**
 * When isUseOnlyDefaultBorderColor is true, the per-side entries still decide the strip widths,
 * but every side keeps defaultBorderColor.
 */
class BorderDrawable(
    bgColor: Int,
    defaultBorderColor: Int,
    borderWidth: Float,
    borderRadius: FlexBorderRadius?,
    flexBorderAdvancedList: List<FlexBorderAdvanced>?,
    val appStyle: AppStyles?,
    val isUseOnlyDefaultBorderColor: Boolean = false
) : Drawable() {
    var mPaintLeft = Paint(Paint.ANTI_ALIAS_FLAG)
    var mPaintTop = Paint(Paint.ANTI_ALIAS_FLAG)
    var mPaintRight = Paint(Paint.ANTI_ALIAS_FLAG)
    var mPaintBottom = Paint(Paint.ANTI_ALIAS_FLAG)
    var mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mBgColor = bgColor
    var mBorderWidth: Float = borderWidth
    var mBorderRadius: FlexBorderRadius? = borderRadius
    var mRect: RectF = RectF()
    var mBorderPathLeft = Path()
    var mBorderPathTop = Path()
    var mBorderPathRight = Path()
    var mBorderPathBottom = Path()
    var mBgPath = Path()
    val mBorderMap: MutableMap<String, FlexBorderAdvanced> = mutableMapOf()
    val mFlexBorderAdvancedList: List<FlexBorderAdvanced>? = flexBorderAdvancedList
    /**
     * Holds eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects; a null radius object or a null
     * corner gives 0.
     */
    val radiusOutside: FloatArray = intArrayOf(
        (mBorderRadius?.topLeft ?: 0).getPx(),
        (mBorderRadius?.topLeft ?: 0).getPx(),
        (mBorderRadius?.topRight ?: 0).getPx(),
        (mBorderRadius?.topRight ?: 0).getPx(),
        (mBorderRadius?.bottomRight ?: 0).getPx(),
        (mBorderRadius?.bottomRight ?: 0).getPx(),
        (mBorderRadius?.bottomLeft ?: 0).getPx(),
        (mBorderRadius?.bottomLeft ?: 0).getPx()
    ).map { it.toFloat() }.toFloatArray()

    /**
     * This value is replaced in init, and the insets there use the constructor's border width, so
     * later changes to mBorderWidth do not update it.
     */
    var radiusInside: FloatArray = intArrayOf(
        (mBorderRadius?.topLeft ?: 0).getPx(),
        (mBorderRadius?.topLeft ?: 0).getPx(),
        (mBorderRadius?.topRight ?: 0).getPx(),
        (mBorderRadius?.topRight ?: 0).getPx(),
        (mBorderRadius?.bottomRight ?: 0).getPx(),
        (mBorderRadius?.bottomRight ?: 0).getPx(),
        (mBorderRadius?.bottomLeft ?: 0).getPx(),
        (mBorderRadius?.bottomLeft ?: 0).getPx()
    ).map { it.toFloat() }.toFloatArray()
        set(value) {
            field = value
        }

    init {
        // FILL is used because each border side is a filled shape, either a strip or a ring,
        // rather than a stroked outline.
        mPaintLeft.style = Paint.Style.FILL
        mPaintTop.style = Paint.Style.FILL
        mPaintRight.style = Paint.Style.FILL
        mPaintBottom.style = Paint.Style.FILL
        mPaintLeft.color = defaultBorderColor
        mPaintTop.color = defaultBorderColor
        mPaintRight.color = defaultBorderColor
        mPaintBottom.color = defaultBorderColor
        // EVEN_ODD lets the inner rounded rect added in the uniform case cut a hole in the outer
        // one, which leaves only the ring filled.
        mBorderPathLeft.fillType = Path.FillType.EVEN_ODD
        mBorderPathTop.fillType = Path.FillType.EVEN_ODD
        mBorderPathRight.fillType = Path.FillType.EVEN_ODD
        mBorderPathBottom.fillType = Path.FillType.EVEN_ODD
        // Indexes entries by side; when two entries share a side, the later one replaces the
        // earlier.
        mFlexBorderAdvancedList?.onEach { mBorderMap[it.side] = it }

        // Inner corner radii are the outer ones reduced by the border width, never below zero
        radiusInside = floatArrayOf(
            if ((mBorderRadius?.topLeft ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.topLeft ?: 0).getPx() - mBorderWidth,

            if ((mBorderRadius?.topLeft ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.topLeft ?: 0).getPx() - mBorderWidth,

            if ((mBorderRadius?.topRight ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.topRight ?: 0).getPx() - mBorderWidth,

            if ((mBorderRadius?.topRight ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.topRight ?: 0).getPx() - mBorderWidth,

            if ((mBorderRadius?.bottomRight ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.bottomRight ?: 0).getPx() - mBorderWidth,

            if ((mBorderRadius?.bottomRight ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.bottomRight ?: 0).getPx() - mBorderWidth,

            if ((mBorderRadius?.bottomLeft ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.bottomLeft ?: 0).getPx() - mBorderWidth,

            if ((mBorderRadius?.bottomLeft ?: 0).getPx() - mBorderWidth < 0) 0f
            else (mBorderRadius?.bottomLeft ?: 0).getPx() - mBorderWidth,
        )
    }

    /**
     * 初始化坐标
     */
    override fun onBoundsChange(bounds: Rect) {
        // The paths are rebuilt only here, so edits to the width, radius or list fields show only
        // after the next bounds change.
        drawBg(bounds)
        drawBorder(bounds)
    }

    private fun drawBg(bounds: Rect) {
        mBgPath.reset()
        // With a border, bounds (0,0,100,50) become (1,1,99,49). Right and bottom shrink only if
        // the result stays above zero, so a right edge of 1 stays 1.
        val left = bounds.left + 1
        val top = bounds.top + 1
        val right = if ((bounds.right - 1) > 0) bounds.right - 1 else bounds.right
        val bottom = if ((bounds.bottom - 1) > 0) bounds.bottom - 1 else bounds.bottom
        val rectBg =
            RectF(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
        // Without a border, the background covers the full bounds.
        val rect = if (mBorderWidth > 0f) RectF(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat()
        ) else rectBg
        mBgPath.addRoundRect(
            rect, radiusOutside,
            Path.Direction.CW
        )
    }

    private fun drawBorder(bounds: Rect) {
        mBorderPathLeft.reset()
        mBorderPathTop.reset()
        mBorderPathRight.reset()
        mBorderPathBottom.reset()
        // A non-empty list switches to per-side strips; a null or empty list draws one uniform
        // ring.
        if (!mFlexBorderAdvancedList.isNullOrEmpty()) {
            mFlexBorderAdvancedList.forEach {
                // Side names other than the four below are ignored. A side listed twice adds a
                // second strip to the same path, and the later entry's color applies because the
                // paint color is overwritten.
                when (it.side) {
                    "left" -> {
                        // The strip runs from the left edge inward by the entry's width, or
                        // mBorderWidth if it has none. For bounds (0,0,100,50) and width 4, the
                        // strip is (0,0,4,50), rounded with the outer radii.
                        mRect.set(
                            bounds.left.toFloat(), bounds.top.toFloat(), bounds.left + (it.width?.getPx() ?: mBorderWidth), bounds.bottom
                            .toFloat()
                        )
                        mBorderPathLeft.addRoundRect(
                            mRect, radiusOutside,
                            Path.Direction.CW
                        )

                        // A missing color is looked up as "transparent", and a null lookup result
                        // gives color 0.
                        if (!isUseOnlyDefaultBorderColor)
                            mPaintLeft.color = appStyle?.colors?.getColor(
                                it.color ?: "transparent"
                            ) ?: 0
                    }
                    "top" -> {
                        mRect.set(
                            bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.top.toFloat() + (it.width?.getPx() ?: mBorderWidth)
                        )
                        mBorderPathTop.addRoundRect(
                            mRect, radiusOutside,
                            Path.Direction.CW
                        )

                        if (!isUseOnlyDefaultBorderColor)
                            mPaintTop.color = appStyle?.colors?.getColor(
                                it.color ?: "transparent"
                            ) ?: 0
                    }
                    "bottom" -> {
                        // This strip is measured up from the bottom edge: a bottom of 50 with
                        // width 4 gives the span 46 to 50.
                        mRect.set(
                            bounds.left.toFloat(),
                            bounds.bottom.toFloat() - (it.width?.getPx() ?: mBorderWidth),
                            bounds.right.toFloat(),
                            bounds.bottom.toFloat()
                        )

                        mBorderPathBottom.addRoundRect(
                            mRect,
                            radiusOutside,
                            Path.Direction.CW
                        )

                        if (!isUseOnlyDefaultBorderColor)
                            mPaintBottom.color =
                                appStyle?.colors?.getColor(it.color ?: "transparent") ?: 0
                    }
                    "right" -> {
                        // This strip is measured in from the right edge: a right of 100 with width
                        // 4 gives the span 96 to 100.
                        mRect.set(
                            bounds.right.toFloat() - (it.width?.getPx() ?: mBorderWidth),
                            bounds.top.toFloat(),
                            bounds.right.toFloat(),
                            bounds.bottom.toFloat()
                        )

                        mBorderPathRight.addRoundRect(mRect, radiusOutside, Path.Direction.CW)
                        if (!isUseOnlyDefaultBorderColor)
                            mPaintRight.color = appStyle?.colors?.getColor(
                                it.color ?: "transparent"
                            ) ?: 0
                    }
                }
            }
        } else {
            // Uniform border: ring between the outer and the inner rounded rect (even-odd fill)
            mRect.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
            // Only the left path and paint carry the uniform ring; the other three paths stay
            // empty after the resets above.
            mBorderPathLeft.addRoundRect(
                mRect, radiusOutside,
                Path.Direction.CW
            )
            // Indexed assignment calls RectF.set(left, top, right, bottom). For bounds
            // (0,0,100,50) and width 4, the inner rect is (4,4,96,46), which is rounded with
            // radiusInside.
            mRect[bounds.left + mBorderWidth, bounds.top + mBorderWidth, bounds.right - mBorderWidth] =
                bounds.bottom - mBorderWidth
            mBorderPathLeft.addRoundRect(
                mRect, radiusInside,
                Path.Direction.CW
            )
        }
    }

    override
    fun draw(canvas: Canvas) {
        // The background color is applied on every draw, so a change to mBgColor appears at the
        // next draw without rebuilding paths.
        mBgPaint.color = mBgColor

        canvas.drawPath(mBgPath, mBgPaint)
        // Per-side strips overlap at the corners. The draw order is left, right, top, then bottom,
        // so top and bottom cover left and right where they meet.
        canvas.drawPath(mBorderPathLeft, mPaintLeft)
        canvas.drawPath(mBorderPathRight, mPaintRight)
        canvas.drawPath(mBorderPathTop, mPaintTop)
        canvas.drawPath(mBorderPathBottom, mPaintBottom)
    }

    /**
     * Each side paint keeps this alpha for all later draws.
     */
    override fun setAlpha(alpha: Int) {
        mPaintLeft.alpha = alpha
        mPaintTop.alpha = alpha
        mPaintRight.alpha = alpha
        mPaintBottom.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        mPaintLeft.colorFilter = cf
        mPaintTop.colorFilter = cf
        mPaintRight.colorFilter = cf
        mPaintBottom.colorFilter = cf
    }

    /**
     * TRANSLUCENT tells the framework that the drawable may have see-through pixels, such as those
     * outside the rounded corners.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
