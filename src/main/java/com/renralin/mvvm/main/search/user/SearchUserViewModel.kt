/*
 * Drives a user search screen: getUsers sends a query either to the stored default list or to a
 * background lookup, and every path ends in handleResult, which turns a Result into the LiveData
 * values the view observes. The single job field holds the one running request; launching a new
 * request, retrying through run, or clearing the view model cancels it first. oldQuery is shared
 * state: it blocks repeated identical searches, chooses what run retries, and decides whether a
 * success is stored as the default list.
 */
package com.renralin.mvvm.main.search.user

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.model.PrompterUser
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.mvvm.main.base.VisitHelp
import com.renralin.usecases.GetPrompterUsersUseCase
import com.renralin.usecases.IsPerformanceEnable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchUserViewModel @Inject constructor(
        val dataSender: DataSender,
        val navigationController: NavigationController,
        val networkHelper: NetworkHelper,
        val mixpanelHelper: MixpanelHelper,
        val getPrompterUsersUseCase: GetPrompterUsersUseCase,
        val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal(), TryAgain, VisitHelp {

    /**
     * Set only once a search result has arrived, so while a request is loading it still holds the
     * previous query; empty means the default list.
     */
    var oldQuery: String = ""
    private var job: Job? = null

    var isLoading = MutableLiveData<Boolean>()
    var isClean = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<List<PrompterUser>>()
    var isNoInternet = MutableLiveData<Boolean>().apply { value = false }
    var isTimeout = MutableLiveData<Boolean>().apply { value = false }
    var isError = MutableLiveData<Boolean>().apply { value = false }

    override fun visitToHelpCenter() {
        navigationController.goToHelp("Search user", null, null, null, null, null, null, null, false, false)
    }

    fun clearLocal() {
        isClean.postValue(true)
        isLoading.postValue(false)
        isNoInternet.postValue(false)
        isTimeout.postValue(false)
        isError.postValue(false)
    }

    fun getUsers(query: String) {
        // Skips only a repeat of the last finished query with no active job, so typing the same
        // query again while a job is active launches a new request.
        if (query == oldQuery && job?.isActive != true) {
            return
        }
        if (query.isEmpty()) {
            getDefaultUsers()
            return
        }

        // Cancelling the previous job stops an older, slower search from posting over a newer one.
        job?.takeIf { !it.isCompleted }?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            clearLocal()
            isLoading.postValue(true)
            val result = getPrompterUsersUseCase(query)
            // Updated before handleResult so its caching check sees the searched query rather than
            // the previous value.
            oldQuery = query
            handleResult(result)
        }
    }

    fun getDefaultUsers() {
        oldQuery = ""
        // Read synchronously; a null result reaches the else branch of handleResult and posts
        // nothing.
        val result = dataSender.getPrompterUsers()

        job?.takeIf { !it.isCompleted }?.cancel()
        // Passes a zero delay so the default list appears without the usual wait.
        job = GlobalScope.launch(Dispatchers.Main) { handleResult(result, 0L) }
    }

    // Publishes the outcome after a short delay; a successful default (empty query) list is cached.
    private suspend fun handleResult(result: Result<List<PrompterUser>>?, time: Long = 500) {
        when (result) {
            is Result.Ok -> {
                // A run retry with an empty oldQuery also lands here, so its fresh result replaces
                // the stored default list.
                if (oldQuery.isEmpty()) {
                    dataSender.setPrompterUsers(result)
                }
                delay(time)
                // A null value is published as an empty list.
                val users = result.value?.toMutableList() ?: mutableListOf<PrompterUser>()
                isLoading.postValue(false)
                isSuccess.postValue(users)
            }
            is Result.NoInternet -> {
                delay(time)
                isLoading.postValue(false)
                isNoInternet.postValue(true)
                isClean.postValue(true)
            }
            is Result.Timeout -> {
                delay(time)
                isLoading.postValue(false)
                isTimeout.postValue(true)
                isClean.postValue(true)
            }
            is Result.Error -> {
                delay(time)
                isLoading.postValue(false)
                isError.postValue(true)
                isClean.postValue(true)
            }
            else -> {}
        }
    }

    /**
     * Retry for TryAgain: repeats the lookup for oldQuery without changing it.
     */
    override fun run() {
        job?.takeIf { !it.isCompleted }?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            clearLocal()
            isLoading.postValue(true)
            val result = getPrompterUsersUseCase(oldQuery)
            handleResult(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.takeIf { !it.isCompleted }?.cancel()
    }

    /**
     * A null answer from the use case counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = this.IsPerformanceEnable() ?: false
}
