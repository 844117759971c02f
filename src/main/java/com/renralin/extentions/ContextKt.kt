/*
 * Helper functions that turn a context into UI colors, drawables and system-service queries. Most
 * colors and drawables come from the brand color, read through getAppStyles on the application
 * object with opaque white as the fallback. Because of this, each accent state list and
 * GradientDrawable shows the styles present when it is built, and a new object is created on every
 * call. The other helpers wrap the keyboard, connectivity, display and Bluetooth services. Timed
 * work runs on a Handler or Timer that is returned to the caller.
 */
@file:JvmName("ContextKt")

package com.renralin.extentions

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.model.AppStyles
import java.util.Timer
import java.util.TimerTask

val Context.selectableItemBackgroundResource: Int
    get() = getResourceIdAttribute(R.attr.selectableItemBackground)

val Context.selectableItemBackgroundBorderlessResource: Int
    get() = getResourceIdAttribute(R.attr.selectableItemBackgroundBorderless)

/**
 * Resolves a theme attribute, following references, and returns its resource ID. If the theme
 * lacks the attribute, the TypedValue stays unfilled and the result is 0.
 */
fun Context.getResourceIdAttribute(
    @AttrRes attribute: Int
): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.resourceId
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

/**
 * Returns false when there is no active network, since activeNetworkInfo is then null.
 */
fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = cm.activeNetworkInfo
    return info?.isConnected ?: false
}

/**
 * Posts f on a Handler bound to the calling thread's Looper, so the calling thread must have one.
 * Keep the returned Handler to cancel the post with removeCallbacks.
 */
fun Context.timeout(f: () -> Unit, time: Long): Handler = Handler().apply { postDelayed({ f() }, time) }

fun Context.timeout(f: Runnable, time: Long): Handler = Handler().apply { postDelayed(f, time) }

/**
 * Runs f at once and then every time milliseconds on the Timer's own background thread, not the UI
 * thread. It keeps running until the caller cancels the returned Timer.
 */
fun Context.interval(f: () -> Unit, time: Long): Timer = Timer().apply {
    scheduleAtFixedRate(object : TimerTask() {
        override fun run() = f()
    }, 0, time)
}

/**
 * Starts a Glide preload, so a later load of the same url can be served from Glide's cache.
 */
fun Context.cacheBackdrop(url: String) {
    Glide.with(this).load(url).preload()
}

fun Context.getColorAccent() = getColorBrand()

/**
 * Reads the brand entry from the application's styles and falls back to opaque white when the
 * styles, their colors or that entry are null. getAppStyles casts the application context, so the
 * application must be a RenraLin.
 */
fun Context.getColorBrand() =
    applicationContext.getAppStyles()?.colors?.getColor("brand")
        ?: Color.parseColor("#FFFFFF")


/**
 * A #RRGGBB key is parsed as is. Any other key falls to defaultColor, or to 0 without one, and
 * Color.parseColor throws IllegalArgumentException on a malformed value.
 */
fun Context.parseCustomColor(key: String, defaultColor: String? = null) = when {
    key.startsWith("#") && key.length == 7 -> Color.parseColor(key)
    key.startsWith("#") && key.length == 7 -> Color.parseColor(key)
    // The four byte pairs are named A, R, G, B by position and joined again as B, A, R, G before
    // parsing as #AARRGGBB. Example: #11223344 gives A=11, R=22, G=33, B=44 and parses #44112233,
    // so alpha is 0x44, red 0x11, green 0x22 and blue 0x33.
    key.startsWith("#") && key.length == 9 -> {
        val A = key.substring(1..2)
        val R = key.substring(3..4)
        val G = key.substring(5..6)
        val B = key.substring(7..8)
        Color.parseColor("#$B$A$R$G")
    }
    defaultColor != null -> Color.parseColor(defaultColor)
    else -> 0
}

fun Context.getColorAccentStateList() = ColorStateList.valueOf(getColorBrand())

/**
 * ColorStateList picks the first state set a view matches, so order matters. A disabled view gets
 * black, and an enabled pressed view matches the pressed row before the enabled row and gets the
 * accent. Any other enabled view gets white.
 */
fun Context.getTextViewColorStateList() = ColorStateList(
    arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_enabled)
    ),
    intArrayOf(
        ContextCompat.getColor(this, R.color.black),
        this.getColorAccent(),
        ContextCompat.getColor(this, R.color.white)
    )
)

fun Context.getLikeTintColorStateList() = ColorStateList(
    arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled)
    ),
    intArrayOf(
        ContextCompat.getColor(this, R.color.black),
        this.getColorAccent()
    )
)

/**
 * Disabled maps to gray and enabled maps to the accent color.
 */
fun Context.getAccentButtonStateList() = ColorStateList(
    arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled)
    ),
    intArrayOf(
        ContextCompat.getColor(this, R.color.gray),
        this.getColorAccent()
    )
)

/**
 * StateListDrawable also uses the first matching state: disabled shows button_gray and enabled
 * shows a new getButtonAccent rectangle.
 */
fun getAccentButtonStateListBy(context: Context) = StateListDrawable().apply {
    addState(
        intArrayOf(-android.R.attr.state_enabled),
        context.getDrawableCompat(R.drawable.button_gray)
    )
    addState(
        intArrayOf(android.R.attr.state_enabled),
        context.getButtonAccent()
    )
}

/**
 * The result is nullable only because getDrawableCompat can return null.
 */
