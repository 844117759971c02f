/*
 * Holds a StarUI instance and adds no behaviour of its own.
 */
package com.renralin.adapters.items

class StarHolder(
    val ui: StarUI
)
