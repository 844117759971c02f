package com.renralin.model

import com.renralin.adapters.items.ScrollList148Holder

/**
 * A horizontal list's next page, mapped, for the holder that asked for it.
 */
data class ItemsHorizontalResult(val holder: ScrollList148Holder?, val items: List<Type>?)
