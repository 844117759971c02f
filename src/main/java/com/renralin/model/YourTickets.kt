/*
 * Holds the data for a ticket: showing times, seats, cinema, movie, QR code, posters, receipt,
 * owner, and its sharing, refund and status flags. As a data class it has value equality and
 * copy(), and the var fields such as IsExpired, ParkingDiscountHtml and the sharing flags can also
 * be changed in place, which changes equals and hashCode.
 */
package com.renralin.model

/**
 * Every parameter has a default, so the class can be built with no arguments: strings default to
 * empty, lists to empty lists, MovieId to -1, and optional objects to null.
 */
data class YourTickets(
    val TicketId: String = "",
    val StartTime: String = "",
    val EndTime: String = "",
    val ExpirationDate: String? = null,
    val TimeString: String = "",
    val Places: String = "",
    val Row: String = "",
    val Seats: String = "",
    val SeatsRows: List<SeatRow> = ArrayList(),
    val SeatsInfo: SeatsInfo? = null,
    val Notes: String = "",
    val Cinema: String = "",
    val MovieTitle: String = "",
    val QRCode: String = "",
    val QRUrl: String = "",
    val Posters: List<Poster> = ArrayList(),
    val ParkingDiscountEnabled: Boolean = false,
    var ParkingDiscountHtml: String = "",
    val isLoading: Boolean = false,
    val TimeInfo: TimeInfo? = null,
    val TimeInfoForDetails: TimeInfo? = null,
    val Type: Int? = null,
    val Poster: String? = null,
    val PosterAverageColor: String? = null,
    val SubApp: String? = null,
    val Screen: String? = null,
    val SharingUrl: String? = null,
    val Receipt: Receipt? = null,
    val MovieId: Long = -1L,
    val Owner: Owner? = null,
    var IsExpired: Boolean = false,
    var TransactionId: String? = null,
    var SharedWithUsers: List<PrompterUser>? = mutableListOf(),
    var AllowSharing: Boolean? = null,
    var AllowRefund: Boolean? = null,
    var IsActive: Boolean? = null,
    var StatusText: String? = null,
    var TicketsCount: Int? = null,
    var TopBanner: TopBanner? = null,
    // The cinema's id, which the older ticket screen reports with its ad events
    var CinemaId: String? = null
)
