/*
 * Decides where the app goes after the splash screen and sends a contact e-mail built from stored
 * user data. next picks a NavigationController destination from the stored token, a remote-config
 * flag and two visit markers in SharedPreferencesHelper, unless needUpdate is already true.
 * contact gathers user fields from the injected use cases and passes them to DataSender.
 */
package com.renralin.mvvm.main.splash

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetCinemaValueUseCase
import com.renralin.usecases.GetContactPhoneUseCase
import com.renralin.usecases.GetUserEmailUseCase
import com.renralin.usecases.GetUserIdUseCase
import com.renralin.usecases.GetUserNameUseCase
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val navigationController: NavigationController,
    val remoteConfigHelper: RemoteConfigHelper,
    val dataSender: DataSender,
    val getUserIdUseCase: GetUserIdUseCase,
    val getUserNameUseCase: GetUserNameUseCase,
    val getUserEmailUseCase: GetUserEmailUseCase,
    val getContactPhoneUseCase: GetContactPhoneUseCase,
    val getCinemaValueUseCase: GetCinemaValueUseCase
) : BaseViewModal() {


    /**
     * While true, next returns at once and navigates nowhere, so it must be set before next is
     * called to have any effect.
     */
    var needUpdate = false

    fun next() {

        if (needUpdate) {
            return
        }



        // Without a token the user goes to login. With one, the cinema screen comes first when
        // isEnableMultycinema is on and the cinema has not been visited. Next comes movie
        // onboarding if it has not been visited, and otherwise the bottom navigation. Example:
        // token present, flag off, onboarding visited leads to goToBottomNav("splash").
        if (sharedPreferencesHelper.isToken()) {

            if (remoteConfigHelper.isEnableMultycinema() && !sharedPreferencesHelper.getCinemaVisit()) {
                navigationController.goToCinema()
            } else if (!sharedPreferencesHelper.getOnboardingMovieVisit()) {
                navigationController.goToOnboardingMovie(true)
            } else {
                navigationController.goToBottomNav("splash")
            }
        } else {


            navigationController.goToLogin()
        }

    }

    fun contact() {

        // Nothing is sent unless the user's id, name and e-mail are known
        val userId = getUserIdUseCase() ?: return
        val userName = getUserNameUseCase() ?: return
        val userEmail = getUserEmailUseCase() ?: return

        // A missing phone or cinema value is sent as an empty string, and the last argument is
        // always empty.
        dataSender.sendEmail(
            userId,
            userName,
            userEmail,
            getContactPhoneUseCase() ?: "",
            getCinemaValueUseCase() ?: "",
            ""
        )

    }

}
