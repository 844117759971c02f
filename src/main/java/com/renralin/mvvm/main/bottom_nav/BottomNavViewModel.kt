/*
 * Backs the bottom-navigation screen by running ticket, parking-booking, Vipps payment,
 * user-feature and deeplink use cases on the IO dispatcher and publishing their outcomes through
 * MutableLiveData fields that the UI observes. Because that work runs off the main thread, results
 * are delivered with postValue. The remaining calls read or write values held by
 * SharedPreferencesHelper directly, without a coroutine. User-feature results skip LiveData and
 * instead switch to the Main dispatcher to call NavigationController or DataSender. Fields such as
 * ticket, from and carLpn are plain state set by callers, and goToTicketUp acts only after ticket
 * has been assigned.
 */
package com.renralin.mvvm.main.bottom_nav

import androidx.lifecycle.MutableLiveData

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.CheckoutTransaction
import com.renralin.model.Link
import com.renralin.model.Parking
import com.renralin.model.Ticket
import com.renralin.model.TicketResult
import com.renralin.model.Transaction
import com.renralin.model.UserFeatures
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.BookingParkingUseCase
import com.renralin.usecases.GetMyTicketUseCase
import com.renralin.usecases.GetUserFeatures
import com.renralin.usecases.GetUserFeaturesAfterRefand
import com.renralin.usecases.IsGuestUseCase
import com.renralin.usecases.PaidVippsUseCase
import com.renralin.usecases.PostDeeplink

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All collaborators arrive through constructor injection, and each use-case property carries the
 * same name as its type, so calls such as GetMyTicketUseCase.invoke go through the injected
 * instance.
 */
