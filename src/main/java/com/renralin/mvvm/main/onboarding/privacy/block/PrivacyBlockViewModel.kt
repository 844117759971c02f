/*
 * Backs an onboarding privacy-consent screen: it loads app feature data, exposes loading and
 * failure flags as LiveData for the view, and records the user's acceptance. requestAppFeatures
 * runs the feature use case on the IO dispatcher and passes its result to appFeaturesHandler,
 * which posts either the feature data or a failure flag. goToSignUp saves the consent locally,
 * then reports it through the account repository, and only on success starts services and
 * navigates back. run resets the failure flags and signals tryAgain so the view can retry.
 */
package com.renralin.mvvm.main.onboarding.privacy.block

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.AppFeature
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.mvvm.main.base.VisitHelp
import com.renralin.repositories.AccountRepo
import com.renralin.usecases.RequestAppFeaturesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PrivacyBlockViewModel @Inject constructor(
        val navigationController: NavigationController,
        val dataSender: DataSender,
        val sharedPreferencesHelper: SharedPreferencesHelper,
        val accountRepo: AccountRepo,
        val mH: MixpanelHelper,
        val gaHelper: GAHelper,
        val branchHelper: BranchHelper,
        val RequestAppFeaturesUseCase: RequestAppFeaturesUseCase
        ) : ObservableViewModel(), TryAgain, VisitHelp {
    var from : String? = null
    var isOpenFullscreen = false

    var isLoading = MutableLiveData<Boolean>().apply { value = true }
    var isNoInternet = MutableLiveData<Boolean>()
    var isTimeout = MutableLiveData<Boolean>()
    /**
     * The stored special flag sets the starting checkbox state: "1" gives true and any other value
     * gives false. goToSignUp writes it back in the same "1"/"0" form.
     */
    var isCheckedSpecialOffers = MutableLiveData<Boolean>().apply { value = if(sharedPreferencesHelper.special == "1") true else false }
    /**
     * Becomes true only after acceptPrivacy returns Ok or NoContent.
     */
    var canBack = false
    val tryAgain = MutableLiveData<String>()
    val loadBtn = MutableLiveData<Boolean>()
    val startServices = MutableLiveData<Boolean>()
    val sendScreenView = MutableLiveData<GAHelper.GAEventType>()
    val getAppFeaturesResult = MutableLiveData<AppFeature>()
    var appFeature : AppFeature? = null



    override fun visitToHelpCenter() {
        navigationController.goToHelp("Home")
    }

    fun openTerms() {
        // Does nothing while appFeature, its Privacy or the URL is null, so the analytics events
        // fire only when a link is actually opened.
        appFeature?.Privacy?.TermsAndConditionsUrl?.let {
            navigationController.openURL(it)
            mH.terms_and_conditions_view_appeared()
            sendScreenView.postValue(GAHelper.GAEventType.Terms)
        }
    }

    fun goToSignUp(): Job = GlobalScope.launch(Dispatchers.Main) {
        loadBtn.postValue(true)
        // The local writes run in a child coroutine that is awaited, so the consent is stored on
        // the device before the server call starts.
        async {
            sharedPreferencesHelper.saveSpecial(if(isCheckedSpecialOffers.value == true) "1" else "0")
            // Saved in seconds, so 12345 ms is stored as 12.
            sharedPreferencesHelper.savePrivacyDate(System.currentTimeMillis() / 1000)
            sharedPreferencesHelper.saveNewPrivacy()
            // The version is saved and the Mixpanel event is sent only when the feature data
            // includes a privacy version.
            appFeature?.Privacy?.Version?.let {
                sharedPreferencesHelper.savePrivacyVersion(it)
                mH.privacy_policy_accepted(it)
            }
        }.await()
        // A null checkbox value is sent as declined.
        val res = accountRepo.acceptPrivacy(isCheckedSpecialOffers.value ?: false).awaitResult()
        when (res) {
            is Result.Ok -> {
                startServices.postValue(true)
                loadBtn.postValue(false)
                canBack = true
                dataSender.runAutoplay()
                navigationController.goBack()
            }
            is Result.NoContent -> {
                startServices.postValue(true)
                loadBtn.postValue(false)
                canBack = true
                dataSender.runAutoplay()
                navigationController.goBack()
            }
            is Result.Error -> {
                // Failures only re-enable the button. No error flag is posted, so the user stays
                // on the screen and can submit again.
                loadBtn.postValue(false)
            }
            is Result.Timeout -> {
                loadBtn.postValue(false)
            }
            is Result.NoInternet -> {
                loadBtn.postValue(false)
            }
            is Result.Exception -> {
                loadBtn.postValue(false)
                Log.i("async", res.exception.toString())
            }
            else -> {}
        }
    }

    fun requestAppFeatures(): Job = viewModelScope.launch(Dispatchers.IO) {
        val response: Result<AppFeature>? = RequestAppFeaturesUseCase.invoke()
        appFeaturesHandler(response)
    }

    fun appFeaturesHandler(response: Result<AppFeature>?) {
        // Error sets isTimeout just as Timeout does. Ok does not touch isLoading. Exception and a
        // null response fall into else, so no flag changes for them.
        when (response) {
            is Result.Ok -> getAppFeaturesResult.postValue(response.value)
            is Result.NoInternet -> {
                isNoInternet.postValue(true)
                isLoading.postValue(false)
            }
            is Result.Timeout -> {
                isTimeout.postValue(true)
                isLoading.postValue(false)
            }
            is Result.Error -> {
                isTimeout.postValue(true)
                isLoading.postValue(false)
            }
            else -> {}
        }
    }

     override fun run() {
        // Both values are posted from the same call, so the later true replaces the pending false
        // and observers see isLoading as true.
        clearLocal()
        isLoading.postValue(true)
        // The posted value only triggers observers of tryAgain.
        tryAgain.postValue("")
    }

    fun clearLocal() {
        isLoading.postValue(false)
        isNoInternet.postValue(false)
        isTimeout.postValue(false)
    }
}
