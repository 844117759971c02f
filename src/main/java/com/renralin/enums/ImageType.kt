/*
 * Lists image display shapes, each paired with an integer code.
 */
package com.renralin.enums

enum class ImageType(val type: Int) {
    None(0),
    Circle(1),
    Rectangle(2),
    Icon(3),
    Poster(4),
    Backdrop(5),
}
