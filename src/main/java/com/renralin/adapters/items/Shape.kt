/*
 * Declares four shape constants and nothing else.
 */
package com.renralin.adapters.items

enum class Shape {
    backdrop,
    poster,
    circle,
    square
}
