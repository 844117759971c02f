/*
 * Describes a web view: url, shape, minimum height, request headers, cookies, loader type, refresh
 * flag and tColor.
 */
package com.renralin.model

/**
 * cookies and loaderType have no defaults, so every construction must pass them, even as null.
 */
data class Type150FlexWebView(
    var url: String? = null,
    var shape: String? = null,
    var minHeight: Int = 0,
    var headers: HashMap<String, String> = hashMapOf(),
    var cookies: List<CookieWeb>?,
    var loaderType: String?,
    var refreshable: Boolean? = null,
    var tColor: Int? = null,
) : FlexType()
