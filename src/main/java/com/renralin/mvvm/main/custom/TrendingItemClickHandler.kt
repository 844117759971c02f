/*
 * Handles a click on an item in the custom dialog. It decides whether the opened content should
 * autoplay, calls the dialog's sendScrollDeep, and then has the navigation controller open the
 * item. Without a binding, it opens the item through the Anko component. With a binding, it opens
 * it through that binding and also passes the analytics name and the advertisement. Both paths end
 * by asking the view model for a ticket.
 */
package com.renralin.mvvm.main.custom

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.renralin.adapters.items.CardUI
import com.renralin.adapters.items.VideoUI
import com.renralin.databinding.FragmentCustomDialogBinding
import com.renralin.databinding.ItemListItemBinding
import com.renralin.extentions.default
import com.renralin.model.TrendingItem

import org.jetbrains.anko.AnkoComponent

class TrendingItemClickHandler(private val dialog: CustomFragmentDialog, private val viewModel: CustomViewModel, private val dialogBinding: FragmentCustomDialogBinding)
    : (Any?, AnkoComponent<in ViewGroup>, String, Int, Int, ViewDataBinding?) -> Unit {

    override fun invoke(custom: Any?, anko: AnkoComponent<in ViewGroup>, trName: String, id: Int, position: Int, binding: ViewDataBinding?) {
        // Clicks do nothing while viewModel.isTouch() returns true.
        if (viewModel.isTouch()) return

        var type = (custom as? TrendingItem)?.type.toString()
        // A video or card UI reuses its player's current play state when the item has a video. If
        // the item has no video, or the UI is another kind, the network helper's autoplay setting
        // decides. A missing player counts as not playing.
        val autoplay = if (anko is VideoUI) {
            val video = (custom as? TrendingItem)?.video
            if (video.isNullOrEmpty()) viewModel.networkHelper.isAutoplay()
            else anko.playerView?.isPlay() ?: false
        } else if (anko is CardUI) {
            val videoUrl = (custom as? TrendingItem)?.videoUrl
            if (videoUrl.isNullOrEmpty()) viewModel.networkHelper.isAutoplay()
            else anko.playerView?.isPlay() ?: false
        } else viewModel.networkHelper.isAutoplay()

        dialog.sendScrollDeep()

        if (binding == null)
            viewModel.navigationController.openFromDeeplink(
                custom as TrendingItem,
                anko,
                "${trName}$id",
                dialog.url,
                autoplay,
                id,
                type,
                position
            ) { viewModel.getTicket(it) }
        else {
            // List item bindings use the item's parent type instead of its own type.
            if (binding is ItemListItemBinding) type = (custom as TrendingItem).parentType.toString()
            viewModel.navigationController.openFromDeeplinkBinding(custom as TrendingItem, binding, "${trName}$id",
                viewModel.analitics?.name.default(""), autoplay, id, type, position, viewModel.advertisement, dialog.url) {
                viewModel.getTicket(it)
            }
        }
    }
}
