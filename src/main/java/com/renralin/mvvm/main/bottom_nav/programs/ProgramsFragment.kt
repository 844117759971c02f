/*
 * Declares a tab fragment that hands its settings to CustomTabFragment, with the analytics event
 * type defaulting to TODAY_PROGRAM.
 */
package com.renralin.mvvm.main.bottom_nav.programs

import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment

/**
 * A null backgroundColor or enableHeader is replaced with "#FCFCFC" or false before reaching the
 * superclass, while link and position are passed on as given, even when null.
 */
class ProgramsFragment constructor(
    link: String? = "",
    position: Int? = 0,
    backgroundColor: String? = "#FCFCFC",
    enableHeader: Boolean? = false,
    gaEvantType: GAHelper.GAEventType = GAHelper.GAEventType.TODAY_PROGRAM
):CustomTabFragment(link, position, backgroundColor?:"#FCFCFC", enableHeader?:false, gaEvantType)
