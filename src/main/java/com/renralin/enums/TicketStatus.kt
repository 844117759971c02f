/*
 * Maps status strings to ticket states by exact, case-sensitive match, otherwise NONE.
 */
package com.renralin.enums

enum class TicketStatus(val status: String) {
    Active("Active"),
    Refunded("Refunded"),
    Canceled("Canceled"),
    NONE("");

    companion object {
        fun resolve(status: String): TicketStatus = values().find { it.status == status } ?: NONE
    }
}
