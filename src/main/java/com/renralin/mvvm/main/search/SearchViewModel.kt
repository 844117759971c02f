/*
 * Loads search prompts for a query with debouncing: getPrompter waits one second after the latest
 * text, then fetches groups from searchRepo and maps the outcome onto the load, error and result
 * LiveData. Every launch is stored in the single job field, and each new call cancels the previous
 * one, so only the newest request can publish. run retries at once for TryAgain, and
 * getPrompterHandlerFirst publishes a result obtained elsewhere with no wait.
 */
package com.renralin.mvvm.main.search

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.SearchGroup
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.repositories.SearchRepo
import com.renralin.usecases.IsPerformanceEnable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val searchRepo: SearchRepo,
    val mixpanelHelper: MixpanelHelper,
    val gaHelper: GAHelper,
    val networkHelper: NetworkHelper,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    private val performanceEnable: IsPerformanceEnable,
) : BaseViewModal(), TryAgain {
    var canBack: Boolean = false

    var isNoInternet: MutableLiveData<Boolean> = MutableLiveData(false)
    var isTimeout: MutableLiveData<Boolean> = MutableLiveData(false)
    var isError: MutableLiveData<Boolean> = MutableLiveData(false)

    private var job: Job? = null

    val searchResult = MutableLiveData<List<SearchGroup>>()
    val load = MutableLiveData<Boolean>()
    var text: String = ""


    fun getPrompter(text: String) {
        this.text = text
        // Cancelling here makes the debounce work: typing "a" then "ab" within a second cancels
        // the first coroutine during its delay, so only "ab" is requested.
        if (job != null && job?.isCompleted == false) {
            job?.cancel()
        }
        job = viewModelScope.launch(Dispatchers.IO) {
            delay(1000)


            // Resets the flags from any earlier failure before the new request starts.
            clearLocal()

            getPrompterImmediately()
        }
    }

    private suspend fun getPrompterImmediately() {
        load.postValue(true)

        // Reads the shared text field when the request runs, so it uses the newest query.
        val result = searchRepo.getPrompterWithCall(text).awaitResult()

        getPrompterHandler(result)
    }

    /**
     * The default 500 ms pause applies to every outcome; getPrompterHandlerFirst passes 0 to
     * publish at once.
     */
    private suspend fun getPrompterHandler(result: Result<List<SearchGroup>>, delayTime: Long = 500) {
        when (result) {
            is Result.Ok -> {
                delay(delayTime)
                withContext(Dispatchers.Main)
                {

                    // Keep the result for an empty query unless one is already stored

                    if (text.isEmpty() && dataSender.searchResult !is Result.Ok<*>)
                        dataSender.setSearchResult(result)
                }

                // Posts null when the result carries no value.
                searchResult.postValue(result.value?.toMutableList())
                load.postValue(false)


            }
            is Result.NoInternet -> {
                delay(delayTime)
                load.postValue(false)
                isNoInternet.postValue(true)
            }
            is Result.Timeout -> {
                delay(delayTime)
                load.postValue(false)
                isTimeout.postValue(true)
            }
            is Result.Error -> {
                delay(delayTime)
                load.postValue(false)
                isError.postValue(true)
            }
            else -> {}
        }
    }


    override fun run() {
        if (job != null && job?.isCompleted == false) {
            job?.cancel()
        }
        // Unlike getPrompter, this path skips the one-second wait, because a retry should fetch at
        // once.
        clearLocal()
        job = viewModelScope.launch(Dispatchers.IO) {
            getPrompterImmediately()
        }
    }

    fun getPrompterHandlerFirst(result: Result<List<SearchGroup>>) {
        if (job != null && job?.isCompleted == false) {
            job?.cancel()
        }
        job = viewModelScope.launch(Dispatchers.IO) {
            getPrompterHandler(result, 0)
        }
    }

    fun clearLocal() {
        // postValue lets these resets be called from IO coroutines; the values reach observers
        // later on the main thread.
        load.postValue(false)
        isNoInternet.postValue(false)
        isTimeout.postValue(false)
        isError.postValue(false)
    }


    /**
     * A null answer from the use case counts as disabled.
     */
    val isPerformanceEnable: Boolean
        get() = performanceEnable.invoke() ?: false
}
