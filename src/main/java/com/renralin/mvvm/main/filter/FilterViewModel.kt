/*
 * Provides the NavigationController through constructor injection; FilterFragment uses it to go
 * back.
 */
package com.renralin.mvvm.main.filter

import com.renralin.NavigationController
import com.renralin.mvvm.main.base.BaseViewModal

import javax.inject.Inject

class FilterViewModel @Inject constructor(
        val navigationController: NavigationController,
) : BaseViewModal()
