/*
 * Drives the login screen: each entry point checks a stored privacy flag and either opens its
 * destination or opens a privacy screen tagged with the entry's name, while a shared touch flag
 * ignores repeat taps for one second. Three token flows show the progress alert and call the
 * backend, two through use cases and one through the account repository. On success they store the
 * returned LoginInfo, record first-login and identify analytics, then open the cinema or
 * onboarding screen according to a remote config switch. Failures are reported to the view through
 * the error, timeout and noInternet LiveData fields.
 */
package com.renralin.mvvm.main.auth.login

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.LoginInfo
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.repositories.AccountRepo
import com.renralin.usecases.GetSpecialOffersUseCase
import com.renralin.usecases.PostLoginFirebasePhoneUseCase
import com.renralin.usecases.PostLoginUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All navigation goes through navigationController, and sharedPreferencesHelper is both read
 * (newPrivacy, firstLogin, userName, userId, special) and written by the login flows.
 */
class LoginViewModel @Inject constructor(
    val navigationController: NavigationController,
    val mH: MixpanelHelper,
    val gaHelper: GAHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val accountRepo: AccountRepo,
    val mixpanelHelper: MixpanelHelper,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val postLoginUseCase: PostLoginUseCase,
    val postLoginFirebasePhoneUseCase: PostLoginFirebasePhoneUseCase,
    val getSpecialOffersUseCase: GetSpecialOffersUseCase,
) : BaseViewModal() {

    /**
     * Posted true when a request starts and false once its result arrives, either directly or
     * through showAlert(flag).
     */
    val showAlert = MutableLiveData<Boolean>()
    val timeout = MutableLiveData<Boolean>()
    /**
     * Holds the raw error body text; it is posted as null when the response carries no body.
     */
    val error = MutableLiveData<String>()
    val noInternet = MutableLiveData<Boolean>()
    /**
     * Posted true together with showAlert only after privacy is accepted; nothing in this class
     * resets it or loginGoogle to false.
     */
    val loginFB = MutableLiveData<Boolean>()
    val loginGoogle = MutableLiveData<Boolean>()

    // Blocks repeated taps for one second after a navigation action
    var touch = false

    /**
     * Example: a tap at 0 ms sets touch and navigates, a tap at 500 ms is ignored, and a tap at
     * 1100 ms is accepted again.
     */
    fun goToSignIn() {
        if (!touch) {
            touch = true
            // Only the reset waits 1000 ms; the navigation below runs at once, in the same call.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                touch = false
            }
            // When newPrivacy is false the privacy screen opens with the tag "signin" instead of
            // the sign-in screen.
            if (sharedPreferencesHelper.newPrivacy)
                navigationController.goToSignIn()
            else
                navigationController.goToPrivacy("signin")
        }
    }

    fun goToGoogle() {
        if (!touch) {
            touch = true
            // Unlike the other entry points, this reset runs in viewModelScope, so it is cancelled
            // if the ViewModel is cleared within the second.
            viewModelScope.launch(Dispatchers.Main) {
                delay(1000)
                touch = false
            }
            if (sharedPreferencesHelper.newPrivacy) {
                showAlert.postValue(true)
                loginGoogle.postValue(true)
            } else
                navigationController.goToPrivacy("google")
        }
    }

    fun goToFacebook() {
        if (!touch) {
            touch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                touch = false
            }
            if (sharedPreferencesHelper.newPrivacy) {
                showAlert.postValue(true)
                loginFB.postValue(true)
            } else
                navigationController.goToPrivacy("facebook")
        }

    }

    /**
     * The guest path skips any backend call and goes straight to the cinema screen or to bottom
     * navigation with the tag "login".
     */
    fun returnAsGuest() {
        if (!touch) {
            touch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                touch = false
            }
            if (sharedPreferencesHelper.newPrivacy) {
                if (remoteConfigHelper.isEnableMultycinema)
                    navigationController.goToCinema()
                else
                    navigationController.goToBottomNav("login")
            } else
                navigationController.goToPrivacy("guest")
        }
    }

    fun viaFirebasePhone(){
        if (!touch) {
            touch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                touch = false
            }

            // Fires on every accepted tap, before the privacy check, so it is recorded even when
            // the privacy screen opens.
            mixpanelHelper.phone_login_pressed()

            if (sharedPreferencesHelper.newPrivacy) {
                navigationController.goToLoginPhone()
            } else
                navigationController.goToPrivacy("firebase_phone")
        }
    }

    fun goToSignUp() {
        if (!touch) {
            touch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                touch = false
            }
            if (sharedPreferencesHelper.newPrivacy)
                navigationController.goToSignUp()
            else
                navigationController.goToPrivacy("signup")
        }
    }

    /**
     * Runs on the IO dispatcher and returns the Job so the caller can wait for it or cancel it.
     */
    fun postLogin(token: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            showAlert.postValue(true)

            // When the special offers use case returns null, "0" is sent instead.
            val params = postLoginUseCase.Params(
                token,
                getSpecialOffersUseCase.invoke() ?: "0"
            )

            // Typed Any?, so the branches below match with star-projected Result types.
            var result: Any? = postLoginUseCase.invoke(params)

            // The alert is hidden before branching, so each listed outcome leaves it cleared.
            showAlert.postValue(false)

            when (result) {
                is Result.Ok<*> -> {
                    // The cast is nullable, so a null value skips all three saves without
                    // throwing.
                    val v = result.value as LoginInfo?
                    v?.UserInfo?.let {
                        sharedPreferencesHelper.saveUserEmail(it)
                    }
                    v?.let { sharedPreferencesHelper.saveLoginInfo(it) }
                    v?.ContactPhone?.let { sharedPreferencesHelper.saveContactPhone(it) }
                    // The flag is cleared at once, so the first-login event fires only while the
                    // stored flag is still true.
                    if (sharedPreferencesHelper.firstLogin) {
                        sharedPreferencesHelper.saveFirstLogin(false)
                        mixpanelHelper.frst_login_in_the_app()
                    }
                    // Runs after the saves above, so it reads the name and id the preferences hold
                    // once this response is stored.
                    mixpanelHelper.identify(
                        sharedPreferencesHelper.userName,
                        sharedPreferencesHelper.userId
                    )
                    // Navigation must run on the main thread, but this coroutine runs on IO.
                    withContext(Dispatchers.Main) {
                        if (remoteConfigHelper.isEnableMultycinema) {
                            navigationController.goToCinema()
                        } else {
                            navigationController.goToOnboardingMovie()
                        }
                    }
                }
                is Result.NoInternet<*> -> noInternet.postValue(true)
                is Result.Timeout<*> -> timeout.postValue(true)
                is Result.Error<*> -> {
                    error.postValue(result.error.errorBody?.string())
                }
            }
        }
    }

    /**
     * Same sequence as postLogin but through the phone use case, with an extra phone sign-up
     * success event.
     */
    fun postLoginFirebasePhone(token: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            showAlert.postValue(true)

            val params = postLoginFirebasePhoneUseCase.Params(
                token,
                getSpecialOffersUseCase.invoke() ?: "0"
            )

            var result: Any? = postLoginFirebasePhoneUseCase.invoke(params)

            showAlert.postValue(false)

            when (result) {
                is Result.Ok<*> -> {
                    val v = result.value as LoginInfo?
                    v?.UserInfo?.let {
                        sharedPreferencesHelper.saveUserEmail(it)
                    }
                    v?.let { sharedPreferencesHelper.saveLoginInfo(it) }
                    v?.ContactPhone?.let { sharedPreferencesHelper.saveContactPhone(it) }
                    if (sharedPreferencesHelper.firstLogin) {
                        sharedPreferencesHelper.saveFirstLogin(false)
                        mixpanelHelper.frst_login_in_the_app()
                    }
                    // Sent on every successful phone login, after the first-login check.
                    mixpanelHelper.sign_up_success_phone()
                    mixpanelHelper.identify(
                        sharedPreferencesHelper.userName,
                        sharedPreferencesHelper.userId
                    )
                    withContext(Dispatchers.Main) {
                        if (remoteConfigHelper.isEnableMultycinema) {
                            navigationController.goToCinema()
                        } else {
                            navigationController.goToOnboardingMovie()
                        }
                    }
                }
                is Result.NoInternet<*> -> noInternet.postValue(true)
                is Result.Timeout<*> -> timeout.postValue(true)
                is Result.Error<*> -> {
                    error.postValue(result.error.errorBody?.string())
                }
            }
        }
    }

    /**
     * Runs on Main; isGoogle picks whether the token is sent as tokenGoogle or tokenFb, and a null
     * stored special value becomes an empty string here, not "0".
     */
    fun login(token:String,isGoogle:Boolean = false):Job{
        return viewModelScope.launch(Dispatchers.Main) {
            val r = if (!isGoogle) accountRepo.login(
                tokenFb = token,
                specialOffers = sharedPreferencesHelper.special ?: ""
            ).awaitResult() else accountRepo.login(
                tokenGoogle = token,
                specialOffers = sharedPreferencesHelper.special ?: ""
            ).awaitResult()

            when (r) {
                is Result.Ok -> {

                    val v = r.value

                    // async inherits the Main dispatcher, so these preference writes and analytics
                    // calls run on the main thread.
                    val asyncJob = async {
                        v?.UserInfo?.let {
                            sharedPreferencesHelper.saveUserEmail(it)
                        }
                        v?.let { sharedPreferencesHelper.saveLoginInfo(it) }

                        var shnow = sharedPreferencesHelper.firstLogin
                        if (shnow) {
                            sharedPreferencesHelper.saveFirstLogin(false)

                            mixpanelHelper.frst_login_in_the_app()
                        }

                        mixpanelHelper.identify(
                            sharedPreferencesHelper.userName,
                            sharedPreferencesHelper.userId
                        )

                    }
                    // Waiting here makes sure the login info and first-login flag are stored
                    // before the next screen opens.
                    asyncJob.await()
                    showAlert(false)
                    if (remoteConfigHelper.isEnableMultycinema) {
                        navigationController.goToCinema()
                    } else {
                        navigationController.goToOnboardingMovie()
                    }

                    showAlert(false)
                }
                is Result.Error -> {
                    // Only the HTTP error body is posted; the status code is not passed to the
                    // view.
                    error.postValue(r.error.errorBody?.string())
                    showAlert(false)
                }
                is Result.Timeout -> {
                    timeout.postValue(true)
                    showAlert(false)
                }
                is Result.NoInternet -> {
                    noInternet.postValue(true)
                    showAlert(false)

                }
                is Result.Exception -> {
                    Log.i("async", r.exception.toString())
                    showAlert(false)
                }
                else -> {
                    showAlert(false)
                }
            }
        }
    }

    /**
     * Uses postValue, so it can be called from the Main coroutines in login as well as from IO.
     */
    fun showAlert(flag: Boolean) {
        showAlert.postValue(flag)
    }
}
