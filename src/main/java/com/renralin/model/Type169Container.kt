package com.renralin.model

/**
 * Stack Container
 */

data class Type169Container(
    var url: String? = null,
    var index: Int? = null,
    var stack: TrendingItem? = null,
): Form()
