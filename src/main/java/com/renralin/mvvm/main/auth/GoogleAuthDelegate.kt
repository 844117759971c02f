/*
 * Runs Google Sign-In from a host Activity and passes the returned ID token, together with a URL
 * saved at login time, to the sendToken callback. doLogin checks connectivity, stores the URL and
 * launches the sign-in screen. The host must forward its onActivityResult to this object, which
 * reads the account and calls sendToken. The url field carries state between the two calls, so
 * doLogin must run before the result arrives.
 */
package com.renralin.mvvm.main.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.renralin.R
import com.renralin.helpers.NetworkHelper
import com.renralin.mvvm.main.RequestCode

/**
 * doLogin can only launch sign-in when ctx is an Activity; with any other Context it stores the
 * URL and does nothing more.
 */
class GoogleAuthDelegate(
    val ctx: Context,
    val googleAppId: String,
    val networkHelper: NetworkHelper,
    val sendToken: (url: String, token: String) -> Unit = { _, _ -> }
) {

    private var mGoogleSignInClient: GoogleSignInClient? = null
    // Written by doLogin and read later by handleSignInResult.
    private var url = ""

    init {
        initGoogleApi()
    }

    private fun initGoogleApi() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(googleAppId)
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(ctx, gso)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // If the account or its token is missing, sendToken is not called, and a failure only
            // logs the status code.
            account?.idToken?.let { sendToken(url, it) }
        } catch (e: ApiException) {
            Log.w("Sign", "signInResult:failed code=" + e.statusCode)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled sign-ins and other request codes are ignored without any callback.
        if (requestCode == RequestCode.GOOGLE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    fun doLogin(_url: String, showLoader: () -> Unit = {}) {
        if (networkHelper.isNetworkAvailable()) {
            url = _url
            val signInIntent = mGoogleSignInClient?.signInIntent
            (ctx as? Activity)?.let {
                showLoader()
                try {
                    // The result comes back through the host's onActivityResult with the
                    // GOOGLE_SIGN_IN code.
                    it.startActivityForResult(signInIntent, RequestCode.GOOGLE_SIGN_IN)
                } catch (e: Exception) {
                }
            }
        } else {
            // When offline, only this toast appears and the stored url is left unchanged.
            Toast.makeText(ctx, R.string.check_your_connection, Toast.LENGTH_LONG).show()
        }
    }
}
