/*
 * Records that the contact-info view appeared by sending one Mixpanel event and one Google
 * Analytics screen view tied to the fragment's activity.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper

class ContactInfoAction(
    private val setup: PaymentFlowBottomDialogSetup,
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mixpanelHelper.contact_info_view_appeared()
        viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.CONTACT_INFO, setup.fragment.activity)
    }
}
