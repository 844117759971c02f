package com.renralin.model

/**
 * Used to parse data payload for wallet commands
 */

data class WalletUrl(
    var status: String? = null,
    var data: String? = null,
    var error: String? = null,
)
