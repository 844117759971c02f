/*
 * On click, asks the view model's navigation controller to open share tabs for the current ticket,
 * which may be null.
 */
package com.renralin.mvvm.main.ticket

import android.view.View

class ShareTabsClickListener(private val viewModel: TicketViewModel) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewModel.navigationController.goToShareTabs(viewModel.ticket?.Ticket)
    }
}
