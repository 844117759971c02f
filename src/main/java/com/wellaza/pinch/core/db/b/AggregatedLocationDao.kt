package com.wellaza.pinch.core.db.b

import androidx.room.Dao

/**
 * DAO of the server's aggregated locations (AggregatedLocation); their server is unknown: nothing queries it.
 */
@Dao
interface AggregatedLocationDao
