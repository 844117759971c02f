/*
 * Gathers the name widths that receipt rows report into the fragment's maxNameWidth. When the flag
 * is set, it applies that maximum to the adapter's rows and the total label so they line up.
 */
package com.renralin.mvvm.main.ticket

import androidx.recyclerview.widget.RecyclerView

import com.renralin.model.Receipt

class TotalWidthUpdater(private val thisRun: RecyclerView, private val fragment: TicketDialogFragment, private val receipt: Receipt) : (Int, Boolean) -> Unit {
    override fun invoke(t: Int, u: Boolean) {
        if (fragment.maxNameWidth < t)
            fragment.maxNameWidth = t

        if (u) {
            val totalTextWidth = fragment.binding?.totalText?.width
            // A missing total label counts as width 0, so a maximum of 120 stays 120.
            if (fragment.maxNameWidth < totalTextWidth ?: 0)
                fragment.maxNameWidth = totalTextWidth ?: 0
            (thisRun.adapter as? ReceiptProductAdapter)?.setMinWidthForRecieptNames(thisRun, fragment.maxNameWidth)
            fragment.binding?.totalText?.run {
                layoutParams.width = fragment.maxNameWidth
                requestLayout()
            }
        }
    }
}
