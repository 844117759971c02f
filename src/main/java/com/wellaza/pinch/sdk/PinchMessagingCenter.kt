/*
 * Fetches remote messages through PinchPublicApi and hands them to a callback, either as
 * PinchMessage objects or as one string. Java callers must supply the callback.
 */
package com.wellaza.pinch.sdk

import com.wellaza.pinch.common.model.PinchMessage
import com.wellaza.pinch.core.api.PinchPublicApi

class PinchMessagingCenter {
    companion object {

        @JvmStatic
        fun getMessages(onFinished: (List<PinchMessage>) -> Unit = { _ -> }) {
            PinchPublicApi.retrieveRemoteMessages(onFinished)
        }

        @JvmStatic
        fun getStringifiedMessages(onFinished: (String) -> Unit = { _ -> }) {
            PinchPublicApi.retrieveRemoteMessagesStringified(onFinished)
        }
    }
}
