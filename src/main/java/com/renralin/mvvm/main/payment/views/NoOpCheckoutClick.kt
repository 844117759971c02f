/*
 * A stateless singleton four-argument callback; invoke ignores every input, including a null
 * Boolean.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpCheckoutClick : Function4<String, String, String, Boolean?, Unit> {
    override fun invoke(s: String, s1: String, s2: String, b: Boolean?) {
    }
}
