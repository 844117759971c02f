/*
 * Wraps two injected TicketsApi instances and returns their Retrofit Call objects without
 * executing them, so the caller decides when to execute or enqueue each request. The instance
 * qualified "ticketsForVipps" serves paidVipps, paidTickets and refundTicket. Every other method
 * goes to the "tickets" instance. The use cases turn these Calls into results with awaitResult.
 */
package com.renralin.repositories

import com.renralin.api.TicketsApi
import com.renralin.model.CheckoutTransaction
import com.renralin.model.Dx
import com.renralin.model.DxResult
import com.renralin.model.Giftcard
import com.renralin.model.Parking
import com.renralin.model.SavedGiftcard
import com.renralin.model.Ticket
import com.renralin.model.Transaction
import com.renralin.model.UseExternalCardsRequest
import com.renralin.model.UseGiftcardRequest
import com.renralin.model.Voucher

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call

class TicketsRepo @Inject constructor(
    @Named("tickets")
    private val ticketsApi: TicketsApi,
    @Named("ticketsForVipps")
    private val ticketsApiForVipps: TicketsApi
) {

    fun getMyTicket(id: String): Call<Ticket> {
        return ticketsApi.getMyTicket(id)
    }

    fun getMyTicketWithCall(id: String): Call<Ticket> {
        return ticketsApi.getMyTicketWithCall(id)
    }

    fun bookParkingCall(ticketId: String, carLpn: String): Call<Parking> {
        return ticketsApi.bookParkingCall(ticketId, carLpn)
    }

    fun checkoutTransaction(transactionId: String): Call<CheckoutTransaction> {
        return ticketsApi.checkoutTransaction(transactionId)
    }

    fun deletePaymentType(id: String): Call<Void> {
        return ticketsApi.deletePaymentType(id)
    }

    fun getGiftcard(number: String): Call<Giftcard> {
        return ticketsApi.getGiftcard(number)
    }

    fun useGiftcard(useGiftcardRequest: UseGiftcardRequest): Call<CheckoutTransaction> {
        return ticketsApi.useGiftcard(useGiftcardRequest)
    }
    /**
     * Routed through ticketsApiForVipps, like paidTickets and refundTicket below.
     */
    fun paidVipps(transaction: Transaction): Call<Ticket> {
        return ticketsApiForVipps.paidVipps(transaction)
    }

    fun getGiftcards(): Call<List<SavedGiftcard>> {
        return ticketsApi.getGiftcards()
    }

    fun deleteGiftcard(id: Long): Call<Void> {
        return ticketsApi.deleteGiftcard(id)
    }

    fun getDxUrl(showId: Long): Call<Dx>{
        return ticketsApi.getDxUrl(showId)
    }

    fun paidDx(receiptId: String): Call<DxResult>{
        return ticketsApi.paidDx(receiptId)
    }

    /**
     * The request object is unpacked into its TransactionId, Name and Codes fields, which are
     * passed as three separate arguments in that order.
     */
    fun useExternalCards(useExternalCardsRequest: UseExternalCardsRequest): Call<CheckoutTransaction> {
        return ticketsApi.useExternalCards(useExternalCardsRequest.TransactionId, useExternalCardsRequest.Name,
            useExternalCardsRequest.Codes)
    }

    fun paidTickets(transactionId: String, responseCode: String): Call<Ticket> {
        return ticketsApiForVipps.paidTickets(transactionId, responseCode)
    }

    fun refundTicket(id: String): Call<Voucher> {
        return ticketsApiForVipps.refundTicket(id)
    }

    /**
     * tid is the only required argument. Because uid comes first and has a default, a call that
     * leaves it out must name tid, as in share(tid = id, phoneNumbers = numbers). A null uid or
     * phoneNumbers is passed on unchanged.
     */
    fun share(
        uid: Long? = null,
        tid: String,
        phoneNumbers: List<String>? = null
    ): Call<Ticket> {
        return ticketsApi.share(uid, tid, phoneNumbers)
    }

    fun unshare(
        uid: Long? = null,
        tid: String,
        phoneNumbers: List<String>? = null
    ): Call<Ticket> {
        return ticketsApi.unshare(uid, tid, phoneNumbers)
    }
}
