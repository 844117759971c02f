/*
 * Room interface for stored location fixes: insert one, read the oldest by id up to a limit, and
 * delete a batch by id.
 */
package com.wellaza.pinch.core.db.b

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.wellaza.pinch.core.model.LocationEvent

@Dao
interface LocationDao {
    @Insert
    fun insert(locationEvent: LocationEvent)

    @Query("SELECT * FROM LocationEvent ORDER BY id LIMIT :limit")
    fun getLocationEvents(limit: Int): List<LocationEvent>

    @Delete
    fun delete(locationEvents: List<LocationEvent>)
}
