/*
 * Resolves style colors and backgrounds by id and turns hex strings into ARGB ints.
 */
package com.renralin.extentions

import android.graphics.Color

import com.renralin.model.StyleBackgrounds
import com.renralin.model.StyleColor

/**
 * A 7-character "#RRGGBB" key is parsed directly. A 9-character "#RRGGBBAA" key is reordered, so
 * "#11223344" becomes "#44112233". Any other key is looked up by id and its light value is used,
 * falling back to black when that value is missing or lacks "#".
 */
fun List<StyleColor>.getColor(key: String): Int {
    var color: String? = when {
        key.startsWith("#") && key.length == 7 -> {
            return Color.parseColor(key)
        }
        key.startsWith("#") && key.length == 9 -> {
            // #RRGGBBAA -> #AARRGGBB
            return Color.parseColor("#" + key.substring(7..8) + key.substring(1..2) + key.substring(3..4) + key.substring(5..6))
        }
        key == "transparent" -> {
            return Color.TRANSPARENT
        }
        else -> this.firstOrNull { it.id == key }?.light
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

fun List<StyleBackgrounds>.getBackground(key: String): StyleBackgrounds? {
    return this.firstOrNull { it.id == key }
}

/**
 * Returns the light value of the first entry with id "background", or "#eeeeee" when there is
 * none.
 */
fun List<StyleColor>.getBackground(): String? {
    this.forEach {
        if (it.id == "background") {
            return it.light
        }
    }
    return "#eeeeee"
}
