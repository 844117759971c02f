/*
 * Backs a profile-editing screen: it loads the user's email, name, phone and avatar into LiveData
 * fields, then validates and posts edits, optionally uploads a new photo, and navigates back.
 * getUserData runs first, and run() calls it again on retry. clickSave reads the same LiveData
 * fields the form writes into, so edits must be in them before saving. Both flows run on
 * Dispatchers.IO, so fields change through postValue, while DataSender and NavigationController
 * calls switch to Main. Load failures raise showError, showTimeout or showNoInternet, and save
 * failures raise the alert flags or set error text.
 */
package com.renralin.mvvm.main.settings.editprofile

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.performance
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.EditProfileInfo
import com.renralin.mvvm.main.base.Back
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.mvvm.main.base.VisitHelp
import com.renralin.repositories.AccountRepo
import com.renralin.usecases.GetUserDataUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.LoadPhotoUseCase
import com.renralin.usecases.PostUserDataUseCase
import com.vansuita.pickimage.bean.PickResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Implements the Back, TryAgain and VisitHelp callbacks, and run() is the retry path, which
 * reloads the profile.
 */
class EditProfileViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val mixpanelHelper: MixpanelHelper,
    val accountRepo: AccountRepo,
    val IsPerformanceEnable: IsPerformanceEnable,
    val GetUserDataUseCase: GetUserDataUseCase,
    val PostUserDataUseCase: PostUserDataUseCase,
    val LoadPhotoUseCase: LoadPhotoUseCase,
) : ObservableViewModel(), Back, TryAgain, VisitHelp {


    /**
     * Holds the last loaded profile and stays null until getUserData receives an Ok with a
     * non-null value.
     */
    var userData : EditProfileInfo? = null
    /**
     * Set from outside; passed to dataSender.updatePhoto only after the upload of image returns
     * Ok.
     */
    var bitmap : PickResult? = null

    /**
     * Starts empty, so nothing shows until getUserData builds an avatar URL.
     */
    val avatar = MutableLiveData<String>("")
    val email = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val hasAvatar = MutableLiveData<Boolean>()

    /**
     * Set from outside; when it is null, clickSave skips the photo upload and goes straight back.
     */
    var image : RequestBody? = null

    val isEmailErrorEnabled = MutableLiveData<Boolean>()
    val EmailErrorText = MutableLiveData<String>()
    val isUserNameErrorEnabled = MutableLiveData<Boolean>()
    val userNameErrorText = MutableLiveData<String>()
    val isPhoneErrorEnabled = MutableLiveData<Boolean>()
    val phoneErrorText = MutableLiveData<String>()

    var showProgress = MutableLiveData<Boolean>()
    var showProfile = MutableLiveData<Boolean>()

    var showNoInternet = MutableLiveData<Boolean>()
    var showTimeout = MutableLiveData<Boolean>()
    var showError = MutableLiveData<Boolean>()
    val isVisibleSaveProgress = MutableLiveData<Boolean>(false)
    val photoChanging = MutableLiveData<Boolean>()

    val showTimeoutAlert = MutableLiveData<Boolean>()
    val showNoInternetAlert = MutableLiveData<Boolean>()


    override fun visitToHelpCenter() {
        navigationController.goToHelp("Home")

    }

    override fun back() {
        navigationController.goBack()
    }

    override fun run() {
        getUserData()
    }

    /**
     * clean() runs first so flags from a failed earlier attempt are cleared before retrying.
     * Progress is hidden before the branch, so every outcome ends with it off. An Ok with a null
     * value posts nothing and does not show the profile.
     */
    fun getUserData() = viewModelScope.launch(Dispatchers.IO) {
        clean()
        showProgress.postValue(true)
        val result = GetUserDataUseCase()
        showProgress.postValue(false)
        when (result) {
            is Result.Ok -> {
                result.value?.let { userData ->
                    email.postValue(userData.Email)
                    // When HasName is false, username is not posted and keeps whatever value it
                    // already had.
                    if(userData.HasName) {
                        username.postValue(userData.Name)
                    }
                    hasAvatar.postValue(userData.HasAvatar)
                    if (userData.HasAvatar) {
                        userData.Image?.let{
                            val performanceEnabled = IsPerformanceEnable() ?: false
                            // The same sized value is used for width and height, so the URL ends
                            // in a square suffix of the form "NxN.png" appended to the image base.
                            avatar.postValue(it + 100.performance(performanceEnabled) + "x" + 100.performance(performanceEnabled) + ".png")
                        }

                    }
                    phone.postValue(userData.Phone)
                    this@EditProfileViewModel.userData = userData
                    // Posted last, after all fields are queued, so the profile is revealed with
                    // its data.
                    showProfile.postValue(true)
                }

            }
            is Result.Error -> {
                showError.postValue(true)
            }
            is Result.Timeout -> {
                showTimeout.postValue(true)
            }
            is Result.NoInternet -> {
                showNoInternet.postValue(true)
            }
            is Result.Exception -> {
                showError.postValue(true)
            }
            else -> {}
        }

    }

    fun clean() {
        showNoInternet.postValue(false)
        showTimeout.postValue(false)
        showError.postValue(false)
    }

    /**
     * Validation is local only: the username must be non-blank after trimming, and the phone may
     * be empty but not 1 to 6 characters. For example, "" and "1234567" pass while "12345" fails.
     * Email is not checked here and is left to the server.
     */
    fun clickSave() = viewModelScope.launch(Dispatchers.IO) {
        isVisibleSaveProgress.postValue(true)
        val email = email.value ?: ""
        val userName = username.value ?: ""
        val phone = phone.value ?: ""
        var isValid = true
        if (userName.trim().isEmpty()) {
            userNameErrorText.postValue(dataSender.getString(R.string.username_is_required))
            isUserNameErrorEnabled.postValue(true)
            isValid = false
        }
        if (phone.trim().length in 1..6) {
            phoneErrorText.postValue(dataSender.getString(R.string.Phone_min_sign))
            isPhoneErrorEnabled.postValue(true)
            isValid = false
        }

        if (!isValid) {
            isVisibleSaveProgress.postValue(false)

            return@launch
        }

        // Ok and NoContent are both handled as success, with identical handling.
        when (val result = PostUserDataUseCase(PostUserDataUseCase.Params(email, userName, phone))) {
            is Result.Ok -> {
                val loginInfo = sharedPreferencesHelper.loginInfo
                loginInfo.UserName = userName
                sharedPreferencesHelper.saveLoginInfo(loginInfo)
                sharedPreferencesHelper.saveContactPhone(phone)
                // Name and id are read back from preferences after saving, so analytics is
                // identified with the new name.
                mixpanelHelper.identify(sharedPreferencesHelper.getUserName(), sharedPreferencesHelper.getUserId())
                mixpanelHelper.contact_info_was_changed(userName,phone,email)
                withContext(Dispatchers.Main) {
                    dataSender.changeUserName(userName)
                }
            }
            is Result.NoContent -> {
                val loginInfo = sharedPreferencesHelper.loginInfo
                loginInfo.UserName = userName
                sharedPreferencesHelper.saveLoginInfo(loginInfo)
                sharedPreferencesHelper.saveContactPhone(phone)
                mixpanelHelper.identify(sharedPreferencesHelper.getUserName(), sharedPreferencesHelper.getUserId())
                mixpanelHelper.contact_info_was_changed(userName,phone,email)
                withContext(Dispatchers.Main) {
                    dataSender.changeUserName(userName)
                }
            }
            is Result.Error -> {
                isVisibleSaveProgress.postValue(false)
                // A server error shows the raw error body text in the email error field and stays
                // on the screen.
                EmailErrorText.postValue(result.error.errorBody?.string())
                return@launch
            }
            is Result.NoInternet -> {
                isVisibleSaveProgress.postValue(false)
                showNoInternetAlert.postValue(true)
                return@launch
            }
            is Result.Timeout -> {
                isVisibleSaveProgress.postValue(false)
                showTimeoutAlert.postValue(true)
                return@launch
            }
            else -> {
                isVisibleSaveProgress.postValue(false)
                showError.postValue(true)
                return@launch
            }
        }

        // The photo is uploaded only after the profile save succeeded. NoContent and Error leave
        // the photo unchanged but still navigate back, while NoInternet and Timeout stop and keep
        // the screen open.
        image?.let {
            when (val result = LoadPhotoUseCase(LoadPhotoUseCase.Params(it))) {
                is Result.Ok -> {
                    bitmap?.let{
                        withContext(Dispatchers.Main) {
                            dataSender.updatePhoto(it)
                        }
                    }
                }
                is Result.NoContent -> {

                }
                is Result.Error -> {

                }
                is Result.NoInternet -> {
                    isVisibleSaveProgress.postValue(false)
                    showNoInternetAlert.postValue(true)
                    return@launch
                }
                is Result.Timeout -> {
                    isVisibleSaveProgress.postValue(false)
                    showTimeoutAlert.postValue(true)
                    return@launch
                }
                else -> {}
            }
        }



        // Reached only when the profile saved and the upload, if any, did not hit a network or
        // timeout failure.
        isVisibleSaveProgress.postValue(false)
        withContext(Dispatchers.Main) {

            navigationController.goBack()
        }

    }

    /**
     * Only raises the photoChanging flag and does not pick or upload anything itself.
     */
    fun changePhoto() {
        photoChanging.postValue(true)
    }

    /**
     * A null from the use case is treated as disabled.
     */
    fun isPerformanceEnable() = IsPerformanceEnable() ?: false


}
