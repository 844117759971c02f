/*
 * Drives a sign-in screen. It checks the email and password fields, runs the login use case on an
 * IO coroutine with either credentials or a Google/Facebook token, and saves the returned login
 * info to shared preferences. Screen state is exposed as LiveData flags that the view observes:
 * the progress alert, field errors, timeout, no internet and server error text. After a successful
 * login or a sign-up request it pops the current screen. When the performance use case returns
 * true it then navigates at once; otherwise it only records the target in nextState.
 */
package com.renralin.mvvm.main.auth.signin

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.LoginInfo
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.LoginUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SigninViewModel @Inject constructor(val navigationController: NavigationController,
                                          val sharedPreferencesHelper: SharedPreferencesHelper,
                                          val gaHelper: GAHelper,
                                          val mixpanelHelper: MixpanelHelper,
                                          val remoteConfigHelper: RemoteConfigHelper,
                                          val loginUseCase: LoginUseCase,
                                          val IsPerformanceEnable: IsPerformanceEnable) : ObservableViewModel() {
    /**
     * Records the navigation still owed when isPerformanceEnable() is false: Next after a
     * successful login, SignUp after goToSignUp. It stays None until either happens.
     */
    enum class NextState { None, Next, SignUp }
    var nextState = NextState.None
    var isLoading = MutableLiveData<Boolean>().apply { value = false }
    val emailErrorEnable = MutableLiveData<Boolean>()
    val passwordErrorEnable = MutableLiveData<Boolean>()
    val loginFB = MutableLiveData<Boolean>()
    val loginGoogle = MutableLiveData<Boolean>()
    val showAlert = MutableLiveData<Boolean>()
    val showKeyboard = MutableLiveData<Boolean>()
    val timeout = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val noInternet = MutableLiveData<Boolean>()


    fun onFacebookLogin() {
        showAlert.postValue(true)
        loginFB.postValue(true)
    }

    fun onGoogleLogin() {
        showAlert.postValue(true)
        loginGoogle.postValue(true)
    }

    fun signInFromEmail(email: String, password: String) {
        // Raises the alert only when it is not already showing; null covers the case where nothing
        // has been set yet.
        if (showAlert.value == false || showAlert.value == null) {
            showAlert(true)
        }
        if (validate(email, password)) {
            login(email, password)
        } else {
            // A failed validation sends no request, so the alert raised above is taken down here.
            showAlert(false)
        }
    }

    fun showAlert(flag: Boolean) {
        showAlert.postValue(flag)
    }

    fun validate(email_text: String, password_text: String): Boolean {
        var emaliFldChk = true
        var passwordFldChk = true
        var flag = false

        if (email_text.trim().isEmpty()) {
            emaliFldChk = false
            emailErrorEnable.postValue(false)
        } else
            emailErrorEnable.postValue(true)

        if (password_text.trim().isEmpty()) {
            passwordFldChk = false
            passwordErrorEnable.postValue(false)
        } else
            passwordErrorEnable.postValue(true)

        if (emaliFldChk && passwordFldChk)
            flag = true

        return flag
    }

    /**
     * Social login. isGoogle selects which token field of the params is filled, and the other is
     * left out. A missing special-offers value is sent as an empty string.
     */
    fun login(token: String, isGoogle: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        val special = sharedPreferencesHelper.getSpecial() ?: ""
        val params =
                if (isGoogle) loginUseCase.Params(tokenGoogle = token, specialOffers = special)
                else loginUseCase.Params(tokenFb = token, specialOffers = special)

        when (val result = loginUseCase(params)) {
            is Result.Ok<*> -> {
                // A null value skips both saves, but the first-login check, identify and
                // navigation below still run.
                val loginInfo = (result.value as LoginInfo?)
                loginInfo?.UserInfo?.let { sharedPreferencesHelper.saveUserEmail(it) }
                loginInfo?.let { sharedPreferencesHelper.saveLoginInfo(it) }
                // The flag is cleared before the event is sent, so later logins skip the
                // first-login event.
                if (sharedPreferencesHelper.firstLogin) {
                    sharedPreferencesHelper.saveFirstLogin(false)
                    mixpanelHelper.frst_login_in_the_app()
                }
                // Name and id are read back from preferences after the saves above.
                mixpanelHelper.identify(
                        sharedPreferencesHelper.getUserName(),
                        sharedPreferencesHelper.getUserId()
                )
                // LiveData setValue and navigation must run on the main thread, hence the switch
                // away from IO.
                withContext(Dispatchers.Main) {
                    showAlert.value = false
                    showKeyboard.value = false
                    navigationController.goBack()
                    if (isPerformanceEnable()) next()
                    else nextState = NextState.Next
                }

            }
            is Result.Error -> error.postValue(result.error.errorBody?.string())
            is Result.Timeout -> timeout.postValue(true)
            is Result.NoInternet -> noInternet.postValue(true)
            is Result.Exception -> Log.i("async", result.exception.toString())
            else -> {}
        }

        // Hides the alert after every outcome, including errors, timeouts and exceptions that are
        // only logged.
        withContext(Dispatchers.Main) { showAlert(false) }
    }


    /**
     * Email login. It has the same success and failure handling as the token login above, except
     * for how the alert is hidden at the end.
     */
    fun login(email: String, password: String) = viewModelScope.launch(Dispatchers.IO) {
        val special = sharedPreferencesHelper.getSpecial() ?: ""
        val params = loginUseCase.Params(email = email, password = password, specialOffers = special)
        when (val result = loginUseCase(params)) {
            is Result.Ok<*> -> {
                val loginInfo = (result.value as LoginInfo?)
                loginInfo?.UserInfo?.let { sharedPreferencesHelper.saveUserEmail(it) }
                loginInfo?.let { sharedPreferencesHelper.saveLoginInfo(it) }
                if (sharedPreferencesHelper.firstLogin) {
                    sharedPreferencesHelper.saveFirstLogin(false)
                    mixpanelHelper.frst_login_in_the_app()
                }
                mixpanelHelper.identify(
                        sharedPreferencesHelper.getUserName(),
                        sharedPreferencesHelper.getUserId()
                )
                withContext(Dispatchers.Main) {
                    showAlert.value = false
                    showKeyboard.value = false
                    navigationController.goBack()
                    if (isPerformanceEnable()) next()
                    else nextState = NextState.Next
                }
            }
            is Result.Error -> error.postValue(result.error.errorBody?.string())
            is Result.Timeout -> timeout.postValue(true)
            is Result.NoInternet -> noInternet.postValue(true)
            is Result.Exception -> Log.i("async", result.exception.toString())
            else -> {}
        }
        // showAlert uses postValue, so it can be called from the IO thread without switching
        // context.
        showAlert(false)
    }

    fun goBack() {
        navigationController.goBack()
    }

    /**
     * Pops the sign-in screen first. It then opens sign-up at once, or leaves SignUp in nextState
     * when the performance check is off.
     */
    fun goToSignUp() {
        navigationController.goBack()
        if (isPerformanceEnable()) other()
        else nextState = NextState.SignUp
    }

    fun goToForgotPassword() {
        navigationController.goToForgotPassword()
    }

    /**
     * The remote config flag chooses between the cinema screen and the movie onboarding screen.
     */
    fun next() {
        if (remoteConfigHelper.isEnableMultycinema())
            navigationController.goToCinema()
        else
            navigationController.goToOnboardingMovie()
    }

    fun other() {
        navigationController.goToSignUp()
    }

    /**
     * The use case result is cast to Boolean?, so a null result counts as false.
     */
    fun isPerformanceEnable() =
            this.IsPerformanceEnable.invoke() as Boolean? ?: false
}
