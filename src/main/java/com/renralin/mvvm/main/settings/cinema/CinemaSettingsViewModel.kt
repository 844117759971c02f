/*
 * Backs a cinema settings screen by loading the app's cinema list and applying a user's cinema
 * choice. Work runs in viewModelScope on the IO dispatcher, and results are posted to two LiveData
 * fields the screen observes. A chosen cinema is saved to preferences, the home title is refreshed
 * on the main thread, and then the update use case is called.
 */
package com.renralin.mvvm.main.settings.cinema

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.Cinema
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetAppCinemasUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.UpdateCinemaUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CinemaSettingsViewModel @Inject constructor(val navigationController: NavigationController,
                                                  val dataSender: DataSender,
                                                  private val sharedPreferencesHelper: SharedPreferencesHelper,
                                                  val gaHelper: GAHelper,
                                                  val getAppCinemasUseCase: GetAppCinemasUseCase,
                                                  val updateCinemaUseCase: UpdateCinemaUseCase,
                                                  val IsPerformanceEnable: IsPerformanceEnable)
    : BaseViewModal() {

    /**
     * Filled with postValue because it is written from an IO coroutine.
     */
    var getCinemasResult: MutableLiveData<Result<List<Cinema>>> = MutableLiveData()
    var updateCinemasResult: MutableLiveData<Result<Void>> = MutableLiveData()

    fun getCinemas() = viewModelScope.launch(Dispatchers.IO) {
        val result = getAppCinemasUseCase.invoke()
        getCinemasResult.postValue(result)
    }

    /**
     * Each call starts its own coroutine, so quick repeated picks may finish in any order.
     */
    fun updateCinema(cinema: Cinema) = viewModelScope.launch(Dispatchers.IO) {
        sharedPreferencesHelper.saveCinemaValue(cinema.Value)
        sharedPreferencesHelper.saveCinemaName(cinema.Name)
        // Switches to Main because the coroutine runs on IO. It runs before the update call, so
        // the title changes even if that update fails.
        withContext(Dispatchers.Main) { dataSender.changeHomeTitle() }
        val params = updateCinemaUseCase.Params(cinema.Value)
        val result = updateCinemaUseCase.invoke(params)
        updateCinemasResult.postValue(result)
    }

    fun goBack() {
        navigationController.goBack()
    }

    fun saveCinemaVisit() {
        sharedPreferencesHelper.saveCinemaVisit()
    }

    /**
     * A null result from the use case counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = this.IsPerformanceEnable.invoke()?:false
}
