/*
 * Holds an AdsUI instance in the read-only property ui.
 */
package com.renralin.adapters.items

class AdsHolder(val ui: AdsUI)
