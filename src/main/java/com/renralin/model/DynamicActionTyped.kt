/*
 * Mutable action record whose page is a Type; every field is nullable and defaults to null.
 */
package com.renralin.model

data class DynamicActionTyped (
    var type: String? = null,
    var transition: String? = null,
    var page: Type? = null,
    var progressBar: String? = null,
    var nextPageId: String? = null,
    var prevPageId: String? = null,
    var completion: String? = null
)
