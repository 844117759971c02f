/*
 * Backs the settings screen by turning taps into navigation: logout and cinema settings are sent
 * as deeplinks, and back uses the navigation controller. It also reads and writes the parking flag
 * in shared preferences and exposes the performance use case as a plain Boolean. The injected
 * helpers are public properties, so the fragment can reach them, for example gaHelper for screen
 * tracking.
 */
package com.renralin.mvvm.main.settings

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.IsPerformanceEnable

import javax.inject.Inject

class SettingsViewModel @Inject constructor(
        val preferencesHelper: SharedPreferencesHelper,
        val navigationController: NavigationController,
        val dataSender: DataSender,
        val remoteConfigHelper: RemoteConfigHelper,
        val mixpanelHelper: MixpanelHelper,
        val gaHelper: GAHelper,
        val branchHelper: BranchHelper,
        val sharedPreferencesHelper: SharedPreferencesHelper,
        val pureHelper: PureHelper,
        val IsPerformanceEnable: IsPerformanceEnable,
) : BaseViewModal() {

    fun logout() {
        // The logout click is recorded before the logout deeplink is sent.
        mixpanelHelper.logout_click()
        navigationController.sendDeeplink("logout")
    }

    fun goBack() {
        navigationController.goBack()
    }

    fun goToCinemaSettings() {
        navigationController.sendDeeplink("settings/cinemas")
    }

    fun getParkingEnabled(): Boolean {
        return preferencesHelper.getParkingEnabled()
    }

    fun saveParking(checked: Boolean) {
        preferencesHelper.saveParkingEnabled(checked)
    }

    fun isPerformanceEnable(): Boolean {
        // The use case may return null, and the elvis operator turns that null into false.
        return this.IsPerformanceEnable.invoke() ?: false
    }
}
