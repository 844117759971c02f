/*
 * Backs the forgot-password screen. forgotPassword runs the use case off the main thread and posts
 * its Result to forgotPasswordResult for observers. The other methods pass through to navigation,
 * stored preferences and the performance flag.
 */
package com.renralin.mvvm.main.auth.forgot_password

import androidx.lifecycle.MutableLiveData
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.ForgotPasswordUseCase
import com.renralin.usecases.IsPerformanceEnable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
        private val navigationController: NavigationController,
        private val sharedPreferencesHelper: SharedPreferencesHelper,
        val gaHelper: GAHelper,
        val ForgotPasswordUseCase: ForgotPasswordUseCase,
        val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal() {

    var forgotPasswordResult: MutableLiveData<Result<Void>> = MutableLiveData()

    /**
     * postValue is needed because this coroutine runs on the IO dispatcher, not the main thread.
     * The returned Job lets callers cancel or await it.
     */
    fun forgotPassword(email: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val params = ForgotPasswordUseCase.Params(email)
            val result = ForgotPasswordUseCase.invoke(params)
            forgotPasswordResult.postValue(result)
        }
    }

    fun goBack() {
        navigationController.goBack()
    }

    fun getUserEmail(): String {
        return sharedPreferencesHelper.getUserEmail()
    }

    /**
     * A null from the use case counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = IsPerformanceEnable.invoke() ?: false
}
