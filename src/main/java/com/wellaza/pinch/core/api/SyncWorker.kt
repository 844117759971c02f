package com.wellaza.pinch.core.api

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Periodic upload, scheduled by ApiClient.startCollection at the configuration's upload interval.
 */
class SyncWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    override fun doWork(): Result {
        ApiClient.instance.sync()
        return Result.success()
    }
}
