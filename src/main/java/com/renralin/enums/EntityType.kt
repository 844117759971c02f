/*
 * Maps integer type codes to entity kinds; resolve returns NONE for any code that matches no
 * entry.
 */
package com.renralin.enums

enum class EntityType(val type: Int) {
    Loading(-1),
    NONE(0),
    USER(1),
    MOVIE(2),
    COLLECTION(3),
    COMMENT(4),
    SEARCH_STRING(5),
    TICKET(9),
    URL(10),
    CustomList(11),
    ;

    companion object {
        fun resolve(type: Int): EntityType = values().find { it.type == type } ?: NONE
    }
}
