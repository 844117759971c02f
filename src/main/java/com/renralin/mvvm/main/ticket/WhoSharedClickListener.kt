/*
 * On click, opens the who-shared screen through the view model's navigation controller, passing
 * the user list given at construction, which may be null.
 */
package com.renralin.mvvm.main.ticket

import android.view.View

import com.renralin.model.UserPhone

class WhoSharedClickListener(
        private val viewModel: TicketViewModel,
        private val sharedWithUsers: List<UserPhone>?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            viewModel.navigationController.goToWhoShared(sharedWithUsers)
        }
    }
