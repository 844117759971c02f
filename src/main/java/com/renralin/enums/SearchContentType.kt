/*
 * Maps integer codes to searchable content kinds; resolve returns NONE for any code that matches
 * no entry.
 */
package com.renralin.enums

enum class SearchContentType (val type: Int) {
    NONE(0),
    USER(1),
    MOVIE(2),
    COLLECTION(3),
    COMMENT(4),
    SEARCHSTRING(5),
    ;

    companion object {
        fun resolve(type: Int): SearchContentType = values().find { it.type == type } ?: NONE
    }
}
