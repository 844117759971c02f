/*
 * Declares an injectable view model that holds a navigation controller and a network helper and
 * adds no behavior beyond BaseViewModal.
 */
package com.renralin.mvvm.main.dialog

import com.renralin.NavigationController
import com.renralin.helpers.NetworkHelper
import com.renralin.mvvm.main.base.BaseViewModal

import javax.inject.Inject

class KinoDialogViewModel @Inject constructor(val navigationController: NavigationController, val networkHelper: NetworkHelper) : BaseViewModal()
