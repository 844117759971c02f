/*
 * Room interface for the SDKException and FailedCustomEventUpload tables. ApiClient inserts event
 * bodies, reads them oldest first in batches, and deletes each one after its upload succeeds.
 */
package com.wellaza.pinch.core.db.b

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.wellaza.pinch.core.model.FailedCustomEventUpload
import com.wellaza.pinch.core.model.SdkException

@Dao
interface EventDao {
    @Insert
    fun insert(sdkException: SdkException)

    @Insert
    fun insert(failedCustomEventUpload: FailedCustomEventUpload)

    @Query("SELECT * FROM FailedCustomEventUpload ORDER BY id LIMIT :limit")
    fun getFailedCustomEventUploads(limit: Int): List<FailedCustomEventUpload>

    @Delete
    fun delete(failedCustomEventUpload: FailedCustomEventUpload)
}
