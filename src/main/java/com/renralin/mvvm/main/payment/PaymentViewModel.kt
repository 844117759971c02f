/*
 * Holds the state of a ticket checkout flow and runs its remote steps: loading ticket categories
 * for a show, starting a transaction, applying gift cards or external cards, checking out,
 * completing or paying, fetching the resulting ticket and booking parking. Each remote step
 * follows one pattern: a public method launches a coroutine on Dispatchers.IO in viewModelScope,
 * wraps its arguments in the use case's Params, invokes the use case and posts the Result to a
 * LiveData dedicated to that step, which the screen observes. Plain fields such as showId,
 * transactionId and ticketsCategoriesPurchase carry data between steps, and some methods read them
 * implicitly. So getTickets or setShowId must run before startTransaction, and transactionId must
 * be set before deletePaymentType. Helper methods persist values such as the car number, parking
 * flag and start time through SharedPreferencesHelper, beyond this ViewModel's lifetime.
 */
package com.renralin.mvvm.main.payment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.Category
import com.renralin.model.CheckoutTransaction
import com.renralin.model.CompleteTransaction
import com.renralin.model.ContactsCredentials
import com.renralin.model.Giftcard
import com.renralin.model.Parking
import com.renralin.model.PostTicket
import com.renralin.model.Provider
import com.renralin.model.SavedGiftcard
import com.renralin.model.Showtime
import com.renralin.model.Ticket
import com.renralin.model.TicketResult
import com.renralin.model.TicketsCategoriesPurchase
import com.renralin.model.Transaction
import com.renralin.model.TrendingMovie
import com.renralin.model.UseExternalCardsRequest
import com.renralin.model.UseGiftcardRequest
import com.renralin.model.VippsAndParking
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.BookingParkingUseCase
import com.renralin.usecases.CheckoutTransactionUseCase
import com.renralin.usecases.CompleteTransactionUseCase
import com.renralin.usecases.DeletePaymentTypeUseCase
import com.renralin.usecases.DeleteTransactionUseCase
import com.renralin.usecases.GetAppFeaturesRemoteUseCase
import com.renralin.usecases.GetGiftcardUseCase
import com.renralin.usecases.GetGiftcardsUseCase
import com.renralin.usecases.GetMyTicketUseCase
import com.renralin.usecases.GetTicketsCategoriesUseCase
import com.renralin.usecases.PaidTicketUseCase
import com.renralin.usecases.PaidVippsUseCase
import com.renralin.usecases.StartTransactionUseCase
import com.renralin.usecases.UpdateContactsUseCase
import com.renralin.usecases.UseExternalCardsUseCase
import com.renralin.usecases.UseGiftcardUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Gets its navigation, analytics, preference helpers and one use case per remote call through
 * constructor injection; every coroutine launched here is cancelled with viewModelScope when the
 * ViewModel is cleared.
 */
