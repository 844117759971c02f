/*
 * Holds the chosen autoplay mode for the radio buttons, starting from the stored preference. A
 * click maps the button to a code, saves it in a coroutine and passes it to DataSender. Back
 * navigation goes through the navigation controller.
 */
package com.renralin.mvvm.main.settings.autoplay

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.R
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.base.Back
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.usecases.IsPerformanceEnable

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AutoplaySettingsViewModel @Inject constructor(
        val sharedPreferencesHelper: SharedPreferencesHelper,
        val navigationController: NavigationController,
        val dataSender: DataSender,
        val mixpanelHelper: MixpanelHelper,
        val IsPerformanceEnable: IsPerformanceEnable,
): ObservableViewModel(), Back {

    /**
     * The stored value is read once, when the view model is created.
     */
    var radioCode = MutableLiveData<Int>().apply {
        value = sharedPreferencesHelper.autoplay
    }

    fun onRadioClick(view: View) {
        // Tapping "always" gives 0 and "newer" gives 2. Any other view id gives 1.
        val value = when (view.id) {
            R.id.always -> 0
            R.id.newer -> 2
            else -> 1
        }

        // The save runs in a coroutine, so it can finish after this method returns. The DataSender
        // calls below do not wait for it.
        GlobalScope.launch {
            async { sharedPreferencesHelper.saveAutoplay(value) }.await()
        }

        // Both DataSender calls receive the same code.
        dataSender.run {
            setAutoplayValue(value)
            setAutoplay(value)
        }
    }

    override fun back() {
        navigationController.goBack()
    }

    fun isPerformanceEnable(): Boolean {
        return this.IsPerformanceEnable.invoke() ?: false
    }
}
