package com.renralin.model

/**
 * This class represent user permission
 * Note: every permission state defaults to "denied"
 */

data class UserPermissions(
    var location: String = "denied",
    var notifications: String = "denied",
    var bluetooth: String = "denied",
)
