/*
 * Binds a Type167WalletButton. The shared margin, padding, foreground, background and block views
 * all resolve to this layout's container and block. bind itself only decides whether the standard
 * wallet image is shown.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemWalletButton167Binding
import com.renralin.extentions.showOrGone
import com.renralin.model.Type
import com.renralin.model.Type167WalletButton

/**
 * The "add to wallet" button: the standard badge unless the block draws its own look; a tap
 * sends its action (action/wallet or action/wallet_json).
 */
class WalletButton167Holder(
    val binding: ItemWalletButton167Binding,
    private val openUrl: (String) -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    var item: Type167WalletButton? = null

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        // A type other than Type167WalletButton leaves item and itemActionStyled null, and the
        // image then shows.
        item = trendingItem as? Type167WalletButton
        itemActionStyled = item
        super.bind(trendingItem, position)
        // True or null shows the standard image; only an explicit false hides it.
        binding.walletImage.showOrGone(item?.isDefaultButton != false)
    }
}
