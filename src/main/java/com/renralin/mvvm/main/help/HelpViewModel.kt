/*
 * Backs a help screen: the caller fills the context fields, contact() builds a support email from
 * stored user data, and getAppFeatures() loads feature flags in the background. Both contact() and
 * getAppFeatures() hand their output to DataSender. The LiveData flags carry the loading, offline
 * and timeout state to the view, and run() resets them for a retry. A transaction email is only
 * sent if the caller sets movieId and the related fields before calling contact().
 */
package com.renralin.mvvm.main.help

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.AppFeature
import com.renralin.model.Seat
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.usecases.GetCinemaValueUseCase
import com.renralin.usecases.GetContactPhoneUseCase
import com.renralin.usecases.GetUserEmailUseCase
import com.renralin.usecases.GetUserIdUseCase
import com.renralin.usecases.GetUserNameUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.RequestAppFeaturesUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HelpViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val mixpanelHelper: MixpanelHelper,
    val GetAppFeaturesUseCase: RequestAppFeaturesUseCase,
    val GetContactPhoneUseCase: GetContactPhoneUseCase,
    val GetCinemaValueUseCase: GetCinemaValueUseCase,
    val GetUserIdUseCase: GetUserIdUseCase,
    val GetUserNameUseCase: GetUserNameUseCase,
    val GetUserEmailUseCase: GetUserEmailUseCase,
    val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal(), TryAgain {

    var from: String = ""
    var isDx: Boolean = false
    /**
     * movieId and showId start at -1, so contact() sends the general email unless the caller has
     * set a positive movieId.
     */
    var movieId: Long = -1L
    var showId: Long = -1L
    var transactionId: String = ""
    var seats: ArrayList<Seat> = arrayListOf()
    var method: String = ""
    var screen: String = ""
    var providerName: String = ""

    val showWeb: MutableLiveData<Boolean> = MutableLiveData()
    val loadingPage = MediatorLiveData<Boolean>()
    val noInternet = MediatorLiveData<Boolean>()
    val timeout = MediatorLiveData<Boolean>()
    val tryAgain = MutableLiveData<String>()

    /**
     * Resets the flags to a fresh loading state. It assigns value directly, so it must run on the
     * main thread.
     */
    override fun run() {
        loadingPage.value = true
        noInternet.value = false
        timeout.value = false
        tryAgain.value = ""
    }

    val getAppFeaturesResult = MutableLiveData<AppFeature>()

    fun back() {
        navigationController.goBack()
    }


    fun contact() {
        // Each user value is only requested once the previous one is known
        val userId = GetUserIdUseCase() ?: return
        val userName = GetUserNameUseCase() ?: return
        val userEmail = GetUserEmailUseCase() ?: return
        // Phone and cinema fall back to empty strings, so only a missing user id, name or email
        // stops the send.
        val phoneNum = GetContactPhoneUseCase() ?: ""
        val cinemaValue = GetCinemaValueUseCase() ?: ""
        // A positive movieId selects the failure email, which carries the show, transaction and
        // seat details. For example, the default -1 sends the general email, while 42 sends the
        // failure email.
        if (movieId > 0) {
            dataSender.sendFailureEmail(
                userId,
                userName,
                phoneNum,
                cinemaValue,
                "",
                method,
                movieId,
                showId,
                transactionId,
                screen,
                providerName,
                seats
            )
        } else {
            dataSender.sendEmail(
                userId,
                userName,
                userEmail,
                phoneNum,
                cinemaValue,
                ""
            )
        }
    }

    /**
     * The call runs on the IO dispatcher, so every result is published with postValue rather than
     * value.
     */
    fun getAppFeatures() = viewModelScope.launch(Dispatchers.IO) {
        when (val result = GetAppFeaturesUseCase()) {
            is Result.Ok -> {
                // An Ok with a null value posts nothing, so loadingPage keeps its current value.
                result.value?.let {
                    dataSender.setAppFeatures(it)
                    dataSender.setAppFeaturesResult(result)
                    getAppFeaturesResult.postValue(it)
                    return@launch
                }
            }
            is Result.NoInternet -> {
                noInternet.postValue(true)
                loadingPage.postValue(false)
                return@launch
            }
            is Result.Timeout -> {
                timeout.postValue(true)
                loadingPage.postValue(false)
                return@launch
            }
            is Result.Error -> {
                // Error reuses the timeout flag, so the view shows the same state for errors and
                // timeouts.
                timeout.postValue(true)
                loadingPage.postValue(false)
                return@launch
            }
            else -> {}
        }
    }


    /**
     * A null result from the use case is treated as false.
     */
    fun isPerformanceEnable() = (IsPerformanceEnable() as Boolean?) ?: false

}
