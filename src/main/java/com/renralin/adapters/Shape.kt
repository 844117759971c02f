/*
 * Five lowercase shape names, kept in their declared order.
 */
package com.renralin.adapters

enum class Shape {
    circle,
    square,
    backdrop,
    poster,
    xy
}
