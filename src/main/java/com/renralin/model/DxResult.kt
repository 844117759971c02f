/*
 * Bundles a YourTickets, an ECommerce and an Advertisement value into one mutable result, with no
 * defaults.
 */
package com.renralin.model

data class DxResult(
    var Ticket: YourTickets,
    var ECommerce: ECommerce,
    var Advertisement: Advertisement
)
