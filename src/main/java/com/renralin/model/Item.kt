/*
 * Carries mutable per-entry state: sizes, type, showing and autoplay flags, distances to center,
 * top and bottom, video address and next-page link.
 */
package com.renralin.model

/**
 * Only position, heightMain, heightEl and type lack defaults, so every construction must pass
 * them.
 */
data class Item(
    var id: Int = 0,
    var position: Int,
    var heightMain: Int,
    var heightEl: Int,
    var type: Int,
    var isShowing: Boolean = false,
    var isAutoplayRun: Boolean = false,
    var AutoPlay: Boolean = false,
    var VideoUrl: String = "",
    var minDistanceToCenter: Int = 0,
    var minDistanceToTop: Int = 0,
    var minDistanceToBottom: Int = 0,
    var cardType: Int = 0,
    var IsEndItemForFirstRequestLocal: Boolean = false,
    var nextPageUrl: String? = null
)
