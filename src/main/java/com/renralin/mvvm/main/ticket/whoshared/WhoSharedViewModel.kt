package com.renralin.mvvm.main.ticket.whoshared

import com.renralin.NavigationController
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.IsPerformanceEnable
import javax.inject.Inject

/**
 * Backs the list of users a ticket is shared with: the back button and the performance flag.
 */
class WhoSharedViewModel @Inject constructor(
    val navigationController: NavigationController,
    val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal() {

    /**
     * A null answer counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = IsPerformanceEnable.invoke() ?: false
}
