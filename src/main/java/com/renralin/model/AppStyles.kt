/*
 * Colors and backgrounds are required non-null lists; tabBars alone accepts null.
 */
package com.renralin.model

data class AppStyles(
    val colors: List<StyleColor>,
    val backgrounds: List<StyleBackgrounds>,
    val tabBars: List<TabBarStyle>?
)
