/*
 * Holds one MovieUI instance in the read-only property ui.
 */
package com.renralin.adapters.items

class MovieHolder(
    val ui:MovieUI
)
