/*
 * Provides an injectable view model with navigation and network helpers, plus a mutable
 * isBlackStatus flag that starts false.
 */
package com.renralin.mvvm.main.rearfront

import com.renralin.NavigationController
import com.renralin.helpers.NetworkHelper
import com.renralin.mvvm.main.base.BaseViewModal

import javax.inject.Inject

class RearFrontViewModel @Inject constructor(val navigationController: NavigationController, val networkHelper: NetworkHelper) : BaseViewModal() {
    var isBlackStatus: Boolean = false
}
