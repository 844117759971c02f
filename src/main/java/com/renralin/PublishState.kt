/*
 * Holds the result of publishing a deeplink, with a mutable preview flag and an optional button
 * holder.
 */
package com.renralin

import com.renralin.adapters.items.Button144Holder

class PublishState(
    val deep: String,
    val isSuccess: Boolean,
    var isPreviewScreen: Boolean = false,
    var buttonHolder: Button144Holder? = null
)
