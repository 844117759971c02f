package com.renralin.mvvm.main.auth.login

import kotlin.jvm.internal.Ref

/**
 * What the other-login sheet's option listeners (LoginOption*Click) share: the rows' one-second
 * touch lock (the sheet's Ref, so every row sees the same flag) and the login screen.
 */
internal class LoginOptionTouchLock(private val touch: Ref.BooleanRef, val fragment: LoginFragment) {
    var isTouch: Boolean
        get() = touch.element
        set(value) {
            touch.element = value
        }
}
