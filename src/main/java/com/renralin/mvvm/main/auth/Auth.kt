/*
 * Exposes one delegate for each sign-in method: Google, Facebook and phone.
 */
package com.renralin.mvvm.main.auth

interface Auth {
    val googleAuth: GoogleAuthDelegate
    val facebookAuth: FacebookAuthDelegate
    val phoneAuth: PhoneAuthDelegate
}
