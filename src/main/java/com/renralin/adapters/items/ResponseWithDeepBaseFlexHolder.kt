package com.renralin.adapters.items

import android.view.View

/**
 * A holder with children: the result of a request reaches the child named by the deep.
 */
abstract class ResponseWithDeepBaseFlexHolder(
    view: View,
    openUrl: (url: String) -> Unit = {},
    onScrollEnded: (blockId: String) -> Unit = {}
) : JavaHolder(view, openUrl, onScrollEnded) {

    abstract fun success(_deep: String)

    abstract fun failure(_deep: String)
}