class BottomNavViewModel @Inject constructor(val sharedPreferencesHelper: SharedPreferencesHelper,
                                             val navigationController: NavigationController, val dataSender: DataSender,
                                             private val pureHelper: PureHelper,
                                             val gaHelper: GAHelper, val mixpanelHelper: MixpanelHelper, val GetUserFeatures: GetUserFeatures,
                                             val remoteConfigHelper: RemoteConfigHelper,
                                             val IsGuestUseCase: IsGuestUseCase, val GetUserFeaturesAfterRefand: GetUserFeaturesAfterRefand,
                                             val GetMyTicketUseCase: GetMyTicketUseCase, val BookingParkingUseCase: BookingParkingUseCase, val PaidVippsUseCase: PaidVippsUseCase,
                                             val PostDeeplink: PostDeeplink) :BaseViewModal() {
    var isCreateUI = false
    var lastTabIndex = 0
    var ticket: Ticket? = null
    var ticketId: String? = null
    var from :String = ""
    var carLpn :String = ""
    /**
     * Each request field receives whatever Result the use case returns, success or failure, so
     * observers must check which case arrived.
     */
    val paidVippsRequest = MutableLiveData<Result<Ticket>?>()
    val bookParkingRequest =  MutableLiveData<Result<Parking>?>()
    var getMyTicketRequest = MutableLiveData<Result<Ticket>?>()
    /**
     * Runs the same use case as getMyTicketRequest but posts to its own LiveData, so this result
     * reaches only observers of this field and does not fire the other's observers.
     */
    var getMyTicketRequestForTicketDote = MutableLiveData<Result<Ticket>?>()
    /**
     * postDeeplink splits its outcome across these four fields, one per Result case, so an
     * observer of one field never sees the other outcomes.
     */
    val postDeeplinkOK = MutableLiveData<String?>()
    val postDeeplinError = MutableLiveData<String?>()
    val postDeeplinNoInternet = MutableLiveData<Boolean?>()
    val postDeeplinTimeout = MutableLiveData<Boolean?>()
    /**
     * Returns the launched Job, and the result is posted from the IO thread, which is why
     * postValue is used rather than setValue.
     */
    fun getMyTicket(id: String) = viewModelScope.launch(Dispatchers.IO){
        val params = com.renralin.usecases.GetMyTicketUseCase.Params(id)
        val result = GetMyTicketUseCase.invoke(params)
        getMyTicketRequest.postValue(result)
    }
    fun getMyTicketRequestForTicketDote(id: String) = viewModelScope.launch(Dispatchers.IO){
        val params = com.renralin.usecases.GetMyTicketUseCase.Params(id)
        val result = GetMyTicketUseCase.invoke(params)
        getMyTicketRequestForTicketDote.postValue(result)
    }

    fun bookParking(ticketId: String, carLpn: String) = viewModelScope.launch(Dispatchers.IO){
        val params = BookingParkingUseCase.Params(ticketId, carLpn)
        val result = BookingParkingUseCase.invoke(params)
        bookParkingRequest.postValue(result)
    }
    fun paidVipps(transactionid: String) = viewModelScope.launch(Dispatchers.IO){
        val params = PaidVippsUseCase.Params(Transaction(transactionid))
        val result = PaidVippsUseCase.invoke(params)
        paidVippsRequest.postValue(result)
    }
    fun logout(){
        sharedPreferencesHelper.removeLoginInfo()
    }
    fun saveParkingEnabled(b: Boolean){
        sharedPreferencesHelper.saveParkingEnabled(b)
    }
    fun getParkingEnabled(): Boolean{
        return sharedPreferencesHelper.parkingEnabled
    }
    fun getCheckoutTransaction(): CheckoutTransaction{
        return sharedPreferencesHelper.checkoutTransaction
    }
    fun getTicketResult(): TicketResult {
        return sharedPreferencesHelper.ticketResult
    }
    fun getCountOfTickets(): Int {
        return sharedPreferencesHelper.countOfTickets
    }
    /**
     * Does nothing while ticket is null, so ticket must be set before this call for navigation to
     * happen.
     */
    fun goToTicketUp() {
        ticket?.let{
            navigationController.goToTicket(it ,true)
        }
    }
    fun getCarNumber(): String
    {
        return sharedPreferencesHelper.carNumber
    }
    fun saveCarNumber(carNumber :String)
    {
        sharedPreferencesHelper.saveCarNumber(carNumber)
    }

    fun getUserName(): String = sharedPreferencesHelper.userName

    fun getUserId(): Long = sharedPreferencesHelper.userId

    fun getShowId(): Long = sharedPreferencesHelper.showId

    fun getMovieId(): Long = sharedPreferencesHelper.movieId

    fun pureBuyTicket() = pureHelper.buyTicket(sharedPreferencesHelper.originalTitle,sharedPreferencesHelper.startTime)

    /**
     * A null answer from the use case counts as a guest, so an unknown state gets guest behaviour.
     */
    fun isGuest(): Boolean = IsGuestUseCase.invoke() ?: true

    fun getAppFeatures() = dataSender.appFeatures

    /**
     * Acts only on a Result.Ok, and any other outcome is dropped without posting or navigating.
     */
    fun getUserFeatures() = viewModelScope.launch(Dispatchers.IO){
        val result = GetUserFeatures.invoke()
        if(result is Result.Ok<*>) {
            val userFeatures = result.value as UserFeatures?
            userFeatures?.ForceReview?.let {
                // Navigation and the badge update switch to the Main dispatcher because they touch
                // UI. Review navigation is keyed on ForceReview being non-null rather than on its
                // value, and it passes the whole UserFeatures.
                withContext(Dispatchers.Main) {
                    navigationController.goToReview(userFeatures)
                }
            }
            userFeatures?.HasActiveTicket?.let {
                withContext(Dispatchers.Main) {
                    dataSender.showBadge(it)
                }
            }
        }
    }

    /**
     * Unlike getUserFeatures, this only refreshes the badge, never navigates to review, and skips
     * a null value before the cast.
     */
    fun getUserFeaturesAfterRefand() = viewModelScope.launch(Dispatchers.IO){
        val result = GetUserFeaturesAfterRefand.invoke()
        if(result is Result.Ok<*>) {
            result.value?.let {
                val userFeatures = it as UserFeatures
                userFeatures.HasActiveTicket?.let {
                    withContext(Dispatchers.Main) {
                        dataSender.showBadge(it)
                    }
                }
            }
        }
    }

    /**
     * For an Ok result, a null Link or a null Link field posts an empty string, so observers of
     * postDeeplinkOK always receive a non-null String.
     */
    fun postDeeplink(link: String) = viewModelScope.launch(Dispatchers.IO){
        val params = PostDeeplink.Params(link)
        val result = PostDeeplink.invoke(params)
        if(result is Result.Ok<*>){
            val linkResult = result.value as Link?
            postDeeplinkOK.postValue(linkResult?.Link ?: "")
        }else if(result is Result.NoInternet){
            postDeeplinNoInternet.postValue(true)
        }
        else if(result is Result.Timeout){
            postDeeplinTimeout.postValue(true)
        }else if(result is Result.Error<*>){
            // Posts the error body text, or an empty string when there is no body. A Result case
            // not matched above posts nothing at all.
            postDeeplinError.postValue(result.error.errorBody?.string() ?: "")
        }
    }

}
