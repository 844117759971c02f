/*
 * Mutable data holder for a token, a Long date and seven String fields that each default to "1".
 */
package com.renralin.model

data class AppPrivacy (
        var token: String,
        var date: Long,
        var offers: String = "1",
        var mixpanel: String = "1",
        var branch: String = "1",
        var pure: String = "1",
        var adform: String = "1",
        var crash: String = "1",
        var analitics: String = "1"
)
