/*
 * Shares or unshares the set ticket with one contact picked from a list, running the request on a
 * background coroutine and reporting each outcome to the screen through LiveData fields. The
 * caller must set ticket first. The current search text is snapshotted when a request starts, so
 * updates keyed by list position are posted only while the list still shows the same query. On
 * success, the ticket's shared-user list is replaced with the server's list, forwarded on the main
 * thread through DataSender, and logged. On any failure, the contact's selected flag is put back.
 */
package com.renralin.mvvm.main.ticket.share_tabs.contacts

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.PrompterUser
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetUserNameUseCase
import com.renralin.usecases.ShareTicketUseCase
import com.renralin.usecases.UnshareTicketUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareTicketContactsViewModel @Inject constructor(
    val navigationController: NavigationController, val dataSender: DataSender,
    val mixpanelHelper: MixpanelHelper, val branchHelper: BranchHelper,
    val shareTicketUseCase: ShareTicketUseCase, val unshareTicketUseCase: UnshareTicketUseCase,
    val getUserNameUseCase: GetUserNameUseCase
) : BaseViewModal() {

    /**
     * Must hold a ticket with a TicketId before either request is made, or both return without
     * posting anything.
     */
    var ticket: YourTickets? = null
    var contacts: List<PrompterUser>? = null
    /**
     * Search text the contact list is currently filtered by; compared against the copy taken when
     * a request started.
     */
    var oldQuery: String = ""

    var job: Job? = null

    /**
     * Both carry a list position: cancelLoadShare marks a row whose request failed, isSuccessShare
     * a row whose share or unshare went through.
     */
    var cancelLoadShare = MutableLiveData<Int>()
    var isSuccessShare = MutableLiveData<Int>()
    var isNoInternetOnShare = MutableLiveData<Boolean>()
    var isTimeoutOnShare = MutableLiveData<Boolean>()
    /**
     * Posts the contact itself; its ErrorMessage holds the error body for Result.Error and is null
     * for Result.Exception.
     */
    var isErrorOnShare = MutableLiveData<PrompterUser>()

    /**
     * Returns without posting anything if the ticket id, phone or name is null, so the entity
     * keeps whatever IsLoading state the caller gave it.
     */
    fun shareTicket(entity: PrompterUser, position: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val ticketId = ticket?.TicketId ?: return@launch
            val ticketPhone = entity.Phone ?: return@launch
            val ticketName = entity.Name ?: return@launch
            // If the query changes while the request runs, position may point at a different row,
            // so position events are skipped. The entity's own flags are still updated.
            val oldQuery = oldQuery

            when (val ticketResponse = shareTicketUseCase(shareTicketUseCase.Params(ticketId = ticketId, phoneNumbers = listOf(ticketPhone)))) {
                is Result.Ok -> {
                    val ticket = ticketResponse.value
                    val sharedWithUsers = ticket?.Ticket?.SharedWithUsers

                    entity.IsLoading = false
                    entity.IsSelected = true

                    if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                        isSuccessShare.postValue(position)
                    }

                    // Replaces the whole list with the server's list, which can be null. The
                    // DataSender calls below then receive an empty list instead.
                    this@ShareTicketContactsViewModel.ticket?.SharedWithUsers = sharedWithUsers
                    withContext(Dispatchers.Main) {
                        dataSender.sendSharedUserToTicket(sharedWithUsers ?: emptyList())
                        dataSender.refreshTicketsAfterRefund()
                    }
                    mixpanelHelper.ticket_shared(ticketId, uname = ticketName, phone = ticketPhone)

                    // Example: TicketsCount 2 and 3 shared users logs the extra-guests event with
                    // 2 and 3; TicketsCount 3 and 3 users logs nothing.
                    val oldTicketsCount = this@ShareTicketContactsViewModel.ticket?.TicketsCount ?: 0
                    val newTicketsCount = sharedWithUsers?.size ?: 0
                    if (oldTicketsCount < newTicketsCount) {
                        mixpanelHelper.extra_guests_have_been_added(ticketId, oldTicketsCount, newTicketsCount)
                    }
                }
                is Result.NoInternet -> {
                    isNoInternetOnShare.postValue(true)

                    if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                        cancelLoadShare.postValue(position)
                    }

                    entity.IsLoading = false
                    entity.IsSelected = false
                }
                is Result.Timeout -> {
                    isTimeoutOnShare.postValue(true)
                    if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                        cancelLoadShare.postValue(position)
                    }

                    entity.IsLoading = false
                    entity.IsSelected = false
                }
                is Result.Error, is Result.Exception -> {
                    // Only Result.Error carries an error body; Result.Exception leaves
                    // ErrorMessage null.
                    entity.ErrorMessage = (ticketResponse as? Result.Error)?.error?.errorBody?.string()
                    isErrorOnShare.postValue(entity)
                    if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                        cancelLoadShare.postValue(position)
                    }

                    entity.IsLoading = false
                    entity.IsSelected = false
                }
                else -> {}
            }
        }
    }

    /**
     * Mirrors shareTicket, but success clears IsSelected and every failure sets it back to true.
     * Success also posts to isSuccessShare, and no guest-count event is logged.
     */
    fun unshareTicket(entity: PrompterUser, position: Int) = viewModelScope.launch(Dispatchers.IO) {

        val ticketId = ticket?.TicketId ?: return@launch
        val ticketPhone = entity.Phone ?: return@launch
        val ticketName = entity.Name ?: return@launch
        val oldQuery = oldQuery

        when (val ticketResponse = unshareTicketUseCase(unshareTicketUseCase.Params(ticketId = ticketId, phoneNumbers = listOf(ticketPhone)))) {
            is Result.Ok -> {
                val ticket = ticketResponse.value
                val sharedWithUsers = ticket?.Ticket?.SharedWithUsers

                entity.IsLoading = false
                entity.IsSelected = false

                if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                    isSuccessShare.postValue(position)
                }

                this@ShareTicketContactsViewModel.ticket?.SharedWithUsers = sharedWithUsers
                withContext(Dispatchers.Main) {
                    dataSender.sendSharedUserToTicket(sharedWithUsers ?: emptyList())
                    dataSender.refreshTicketsAfterRefund()
                }
                mixpanelHelper.ticket_unshared(ticketId, uname = ticketName, phone = ticketPhone)
            }
            is Result.NoInternet -> {
                isNoInternetOnShare.postValue(true)

                if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                    cancelLoadShare.postValue(position)
                }

                entity.IsLoading = false
                entity.IsSelected = true
            }
            is Result.Timeout -> {
                isTimeoutOnShare.postValue(true)
                if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                    cancelLoadShare.postValue(position)
                }

                entity.IsLoading = false
                entity.IsSelected = true
            }
            is Result.Error, is Result.Exception -> {
                entity.ErrorMessage = (ticketResponse as? Result.Error)?.error?.errorBody?.string()
                isErrorOnShare.postValue(entity)
                if (oldQuery == this@ShareTicketContactsViewModel.oldQuery) {
                    cancelLoadShare.postValue(position)
                }

                entity.IsLoading = false
                entity.IsSelected = true
            }
            else -> {}
        }
    }

    /**
     * Delegates to the use case and returns its result unchanged.
     */
    fun getUserName() = getUserNameUseCase()
}
