/*
 * Requires every implementer to expose a read-only integer value named type.
 */
package com.renralin.model

interface ListForAdapter{
    val type:Int
}
