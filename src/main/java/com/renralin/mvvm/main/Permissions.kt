/*
 * Integer request codes for runtime permission requests. All eight values differ, so a permission
 * result can be matched to the request that caused it.
 */
package com.renralin.mvvm.main

object Permissions {
    const val MY_PERMISSIONS_REQUEST_LOCATION_BLUETOOTH = 100
    const val MY_PERMISSIONS_REQUEST_LOCATION = 199
    const val MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 299
    const val MY_PERMISSIONS_REQUEST_BLUETOOTH_CONNECTION = 399
    const val MY_PERMISSIONS_REQUEST_CALENDAR = 2000
    const val MY_PERMISSIONS_REQUEST_CONTACTS = 2200
    const val MY_PERMISSIONS_REQUEST_CAMERA = 2400
    const val MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS = 2500
}
