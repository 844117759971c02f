/*
 * Injected view model exposing navigation, data-sending, network and Mixpanel helpers as public
 * properties, adding no behavior of its own beyond BaseViewModal.
 */
package com.renralin.mvvm.main.auth.phone

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.mvvm.main.base.BaseViewModal

import javax.inject.Inject

class PhoneViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val networkHelper: NetworkHelper,
    val mixpanelHelper: MixpanelHelper
) : BaseViewModal()
