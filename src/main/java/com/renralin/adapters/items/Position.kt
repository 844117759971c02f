/*
 * Enumerates four sides: left, right, top and bottom.
 */
package com.renralin.adapters.items

enum class Position {
    left,
    right,
    top,
    bottom
}
