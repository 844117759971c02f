/*
 * Sign-in methods, each carrying a lowercase string name in type.
 */
package com.renralin.mvvm.main.auth

enum class AuthType(val type: String) {
    Google("google"),
    Facebook("facebook"),
    Phone("phone")
}
