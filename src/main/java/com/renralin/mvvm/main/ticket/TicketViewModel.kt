/*
 * Holds state for a ticket screen and books parking through a use case, reporting the outcome on
 * four observable streams. A caller starts bookParking and observes resultOk, resultNoInternet,
 * resultTimeout and resultError, and each run posts to at most one of them. The other methods pass
 * through to use cases for the stored car number, ownership and a performance flag.
 */
package com.renralin.mvvm.main.ticket

import androidx.lifecycle.MediatorLiveData

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.Advertisement
import com.renralin.model.Parking
import com.renralin.model.Ticket
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.BookingParkingUseCase
import com.renralin.usecases.GetCarNumberUseCase
import com.renralin.usecases.GetUserIdUseCase
import com.renralin.usecases.GetUserNameUseCase
import com.renralin.usecases.IsOwnerUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.SaveCarNumberUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TicketViewModel @Inject constructor(
  val navigationController: NavigationController,
  val dataSender: DataSender,
  val mixpanelHelper: MixpanelHelper,
  val gaHelper: GAHelper,
  val branchHelper: BranchHelper,
  val bookingParkingUseCase: BookingParkingUseCase,
  val saveCarNumberUseCase: SaveCarNumberUseCase,
  val getCarNumberUseCase: GetCarNumberUseCase,
  val IsOwnerUseCase: IsOwnerUseCase,
  val getUserIdUseCase: GetUserIdUseCase,
  val getUserNameUseCase: GetUserNameUseCase,
  val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal() {

  /**
   * Each bookParking run posts to at most one of these four, and the Boolean streams are only ever
   * posted true.
   */
  val resultOk = MediatorLiveData<Parking>()
  val resultNoInternet = MediatorLiveData<Boolean>()
  val resultTimeout = MediatorLiveData<Boolean>()
  val resultError = MediatorLiveData<String?>()

  var advertisement: Advertisement? = null
  var isAdLoaded = false
  var isLoadedRefund = false
  var isTouch = false
  var ticket: Ticket? = null
  var position: Int = -1
  var carLpn: String? = null
  var online = true

  @Suppress("UNCHECKED_CAST")
  fun bookParking(ticketId: String, carLpn: String): Job = viewModelScope.launch(Dispatchers.IO) {
    val params = bookingParkingUseCase.Params(ticketId, carLpn)
    when (val mapping = bookingParkingUseCase(params)) {
      is Result.Ok -> resultOk.postValue(mapping.value)
      is Result.NoInternet -> resultNoInternet.postValue(true)
      is Result.Timeout -> resultTimeout.postValue(true)
      is Result.Error -> resultError.postValue(mapping.error.errorBody?.string())
      else -> {}
    }
  }

  fun saveCarNumber(number: String) {
    saveCarNumberUseCase(number)
  }

  fun getCarNumber(): String? {
    return getCarNumberUseCase()
  }

  fun isOwner(): Boolean {
    // Returns false when the ticket or any step of the owner chain is null; otherwise the owner id
    // decides through the use case.
    return ticket?.Ticket?.Owner?.Id?.let { IsOwnerUseCase(it) } ?: false
  }

  fun isPerformanceEnable(): Boolean {
    // A null from the use case counts as disabled.
    return this.IsPerformanceEnable() ?: false
  }

}
