/*
 * Wraps Facebook login. On construction it creates a CallbackManager, logs out any current session
 * and registers a login callback. doLogin stores a URL and starts login with read permissions. On
 * success, sendToken receives that stored URL and the access-token string. The callback fires only
 * once login results are passed to the public callbackManager.
 */
package com.renralin.mvvm.main.auth

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renralin.R
import com.renralin.helpers.NetworkHelper

class FacebookAuthDelegate(
    val ctx: Context,
    val networkHelper: NetworkHelper,
    val sendToken: (String, String) -> Unit = { _, _ -> }
) {
    // Carries the URL from doLogin to the asynchronous success callback; the most recent doLogin
    // call decides which URL is sent.
    private var url = ""
    var callbackManager: CallbackManager? = null

    init {
        initFacebook()
    }

    private fun initFacebook() {
        callbackManager = CallbackManager.Factory.create()
        // Clears any existing session so each login asks again instead of reusing a previous
        // token.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    sendToken(url, loginResult.accessToken.token)
                }
                // Cancellation and errors are ignored, so sendToken is not called and the caller
                // gets no signal.
                override fun onCancel() {}

                override fun onError(error: FacebookException) {}
            })
    }

    // With no network, only a toast is shown and the stored URL stays unchanged. If ctx is not an
    // Activity, the URL is updated but no login starts.
    fun doLogin(_url: String) {
        if (!networkHelper.isNetworkAvailable()) {
            Toast.makeText(ctx, R.string.check_your_connection, Toast.LENGTH_LONG).show()
            return
        }

        url = _url
        (ctx as? Activity)?.apply {
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                listOf("email", "public_profile", "user_friends", "user_gender", "user_birthday")
            )
        }
    }
}
