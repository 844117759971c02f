package com.wellaza.pinch.core.db.b

import androidx.room.Dao

/**
 * DAO of access times of aggregated locations (AggregatedLocationAccess): nothing queries it.
 */
@Dao
interface AggregatedLocationAccessDao
