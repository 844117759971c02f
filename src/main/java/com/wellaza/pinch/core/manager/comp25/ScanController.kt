package com.wellaza.pinch.core.manager.comp25

/**
 * Stand-in for the Bluetooth LE beacon scanner: scanning is device work, so start and stop scan
 * nothing and no BeaconPacket ever arrives.
 */
class ScanController {
    fun start() {}

    fun stop() {}

    companion object {
        val instance = ScanController()
    }
}
