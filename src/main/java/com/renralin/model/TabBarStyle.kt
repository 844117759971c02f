/*
 * Groups tab bar colors, divider, tint and font, all nullable and without defaults.
 */
package com.renralin.model

data class TabBarStyle(
    val id: String?,
    val backgroundColor: String?,
    val dividerColor: String?,
    val tintColor: String?,
    val font: TabFont?
)
