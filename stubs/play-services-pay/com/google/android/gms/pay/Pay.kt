// Stand-in for play-services-pay: no Pay service here, so the Pay API always answers that it is not available.
package com.google.android.gms.pay

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Pay {
    fun getClient(activity: Activity) = PayClient()
}

class PayClient {
    /** 0 would mean available; this device never is. */
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> = Tasks.forResult(NOT_AVAILABLE)

    /** Unreachable while the API is not available: saves nothing. */
    fun savePasses(json: String, activity: Activity, requestCode: Int) = Unit

    private companion object {
        const val NOT_AVAILABLE = 2
    }
}
