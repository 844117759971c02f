package com.renralin.model

import com.renralin.adapters.items.Reals169Holder

/**
 * A reels block's loaded items (null when the load failed) for the holder that asked, at its index.
 */
data class ItemsRealsResult(val holder: Reals169Holder?, val items: List<Type>?, val index: Int?)
