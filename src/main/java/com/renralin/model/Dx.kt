package com.renralin.model

/**
 * The card-payment page that Tickets/GetDxUrl returns: its address and the cookie it needs.
 */
data class Dx(var Url: String, var Cookie: Cookie)
