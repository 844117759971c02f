/*
 * Holds one element's style settings as a data class, where null fields and false flags mean the
 * setting was not given.
 */
package com.renralin.model

/**
 * Most fields are var and can be changed in place, but maskedCorners, shadowAdvanced, blur and
 * rotation are val, so set those through the constructor or copy; columnWidth starts at 12f.
 */
data class FlexStyle(
    var padding: Padding? = null,
    var margin: Margin? = null,
    var font: FlexFont? = null,
    var hasBorder: Boolean = false,
    var hasShadow: Boolean = false,
    var roundCorners: Boolean = false,
    var columnWidth: Float = 12f,
    var background: FlexBackground? = null,
    var borderAdvanced: List<FlexBorderAdvanced>? = null,
    var borderRadius: FlexBorderRadius? = null,
    var cornerRadius: Int? = null,
    var align: FlexAlign? = null,
    var contentAlign: FlexAlign? = null,
    var borderWidth: Float? = null,
    var borderColor: String? = null,
    val maskedCorners: List<String>? = null,
    val shadowAdvanced: ShadowAdvanced? = null,
    val blur: BlurBackground? = null,
    val rotation: Double? = null,
    // The older list holders' text and background colours (CardUI)
    var color: String? = null,
    var backgroundColor: String? = null
)
