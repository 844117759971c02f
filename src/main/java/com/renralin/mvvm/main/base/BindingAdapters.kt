/*
 * Data binding adapters that map XML attributes onto view changes: they recolor views with the
 * colors from getColorAccent and getColorBrand, toggle visibility and padding, and set up
 * RecyclerViews and text fields. Several attributes, such as app:isColorAccent, app:show and
 * app:clear, are overloaded, and data binding picks the overload by the view class and the type of
 * the bound expression. Most Boolean adapters act only on true, so false or null leaves the view's
 * current styling in place rather than resetting it. The AlertDialog helpers are plain functions,
 * not adapters. setHandlesColor hands drawables it reads by reflection to tintDrawable.
 */
package com.renralin.mvvm.main.base

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.chaos.view.PinView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.getAccentButtonStateList
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.tintRes
import com.renralin.extentions.getColorBrand
import com.renralin.extentions.getTextViewColorStateList
import com.renralin.extentions.load
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.selectable

/**
 * A null resource id leaves the current image unchanged instead of clearing it.
 */
@BindingAdapter("android:src")
fun setImageResource(view: ImageButton, resource: Int?) { resource?.let { view.setImageResource(it) } }

/**
 * This overload is chosen when the bound expression is a Drawable; null is ignored, as with the
 * Int overload.
 */
@BindingAdapter("android:src")
fun setImageResource(view: ImageButton, resource: Drawable?) { resource?.let { view.setImageDrawable(it) } }

/**
 * This is the only color adapter here that also acts on false: true applies getColorAccent, false
 * applies R.color.gray, and null changes nothing.
 */
@BindingAdapter("app:accentTextColorOrGrey")
fun setAccentTextColorOrGrey(view: TextView, resource: Boolean?) {
    resource?.let { view.setTextColor(if (it) view.context.getColorAccent() else ContextCompat.getColor(view.context, R.color.gray)) }
}

/**
 * Acts only on true; false does not restore any earlier text color.
 */
@BindingAdapter("app:textAccentColor")
fun setAccentTextColor(view: TextView, resource: Boolean?) { resource?.let { if (it) view.setTextColor(view.context.getColorAccent()) } }

/**
 * tintRes is called with a resolved color value from getColorAccent, not with a resource id.
 */
@BindingAdapter("app:tintAccent")
fun setTintAccent(view: ImageView, resource: Boolean?) { resource?.let { if (it) view.tintRes(view.context.getColorAccent()) } }

@BindingAdapter("app:bgAccent")
fun setBgAccent(view: View, resource: Boolean?) { resource?.let { if (it) view.setBackgroundColor(view.context.getColorAccent()) } }

/**
 * Sets the PinView's line color to getColorAccent only when the value is true.
 */
@BindingAdapter("app:lineAccentColor")
fun setLineColor(view: PinView, resource: Boolean?) { resource?.let { if (it) view.setLineColor(view.context.getColorAccent()) } }

/**
 * The color state list from getTextViewColorStateList replaces the text color for every state.
 */
@BindingAdapter("app:textViewColorStateList")
fun getTextViewColorStateList(view: TextView, resource: Boolean?) { resource?.let { if (it) view.setTextColor(view.context.getTextViewColorStateList()) } }

/**
 * GONE removes the view from layout, so a null drawable also frees the space the view took up.
 */
@BindingAdapter("app:show")
fun show(view: View, drawable: Drawable?) { view.visibility = if (drawable != null) View.VISIBLE else View.GONE }

@BindingAdapter("app:show")
fun show(view: View, flag: Boolean) { view.visibility = if (flag) View.VISIBLE else View.GONE }

/**
 * True shows the view; false hides it with INVISIBLE, so it keeps its place in the layout, unlike
 * app:show.
 */
@BindingAdapter("app:invisible")
fun setInvisible(view: View, flag: Boolean) { view.visibility = if (flag) View.VISIBLE else View.INVISIBLE }

/**
 * The value is in pixels and is used for both top and bottom; the existing left and right padding
 * are kept.
 */
@BindingAdapter("app:verticalPadding")
fun setVerticalPadding(view: View, value: Int) { view.setPadding(view.paddingLeft, value, view.paddingRight, value) }

@BindingAdapter("app:textUnderline")
fun setUnderlineText(view: Button, text: String) {
    val spannableString = SpannableString(text)
    // The span covers the whole string, from 0 to its length; an empty string gets a zero-length
    // span and shows nothing underlined.
    spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
    view.text = spannableString
}

/**
 * Each binding creates a new vertical, non-reversed LinearLayoutManager and replaces any manager
 * already set.
 */
