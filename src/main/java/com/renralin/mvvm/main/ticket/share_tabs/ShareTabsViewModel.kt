package com.renralin.mvvm.main.ticket.share_tabs

import com.renralin.NavigationController
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.IsPerformanceEnable
import javax.inject.Inject

/**
 * Backs the share dialog's tab host: the back button and the performance flag.
 */
class ShareTabsViewModel @Inject constructor(
    val navigationController: NavigationController,
    val IsPerformanceEnable: IsPerformanceEnable
) : BaseViewModal() {

    /**
     * A null answer counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = IsPerformanceEnable.invoke() ?: false
}
