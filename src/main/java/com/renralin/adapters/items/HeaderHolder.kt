/*
 * Holds a HeaderUI instance in the read-only property ui.
 */
package com.renralin.adapters.items

class HeaderHolder(val ui: HeaderUI)
