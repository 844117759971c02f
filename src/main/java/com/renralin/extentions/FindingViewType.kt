package com.renralin.extentions

/**
 * Picks which tagged views findViews collects while it walks a view tree.
 */
enum class FindingViewType {
    VIEW_FORM_ITEM,
    VIEW_FORM_BUTTON,
    VIEW_INLINE_AD,
    VIEW_WEB_VIEW_150,
    VIEW_DYNAMIC_CONTAINER,
    SKELETON_CONTAINER
}
