/*
 * Holds a CardUI instance in the read-only property ui.
 */
package com.renralin.adapters.items

class CardHolder(val ui: CardUI)
