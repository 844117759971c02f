// Stand-in for BadgeView (q.rorbin.badgeview): a badge, a dot when its text is empty, drawn over its target.
package q.rorbin.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

class QBadgeView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var text = ""
    private var color = Color.RED
    private var gravity = Gravity.END or Gravity.TOP
    private var offsetX = 0f
    private var offsetY = 0f
    private var padding = 0f

    fun setBadgeText(text: String) = update { this.text = text }
    fun setBadgeBackgroundColor(color: Int) = update { this.color = color }
    fun setBadgeGravity(gravity: Int) = update { this.gravity = gravity }
    fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean) = update {
        this.offsetX = px(offsetX, isDpValue)
        this.offsetY = px(offsetY, isDpValue)
    }
    fun setBadgePadding(padding: Float, isDpValue: Boolean) = update { this.padding = px(padding, isDpValue) }

    /** Draws the badge over [target]: inside it when it is a container, else over its parent. */
    fun bindTarget(target: View?) {
        (parent as? ViewGroup)?.removeView(this)
        (target as? ViewGroup ?: target?.parent as? ViewGroup)?.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDraw(canvas: Canvas) {
        if (padding <= 0f && text.isEmpty()) return
        paint.textSize = px(11f, true)
        val radius = padding + if (text.isEmpty()) 0f else maxOf(paint.measureText(text), paint.textSize) / 2
        val x = when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> offsetX + radius
            Gravity.RIGHT -> width - offsetX - radius
            else -> width / 2f + offsetX
        }
        val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> offsetY + radius
            Gravity.BOTTOM -> height - offsetY - radius
            else -> height / 2f + offsetY
        }
        paint.color = color
        canvas.drawCircle(x, y, radius, paint)
        if (text.isEmpty()) return
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint)
    }

    private inline fun update(change: () -> Unit) {
        change()
        invalidate()
    }

    private fun px(value: Float, isDpValue: Boolean) =
        if (isDpValue) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics) else value
}