@BindingAdapter("verticalLayoutManager")
fun setVirticalLayoutManager(recyclerView: RecyclerView, flag: Boolean = true) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,
        LinearLayoutManager.VERTICAL, false)
}

@BindingAdapter("app:nestedScrollingEnabled")
fun setNestedScrollingEnabled(rv: RecyclerView, flag: Boolean = true) { rv.isNestedScrollingEnabled = flag }

/**
 * Acts only when the adapter is a UniversalAdapter; a null RecyclerView, a missing adapter or any
 * other adapter type falls through the when and does nothing.
 */
@BindingAdapter("app:clear")
fun setClear(rv: RecyclerView?, flag: Boolean = false) { when (val adapter = rv?.adapter) { is UniversalAdapter -> adapter.clear() } }

/**
 * Same adapter check as app:clear, but calls unload instead of clear.
 */
@BindingAdapter("app:unload")
fun setUnload(rv: RecyclerView?, flag: Boolean) { when (val adapter = rv?.adapter) { is UniversalAdapter -> adapter.unload() } }

/**
 * A null url returns early, so the view keeps whatever image it already shows.
 */
@BindingAdapter("app:image")
fun setImage(view: ImageView, url: String?) { view.load(url ?: return) }

@BindingAdapter("app:imageCircle")
fun setImageCircle(view: ImageView, url: String?) { view.loadUserCircle(url ?: return) }

/**
 * SRC_IN keeps the spinner's shape and replaces its pixels with the given color. A null loader or
 * a missing indeterminate drawable is skipped.
 */
@BindingAdapter("progressColor")
fun setProgressBarColor(loader: ProgressBar?, color: Int) { loader?.indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN) }

/**
 * Despite the attribute's name, the color used is getColorBrand. It is applied only when the value
 * is true.
 */
@BindingAdapter("app:progressAccentColor")
fun setProgressBarAccentColor(loader: ProgressBar?, resource: Boolean?) { resource?.let { if (it) loader?.indeterminateDrawable?.setColorFilter(loader.context.getColorBrand(), PorterDuff.Mode.SRC_IN) } }

/**
 * Expects the layout's first child to be a ViewGroup whose first child is the EditText; any other
 * structure throws a ClassCastException here.
 */
@BindingAdapter("app:clear")
fun setClear(view: TextInputLayout, flag: Boolean) {
    ((view.getChildAt(0) as ViewGroup).getChildAt(0) as EditText)
        .addTextChangedListener(object : TextWatcher {
            // Any edit turns off the error display, which hides the text set through
            // app:errorMessage. Each binding call adds another watcher; it does not replace the
            // old one.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { view.isErrorEnabled = false }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
}

@BindingAdapter("android:layout_marginTop")
fun setMarginTop(view: View, topMargin: Float) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    // Math.round maps the Float pixel value to the nearest Int, so 12.4 becomes 12 and 12.5
    // becomes 13; the other three margins are copied unchanged.
    layoutParams.setMargins(layoutParams.leftMargin, Math.round(topMargin), layoutParams.rightMargin, layoutParams.bottomMargin)
    view.layoutParams = layoutParams
}

/**
 * Acts on any non-null value, false included, because the Boolean itself is not checked.
 */
@BindingAdapter("app:setAccentBackgroundList")
fun setAccentBackgroundList(view: Button, res: Boolean?) { res?.let { view.backgroundTintList = view.context.getAccentButtonStateList() } }

/**
 * The underline tint uses the accent color while focused and R.color.edit_text_unfocused
 * otherwise, since a ColorStateList returns the color of the first state set that matches.
 */
@BindingAdapter("app:isColorAccent")
fun isColorAccent(view: TextInputEditText, isColorAccent: Boolean) {
    if (isColorAccent) view.supportBackgroundTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        ),
        intArrayOf(
            view.context.getColorAccent(),
            ContextCompat.getColor(view.context, R.color.edit_text_unfocused)
        )
    )
}

@BindingAdapter("app:isColorAccent")
fun isColorAccent(view: SwitchCompat, isColorAccent: Boolean) {
    if (isColorAccent) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        // The thumb colors, like the track colors below, pair with states by index: the first
        // color for checked, the second for unchecked.
        val thumbColors = intArrayOf(
            Color.parseColor("#34C759"),
            ContextCompat.getColor(view.context, R.color.gray)
        )

        val trackColors = intArrayOf(
            Color.parseColor("#7834C759"),
            ContextCompat.getColor(view.context, R.color.edit_text_unfocused)
        )

        // DrawableCompat.setTintList is applied to the wrapped drawables; the wrapped results are
        // not set back on the switch.
        DrawableCompat.setTintList(
            DrawableCompat.wrap(view.thumbDrawable),
            ColorStateList(states, thumbColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(view.trackDrawable),
            ColorStateList(states, trackColors)
        )
    }
}

