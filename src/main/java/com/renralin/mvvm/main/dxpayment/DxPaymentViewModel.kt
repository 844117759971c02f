/*
 * View-model state for a payment screen that fetches a payment URL and confirms a paid receipt
 * through two use cases. Each fetch runs on the IO dispatcher and posts its Result into a LiveData
 * that the view observes. The other fields are plain state that the screen sets and reads.
 */
package com.renralin.mvvm.main.dxpayment

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.CheckoutTransaction
import com.renralin.model.Dx
import com.renralin.model.DxResult
import com.renralin.model.Provider
import com.renralin.model.Showtime
import com.renralin.model.Ticket
import com.renralin.model.TrendingMovie
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetDxUrlUseCase
import com.renralin.usecases.PaidDxUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DxPaymentViewModel @Inject constructor(
        val navigationController: NavigationController,
        val dataSender: DataSender,
        val mixpanelHelper: MixpanelHelper,
        val gaHelper: GAHelper,
        val branchHelper: BranchHelper,
        val pureHelper: PureHelper,
        val remoteConfigHelper: RemoteConfigHelper,
        val preferencesHelper: SharedPreferencesHelper,
        val GetDxUrlUseCase: GetDxUrlUseCase,
        val PaidDxUseCase: PaidDxUseCase
) : BaseViewModal() {

    var trendingMovie: TrendingMovie? = null
    var showtime: Showtime? = null
    var provider: Provider? = null
    var ticket: Ticket? = null
    var checkoutTransactionValue: CheckoutTransaction? = null
    var canITouch = false
    var paymentCanITouchDxLoaded = false
    var method = ""

    var title = ""

    /**
     * Does nothing while ticket is still null, so the screen must assign ticket before calling
     * this.
     */
    fun goToTicketUp() {
        ticket?.let { navigationController.goToTicket(it, true) }
    }

    val paidDxRequest = MutableLiveData<Result<DxResult>>()
    /**
     * The work runs off the main thread, so results go out through postValue. Each call starts a
     * separate job, so several calls can post in the order they finish rather than the order they
     * were made.
     */
    fun paidDx(receiptId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = PaidDxUseCase.invoke(PaidDxUseCase.Params(receiptId))
        paidDxRequest.postValue(result)
    }

    val getDxUrlRequest = MutableLiveData<Result<Dx>>()
    /**
     * When the early return fires, nothing is posted, so observers keep whatever value they last
     * received.
     */
    fun getDxUrl(showId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        // -1 means there is no show to request
        if (showId == -1L) return@launch
        val result = GetDxUrlUseCase.invoke(GetDxUrlUseCase.Params(showId))
        getDxUrlRequest.postValue(result)
    }

    val getDxUrlRequestForPreload = MutableLiveData<Result<Dx>>()
    /**
     * Sends the same request as getDxUrl but posts into its own LiveData, so preloaded results
     * never reach observers of getDxUrlRequest. Unlike getDxUrl, it does not check for -1.
     */
    fun getDxUrlRequestForPreload(showId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = GetDxUrlUseCase.invoke(GetDxUrlUseCase.Params(showId))
        getDxUrlRequestForPreload.postValue(result)
    }
}
