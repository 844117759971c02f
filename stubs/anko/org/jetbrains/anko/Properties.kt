// Stand-in for Anko (org.jetbrains.anko): dip, view extension properties, alert and toast helpers.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.jetbrains.anko.internals.AnkoInternals.noGetter
import kotlin.DeprecationLevel.ERROR

private const val NO_GETTER = "Property does not have a getter"

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)
fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)

var View.backgroundColor: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setBackgroundColor(v)
var View.backgroundColorResource: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setBackgroundColor(ContextCompat.getColor(context, v))
var View.backgroundResource: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setBackgroundResource(v)
var View.padding: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setPadding(v, v, v, v)
var View.horizontalPadding: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setPadding(v, paddingTop, v, paddingBottom)
var View.verticalPadding: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setPadding(paddingLeft, v, paddingRight, v)
var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)
var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)
var View.topPadding: Int
    get() = paddingTop
    set(v) = setPadding(paddingLeft, v, paddingRight, paddingBottom)
var View.bottomPadding: Int
    get() = paddingBottom
    set(v) = setPadding(paddingLeft, paddingTop, paddingRight, v)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
var TextView.textColorResource: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setTextColor(ContextCompat.getColor(context, v))
var TextView.textResource: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setText(v)
var TextView.hintResource: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setHint(v)
var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setImageResource(v)

var ViewGroup.MarginLayoutParams.margin: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) = setMargins(v, v, v, v)
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) { leftMargin = v; rightMargin = v }
var ViewGroup.MarginLayoutParams.verticalMargin: Int
    @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
    set(v) { topMargin = v; bottomMargin = v }

val Context.windowManager: WindowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * This stub returns Unit, where Anko's longToast returns the Toast it shows.
 */
fun Context.longToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> = AlertBuilder<DialogInterface>(this).apply(init)

fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    builder.setView(AnkoContext.create(ctx).apply(dsl).view)
}

// Collects the dialog's settings in a platform AlertDialog.Builder.
class AlertBuilder<out D : DialogInterface>(val ctx: Context) {
    val builder = AlertDialog.Builder(ctx)
    var messageResource: Int
        @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
        set(v) { builder.setMessage(v) }
    var isCancelable: Boolean
        @Deprecated(NO_GETTER, level = ERROR) get() = noGetter()
        set(v) { builder.setCancelable(v) }

    fun show(): DialogInterface = builder.show()
}
