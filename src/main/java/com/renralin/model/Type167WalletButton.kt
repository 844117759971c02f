package com.renralin.model

/**
 * Wallet button that renders as a default app-styled button unless isDefaultButton is set false.
 */
data class Type167WalletButton(
    /**
     * is it a default button styled as other buttons in the app, or a system button such as Apple or Google pay button
     */
    var isDefaultButton: Boolean = true,
): FlexType()
