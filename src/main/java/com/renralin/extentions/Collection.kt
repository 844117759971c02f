/*
 * Returns null only for an empty list, so the index must be in range otherwise.
 */
package com.renralin.extentions

fun <T> List<T>.getElementOrNull(index: Int): T? {
    return if(this.isNotEmpty()) this[index] else null
}
