/*
 * Fills one TextView with two parts: the filter label, whose filter name is drawn in the accent
 * color, and a tappable reset link that calls clickResetFilters. Each part is built as its own
 * SpannableString, and TextUtils.expandTemplate joins them while keeping their spans.
 * LinkMovementMethod is then set on the TextView so that the ClickableSpan receives taps.
 */
package com.renralin.adapters.items

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.renralin.R
import com.renralin.databinding.ItemFilterBinding
import com.renralin.extentions.getColorAccent
import com.renralin.model.TrendingItem

/**
 * clickResetFilters defaults to an empty lambda, so without it the link still shows but a tap has
 * no effect.
 */
class FilterHolder(private val binding: ItemFilterBinding, private val clickResetFilters: () -> Unit = {}) {
    fun bind(trendingItem: TrendingItem) {
        val filterName = trendingItem.filterName
        with(binding.textView) {
            val filters =
                String.format(context.resources.getString(R.string.Filter_item), filterName)
            val spannableString = SpannableString(filters)

            val filterNameItem = filterName
            // Only the first occurrence of filterName is colored, and the formatted string must
            // contain it, or start is -1. For example, the name "Drama" in "Filter: Drama" gives
            // start 8 and end 13.
            val start = filters.indexOf(filterNameItem)
            val end = start + filterNameItem.length

            spannableString.setSpan(ForegroundColorSpan(context.getColorAccent()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val resetFilters = context.resources.getString(R.string.Reset_filters)
            val resetSpannableString = SpannableString(resetFilters)
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // cancelPendingInputEvents exists only from API 19 (KitKat), so it is guarded;
                    // it drops input still queued for the view, such as a pending long press.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.cancelPendingInputEvents()
                    }
                    clickResetFilters()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Runs after the default link styling, so the link color is replaced by the
                    // accent color.
                    if (this@with.context != null) {
                        ds.color = this@with.context.getColorAccent()
                    }
                }
            }

            resetSpannableString.setSpan(
                clickable,
                0,
                resetFilters.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // ^1 and ^2 are replaced by the two styled strings, with a space between them.
            text = TextUtils.expandTemplate("^1 ^2", spannableString, resetSpannableString)

            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
