package com.wellaza.pinch.core.service

import android.content.Context
import android.location.LocationManager
import com.wellaza.pinch.core.api.ApiClient
import com.wellaza.pinch.core.model.Capability
import com.wellaza.pinch.core.model.LocationEvent
import com.wellaza.pinch.core.permission.PermissionState

class LocationProcessor {
    /**
     * While location collection runs and is permitted, stores the newest fix that the device
     * already has as a LocationEvent and remembers it for beacon events.
     */
    fun update() {
        val client = ApiClient.instance
        if (!client.isStarted() || !client.isActive(Capability.LOCATION) || RemoteConfig.instance.getConfig().location.enabled == false ||
            PermissionState.getInstance().currentPermission() == PermissionState.NONE) return
        val manager = client.appContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } ?: return
        val event = LocationEvent.fromLocation(location)
        PermissionState.getInstance().lastLocation = event
        client.background { client.database.locationDao().insert(event) }
    }

    companion object {
        val instance = LocationProcessor()
    }
}
