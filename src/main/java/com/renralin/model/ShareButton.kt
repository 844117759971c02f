/*
 * Holds an optional URL and an optional Branch, both null when omitted.
 */
package com.renralin.model

data class ShareButton(val Url: String? = null, val Branch: Branch? = null)
