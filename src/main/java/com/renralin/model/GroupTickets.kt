/*
 * Immutable pair of Int counts, MinimumNumber and StepExtraTicket, with no range checks applied.
 */
package com.renralin.model

data class GroupTickets(
    val MinimumNumber:Int,
    val StepExtraTicket:Int
)
