/*
 * Retrofit declarations for owned tickets, payments, Dx receipts, refunds, giftcards, parking,
 * external cards and ticket sharing. Many payment calls return a CheckoutTransaction, letting the
 * caller see the transaction's state after a giftcard or external card is applied. Form-encoded
 * endpoints send plain fields and leave null fields out.
 */
package com.renralin.api

import com.renralin.model.CheckoutTransaction
import com.renralin.model.Dx
import com.renralin.model.DxResult
import com.renralin.model.Giftcard
import com.renralin.model.Parking
import com.renralin.model.SavedGiftcard
import com.renralin.model.Ticket
import com.renralin.model.Transaction
import com.renralin.model.UseGiftcardRequest
import com.renralin.model.Voucher
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TicketsApi {
    @POST("Tickets/PaidVipps/Post")
    fun paidVipps(
        @Body transaction: Transaction
    ): Call<Ticket>

    @GET("Tickets/GetMyTicket/Get")
    fun getMyTicket(
        @Query("id") id: String
    ): Call<Ticket>

    /**
     * Builds the same GET request as getMyTicket.
     */
    @GET("Tickets/GetMyTicket/Get")
    fun getMyTicketWithCall(
        @Query("id") id: String
    ): Call<Ticket>

    @GET("Tickets/GetDxUrl/Get")
    fun getDxUrl(
        @Query("showId") id: Long
    ): Call<Dx>

    @FormUrlEncoded
    @POST("Tickets/PaidDx/Post")
    fun paidDx(
        @Field("ReceiptId") receiptId: String
    ): Call<DxResult>

    /**
     * A refunded ticket comes back as a Voucher.
     */
    @FormUrlEncoded
    @POST("Tickets/Refund/Post")
    fun refundTicket(
        @Field("id") id: String
    ): Call<Voucher>

    /**
     * A DELETE with the id in the query string and no body.
     */
    @DELETE("Tickets/DeletePaymentType/Delete")
    fun deletePaymentType(
        @Query("id") id: String
    ): Call<Void>

    @GET("Tickets/GetGiftcard/Get")
    fun getGiftcard(
        @Query("number") number: String
    ): Call<Giftcard>

    /**
     * A GET that books parking from two query values, e.g. ?ticketId=T1&carLpn=AB123.
     */
    @GET("Tickets/BookParking/Get")
    fun bookParkingCall(
        @Query("ticketId") ticketId: String,
        @Query("carLpn") carLpn: String
    ): Call<Parking>

    @POST("Tickets/UseGiftcard/post")
    fun useGiftcard(
        @Body useGiftcardRequest: UseGiftcardRequest
    ): Call<CheckoutTransaction>

    @GET("Tickets/CheckoutTransaction/Get")
    fun checkoutTransaction(
        @Query("id") id: String
    ): Call<CheckoutTransaction>

    @GET("Tickets/giftcards/Get")
    fun getGiftcards(): Call<List<SavedGiftcard>>

    @DELETE("Tickets/giftcards/Delete")
    fun deleteGiftcard(
        @Query("id") id: Long
    ): Call<Void>

    @FormUrlEncoded
    @POST("Tickets/Paid/Post")
    fun paidTickets(
        @Field("TransactionId") transactionId: String,
        @Field("ResponseCode") responseCode: String
    ): Call<Ticket>

    /**
     * Retrofit repeats a list field once per element, so codes ["a","b"] become Codes=a&Codes=b.
     */
    @FormUrlEncoded
    @POST("Tickets/UseExternalCards/Post")
    fun useExternalCards(
        @Field("TransactionId") transactionId: String,
        @Field("Name") name: String,
        @Field("Codes") codes: List<String>
    ): Call<CheckoutTransaction>

    /**
     * id and phone default to null and are then omitted, so a call can target a user, phone
     * numbers or both. Each phone number becomes its own PhoneNumbers field.
     */
    @FormUrlEncoded
    @POST("Tickets/Unshare/Post")
    fun unshare(
        @Field("UserId") id: Long? = null,
        @Field("TicketId") ticketId: String,
        @Field("PhoneNumbers") phone: List<String>? = null
    ): Call<Ticket>

    /**
     * Mirrors unshare against the Share endpoint, with the same rules for null and list fields.
     */
    @FormUrlEncoded
    @POST("Tickets/Share/Post")
    fun share(
        @Field("UserId") id: Long? = null,
        @Field("TicketId") ticketId: String,
        @Field("PhoneNumbers") phone: List<String>? = null
    ): Call<Ticket>
}
