/*
 * Pairs an id and a flag with a TrendingItem container, all null by default.
 */
package com.renralin.model

data class DynamicState(

    var id: String? = null,

    var value: Boolean? = null,

    var container: TrendingItem? = null

)
