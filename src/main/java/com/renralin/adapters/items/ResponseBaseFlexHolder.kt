package com.renralin.adapters.items

import android.view.View

/**
 * A holder that answers the result of the request its tap started (a button with a loader).
 */
abstract class ResponseBaseFlexHolder(
    view: View,
    openUrl: (url: String) -> Unit = {},
    onClick: (url: String) -> Unit = {},
    onScrollEnded: (blockId: String) -> Unit = {}
) : JavaHolder(view, openUrl, onScrollEnded) {

    abstract fun success()

    abstract fun failure()
}
