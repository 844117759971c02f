/*
 * Mutable holder whose Image and Text fields may each be null, so callers must check.
 */
package com.renralin.model

data class IconButton(var Image: String?, var Text: String?)
