/*
 * Holds the location screen's actions: a canBack flag the fragment sets, saving the
 * hidden-permission flag, and choosing between logout and the bottom navigation.
 */
package com.renralin.mvvm.main.onboarding.location

import com.renralin.NavigationController
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.SaveHiddenPermissionUseCase
import javax.inject.Inject

class LocationViewModel @Inject constructor(
    val navigationController: NavigationController,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val saveHiddenPermission: SaveHiddenPermissionUseCase
) : BaseViewModal() {

    var canBack = false

    fun saveHiddenPermission() {
        saveHiddenPermission.invoke()
    }

    /**
     * An empty stored token leads to logout; otherwise the bottom navigation opens with "login".
     */
    fun goToBottomNav() {
        if (sharedPreferencesHelper.token.isEmpty()) navigationController.logout()
        else navigationController.goToBottomNav("login")
    }
}
