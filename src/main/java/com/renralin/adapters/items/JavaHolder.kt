package com.renralin.adapters.items

import android.view.View
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.model.Type

/**
 * Flex holder that page commands (show, hide, remove, insert, json) and the end of scrolling can
 * reach by its deep. Holders with children pass a nested deep on; leaves act on themselves.
 */
abstract class JavaHolder(
    view: View,
    openUrl: (url: String) -> Unit = {},
    protected val onScrollEnded: (blockId: String) -> Unit = {}
) : ActionStyleBaseFlexHolder(view, openUrl) {

    open fun show(deep: String, currentBlockHeight: Int) {
        itemView.visible()
    }

    open fun hide(deep: String, currentBlockHeight: Int) {
        itemView.gone()
    }

    open fun remove(deep: String, newBlockHeight: Int, oldBlockHeight: Int) {}

    open fun insertAfter(deep: String, items: List<Type>, newBlockHeight: Int) {}

    open fun insertBefore(deep: String, items: List<Type>, newBlockHeight: Int) {}

    open fun json(deep: String, items: List<Type>, newBlockHeight: Int, oldBlockHeight: Int) {}

    open fun changeHeight(newParentHeight: Int) {
        getBlock()?.layoutParams?.height = newParentHeight
        getBlock()?.requestLayout()
    }

    // Sends this block's own onScrolledToBottom action, if it has one.
    open fun scrollEnded() {
        val onScroll = itemActionStyled?.onScrolledToBottom ?: ""
        if (onScroll.isNotEmpty()) {
            onScrollEnded(onScroll)
        }
    }
}
