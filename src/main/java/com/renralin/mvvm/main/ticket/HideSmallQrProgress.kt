/*
 * A callback that hides the small QR code's progress indicator in the given ticket dialog binding.
 */
package com.renralin.mvvm.main.ticket

import com.renralin.databinding.FragmentTicketDialogBinding
import com.renralin.extentions.gone

class HideSmallQrProgress(private val binding: FragmentTicketDialogBinding) : () -> Unit {
    override fun invoke() {
        binding.smallQrProgress.gone()
    }
}
