/*
 * Nine named values in declared order; None has ordinal zero.
 */
package com.renralin.adapters

enum class AdapterState {
    None,
    Loading,
    PageLoading,
    Success,
    Empty,
    Error,
    Timeout,
    NoInternet,
    Exception
}
