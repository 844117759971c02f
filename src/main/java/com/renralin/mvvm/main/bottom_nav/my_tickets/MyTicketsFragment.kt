/*
 * Tickets tab on CustomTabFragment; all arguments pass through unchanged, and the analytics event
 * type defaults to TICKETS.
 */
package com.renralin.mvvm.main.bottom_nav.my_tickets

import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment

class MyTicketsFragment(
    link: String? = "",
    position: Int? = 0,
    backgroundColor: String = "#FCFCFC",
    enableHeader: Boolean = false,
    gaEvantType: GAHelper.GAEventType = GAHelper.GAEventType.TICKETS
) : CustomTabFragment(link, position, backgroundColor, enableHeader, gaEvantType)
