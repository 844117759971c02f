/*
 * A CustomTabFragment for the culture tab, defaulting to an empty link, position 0, #FCFCFC
 * background, no header and the Culture event type.
 */
package com.renralin.mvvm.main.bottom_nav.culture

import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment

class CultureFragment(
    link: String? = "",
    position: Int? = 0,
    backgroundColor: String = "#FCFCFC",
    enableHeader: Boolean = false,
    gaEvantType: GAHelper.GAEventType = GAHelper.GAEventType.Culture
) : CustomTabFragment(link, position, backgroundColor, enableHeader, gaEvantType)
