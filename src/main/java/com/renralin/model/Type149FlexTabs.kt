package com.renralin.model

/**
 * Form container holding a list of tabs.
 *
 * @property tabMode Display mode of the tabs
 * @property items List of FlexTab children
 */
data class Type149FlexTabs(
    var tabMode: String? = null,
    var items: List<FlexTab> = ArrayList()
) : Form()
