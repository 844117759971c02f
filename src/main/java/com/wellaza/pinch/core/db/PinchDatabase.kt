/*
 * Declares the five DAOs that callers get from the database. ApiClient builds it through Room and
 * uses eventDao for queued event bodies and locationDao for location fixes.
 */
package com.wellaza.pinch.core.db

import androidx.room.RoomDatabase
import com.wellaza.pinch.core.db.b.AggregatedLocationAccessDao
import com.wellaza.pinch.core.db.b.AggregatedLocationDao
import com.wellaza.pinch.core.db.b.BeaconDao
import com.wellaza.pinch.core.db.b.EventDao
import com.wellaza.pinch.core.db.b.LocationDao

/**
 * Room database (schema 40); PinchDatabase_Impl holds the tables.
 */
abstract class PinchDatabase : RoomDatabase() {
    abstract fun beaconDao(): BeaconDao

    abstract fun locationDao(): LocationDao

    abstract fun aggregatedLocationDao(): AggregatedLocationDao

    abstract fun aggregatedLocationAccessDao(): AggregatedLocationAccessDao

    abstract fun eventDao(): EventDao
}
