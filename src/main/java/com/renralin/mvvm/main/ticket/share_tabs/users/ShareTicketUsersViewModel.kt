/*
 * Drives a screen that searches users and shares one ticket with them or unshares it. Search
 * results reach the view through one of several LiveData states, and share or unshare calls update
 * the tapped row and the ticket's list of shared users. A single job holds the current search, and
 * each new search cancels an unfinished one before it launches. oldQuery names the query whose
 * results the list shows. Share and unshare compare it with a copy taken before their call to
 * decide whether a row position still applies.
 */
package com.renralin.mvvm.main.ticket.share_tabs.users

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.PrompterUser
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.SearchUsersUseCase
import com.renralin.usecases.ShareTicketUseCase
import com.renralin.usecases.UnshareTicketUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareTicketUsersViewModel @Inject constructor(
    val dataSender: DataSender,
    val mixpanelHelper: MixpanelHelper,
    val navigationController: NavigationController,
    val SearchUsersUseCase: SearchUsersUseCase,
    val ShareTicketUseCase: ShareTicketUseCase,
    val UnshareTicketUseCase: UnshareTicketUseCase,
    val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal() {
    /**
     * The running search coroutine. Before each search replaces it, it is cancelled if it has not
     * completed.
     */
    var job: Job? = null
    var ticket: YourTickets? = null
    /**
     * Empty means the default list. It is assigned only after a search call returns, so while a
     * search is in flight it still names the previous query.
     */
    var oldQuery: String = ""

    /**
     * The search outcome states. Each result posts exactly one of these, after loadingState has
     * been set to true.
     */
    var loadingState = MutableLiveData<Boolean>()
    var successState = MutableLiveData<List<PrompterUser>>()
    var emptyState = MutableLiveData<Boolean>()
    var noInternetState = MutableLiveData<Boolean>()
    var timeoutState = MutableLiveData<Boolean>()
    var errorState = MutableLiveData<String>()
    var exceptionState = MutableLiveData<Boolean>()

    /**
     * Both cancelLoadShare and isSuccessShare carry the adapter position of the row whose share or
     * unshare call finished.
     */
    var cancelLoadShare = MutableLiveData<Int>()
    var isSuccessShare = MutableLiveData<Int>()
    var isNoInternetOnShare = MutableLiveData<Boolean>()
    var isTimeoutOnShare = MutableLiveData<Boolean>()
    var isErrorOnShare = MutableLiveData<String>()

    /**
     * Replays the result cached in dataSender without calling the network. The result is read on
     * the caller's thread before the coroutine starts.
     */
    fun getDefaultUsers() {
        loadingState.postValue(true)
        oldQuery = ""

        val result = dataSender.searchUsersResult
        job?.run {
            if (!isCompleted) job?.cancel()
        }
        job = viewModelScope.launch(Dispatchers.IO) {
            // A zero delay shows the cached list at once. If nothing is cached, the result is
            // null, handleResult posts nothing, and loadingState stays true.
            handleResult(result = result, delayTime = 0L)
        }
    }

    // Posts the search result to the matching state; the default (empty query) result is cached in dataSender.
    private suspend fun handleResult(
        result: Result<List<PrompterUser>>? = null,
        delayTime: Long = 500L
    ) {
        when (result) {
            is Result.Ok -> {
                withContext(Dispatchers.Main) {
                    // Searches set oldQuery before calling here, so only the default list
                    // overwrites the cache.
                    if (oldQuery.isEmpty()) {
                        dataSender.setSearchUsersResult(result)
                    }
                }

                // Search results use the 500 ms default, so a search outcome is posted no sooner
                // than half a second after the call returns.
                delay(delayTime)

                // A null value is treated like an empty list, which makes emptyState fire instead
                // of successState.
                val usersList = (result.value ?: emptyList()).toMutableList()

                if (usersList.isEmpty()) {
                    emptyState.postValue(true)
                } else {
                    successState.postValue(usersList)
                }
            }
            is Result.NoInternet -> {
                delay(delayTime)
                noInternetState.postValue(true)
            }
            is Result.Timeout -> {
                delay(delayTime)
                timeoutState.postValue(true)
            }
            is Result.Error -> {
                delay(delayTime)
                // Posts the raw error body, or an empty string when there is no body.
                errorState.postValue(result.error.errorBody?.string() ?: "")
            }
            is Result.Exception -> {
                delay(delayTime)
                exceptionState.postValue(true)
            }
            else -> {}
        }
    }

    fun shareTicket(entity: PrompterUser, position: Int) = viewModelScope.launch(Dispatchers.IO) {
        // If any of these ids is missing, the call stops silently: no state is posted and the
        // entity's flags are left unchanged.
        val ticketId = ticket?.TicketId ?: return@launch
        val userId = entity.Id ?: return@launch
        val userName = entity.Name ?: return@launch

        // Position updates are only posted if the list still shows the same query
        val oldQueryCopy = oldQuery
        val result = ShareTicketUseCase.invoke(ShareTicketUseCase.Params(userId, ticketId))
        when (result) {
            is Result.Ok -> {
                val sharedWithUsers = result.value?.Ticket?.SharedWithUsers

                entity.IsLoading = false
                entity.IsSelected = true

                // For example, share is tapped at position 3 while "an" is shown, and a search for
                // "ann" completes before the share returns. The oldQuery values then differ, so
                // position 3 is not posted, because it may now be a different row. The entity's
                // flags are still updated.
                if (oldQueryCopy == oldQuery) isSuccessShare.postValue(position)
                ticket?.SharedWithUsers = sharedWithUsers

                withContext(Dispatchers.Main) {
                    dataSender.sendSharedUserToTicket(sharedWithUsers ?: emptyList())
                    dataSender.refreshTicketsAfterRefund()
                }

                mixpanelHelper.ticket_shared(ticketId, userId, userName)

                // Compares the new shared count with TicketsCount. For example, TicketsCount 2 and
                // 3 shared users sends the extra-guests event with 2 and 3, while 3 and 3 sends
                // nothing.
                val newSharedSize = sharedWithUsers?.size ?: 0
                val oldSharedSize = ticket?.TicketsCount ?: 0
                if (oldSharedSize < newSharedSize) {
                    mixpanelHelper.extra_guests_have_been_added(
                        ticketId,
                        oldSharedSize,
                        newSharedSize
                    )
                }
            }
            is Result.NoInternet -> {
                isNoInternetOnShare.postValue(true)
                // On every failure, the row is put back to unselected and not loading.
                if (oldQueryCopy == oldQuery) cancelLoadShare.postValue(position)
                entity.run {
                    IsLoading = false
                    IsSelected = false
                }
            }
            is Result.Timeout -> {
                isTimeoutOnShare.postValue(true)
                if (oldQueryCopy == oldQuery) cancelLoadShare.postValue(position)
                entity.run {
                    IsLoading = false
                    IsSelected = false
                }
            }
            is Result.Error, is Result.Exception -> {
                // An Exception carries no error body, so an empty string is posted for it.
                isErrorOnShare.postValue((result as? Result.Error)?.error?.errorBody?.string() ?: "")
                if (oldQueryCopy == oldQuery) cancelLoadShare.postValue(position)
                entity.run {
                    IsLoading = false
                    IsSelected = false
                }
            }
            else -> {}
        }
    }

    /**
     * Mirrors shareTicket with the selection reversed: success clears IsSelected, and any failure
     * restores the row as selected.
     */
    fun unshareTicket(entity: PrompterUser, position: Int) = viewModelScope.launch(Dispatchers.IO) {
        val ticketId = ticket?.TicketId ?: return@launch
        val userId = entity.Id ?: return@launch
        val userName = entity.Name ?: return@launch

        val oldQueryCopy = oldQuery
        val result = UnshareTicketUseCase.invoke(UnshareTicketUseCase.Params(userId, ticketId))
        when (result) {
            is Result.Ok -> {
                val sharedWithUsers = result.value?.Ticket?.SharedWithUsers

                entity.IsLoading = false
                entity.IsSelected = false

                // A successful unshare also reports through isSuccessShare.
                if (oldQueryCopy == oldQuery) isSuccessShare.postValue(position)
                ticket?.SharedWithUsers = sharedWithUsers

                withContext(Dispatchers.Main) {
                    dataSender.sendSharedUserToTicket(sharedWithUsers ?: emptyList())
                    dataSender.refreshTicketsAfterRefund()
                }

                // No guest-count event is sent on unshare.
                mixpanelHelper.ticket_unshared(ticketId, userId, userName)
            }
            is Result.NoInternet -> {
                isNoInternetOnShare.postValue(true)
                if (oldQueryCopy == oldQuery) cancelLoadShare.postValue(position)
                entity.run {
                    IsLoading = false
                    IsSelected = true
                }
            }
            is Result.Timeout -> {
                isTimeoutOnShare.postValue(true)
                if (oldQueryCopy == oldQuery) cancelLoadShare.postValue(position)
                entity.run {
                    IsLoading = false
                    IsSelected = true
                }
            }
            is Result.Error, is Result.Exception -> {
                isErrorOnShare.postValue((result as? Result.Error)?.error?.errorBody?.string() ?: "")
                if (oldQueryCopy == oldQuery) cancelLoadShare.postValue(position)
                entity.run {
                    IsLoading = false
                    IsSelected = true
                }
            }
            else -> {}
        }
    }

    fun searchUsers(query: String) {
        // Repeating the shown query does nothing, and an empty query switches to the cached
        // default list instead of the network.
        if (query == oldQuery) return
        else if (query.isEmpty()) {
            getDefaultUsers()
        } else {
            job?.run {
                if (!isCompleted) job?.cancel()
            }
            job = viewModelScope.launch(Dispatchers.IO) {
                // The loading state is posted from inside the new job, on the IO dispatcher.
                loadingState.postValue(true)
                val result =
                    SearchUsersUseCase.invoke(SearchUsersUseCase.Params(query, ticket?.TicketId))
                oldQuery = query
                // Uses the default 500 ms delay.
                handleResult(result = result)
            }
        }
    }

    /**
     * Works like searchUsers without the guards. A retry re-queries even when the query equals
     * oldQuery, and an empty query goes to the network instead of the cache.
     */
    fun tryAgain(query: String) {
        job?.run {
            if (!isCompleted) job?.cancel()
        }
        job = viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            val result =
                SearchUsersUseCase.invoke(SearchUsersUseCase.Params(query, ticket?.TicketId))
            oldQuery = query
            handleResult(result = result)
        }
    }

    /**
     * A null answer from the use case counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = IsPerformanceEnable.invoke() ?: false
}
