/*
 * Type-valued counterpart of Type140ScrollView; unset settings stay null and items default to
 * empty.
 */
package com.renralin.model

data class Type140ScrollViewTyped(
    var items: List<Type> = mutableListOf(),
    var ignoreStatusBar: Boolean? = null,
    var ignoreSafeArea: Boolean? = null,
    var statusBar: String? = null,
) : Form()
