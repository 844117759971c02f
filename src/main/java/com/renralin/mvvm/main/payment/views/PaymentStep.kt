/*
 * Enumerates payment-flow steps, each paired with a fixed type string.
 */
package com.renralin.mvvm.main.payment.views

enum class PaymentStep(val type: String) {
    ChooseTickets("Ticket Categories"),
    ChooseSeats("Seatmap"),
    Checkout("Checkout"),
    ViewTicket("ViewTicket"),
    NeedHelp("NeedHelp"),
    ContactInfo("Contact info"),
    /**
     * Pay and ProcessingPayment share the type Transaction, so the type string alone cannot tell
     * these two steps apart.
     */
    Pay("Transaction"),
    ProcessingPayment("Transaction"),
    PaymentFailure("PaymentFailure"),
    PaymentSuccess("PaymentSuccess"),
    Parking("Parking"),
    ParkingEnable("ParkingEnable"),
    ParkingDiscount("ParkingDiscount"),
    Dx("Dx"),
    None("None")
}
