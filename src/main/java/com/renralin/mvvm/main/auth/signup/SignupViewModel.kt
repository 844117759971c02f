/*
 * Runs the sign-up screen. It checks the name, email and password, sends an email sign-up or a
 * social-token login through LoginUseCase on the IO dispatcher, saves the returned session data in
 * shared preferences and reports analytics. Results reach the view through LiveData flags. The
 * social-login methods only raise loginFB or loginGoogle, so the view must obtain a token and then
 * call login. After a successful login or sign-up the screen navigates back, then either moves on
 * at once or, when the performance flag is off, records the destination in nextState.
 */
package com.renralin.mvvm.main.auth.signup

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.LoginUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignupViewModel @Inject constructor(val navigationController: NavigationController,
                                          val sharedPreferencesHelper: SharedPreferencesHelper,
                                          val gaHelper: GAHelper,
                                          val mixpanelHelper: MixpanelHelper,
                                          val remoteConfigHelper: RemoteConfigHelper,
                                          val loginUseCase: LoginUseCase,
                                          val IsPerformanceEnable: IsPerformanceEnable):
        ObservableViewModel() {

    /**
     * Set by create just before the request so sign_up_success can report it. It stays null until
     * an email sign-up is attempted.
     */
    var passwordLength: Int? = null
    /**
     * Holds the deferred destination when isPerformanceEnable returns false. Nothing in this class
     * resets it to None after it is set.
     */
    var nextState : NextState = NextState.None

    enum class NextState {
        None, Next, SignIn
    }

    /**
     * Starts as false so an observer receives a non-null value as soon as it subscribes.
     */
    var isLoading : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * For all three field flags, validate posts true when the field has text and false when it is
     * blank, so true means the field passed.
     */
    val nameErrorEnable : MutableLiveData<Boolean> = MutableLiveData()
    val emailErrorEnable : MutableLiveData<Boolean> = MutableLiveData()
    val passwordErrorEnable : MutableLiveData<Boolean> = MutableLiveData()
    val loginFB : MutableLiveData<Boolean> = MutableLiveData()
    val loginGoogle : MutableLiveData<Boolean> = MutableLiveData()
    val showAlert : MutableLiveData<Boolean> = MutableLiveData()
    val showKeyboard : MutableLiveData<Boolean> = MutableLiveData()
    val timeout: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<String?> = MutableLiveData()
    val noInternet: MutableLiveData<Boolean> = MutableLiveData()

    fun onFacebookLogin() {

        // An unset showAlert is handled the same as false, so the alert is raised unless it is
        // already true. loginFB is posted in every case.
        if (showAlert.value != null) {
            if (!showAlert.value!!) {
                showAlert(true)
            }
        } else {
            showAlert(true)
        }
        loginFB.postValue(true)
    }

    fun onGoogleLogin() {

        // Same rule as onFacebookLogin, except that loginGoogle is raised.
        if (showAlert.value != null) {
            if (!showAlert.value!!) {
                showAlert(true)
            }
        } else {
            showAlert(true)
        }
        loginGoogle.postValue(true)
    }

    fun signUnFromEmail(name: String, email: String, password: String) {

        // Raised before validation. On failure it is lowered below; on success the coroutine
        // started by create lowers it when the request ends.
        showAlert.postValue(true)

        if (validate(name, email, password)) {
            create(name, email, password)
        } else {
            showAlert(false)
        }
    }

    fun showAlert(flag: Boolean) {
        showAlert.postValue(flag)
    }

    /**
     * Each field is checked on its own without stopping early, so all three flags update on every
     * call. Whitespace-only input counts as blank, for example a name of three spaces fails. The
     * values passed to create are not trimmed.
     */
    fun validate(name: String, email_text: String, password_text: String): Boolean {

        var success = true

        if (name.trim().isEmpty()) {
            nameErrorEnable.postValue(false)
            success = false
        } else {
            nameErrorEnable.postValue(true)
        }

        if (email_text.trim().isEmpty()) {
            emailErrorEnable.postValue(false)
            success = false
        } else {
            emailErrorEnable.postValue(true)
        }

        if (password_text.trim().isEmpty()) {
            passwordErrorEnable.postValue(false)
            success = false
        } else {
            passwordErrorEnable.postValue(true)
        }

        return success
    }



    fun login(token: String, isGoogle:Boolean = false) = viewModelScope.launch(Dispatchers.IO) {

        // isGoogle decides whether the token is sent as tokenGoogle or tokenFb. A null special
        // preference is sent as an empty string.
        val params = if(isGoogle){
            loginUseCase.Params(
                    tokenGoogle = token,
                    specialOffers = sharedPreferencesHelper.special?: ""
            )
        }else{
            loginUseCase.Params(
                    tokenFb = token,
                    specialOffers = sharedPreferencesHelper.special?: ""
            )
        }

        when (val result = loginUseCase.invoke(params)) {
            is Result.Ok -> {

                // If value is null, nothing is saved, but the first-login and identify steps below
                // still run using whatever preferences already hold.
                result.value?.let {
                    it.UserInfo?.let { userInfo -> sharedPreferencesHelper.saveUserEmail(userInfo) }
                    sharedPreferencesHelper.saveLoginInfo(it)
                }

                // The flag is cleared before the event is sent, so frst_login_in_the_app fires
                // only while getFirstLogin still returns true.
                if (sharedPreferencesHelper.getFirstLogin()) {
                    sharedPreferencesHelper.saveFirstLogin(false)

                    mixpanelHelper.frst_login_in_the_app()
                }
                mixpanelHelper.identify(sharedPreferencesHelper.getUserName(),sharedPreferencesHelper.getUserId())
                // Direct LiveData value assignment and navigation need the main thread, unlike the
                // postValue calls used elsewhere in this coroutine.
                withContext(Dispatchers.Main) {
                    showAlert.value = false
                    showKeyboard.value = false
                    navigationController.goBack()
                    if(isPerformanceEnable()) {
                        next()
                    }else{
                        nextState = NextState.Next
                    }
                }
            }
            is Result.Error -> {
                // If the error body is absent, null is posted.
                error.postValue(result.error.errorBody?.string())
            }
            is Result.Timeout -> {
                timeout.postValue(true)
            }
            is Result.NoInternet -> {
                noInternet.postValue(true)
            }
            is Result.Exception -> {
                // An exception is only logged. The view gets no signal apart from showAlert being
                // lowered below.
                Log.i("async","${result.exception}")
            }
            else -> {}
        }

        // Runs after every branch, including success, where showAlert was already set to false.
        withContext(Dispatchers.Main) {
            showAlert(false)
        }
    }

    fun create(name: String, email: String, password: String) =
            viewModelScope.launch(Dispatchers.IO) {

        passwordLength = password.length
        val params = loginUseCase.Params(
                email = email,
                name = name,
                password = password,
                specialOffers = sharedPreferencesHelper.special?: ""
        )

        val result = loginUseCase.invoke(params)
        when (result) {
            is Result.Ok -> {

                result.value?.let {
                    it.UserInfo?.let { userInfo -> sharedPreferencesHelper.saveUserEmail(userInfo) }
                    sharedPreferencesHelper.saveLoginInfo(it)
                }

                if (sharedPreferencesHelper.getFirstLogin()) {
                    sharedPreferencesHelper.saveFirstLogin(false)
                    mixpanelHelper.frst_login_in_the_app()
                }
                mixpanelHelper.identify(sharedPreferencesHelper.getUserName(),sharedPreferencesHelper.getUserId())
                // For example, a password of "abc123" reports a length of 6 with the "E-mail"
                // method.
                passwordLength?.let { mixpanelHelper.sign_up_success(it, "E-mail") }
                withContext(Dispatchers.Main) {
                    showAlert.value = false
                    showKeyboard.value = false
                    navigationController.goBack()
                    if(isPerformanceEnable()) {
                        next()
                    }else{
                        nextState = NextState.Next
                    }
                }
            }
            is Result.Error -> {
                error.postValue(result.error.errorBody?.string())
            }
            is Result.Timeout -> {
                timeout.postValue(true)
            }
            is Result.NoInternet -> {
                noInternet.postValue(true)
            }
            is Result.Exception -> {
                Log.i("async","${result.exception}")
            }
            else -> {}
        }

        // This stays on the IO dispatcher. showAlert uses postValue, which LiveData accepts from a
        // background thread.
        showAlert(false)
    }

    fun goBack() = navigationController.goBack()
    /**
     * The same performance check as after a login decides whether to open sign-in now or record
     * SignIn in nextState.
     */
    fun goToSignIn() {
        navigationController.goBack()
        if(isPerformanceEnable()) {
            other()
        }else{
            nextState = NextState.SignIn
        }
    }

    fun next() {
        // The remote config flag chooses between the cinema screen and the movie onboarding
        // screen.
        if(remoteConfigHelper.isEnableMultycinema) {
            navigationController.goToCinema()
        } else {
            navigationController.goToOnboardingMovie()
        }
    }
    fun other() {
        navigationController.goToSignIn()
    }
    /**
     * A null result from the use case counts as false, which defers navigation through nextState.
     */
    fun isPerformanceEnable(): Boolean = IsPerformanceEnable.invoke() ?: false
}
