package com.wellaza.pinch.core.db.b

import androidx.room.Dao

/**
 * DAO of beacon events (BeaconEvent); the stand-in scanner finds none: nothing queries it.
 */
@Dao
interface BeaconDao
