/*
 * Maps integer role codes to user roles; resolve returns None for any unmatched code.
 */
package com.renralin.enums

enum class RoleType (val type: Int) {
    None(0),
    Admin(1),
    User(2),
    Star(3),
    Distributor(4),
    Provider(5),
    Other(6),
    ;

    companion object {
        fun resolve(type: Int): RoleType = values().find { it.type == type } ?: None
    }
}
