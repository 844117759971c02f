/*
 * Maps integer type codes to named cases. The negative codes from -8 to -4 are status cases, and
 * NONE (0) is the fallback. The positive codes name element types, and each shadow variant uses
 * the negation of its base code.
 */
package com.renralin.enums

enum class TrendingType(val type: Int) {
    EXCEPTION(-8),
    EMPTY(-7),
    ERROR(-6),
    NO_INTERNET(-5),
    TIMEOUT(-4),
    NONE(0),

    VIEW_139(139),
    SCROLLVIEW_140(140),
    CONTAINER_141(141),
    CONTAINER_141_WITH_SHADOW(-141),
    MEDIA_142(142),
    MEDIA_142_WITH_SHADOW(-142),
    CONTENT_143(143),
    CONTENT_143_WITH_SHADOW(-143),
    BUTTON_144(144),
    EDIT_TEXT_146(146),
    SWITCH_147(147),
    SCROLL_LIST_148(148),
    FLEXTABS_149(149),
    FLEX_WEB_VIEW_150(150),
    LOADING_151(151),
    TAB_FLEX_152(152),
    DYNAMIC_CONTAINER_156(156),
    Z_STACK_157(157),
    PROGRESS_158(158),
    SKELETON_LOADER_159(159),
    SLIDES_160(160),
    CIRCLE_ICONS_161(161),
    RATE_CONTROL_162(162),
    RATE_ITEM_163(163),
    PHONE_INPUT_164(164),
    PHONE_CODE_INPUT_165(165),
    INLINE_AD_166(166),
    WALLET_BUTTON_167(167),
    REALS_CONTAINER_169(169),
    MARS_IMAGE_170(170),

    ;

    companion object {

        /**
         * Scans every case and returns the first whose code matches, or NONE when none does. For
         * example, resolve(-142) gives MEDIA_142_WITH_SHADOW, and resolve(145) gives NONE because
         * no case has code 145.
         */
        fun resolve(type: Int): TrendingType {
            return values().filter { it.type == type }.getOrNull(0)
                ?: NONE
        }

    }
}
