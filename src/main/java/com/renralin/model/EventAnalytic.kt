/*
 * Name defaults to empty, target to null, and props to a new empty list per instance.
 */
package com.renralin.model

data class EventAnalytic(
    var name: String = "",
    var target: String? = null,
    var props: List<PropsAnalytic> = mutableListOf()
)
