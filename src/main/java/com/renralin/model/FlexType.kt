/*
 * Holds shared element properties, from id and style to sizes and groupIds, each defaulting to
 * empty, null or zero.
 */
package com.renralin.model

/**
 * All properties are open, so subclasses may override any of them.
 */
open class FlexType(
    open var id: String = "",
    open var style: FlexStyle? = null,
    open var action: String? = null,
    open var onClick: String? = null,
    open var onScrolledToBottom: String? = null,
    open var js: String? = null,
    open var _deep: String = "",
    open var _width: Int = 0,
    open var _height: Int = 0,
    open var _currentBlockHeight: Int = 0,
    open var groupIds: MutableList<String> = mutableListOf(),
    open var analytics: AnalyticsFirebase? = null,
    open var accessibility: String? = null
) : Type()
