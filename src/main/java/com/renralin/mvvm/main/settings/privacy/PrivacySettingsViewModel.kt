/*
 * Holds the observable state for the privacy settings screen and loads the app feature set in the
 * background. getAppFeatures runs the feature request off the main thread and turns each Result
 * variant into a post on one of the appFeatures LiveData fields, which the screen observes. The
 * injected helpers and the other LiveData fields are public, so callers reach them directly.
 */
package com.renralin.mvvm.main.settings.privacy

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
import com.renralin.model.AppFeature
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.RequestAppFeaturesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacySettingsViewModel @Inject constructor(
    val navigationController: NavigationController,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val mH: MixpanelHelper,
    val gaHelper: GAHelper,
    val pureHelper: PureHelper,
    val mixpanelHelper: MixpanelHelper,
    val branchHelper: BranchHelper,
    val dataSender: DataSender,
    val remoteConfigHelper: RemoteConfigHelper,
    val requestAppFeaturesUseCase: RequestAppFeaturesUseCase,
    val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal() {

    val getSettingsResult = MutableLiveData<String>()
    val getSettingsError = MutableLiveData<String>()
    val getSettingsNoInternet = MutableLiveData<String>()
    val getSettingsTimeout = MutableLiveData<String>()

    val showProgress = MutableLiveData<Boolean>()

    val showTimeoutToast = MutableLiveData<String>()
    val showErrorToast = MutableLiveData<String>()
    val showNoInternetToast = MutableLiveData<String>()


    val saveJson = MutableLiveData<String>()
    var json: String? = null


    /**
     * getAppFeatures sets these: appFeatures on success, or one of the three Boolean flags posted
     * as true on failure.
     */
    val appFeatures = MutableLiveData<AppFeature>()
    val appFeaturesError = MutableLiveData<Boolean>()
    val appFeaturesNoInternet = MutableLiveData<Boolean>()
    val appFeaturesTimeout = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()


    /**
     * Invokes the injected IsPerformanceEnable use case and turns a null answer into false, so
     * callers get a plain Boolean.
     */
    fun isPerformanceEnable(): Boolean {
        return IsPerformanceEnable() ?: false
    }


    /**
     * Returns the launched Job. The request runs on Dispatchers.IO inside viewModelScope, so it is
     * cancelled when the ViewModel is cleared. Results go out through postValue because setValue
     * may only be called on the main thread.
     */
    fun getAppFeatures() = viewModelScope.launch(Dispatchers.IO) {
        val result = requestAppFeaturesUseCase()
        // Each failure variant posts false to isLoading before raising its own flag. Error and
        // Exception both post to appFeaturesError, so observers see the same signal for either. Ok
        // posts only the AppFeature and does not touch isLoading, and any other variant posts
        // nothing.
        when (result) {
            is Result.Ok -> {
                appFeatures.postValue(result.value)
            }
            is Result.Error -> {
                isLoading.postValue(false)
                appFeaturesError.postValue(true)
            }
            is Result.NoInternet -> {
                isLoading.postValue(false)
                appFeaturesNoInternet.postValue(true)
            }
            is Result.Timeout -> {
                isLoading.postValue(false)
                appFeaturesTimeout.postValue(true)
            }
            is Result.Exception -> {
                isLoading.postValue(false)
                appFeaturesError.postValue(true)
            }
            else -> {}
        }
    }
}
