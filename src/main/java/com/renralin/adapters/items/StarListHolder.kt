/*
 * Wraps a single StarListUI, exposing it as the read-only property ui.
 */
package com.renralin.adapters.items

class StarListHolder(val ui: StarListUI)
