/*
 * A singleton callback taking a PostTicket and an Int and ignoring both.
 */
package com.renralin.mvvm.main.payment.views

import com.renralin.model.PostTicket

internal object NoOpChooseTicketsClick : Function2<PostTicket, Int, Unit> {
    override fun invoke(ticket: PostTicket, i: Int) {
    }
}