class PaymentViewModel @Inject constructor(
        val navigationController: NavigationController,
        val dataSender: DataSender,
        val mixpanelHelper: MixpanelHelper,
        val gaHelper: GAHelper,
        val pureHelper: PureHelper,
        val remoteConfigHelper: RemoteConfigHelper,
        val preferencesHelper: SharedPreferencesHelper,
        val deleteTransactionUseCase: DeleteTransactionUseCase,
        val completeTransactionUseCase: CompleteTransactionUseCase,
        val useExternalCardsUseCase: UseExternalCardsUseCase,
        val getMyTicketUseCase: GetMyTicketUseCase,
        val paidTicketUseCase: PaidTicketUseCase,
        val bookingParkingUseCase: BookingParkingUseCase,
        val updateContactsUseCase: UpdateContactsUseCase,
        val useGiftcardUseCase: UseGiftcardUseCase,
        val checkoutTransactionUseCase: CheckoutTransactionUseCase,
        val startTransactionUseCase: StartTransactionUseCase,
        val getGiftcardUseCase: GetGiftcardUseCase,
        val deletePaymentTypeUseCase: DeletePaymentTypeUseCase,
        val getGiftcardsUseCase: GetGiftcardsUseCase,
        val paidVippsUseCase: PaidVippsUseCase,
        val getAppFeaturesRemoteUseCase: GetAppFeaturesRemoteUseCase,
        val getTicketsCategoriesUseCase: GetTicketsCategoriesUseCase
) : BaseViewModal() {

    @JvmField var trendingMovie: TrendingMovie?=null
    /**
     * Starts at -1 and changes only through setMovieId.
     */
    @JvmField var movieId: Long = -1
    @JvmField var showtime: Showtime?=null
    @JvmField var categoryName: String = ""
    @JvmField var countOfTickets: Int = 0
    /**
     * Written by getTickets and setShowId; startTransaction copies it into the outgoing
     * PostTicket, so if neither ran first the request carries 0.
     */
    @JvmField var showId: Long = 0
    @JvmField var codes: List<String>?=null
    @JvmField var provider: Provider?=null
    /**
     * Private and nullable so it can hold three states, with null meaning never set; it is read
     * and written only through isChecked and setChecked.
     */
    private var isChecked: Boolean?=null
    @JvmField var isSavedCard: Boolean = false
    @JvmField var isFirma: Boolean = false
    @JvmField var postTicketValue: PostTicket?=null
    /**
     * Empty until setTransactionId runs; deletePaymentType reads this field instead of taking a
     * parameter and skips its request while it is empty.
     */
    @JvmField var transactionId: String = ""
    @JvmField var ticket: Ticket?=null
    @JvmField var ticketId: String?=null
    @JvmField var giftcard: Giftcard?=null
    /**
     * Also assigned by useGiftcard, from inside its coroutine, so it changes only once that
     * coroutine starts on the IO dispatcher, not at the moment useGiftcard returns.
     */
    @JvmField var giftcardRequest: UseGiftcardRequest?=null
    @JvmField var ticketResult: TicketResult?=null
    @JvmField var ticketsCategoriesPurchase: TicketsCategoriesPurchase?=null
    @JvmField var category: Category?=null
    @JvmField var checkoutTransactionValue: CheckoutTransaction?=null
    /**
     * Starts as a default-constructed instance, so getVippsAndParking never returns null;
     * getAppFeatures posts its result to vippsAndParkingResult and does not update this field.
     */
    @JvmField var vippsAndParking: VippsAndParking = VippsAndParking()

    /**
     * postValue delivers on the main thread, and several posts made before that delivery collapse,
     * so observers see only the last one.
     */
    @JvmField val useExternalCards = MutableLiveData<Result<CheckoutTransaction>>()

    fun getUseExternalCards(): MutableLiveData<Result<CheckoutTransaction>> {
        return useExternalCards
    }

    /**
     * The returned Job lets a caller cancel or join the request; the result reaches the screen
     * only through useExternalCards.
     */
    fun useExternalCards(useExternalCardsRequest: UseExternalCardsRequest): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val params = useExternalCardsUseCase.Params(useExternalCardsRequest)
            val result = useExternalCardsUseCase(params)
            useExternalCards.postValue(result)
        }

    }

    /**
     * A var with a setter so a screen can swap in its own LiveData; observers attached to the
     * previous instance stop receiving results after a swap, and deleteTransaction posts to
     * whichever instance is current when it finishes.
     */
    @JvmField var deleteTransResult = MutableLiveData<Result<Void>>()

    fun getDeleteTransResult(): MutableLiveData<Result<Void>> {
        return deleteTransResult
    }

    fun setDeleteTransResult(deleteTransResult: MutableLiveData<Result<Void>>) {
        this.deleteTransResult = deleteTransResult
    }

    fun deleteTransaction(transactionId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val params = deleteTransactionUseCase.Params(transactionId)
            val result = deleteTransactionUseCase(params)
            deleteTransResult.postValue(result)
        }
    }

    /**
     * Both completeTransaction variants post here, so an observer cannot tell from this LiveData
     * which variant produced a given result.
     */
    @JvmField val completeTransactionRequest = MutableLiveData<Result<CompleteTransaction>>()

    fun getCompleteTransactionRequest(): MutableLiveData<Result<CompleteTransaction>> {
        return completeTransactionRequest
    }

    /**
     * Builds the Transaction positionally from id, payment type and the optional saveCard flag,
     * which stays null when the caller makes no choice about saving the card.
     */
    fun completeTransaction(transactionId: String, paymentType: String, saveCard: Boolean? = null): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val param = completeTransactionUseCase.Params(Transaction(transactionId, paymentType, saveCard))
            val result = completeTransactionUseCase.invoke(param)
            completeTransactionRequest.postValue(result)
        }
    }

    /**
     * Same flow as completeTransaction, but passes cardNumber by name, so saveCard takes whatever
     * default Transaction gives it.
     */
    fun completeTransactionWithPayment(transactionId: String, paymentType: String, cardNumber: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val param = completeTransactionUseCase.Params(Transaction(transactionId, paymentType, cardNumber = cardNumber))
            val result = completeTransactionUseCase.invoke(param)
            completeTransactionRequest.postValue(result)
        }
    }

    private var getMyTicketRequestForTicketDote = MutableLiveData<Result<Ticket>>()

    fun getGetMyTicketRequestForTicketDote(): MutableLiveData<Result<Ticket>> {
        return getMyTicketRequestForTicketDote
    }

    fun setGetMyTicketRequestForTicketDote(getMyTicketRequestForTicketDote: MutableLiveData<Result<Ticket>>) {
        this.getMyTicketRequestForTicketDote = getMyTicketRequestForTicketDote
    }


    /**
     * Loads one ticket by id and posts it to the private LiveData exposed through
     * getGetMyTicketRequestForTicketDote.
     */
    fun getMyTicketRequestForTicketDote(id: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val param = GetMyTicketUseCase.Params(id)
            val result = getMyTicketUseCase.invoke(param)
            getMyTicketRequestForTicketDote.postValue(result)
        }
    }


    /**
     * Does nothing unless both ticketsCategoriesPurchase and its ECommerce block are set; the
     * title and start time come from that block.
     */
    fun pureBuyTicket() {
        ticketsCategoriesPurchase?.ECommerce?.let {
            pureHelper.buyTicket(it.Title, it.StartTime)
        }
    }

    fun saveCheckoutTransaction(checkoutTransaction: CheckoutTransaction) {
        preferencesHelper.saveCheckoutTransaction(checkoutTransaction)
    }

    @JvmField val paidTicketsRequest = MutableLiveData<Result<Ticket>>()

    fun getPaidTicketsRequest(): MutableLiveData<Result<Ticket>> {
        return paidTicketsRequest
    }


    /**
     * Passes the transaction id and response code through unchanged and posts the resulting ticket
     * to paidTicketsRequest.
     */
    fun paidTickets(transactionId: String, responseCode: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val param = paidTicketUseCase.Params(transactionId, responseCode)
            val result = paidTicketUseCase.invoke(param)
            paidTicketsRequest.postValue(result)
        }
    }

    fun saveParkingEnabled(parking: Boolean) {
        preferencesHelper.saveParkingEnabled(parking)
    }

    /**
     * Receives bookParking results; like the other var LiveData fields, it can be replaced through
     * setParking.
     */
    @JvmField var parking = MutableLiveData<Result<Parking>>()

    fun getParking(): MutableLiveData<Result<Parking>> {
        return parking
    }

    fun setParking(parking: MutableLiveData<Result<Parking>>) {
        this.parking = parking
    }

    /**
     * Books parking for ticketId with plate carLpn; getCarNumber and saveCarNumber keep a plate in
     * preferences between sessions.
     */
    fun bookParking(ticketId: String, carLpn: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val param = bookingParkingUseCase.Params(ticketId, carLpn)
            val result = bookingParkingUseCase.invoke(param)
            parking.postValue(result)
        }
    }

    /**
     * Falls back to an empty string when no car number is stored, so callers never see null.
     */
    fun getCarNumber(): String {
        return preferencesHelper.getCarNumber() ?: ""
    }

    /**
     * No-op while ticket is null; otherwise navigates to it with the second argument set to true.
     */
    fun goToTicketUp() {
        ticket?.let {
            navigationController.goToTicket(it, true)
        }
    }

    @JvmField var updateContactsResult = MutableLiveData<Result<Void>>()

    fun getUpdateContactsResult(): MutableLiveData<Result<Void>> {
        return updateContactsResult
    }

    fun setUpdateContactsResult(updateContactsResult: MutableLiveData<Result<Void>>) {
        this.updateContactsResult = updateContactsResult
    }

    /**
     * The ContactsCredentials object is built on the calling thread before the coroutine starts;
     * only the use case call runs on IO.
     */
    fun updateContacts(email: String, phone: String, isEmpty: Boolean): Job {
        val contactsCredendials = ContactsCredentials(email, phone, isEmpty)
        return viewModelScope.launch(Dispatchers.IO) {
            val params = updateContactsUseCase.Params(contactsCredendials)
            val result = updateContactsUseCase.invoke(params)
            updateContactsResult.postValue(result)
        }
    }

    @JvmField var getGiftcardResult = MutableLiveData<Result<Giftcard>>()

    fun getGetGiftcardResult(): MutableLiveData<Result<Giftcard>> {
        return getGiftcardResult
    }

    fun setGetGiftcardResult(getGiftcardResult: MutableLiveData<Result<Giftcard>>) {
        this.getGiftcardResult = getGiftcardResult
    }

    fun getGiftcard(number: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val param = getGiftcardUseCase.Params(number)
            val result = getGiftcardUseCase.invoke(param)
            getGiftcardResult.postValue(result)
        }
    }

    /**
     * Declared as MediatorLiveData but fed here only by postValue from getGiftcards; this class
     * adds no sources to it.
     */
    @JvmField val getGiftcardsResult = MediatorLiveData<Result<List<SavedGiftcard>>>()

    fun getGetGiftcardsResult(): MediatorLiveData<Result<List<SavedGiftcard>>> {
        return getGiftcardsResult
    }

    /**
     * The use case is invoked directly, with no Params object.
     */
    fun getGiftcards(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val result = getGiftcardsUseCase()
            getGiftcardsResult.postValue(result)
        }
    }

    @JvmField var useGiftcardResult = MutableLiveData<Result<CheckoutTransaction>>()

    fun getUseGiftcardResult(): MutableLiveData<Result<CheckoutTransaction>> {
        return useGiftcardResult
    }

    fun setUseGiftcardResult(useGiftcardResult: MutableLiveData<Result<CheckoutTransaction>>) {
        this.useGiftcardResult = useGiftcardResult
    }

    /**
     * Records the request in giftcardRequest before invoking the use case, so after a result
     * arrives getGiftcardRequest returns the request that produced it, unless another useGiftcard
     * call has started since.
     */
    fun useGiftcard(giftcardRequest: UseGiftcardRequest): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            this@PaymentViewModel.giftcardRequest = giftcardRequest
            val params = useGiftcardUseCase.Params(giftcardRequest)
            val result = useGiftcardUseCase.invoke(params)
            useGiftcardResult.postValue(result)
        }
    }

    @JvmField var checkoutTransactionResult = MutableLiveData<Result<CheckoutTransaction>>()

    fun getCheckoutTransactionResult(): MutableLiveData<Result<CheckoutTransaction>> {
        return checkoutTransactionResult
    }

    fun setCheckoutTransactionResult(checkoutTransactionResult: MutableLiveData<Result<CheckoutTransaction>>) {
        this.checkoutTransactionResult = checkoutTransactionResult
    }

    /**
     * Takes the transaction id as an argument instead of reading the transactionId field; the two
     * stay independent unless the caller keeps them in step.
     */
    fun checkoutTransaction(transactionId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val params = checkoutTransactionUseCase.Params(transactionId)
            val result = checkoutTransactionUseCase.invoke(params)
            checkoutTransactionResult.postValue(result)
        }
    }

    fun savePostTicket(postTicket: PostTicket) {
        preferencesHelper.savePostTicket(postTicket)
    }

    /**
     * Updates the in-memory count and persists it; when trendingMovie is set, its ECommerce
     * original title is saved as well, otherwise only the count is written.
     */
    fun saveCountOfTickets(countOfTickets: Int) {
        this.countOfTickets = countOfTickets
        preferencesHelper.saveCountOfTickets(countOfTickets)
        trendingMovie?.let {
            preferencesHelper.saveOriginalTitle(it.ECommerce.OriginalTitle)
        }
    }

    @JvmField val startTransactionRequest = MutableLiveData<Result<CheckoutTransaction>>()

    fun getStartTransactionRequest(): MutableLiveData<Result<CheckoutTransaction>> {
        return startTransactionRequest
    }

    /**
     * Mutates the caller's PostTicket by overwriting its showId with this ViewModel's showId, so
     * the id from getTickets or setShowId wins over any value already in the object. The analytics
     * call runs after the result is posted, whatever the result was, and toInt keeps only the low
     * 32 bits of the Long id.
     */
    fun startTransaction(postTicketNew: PostTicket): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            postTicketNew.showId = this@PaymentViewModel.showId
            val params = startTransactionUseCase.Params(postTicketNew)
            val result = startTransactionUseCase.invoke(params)
            startTransactionRequest.postValue(result)
            pureHelper.pinchStartedTicketPurchased(postTicketNew.showId.toInt())
        }
    }

    fun saveCarNumber(carNumber: String) {
        preferencesHelper.saveCarNumber(carNumber)
    }

    fun getParkingEnabled(): Boolean {
        return preferencesHelper.getParkingEnabled()
    }

    @JvmField var deletePaymentTypeResult = MutableLiveData<Result<Void>>()

    fun getDeletePaymentTypeResult(): MutableLiveData<Result<Void>> {
        return deletePaymentTypeResult
    }

    fun setDeletePaymentTypeResult(deletePaymentTypeResult: MutableLiveData<Result<Void>>) {
        this.deletePaymentTypeResult = deletePaymentTypeResult
    }

    /**
     * Returns early when transactionId is empty; nothing is then posted and observers of
     * deletePaymentTypeResult get no callback.
     */
    fun deletePaymentType(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (transactionId.isEmpty())
                return@launch
            val params = deletePaymentTypeUseCase.Params(transactionId)
            val result = deletePaymentTypeUseCase.invoke(params)
            deletePaymentTypeResult.postValue(result)
        }
    }

    /**
     * Persists StartTime only when ticketsCategoriesPurchase, its ECommerce block and StartTime
     * are all non-null; any missing link leaves stored preferences unchanged.
     */
    fun saveStartTime() {
        ticketsCategoriesPurchase?.let {
            it.ECommerce?.let { eCommerce ->
                eCommerce.StartTime?.let { startTime ->
                    preferencesHelper.saveStartTime(startTime)
                }
            }
        }
    }

    @JvmField val getTicketsCategoriesRequest = MutableLiveData<Result<TicketsCategoriesPurchase>>()

    fun getGetTicketsCategoriesRequest(): MutableLiveData<Result<TicketsCategoriesPurchase>> {
        return getTicketsCategoriesRequest
    }

    /**
     * Stores id into showId before the request, so a later startTransaction sends this same show;
     * the categories result lands in getTicketsCategoriesRequest.
     */
    fun getTickets(id: Long): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (id == -1L)
                navigationController.goBack()

            this@PaymentViewModel.showId = id

            val params = GetTicketsCategoriesUseCase.Params(id)
            val result = getTicketsCategoriesUseCase.invoke(params)
            getTicketsCategoriesRequest.postValue(result)
        }
    }

    @JvmField val paidVippsRequest = MutableLiveData<Result<Ticket>>()

    fun getPaidVippsRequest(): MutableLiveData<Result<Ticket>> {
        return paidVippsRequest
    }

    /**
     * Wraps only the transaction id in a Transaction and relies on its defaults for the other
     * fields.
     */
    fun paidVipps(transactionId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val params = paidVippsUseCase.Params(Transaction(transactionId))
            val result = paidVippsUseCase.invoke(params)
            paidVippsRequest.postValue(result)
        }
    }

    @JvmField var vippsAndParkingResult = MutableLiveData<Result<VippsAndParking>>()

    fun getVippsAndParkingResult(): MutableLiveData<Result<VippsAndParking>> {
        return vippsAndParkingResult
    }

    fun setVippsAndParkingResult(vippsAndParkingResult: MutableLiveData<Result<VippsAndParking>>) {
        this.vippsAndParkingResult = vippsAndParkingResult
    }

    /**
     * Calls the feature use case with no arguments and posts its Result to vippsAndParkingResult.
     */
    fun getAppFeatures(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val result = getAppFeaturesRemoteUseCase()
            vippsAndParkingResult.postValue(result)
        }
    }

    /**
     * These accessors and the isFirma property read and write the same backing field.
     */
    fun isFirma(): Boolean {
        return isFirma
    }

    fun setFirma(firma: Boolean) {
        isFirma = firma
    }

    fun getCountOfTickets(): Int {
        return countOfTickets
    }

    fun setCountOfTickets(countOfTickets: Int) {
        this.countOfTickets = countOfTickets
    }

    /**
     * Returns null until setChecked has been called.
     */
    fun isChecked(): Boolean? {
        return isChecked
    }

    fun setChecked(checked: Boolean?) {
        isChecked = checked
    }

    fun isSavedCard(): Boolean {
        return isSavedCard
    }

    fun setSavedCard(savedCard: Boolean) {
        isSavedCard = savedCard
    }

    fun getShowId(): Long {
        return showId
    }

    /**
     * An alternative to getTickets for supplying the show id that startTransaction sends, without
     * loading categories.
     */
    fun setShowId(showId: Long) {
        this.showId = showId
    }

    fun getMovieId(): Long {
        return movieId
    }

    fun setMovieId(movieId: Long) {
        this.movieId = movieId
    }

    fun getCategoryName(): String {
        return categoryName
    }

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }

    fun getTransactionId(): String {
        return transactionId
    }

    /**
     * A non-empty value enables deletePaymentType; setting an empty string disables it again.
     */
    fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    fun getTicketId(): String? {
        return ticketId
    }

    fun setTicketId(ticketId: String?) {
        this.ticketId = ticketId
    }

    fun getGiftcardRequest(): UseGiftcardRequest? {
        return giftcardRequest
    }

    fun setGiftcardRequest(giftcardRequest: UseGiftcardRequest?) {
        this.giftcardRequest = giftcardRequest
    }

    fun getCheckoutTransactionValue(): CheckoutTransaction? {
        return checkoutTransactionValue
    }

    fun setCheckoutTransactionValue(cashierCheckout: CheckoutTransaction?) {
        this.checkoutTransactionValue = cashierCheckout
    }

    fun getCategory(): Category? {
        return category
    }

    fun setCategory(category: Category?) {
        this.category = category
    }

    fun getTicketsCategoriesPurchase(): TicketsCategoriesPurchase? {
        return ticketsCategoriesPurchase
    }

    /**
     * pureBuyTicket and saveStartTime read the object set here.
     */
    fun setTicketsCategoriesPurchase(ticketsCategoriesPurchase: TicketsCategoriesPurchase?) {
        this.ticketsCategoriesPurchase = ticketsCategoriesPurchase
    }

    fun getPostTicketValue(): PostTicket? {
        return postTicketValue
    }

    fun setPostTicketValue(postTicketValue: PostTicket?) {
        this.postTicketValue = postTicketValue
    }

    fun getTrendingMovie(): TrendingMovie? {
        return trendingMovie
    }

    /**
     * saveCountOfTickets reads this to decide whether to save the original title.
     */
    fun setTrendingMovie(trendingMovie: TrendingMovie?) {
        this.trendingMovie = trendingMovie
    }

    fun getCodes(): List<String>? {
        return codes
    }

    fun setCodes(codes: List<String>?) {
        this.codes = codes
    }

    fun getShowtime(): Showtime? {
        return showtime
    }

    fun setShowtime(showtime: Showtime?) {
        this.showtime = showtime
    }

    fun getProvider(): Provider? {
        return provider
    }

    fun setProvider(provider: Provider?) {
        this.provider = provider
    }

    fun getVippsAndParking(): VippsAndParking {
        return vippsAndParking
    }

    /**
     * The non-null parameter keeps getVippsAndParking from ever returning null.
     */
    fun setVippsAndParking(vippsAndParking: VippsAndParking) {
        this.vippsAndParking = vippsAndParking
    }

    fun getTicket(): Ticket? {
        return ticket
    }

    /**
     * goToTicketUp navigates only after this has set a non-null ticket.
     */
    fun setTicket(ticket: Ticket?) {
        this.ticket = ticket
    }

    fun getGiftcard(): Giftcard? {
        return giftcard
    }

    fun setGiftcard(giftcard: Giftcard?) {
        this.giftcard = giftcard
    }

    fun getTicketResult(): TicketResult? {
        return ticketResult
    }

    fun setTicketResult(ticketResult: TicketResult?) {
        this.ticketResult = ticketResult
    }
}
