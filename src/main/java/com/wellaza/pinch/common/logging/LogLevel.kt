/*
 * Names the log levels that PinchPublicApi reads and sets through ApiClient.
 */
package com.wellaza.pinch.common.logging

enum class LogLevel {
    EMPTY,

    TRACE,

    VERBOSE,

    INFO,

    WARNING
}
