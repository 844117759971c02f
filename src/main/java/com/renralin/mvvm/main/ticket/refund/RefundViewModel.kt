/*
 * Drives a ticket refund screen. confirm() sends a refund for the ticket id on an IO coroutine and
 * reports the outcome through LiveData fields for a view to observe. On success it also records
 * analytics and updates DataSender on the main thread. getAppFeatures() loads app features and
 * reports network failures through noInternet, timeout and loadingPage, and run() resets those
 * flags before a retry.
 */
package com.renralin.mvvm.main.ticket.refund

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.AppFeature
import com.renralin.model.Voucher
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.mvvm.main.base.VisitHelp
import com.renralin.usecases.RefundTicketUseCase
import com.renralin.usecases.RequestAppFeaturesUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefundViewModel @Inject constructor(val navigationController: NavigationController
                                          , val dataSender: DataSender
                                          , val mixpanelHelper: MixpanelHelper
                                          , val gAHelper: GAHelper
                                          , rtuc: RefundTicketUseCase
                                          , rafuc: RequestAppFeaturesUseCase) : BaseViewModal(), TryAgain,VisitHelp{
    var isOwner: Boolean = false
    var ticket:YourTickets? = null
    val refundTicketUseCase:RefundTicketUseCase = rtuc
    val getAppFeaturesUseCase:RequestAppFeaturesUseCase = rafuc
    /**
     * Set to false when confirm() starts and back to true once its result has been handled.
     */
    var canBack = true
    /**
     * Ticket id passed to the refund use case; if it is empty, confirm() posts an empty error
     * string without calling the use case.
     */
    var id = ""
    /**
     * Posted to sendRefund only after a successful refund.
     */
    var transactionId = ""
    /**
     * These fields are set with postValue, so the IO coroutines can update them off the main
     * thread.
     */
    val noInternet = MediatorLiveData<Boolean>()
    val timeout = MediatorLiveData<Boolean>()
    val loadingConfirm = MediatorLiveData<Boolean>()
    val loadingPage = MediatorLiveData<Boolean>()
    val showSuccess = MediatorLiveData<Boolean>()
    val voucher = MediatorLiveData<Voucher>()
    val value = MediatorLiveData<String>()
    val tryAgain = MutableLiveData<String>()
    val showWeb = MutableLiveData<Boolean>()
    val resultNoInternet = MutableLiveData<Boolean>()
    val resultTimeout = MutableLiveData<Boolean>()
    val resultError = MutableLiveData<String>()
    val sendRefund = MutableLiveData<String>()
    val getAppFeaturesResult = MutableLiveData<AppFeature>()

    override fun visitToHelpCenter() {
        navigationController.goToHelp("Refund")
    }
    /**
     * Retry handler that shows the page loader and clears the no-internet, timeout and tryAgain
     * values; it does not reload anything itself.
     */
    override fun run() {
        loadingPage.postValue(true)
        noInternet.postValue(false)
        timeout.postValue(false)
        tryAgain.postValue("")
    }

    fun back(){
        navigationController.goBack()
    }

    fun confirm()= viewModelScope.launch (Dispatchers.IO){
        loadingConfirm.postValue(true)
        canBack = false
        if (id.isEmpty()){
            loadingConfirm.postValue(false)
            resultError.postValue("")
            canBack = true
            return@launch
        }
        // Each branch clears loadingConfirm before it publishes its own result field.
        when (val value = refundTicketUseCase.invoke(id)){
            is Result.Ok->{
                // Analytics and DataSender calls are moved to Main, while the LiveData updates
                // stay on IO through postValue.
                withContext(Dispatchers.Main){
                    mixpanelHelper.ticket_refunded(id)
                }
                loadingConfirm.postValue(false)
                voucher.postValue(value.value)
                showSuccess.postValue(true)
                sendRefund.postValue(transactionId)
                withContext(Dispatchers.Main){
                    dataSender.refreshTicketsAfterRefund()
                    // Ticket is read through a safe call, so a null voucher passes null to
                    // setRefund.
                    dataSender.setRefund(value.value?.Ticket)
                    dataSender.getUserFeaturesAfterRefand()
                }

            }
            is Result.NoInternet->{
                loadingConfirm.postValue(false)
                resultNoInternet.postValue(true)
            }
            is Result.Timeout->{
                loadingConfirm.postValue(false)
                resultTimeout.postValue(true)
            }
            is Result.Error->{
                // A missing error body becomes "", which matches what the empty-id case posts.
                val error = value.error.errorBody?.string()?:""
                withContext(Dispatchers.Main){
                    mixpanelHelper.server_error(value.response.code,error,value.error.url)
                }
                loadingConfirm.postValue(false)
                resultError.postValue(error)
            }
            else -> {}
        }
        // Runs after every branch, including the unmatched else case.
        canBack = true
    }

    fun getAppFeatures() = viewModelScope.launch (Dispatchers.IO){
        when (val value = getAppFeaturesUseCase.invoke()){
            is Result.Ok->{
                // A null value in Ok posts nothing and leaves loadingPage unchanged.
                value.value?.let {
                    dataSender.setAppFeatures(it)
                    dataSender.setAppFeaturesResult(value)
                    getAppFeaturesResult.postValue(it)
                }
            }
            is Result.NoInternet->{
                noInternet.postValue(true)
                loadingPage.postValue(false)
            }
            is Result.Timeout->{
                timeout.postValue(true)
                loadingPage.postValue(false)
            }
            is Result.Error->{
                // Server errors set the same timeout flag as a real timeout, so the view cannot
                // tell them apart.
                timeout.postValue(true)
                loadingPage.postValue(false)
            }
            else -> {}
        }

    }

    /**
     * Opens the same help destination as visitToHelpCenter().
     */
    fun goToHelp() {
        navigationController.goToHelp("Refund")
    }
}
