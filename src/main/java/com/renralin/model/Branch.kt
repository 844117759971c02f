/*
 * Mutable holder of seven nullable Strings, all defaulting to null, so any may be set after
 * construction.
 */
package com.renralin.model

data class Branch (
    var Title: String? = null,
    var Description: String? = null,
    var Image: String? = null,
    var Deeplink: String? = null,
    var AndroidUrl: String? = null,
    var Id: String? = null,
    var MetaKey: String? = null
)
