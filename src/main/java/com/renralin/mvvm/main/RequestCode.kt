/*
 * Distinct integer codes that tell apart results of sign-in, fullscreen, Bluetooth, calendar and
 * wallet flows.
 */
package com.renralin.mvvm.main

object RequestCode {
    const val FACEBOOK = 64206
    const val GOOGLE_SIGN_IN = 777
    const val FULLSCREEN = 7000
    const val BLUETOOTH = 8000
    const val CALENDAR = 2002
    const val GOOGLE_WALLET = 10468
    const val FULLSCREEN_WEB_VIEW = 9000
}