fun getAccentButtonOrGrey(context: Context, showWeb: Boolean): Drawable? {
    return if (showWeb) {
        context.getButtonAccent()
    } else {
        context.getDrawableCompat(R.drawable.button_gray)
    }
}

/**
 * Using the same color for both gradient stops gives a solid fill, here with 12.px rounded
 * corners.
 */
fun Context.getButtonAccent(): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    this.getColorAccent().let { intArrayOf(it, it) }
).apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = 12.px.toFloat()
}

/**
 * Builds the same shape and color as getButtonAccent from a context argument.
 */
fun getButtonAccentByContext(context: Context): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    context.getColorAccent().let { intArrayOf(it, it) }
).apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = 12.px.toFloat()
}

fun Context.getLeftAccent(): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    this.getColorAccent().let { intArrayOf(it, it) }
).apply {
    shape = GradientDrawable.RECTANGLE
    // cornerRadii holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left, so
    // only the left corners are rounded.
    cornerRadii = floatArrayOf(
        12.px.toFloat(),
        12.px.toFloat(),
        0.px.toFloat(),
        0.px.toFloat(),
        0.px.toFloat(),
        0.px.toFloat(),
        12.px.toFloat(),
        12.px.toFloat()
    )
}

fun Context.getRightAccent(): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    this.getColorAccent().let { intArrayOf(it, it) }
).apply {
    shape = GradientDrawable.RECTANGLE
    // Only the top-right and bottom-right pairs are 12, which rounds the right side.
    cornerRadii = floatArrayOf(
        0.px.toFloat(),
        0.px.toFloat(),
        12.px.toFloat(),
        12.px.toFloat(),
        12.px.toFloat(),
        12.px.toFloat(),
        0.px.toFloat(),
        0.px.toFloat()
    )
}

fun Context.getCircleAccent(): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    this.getColorAccent().let { intArrayOf(it, it) }
).apply {
    shape = GradientDrawable.RECTANGLE
    // A 100.px radius fully rounds the ends of views whose shorter side is at most twice that
    // radius.
    cornerRadius = 100.px.toFloat()
}

/**
 * White fill with a 2.px accent outline, in the same rounded shape as getCircleAccent.
 */
fun Context.getCircleAccentBorder(): Drawable {
    val accent = this.getColorAccent()
    val mDrawable = GradientDrawable(/* orientation = */ GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.WHITE, Color.WHITE)
    )
    mDrawable.shape = GradientDrawable.RECTANGLE
    mDrawable.cornerRadius = 100.px.toFloat()
    mDrawable.setStroke(2.px, accent)
    return mDrawable
}

/**
 * The transparent fill means only the accent outline is drawn.
 */
fun Context.getCircleAccentBorderWithoutBackground(): Drawable {
    val accent = this.getColorAccent()
    val mDrawable = GradientDrawable(/* orientation = */ GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
    )
    mDrawable.shape = GradientDrawable.RECTANGLE
    mDrawable.cornerRadius = 100.px.toFloat()
    mDrawable.setStroke(2.px, accent)
    return mDrawable
}

/**
 * The stroke uses the accent color, not white, with a 3.px width and 12.px corners.
 */
fun getWhiteAccentBorderWithoutBackground(context: Context): Drawable {
    val accent = context.getColorAccent()
    val mDrawable = GradientDrawable(/* orientation = */ GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
    )
    mDrawable.shape = GradientDrawable.RECTANGLE
    mDrawable.cornerRadius = 12.px.toFloat()
    mDrawable.setStroke(3.px, accent)
    return mDrawable
}

fun getCircleAccentBorderWithoutBackgroundBy(context: Context): Drawable {
    val accent = context.getColorAccent()
    val mDrawable = GradientDrawable(/* orientation = */ GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
    )
    mDrawable.shape = GradientDrawable.RECTANGLE
    mDrawable.cornerRadius = 100.px.toFloat()
    mDrawable.setStroke(2.px, accent)
    return mDrawable
}

/**
 * OVAL fills the bounds as an ellipse, which is a circle only when the view is square.
 */
fun Context.getCircleAccentIndiSelected(): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    this.getColorAccent().let { intArrayOf(it, it) }
).apply {
    shape = GradientDrawable.OVAL
}

/**
 * color is a color int, not a resource ID.
 */
fun Context.getCircleIndi(color: Int): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    intArrayOf(color, color)
).apply {
    shape = GradientDrawable.OVAL
}

fun getOval(context: Context): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    context.getColorAccent().let { intArrayOf(it, it) }
).apply {
    shape = GradientDrawable.OVAL
}

fun Context.getColorCompat(@androidx.annotation.ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/**
 * res is used as is for both gradient stops, so the value acts as a color int and is not resolved
 * as a resource.
 */
fun Context.getDrawableByColorRes(res: Int): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    intArrayOf(res, res)
)


/**
 * This throws ClassCastException if the application object is not a RenraLin.
 */
fun Context.getAppStyles(): AppStyles? = (this.applicationContext as RenraLin).appStyles


/**
 * Reads the height in pixels from the default display's DisplayMetrics.
 */
fun Context.getDisplayHeight(): Int {
    val display = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

fun Context.getBluetoothAdapter(): BluetoothAdapter? {
    // The safe cast gives null when the service is unavailable, and the adapter is null on devices
    // without Bluetooth.
    val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    return bluetoothManager?.adapter
}

fun Context.isBluetoothEnabled(): Boolean {
    val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    val bluetoothAdapter = bluetoothManager?.adapter
    // Both null cases return false.
    return bluetoothAdapter?.isEnabled ?: false
}
