/*
 * Same id and flag as DynamicState, but the container is a Type.
 */
package com.renralin.model

data class DynamicStateTyped(

    var id: String? = null,
    var value: Boolean? = null,
    var container: Type? = null

    )
