/*
 * Loads the list of cinemas and records the user's chosen cinema, both in shared preferences and
 * through a remote update use case. getCinemas and updateCinema run their use cases in
 * viewModelScope on Dispatchers.IO and publish each Result to LiveData that the view observes.
 * updateCinema writes the preferences before invoking the use case, so the local choice stays
 * stored even when the update returns a failure Result.
 */
package com.renralin.mvvm.main.onboarding.cinema

import androidx.lifecycle.MutableLiveData
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.Cinema
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetAppCinemasUseCase
import com.renralin.usecases.IsGuestUseCase
import com.renralin.usecases.UpdateCinemaUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CinemaViewModel @Inject constructor(
    val navigationController: NavigationController,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val isGuestUseCase: IsGuestUseCase,
    private val getAppCinemasUseCase: GetAppCinemasUseCase,
    private val updateCinemaUseCase: UpdateCinemaUseCase
) : BaseViewModal() {

    var getCinemasResult = MutableLiveData<Result<List<Cinema>>>()
    var updateCinemasResult = MutableLiveData<Result<Void>>()

    /**
     * postValue is used rather than setValue because this coroutine runs on an IO thread, and
     * LiveData delivers the value to observers on the main thread.
     */
    fun getCinemas(): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = getAppCinemasUseCase.invoke()
        getCinemasResult.postValue(result)
    }

    /**
     * Value and Name are stored as two separate preference entries, and both are written on each
     * call.
     */
    fun saveCinema(cinema: Cinema) {
        sharedPreferencesHelper.saveCinemaValue(cinema.Value)
        sharedPreferencesHelper.saveCinemaName(cinema.Name)
    }

    fun updateCinema(cinema: Cinema): Job = viewModelScope.launch(Dispatchers.IO) {
        saveCinema(cinema)
        val params = updateCinemaUseCase.Params(cinema.Value)
        val result = updateCinemaUseCase.invoke(params)
        updateCinemasResult.postValue(result)
    }

    fun goToOnboardingMovie() {
        navigationController.goToOnboardingMovie()
    }

    fun saveCinemaVisit() {
        sharedPreferencesHelper.saveCinemaVisit()
    }

    fun isGuest(): Boolean {
        // invoke yields a nullable Boolean, and null is treated as not a guest.
        return isGuestUseCase.invoke() ?: false
    }

}
