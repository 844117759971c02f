/*
 * Reads style values from a map, parsing fonts with Gson, scaling sizes to px and turning hex
 * colors into ARGB ints.
 */
package com.renralin.extentions

import android.graphics.Color

import com.google.gson.Gson
import com.renralin.model.Font
import com.renralin.model.StyleColor

fun <K, V> Map<K, V>.getTextSize(key: K): Float {
    var text = key.toString()
    // A key that already starts with "{" is itself parsed as Font JSON; otherwise the map's value
    // for that key is parsed. A missing size falls back to 14f.
    if (!text.startsWith("{")) text = this[key]?.toString().default("{}")
    val font = Gson().fromJson(text, Font::class.java)
    return (font.size?.toFloat() ?: 14f)
}

fun <K, V> Map<K, V>.getWeight(key: K): String? {
    var text = key.toString()
    if (!text.startsWith("{")) text = this[key]?.toString().default("{}")
    val font = Gson().fromJson(text, Font::class.java)
    return font.weight ?: "regular"
}

fun <K, V> Map<K, V>.getIconSize(key: K): Int {
    // The value is parsed as an Int and scaled to px; an absent key gives 14 scaled to px.
    return this[key]?.toString()?.toInt()?.px ?: 14.px
}

fun <K, V> Map<K, V>.getColor(key: K): Int {
    var color: String? = when {
        // Unlike the List version, any key starting with "#" is parsed as is, with no reordering.
        // Other keys must map to a StyleColor, whose light hex is used, or black otherwise.
        key.toString().startsWith("#") -> {
            return Color.parseColor(key.toString())
        }
        key.toString() == "transparent" -> {
            return Color.TRANSPARENT
        }
        else -> (this[key] as? StyleColor)?.light
    }

    if (color.isNullOrEmpty() || !color.startsWith("#")) {
        return Color.parseColor("#000000")
    }
    if (color.length == 9) {
        // #RRGGBBAA -> #AARRGGBB
        color = "#${color.substring(7..8)}${color.substring(1..2) + color.substring(3..4) + color.substring(5..6)}"
    }
    return Color.parseColor(color)
}

fun <K, V> Map<K, V>.getMargin(key: K): Int {
    // Margins stay unscaled with 0 as the fallback, while getHeight scales to px and falls back to
    // 1 scaled to px.
    return this[key]?.toString()?.toInt() ?: 0
}

fun <K, V> Map<K, V>.getHeight(key: K): Int {
    return this[key]?.toString()?.toInt()?.px ?: 1.px
}