@BindingAdapter("app:isColorAccent")
fun isColorAccent(view: AppCompatCheckBox, isColorAccent: Boolean) {
    if (isColorAccent) {
        // States are matched in order. A disabled box gets gray whether or not it is selected. An
        // enabled box gets R.color.unselected when unchecked and the accent color when checked.
        // For example, an enabled, checked box fails the first three sets and matches the fourth.
        val states = arrayOf(
            intArrayOf(
                -android.R.attr.state_enabled,
                -android.R.attr.state_selected
            ),
            intArrayOf(
                -android.R.attr.state_enabled,
                android.R.attr.state_selected
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                -android.R.attr.state_checked
            ), intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_checked
            )
        )
        val colors = intArrayOf(
            ContextCompat.getColor(view.context, R.color.gray),
            ContextCompat.getColor(view.context, R.color.gray),
            ContextCompat.getColor(view.context, R.color.unselected),
            view.context.getColorAccent()
        )
        // supportButtonTintList tints only the check mark drawable, not the label text.
        view.supportButtonTintList = ColorStateList(states, colors)

    }
}

/**
 * Same state table and colors as the AppCompatCheckBox overload, applied to the radio button's
 * button drawable.
 */
@BindingAdapter("app:isColorAccent")
fun isColorAccent(view: AppCompatRadioButton, isColorAccent: Boolean) {
    if (isColorAccent) {
        val states = arrayOf(
            intArrayOf(
                -android.R.attr.state_enabled,
                -android.R.attr.state_selected
            ),
            intArrayOf(
                -android.R.attr.state_enabled,
                android.R.attr.state_selected
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                -android.R.attr.state_checked
            ), intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_checked
            )
        )
        val colors = intArrayOf(
            ContextCompat.getColor(view.context, R.color.gray),
            ContextCompat.getColor(view.context, R.color.gray),
            ContextCompat.getColor(view.context, R.color.unselected),
            view.context.getColorAccent()
        )
        view.supportButtonTintList = ColorStateList(states, colors)

    }
}

/**
 * getButton returns null until the dialog has created its buttons, for example after show(), so
 * earlier calls quietly do nothing through the safe calls.
 */
fun setTextColorAccent(dialog: AlertDialog): Unit? {
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(dialog.context.getColorAccent())
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(dialog.context.getColorAccent())
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(dialog.context.getColorAccent())
    // The return value is whatever selectable returns for the positive button, or null when the
    // dialog has no positive button.
    return dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.selectable()
}

/**
 * The androidx dialog takes the same DialogInterface button constants, here reached through
 * android.app.AlertDialog.
 */
fun setTextColorAccent(dialog: androidx.appcompat.app.AlertDialog): Unit? {
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(dialog.context.getColorAccent())
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(dialog.context.getColorAccent())
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(dialog.context.getColorAccent())
    return dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.selectable()
}

/**
 * Same steps as setTextColorAccent, except every button gets getColorBrand.
 */
fun setTextColorBrand(dialog: AlertDialog): Unit? {
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(dialog.context.getColorBrand())
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(dialog.context.getColorBrand())
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(dialog.context.getColorBrand())
    return dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.selectable()
}

fun setTextColorBrand(dialog: androidx.appcompat.app.AlertDialog): Unit? {
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(dialog.context.getColorBrand())
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(dialog.context.getColorBrand())
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.selectable()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(dialog.context.getColorBrand())
    return dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.selectable()
}

/**
 * The Boolean value is not read; the handles always get getColorBrand.
 */
