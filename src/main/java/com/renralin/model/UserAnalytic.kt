package com.renralin.model

/**
 * Represent a model for user analytic
 */
data class UserAnalytic(
    var name: String = "",
    var value: String = "",
)
