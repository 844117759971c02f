/*
 * Holds login details; only UserName and UserId can be reassigned, and only UserInfo may be
 * omitted.
 */
package com.renralin.model

data class LoginInfo(
    val UserInfo: String = "",
    var UserName: String,
    val isGoogleConnected: Boolean,
    val isFBConnected: Boolean,
    val Token: String,
    var UserId: Long,
    val ContactPhone: String
)
