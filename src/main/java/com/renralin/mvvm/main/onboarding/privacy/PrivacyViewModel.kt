/*
 * Drives the onboarding privacy-policy screen: it loads app features on an IO coroutine, publishes
 * loading and error states as LiveData for the view, and records consent when the user accepts.
 * getAppFeatures passes its result to appFeaturesHandler, which stores the features in DataSender
 * and exposes them through getAppFeaturesResult. openTerms and goToSignUp read privacy data from
 * appFeature, which nothing in this class assigns. After consent, next routes to the flow named by
 * from, either at once or later, as the isPerformanceEnable check decides.
 */
package com.renralin.mvvm.main.onboarding.privacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.AppFeature
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.mvvm.main.base.VisitHelp
import com.renralin.usecases.GetSpecialOffersUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.RequestAppFeaturesUseCase
import com.renralin.usecases.SaveSpetialOffersUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyViewModel @Inject constructor(
    val navigationController: NavigationController,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    val dataSender: DataSender,
    val gaHelper: GAHelper,
    val mixpanelHelper: MixpanelHelper,
    val branchHelper: BranchHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    private var GetSpecialOffersUseCase: GetSpecialOffersUseCase,
    private var SaveSpetialOffersUseCase: SaveSpetialOffersUseCase,
    private var RequestAppFeaturesUseCase: RequestAppFeaturesUseCase,
    private var IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal(), TryAgain, VisitHelp {

    /**
     * Starts as true, so the screen shows loading before any request finishes; clearLocal is what
     * sets it false.
     */
    val isLoading = MutableLiveData<Boolean>().also { it.value = true }
    val isNoInternet = MutableLiveData<Boolean>()
    val isTimeout = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()
    val showWeb = MutableLiveData<Boolean>()
    val tryAgain = MutableLiveData<String>()
    val startServices = MutableLiveData<Boolean>()
    val isEnableButton = MutableLiveData<Boolean>()
    val sendScreenView = MutableLiveData<GAHelper.GAEventType>()
    var isCheckedSpecialOffers = MutableLiveData<Boolean>().also {
        // Reads the stored special-offers choice, where only "1" means checked; any other value,
        // including null, leaves the box unchecked.
        it.value = GetSpecialOffersUseCase.invoke() == "1"
    }

    // Flow to continue with once the privacy policy is accepted
    var from: String? = null
    /**
     * goToSignUp sets this to true when the performance check is off, marking that next was not
     * called.
     */
    var isNext = false

    var appFeature: AppFeature? = null

    override fun visitToHelpCenter() {
        navigationController.goToHelp("Privacy")
    }

    fun goBack() {
        navigationController.goBack()
    }

    fun openTerms() {
        // If appFeature, its Privacy or the URL is null, nothing opens and no analytics event is
        // sent.
        appFeature?.Privacy?.TermsAndConditionsUrl?.let {
            navigationController.openURL(it)
            mixpanelHelper.terms_and_conditions_view_appeared()
            sendScreenView.postValue(GAHelper.GAEventType.Terms)
        }
    }

    /**
     * Runs on IO and saves in order: offers choice as "1" or "0", acceptance time in seconds (5123
     * ms becomes 5), the new-privacy flag, then the version.
     */
    fun goToSignUp() = viewModelScope.launch(Dispatchers.IO) {
        SaveSpetialOffersUseCase(if (isCheckedSpecialOffers.value == true) "1" else "0")
        sharedPreferencesHelper.savePrivacyDate(System.currentTimeMillis() / 1000L)
        sharedPreferencesHelper.saveNewPrivacy()
        // The policy version and its Mixpanel event are recorded only when appFeature carries a
        // version.
        appFeature?.Privacy?.Version?.let {
            sharedPreferencesHelper.savePrivacyVersion(it)
            mixpanelHelper.privacy_policy_accepted(it)
        }
        startServices.postValue(true)

        // Navigation switches to Main, and goBack closes this screen before next opens the target
        // flow.
        withContext(Dispatchers.Main) {
            navigationController.goBack()
            if (isPerformanceEnable()) {
                next()
            } else {
                isNext = true
            }
        }
    }

    fun next() {
        // A null from, or a value with no branch here, leaves navigation unchanged.
        from?.let { from ->
            when (from) {
                "firebase_phone" -> navigationController.goToLoginPhone()
                "facebook" -> dataSender.goTo("facebook")

                "google" -> dataSender.goTo("google")

                "signup" -> navigationController.goToSignUp()
                "signin" -> navigationController.goToSignIn()

                "guest" -> {
                    if (remoteConfigHelper.isEnableMultycinema()) {
                        navigationController.goToCinema()
                    } else {
                        navigationController.goToBottomNav("privacy")
                    }
                }
                "location" -> goBack()
            }
        }
    }

    fun getAppFeatures() = viewModelScope.launch(Dispatchers.IO) {
        val result = RequestAppFeaturesUseCase.invoke()
        appFeaturesHandler(result)
    }

    val getAppFeaturesResult = MutableLiveData<AppFeature>()

    fun appFeaturesHandler(result: Result<AppFeature>?) {
        // A null result, or any other subtype, falls through to else and sets no flag; Error and
        // Exception both raise isError.
        when (result) {
            is Result.Ok -> {
                dataSender.setAppFeatures(result.value)
                getAppFeaturesResult.postValue(result.value)
            }

            is Result.NoInternet -> {
                isNoInternet.postValue(true)
            }

            is Result.Timeout -> {
                isTimeout.postValue(true)
            }

            is Result.Error -> {
                isError.postValue(true)
            }

            is Result.Exception -> {
                isError.postValue(true)
            }
            else -> {}
        }
    }

    /**
     * Retry entry point: clearLocal posts isLoading false, but the later true post supersedes it,
     * because LiveData delivers only the latest pending postValue. The empty string on tryAgain is
     * the retry signal.
     */
    override fun run() {
        clearLocal()
        isLoading.postValue(true)
        tryAgain.postValue("")
    }

    fun clearLocal() {
        showWeb.postValue(false)
        isLoading.postValue(false)
        isNoInternet.postValue(false)
        isTimeout.postValue(false)
        isError.postValue(false)
    }

    fun isPerformanceEnable(): Boolean {
        // A null answer from the use case counts as disabled.
        return IsPerformanceEnable.invoke() ?: false
    }
}
