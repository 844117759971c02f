/*
 * Pairs a Reals169Holder with a list of Type entries and an optional index, each null by default.
 */
package com.renralin.model

import com.renralin.adapters.items.Reals169Holder

data class ItemsRealsResult (
        var holder: Reals169Holder? = null,
        var items: List<Type>? = null,
        var index: Int? = null
)