@BindingAdapter("app:setHandlesColor")
fun setHandlesColor(textView: TextView, isColorAccent: Boolean) {
    val color = textView.context.getColorBrand()

    // From Android Q, TextView has public getters for the handle drawables, so they are tinted in
    // place and reflection is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textView.textSelectHandleLeft?.let { DrawableCompat.setTint(it, color) }
        textView.textSelectHandleRight?.let { DrawableCompat.setTint(it, color) }
        textView.textSelectHandle?.let { DrawableCompat.setTint(it, color) }
        return
    }

    // Before Q the selection handles are only reachable through the private editor fields
    val editorField = runCatching {
        // runCatching makes a missing or inaccessible field give null instead of throwing.
        TextView::class.java.getDeclaredField("mEditor").apply { if (!isAccessible) isAccessible = true }
    }.getOrNull()

    try {
        // Without an editor field, the handle fields are looked up on the TextView itself and read
        // from it.
        val editor = if (editorField == null) textView else editorField.get(textView)
        val editorClass = editorField?.let { editor!!.javaClass } ?: TextView::class.java

        val handleFieldNames = arrayOf("mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter")
        val handleResFieldNames = arrayOf("mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes")

        for (i in handleFieldNames.indices) {
            // The arrays pair up by index: left, right and center handle fields, each with the
            // TextView field holding its resource id.
            val handleField = editorClass.getDeclaredField(handleFieldNames[i]).apply { isAccessible = true }
            var handle = handleField.get(editor) as? Drawable

            // A handle that has not been created yet is null, so its drawable is loaded from the
            // resource id stored on the TextView.
            if (handle == null) {
                val resField = TextView::class.java.getDeclaredField(handleResFieldNames[i]).apply { isAccessible = true }
                val resId = resField.getInt(textView)
                handle = ContextCompat.getDrawable(textView.context, resId)
            }

            // The tinted drawable is written back into the handle field, so the editor draws the
            // colored handle next time.
            if (handle != null) {
                val coloredDrawable = tintDrawable(handle, color)
                handleField.set(editor, coloredDrawable)
            }
        }

    } catch (e: Exception) {
        // Any missing field or failed lookup ends the loop at that handle; handles already tinted
        // keep their color and the rest stay as they were.
        e.printStackTrace()
    }
}

/**
 * Vector drawables are tinted in place and returned as they are.
 */
fun tintDrawable(drawable: Drawable, color: Int): Drawable {
    return when (drawable) {
        is VectorDrawableCompat -> {
            drawable.setTintList(ColorStateList.valueOf(color))
            drawable
        }
        is VectorDrawable -> {
            drawable.setTintList(ColorStateList.valueOf(color))
            drawable
        }
        else -> {
            // Other drawables are wrapped so DrawableCompat can tint them, and the function
            // returns DrawableCompat.unwrap of that wrapper rather than the wrapper itself.
            val wrapped = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrapped, color)
            DrawableCompat.unwrap(wrapped)
        }
    }
}

/**
 * Sets the floating hint to the accent color while focused and R.color.edit_text_unfocused
 * otherwise; false leaves the hint colors unchanged.
 */
@BindingAdapter("app:isHintColorAccent")
fun isHintColorAccent(view: TextInputLayout, isHintColorAccent: Boolean) {
    if (isHintColorAccent) view.defaultHintTextColor = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        ),
        intArrayOf(
            view.context.getColorAccent(),
            ContextCompat.getColor(view.context, R.color.edit_text_unfocused)
        )
    )
}

/** The field's error text (the older edit-profile form's e-mail and phone); null clears it. */
@BindingAdapter("app:errorMessage")
fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
    view.error = errorMessage
}

/**
 * The TextInputEditText overload tints the underline rather than the hint, and uses getColorBrand
 * for the focused state.
 */
@BindingAdapter("app:isHintColorAccent")
fun isHintColorAccent(view: TextInputEditText, isHintColorAccent: Boolean) {
    if (isHintColorAccent) view.supportBackgroundTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        ),
        intArrayOf(
            view.context.getColorBrand(),
            ContextCompat.getColor(view.context, R.color.edit_text_unfocused)
        )
    )
}

@BindingAdapter("app:isHighlightColorBrand")
fun isHighlightColorBrand(view: TextInputEditText, isHighlightColorBrand: Boolean) {
    // setAlphaComponent replaces the brand color's alpha with 0x44, that is 68 out of 255, about
    // 27 percent opacity, for the selection highlight.
    if (isHighlightColorBrand) view.highlightColor = ColorUtils.setAlphaComponent(view.context.getColorBrand(), 0x44)
}

/**
 * Only the selected tab indicator is recolored; the tab text colors are left alone.
 */
@BindingAdapter("app:isColorAccent")
fun isColorAccent(view: TabLayout, isHintColorAccent: Boolean) {
    if (isHintColorAccent) view.setSelectedTabIndicatorColor(view.context.getColorAccent())
}

/**
 * Works like app:nestedScrollingEnabled, but takes a required Boolean under a different attribute
 * name.
 */
@BindingAdapter("app:isNestedScrollingEnabled")
fun isNestedScrollingEnabled(rv: RecyclerView, isNestedScrollingEnabled: Boolean) { rv.isNestedScrollingEnabled = isNestedScrollingEnabled }
