/*
 * Handles the inline ad's load result in the ticket dialog and records it in the view model's
 * isAdLoaded flag.
 */
package com.renralin.mvvm.main.ticket

import com.ixridor.sdk.interfaces.AdListener
import com.ixridor.sdk.pub.views.AdInline
import com.renralin.extentions.gone
import com.renralin.helpers.GAHelper
import com.renralin.model.Advertisement

class AdLoadHandler(
        private val advertisement: Advertisement,
        private val fragment: TicketDialogFragment
    ) : AdListener {
        override fun onAdLoadFail(adInline: AdInline?, error: String?) {
            fragment.viewModel?.isAdLoaded = false
            // On failure the big QR code is shown in place of the ad.
            fragment.showBigQr()
        }

        override fun onAdLoadSuccess(adInline: AdInline?) {
            fragment.viewModel?.isAdLoaded = true
            // On success the spinner is hidden and the display is logged with a lowercase ticket
            // event type.
            fragment.binding?.adsProgress?.gone()
            fragment.viewModel?.gaHelper?.sendAdDisplayed(advertisement.ExternalId, fragment.activity, GAHelper.GAEventType.TICKET.type.lowercase())
        }
    }
