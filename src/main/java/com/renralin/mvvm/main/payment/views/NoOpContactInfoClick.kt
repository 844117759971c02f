/*
 * A singleton callback for two Strings, a Boolean and a String that ignores them all.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpContactInfoClick : Function4<String, String, Boolean, String, Unit> {
    override fun invoke(s: String, s1: String, z: Boolean, s2: String) {
    }
}
