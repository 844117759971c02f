/*
 * Reports a press on the ticket dialog's inline ad to the view model's analytics helper, with the
 * advertisement's external id and the "Ticket" source.
 */
package com.renralin.mvvm.main.ticket

import com.ixridor.sdk.interfaces.AdClickListener
import com.ixridor.sdk.pub.views.AdInline
import com.renralin.model.Advertisement

class AdClickHandler(
        private val advertisement: Advertisement,
        private val fragment: TicketDialogFragment
    ) : AdClickListener {
        override fun onAdClick(adInline: AdInline?) {
            fragment.viewModel?.mixpanelHelper?.ad_pressed(advertisement.ExternalId, "Ticket")
        }

        /**
         * Leaving the application after an ad click needs no handling here.
         */
        override fun onAdLeftApplication(adInline: AdInline?) {}
    }
