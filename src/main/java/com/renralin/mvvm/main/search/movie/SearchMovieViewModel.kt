/*
 * Drives a movie search screen: each query goes through a use case on an IO coroutine, and the
 * outcome is reported to the UI through LiveData flags. A single job field holds the current
 * request, and each new request cancels an unfinished one so only the latest result is posted. An
 * empty query reads a list from dataSender instead of searching, and successful empty-query
 * results are written back to it. run repeats the last query as a retry.
 */
package com.renralin.mvvm.main.search.movie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.model.PrompterMovie
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.mvvm.main.base.VisitHelp
import com.renralin.usecases.GetPrompterMoviesUseCase
import com.renralin.usecases.IsPerformanceEnable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchMovieViewModel @Inject constructor(
    val dataSender: DataSender,
    val navigationController: NavigationController,
    val networkHelper: NetworkHelper,
    val mixpanelHelper: MixpanelHelper,
    val getPrompterMoviesUseCase: GetPrompterMoviesUseCase,
    val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal(),
    TryAgain,
    VisitHelp {

    /**
     * The one in-flight load; null before the first request, which the checks treat like a
     * completed job.
     */
    private var job: Job? = null
    /**
     * Set only after a search returns, so a cancelled search leaves the previous query here for
     * run to retry.
     */
    var oldQuery: String = ""

    var isLoading = MutableLiveData<Boolean>()
    var isClean = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<List<PrompterMovie>>()
    /**
     * Flags start false so observers get a defined value before any load.
     */
    var isNoInternet = MutableLiveData<Boolean>().apply {
        value = false
    }
    var isTimeout = MutableLiveData<Boolean>().apply {
        value = false
    }
    var isError = MutableLiveData<Boolean>().apply {
        value = false
    }

    override fun visitToHelpCenter() {
        navigationController.goToHelp("Search movie")
    }

    fun clearLocal(){
        // postValue is used because this runs inside IO coroutines as well as on the caller's
        // thread.
        isClean.postValue(true)
        isLoading.postValue(false)
        isNoInternet.postValue(false)
        isTimeout.postValue(false)
        isError.postValue(false)
    }

    fun getMovies(query: String) {

        // A repeated query is skipped only when no job is running; while one runs, the same text
        // cancels and relaunches it.
        if (query == this.oldQuery && job?.isCompleted != false) return

        if (query.isEmpty()) {
            getDefaultMovies()
            return
        }

        if (job?.isCompleted == false)
            job?.cancel()

        job = viewModelScope.launch(Dispatchers.IO) {
            clearLocal()
            isLoading.postValue(true)
            val result = getPrompterMoviesUseCase.invoke(query)
            oldQuery = query
            handleResult(result)
        }
    }

    fun getDefaultMovies() {
        oldQuery = ""
        // Read synchronously before launching; a null result falls into the else branch of
        // handleResult and posts nothing.
        val result = dataSender.getPrompterMovies()

        if (job?.isCompleted == false)
            job?.cancel()

        job = viewModelScope.launch(Dispatchers.IO) {
            handleResult(result, 0)
        }
    }

    /**
     * delayTime defaults to 500 ms before posting, so a search that returns in 100 ms still shows
     * loading for about 600 ms; the default list passes 0.
     */
    private suspend fun handleResult(result: Result<List<PrompterMovie>>?, delayTime: Long = 500) {
        when (result) {
            is Result.Ok -> {
                // Only the default (empty query) list is cached
                if (oldQuery.isEmpty()) {
                    dataSender.setPrompterMovies(result)
                }
                delay(delayTime)

                // A null value becomes an empty list, so observers receive a list and not null.
                val moviesList = result.value?.toMutableList() ?: mutableListOf()

                isLoading.postValue(false)
                isSuccess.postValue(moviesList)
            }
            is Result.NoInternet -> {
                delay(delayTime)
                isLoading.postValue(false)
                isNoInternet.postValue(true)
                isClean.postValue(true)
            }
            is Result.Timeout -> {
                delay(delayTime)
                isLoading.postValue(false)
                isTimeout.postValue(true)
                isClean.postValue(true)
            }
            is Result.Error -> {
                delay(delayTime)
                isLoading.postValue(false)
                isError.postValue(true)
                isClean.postValue(true)
            }
            else -> {}
        }
    }

    override fun run() {
        if (job?.isCompleted == false)
            job?.cancel()

        job = viewModelScope.launch(Dispatchers.IO) {
            clearLocal()
            isLoading.postValue(true)
            val result =
                getPrompterMoviesUseCase.invoke(oldQuery)
            handleResult(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (job?.isCompleted == false)
            job?.cancel()
    }

    /**
     * A null answer from the use case counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = IsPerformanceEnable.invoke() ?: false
}
