/*
 * Logs the parking-discount view, and first requests that ticket's data when a ticket id is known.
 */
package com.renralin.mvvm.main.payment

class EnableParkingDiscountAction(private val viewModel: PaymentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.ticketId?.let { viewModel.getMyTicketRequestForTicketDote(it) }
        viewModel.mixpanelHelper.enable_parking_discount_view_appeared()
    }
}
