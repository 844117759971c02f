/*
 * Tag that carries a tab holder: any two instances of this class are equal and hash to 0.
 */
package com.renralin

import com.renralin.adapters.items.FlexTab152Holder

class TagTabItemWithData(
    val flexTab152Holder: FlexTab152Holder? = null
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Only the class is checked, so the holder never distinguishes two tags.
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

}
