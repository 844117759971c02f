/*
 * Profile tab on CustomTabFragment; a null background color or header flag falls back to "#FCFCFC"
 * and false before the base class receives them.
 */
package com.renralin.mvvm.main.bottom_nav.my_profile

import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment

class MyProfileFragment(
    link: String? = "",
    position: Int? = 0,
    backgroundColor: String? = "#FCFCFC",
    enableHeader: Boolean? = false,
    gaEvantType: GAHelper.GAEventType = GAHelper.GAEventType.PROFILE
) : CustomTabFragment(link, position, backgroundColor ?: "#FCFCFC", enableHeader ?: false, gaEvantType)
