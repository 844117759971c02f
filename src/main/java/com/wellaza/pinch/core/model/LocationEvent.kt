/*
 * Serializable record of one location fix, holding coordinates, accuracy, fix time and the
 * permission level in force when it was built, usually produced from an Android Location by
 * fromLocation.
 */
package com.wellaza.pinch.core.model

import android.location.Location
import android.os.Build
import com.wellaza.pinch.core.permission.PermissionState
import kotlinx.serialization.Serializable

@Serializable
data class LocationEvent(
    val latitude: Double,
    val longitude: Double,
    val hacc: Float,
    val vacc: Float?,
    val timestamp: Long,
    val permission: Int
) {
    // Kept out of the constructor so they take no part in equals, hashCode and toString.
    var id: Long = 0L
    var provider: String = "DATABASE"

    companion object {
        /**
         * vacc stays null below API 26, where verticalAccuracyMeters is unavailable; permission
         * comes from the PermissionState singleton at call time, not from the Location.
         */
        fun fromLocation(location: Location) = LocationEvent(
            latitude = location.latitude,
            longitude = location.longitude,
            hacc = location.accuracy,
            vacc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.verticalAccuracyMeters else null,
            timestamp = location.time,
            permission = PermissionState.getInstance().currentPermission()
        )
    }
}
