// Stand-in for firebase-auth (phone sign-in): no sign-in service here; codes are "sent" at once and any code signs in.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.TimeUnit

class FirebaseAuth private constructor() {
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> = Tasks.forResult(AuthResult(FirebaseUser(credential)))

    companion object {
        private val instance = FirebaseAuth()
        fun getInstance() = instance
    }
}

class AuthResult(val user: FirebaseUser?)

/** The user signed in with [credential]; its id token is made from the credential. */
class FirebaseUser(private val credential: PhoneAuthCredential) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("${credential.verificationId}.${credential.smsCode}"))
}

class GetTokenResult(val token: String?)

data class PhoneAuthCredential(val verificationId: String, val smsCode: String)

class FirebaseAuthInvalidCredentialsException(val errorCode: String, message: String) : FirebaseException(message)

class PhoneAuthOptions(val phoneNumber: String, val timeoutMillis: Long, val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) {
    class Builder {
        private var phoneNumber = ""
        private var timeoutMillis = 0L
        private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = apply { timeoutMillis = unit.toMillis(timeout) }
        // The callbacks run on the main thread, whatever the activity.
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun build() = PhoneAuthOptions(phoneNumber, timeoutMillis, callbacks)
    }

    companion object {
        fun newBuilder(auth: FirebaseAuth) = Builder()
    }
}

object PhoneAuthProvider {
    class ForceResendingToken

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    /** A well-formed number gets a verification id at once; with no SMS to read, auto-retrieval times out. */
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val handler = Handler(Looper.getMainLooper())
        val callbacks = options.callbacks
        if (!PhoneNumberUtils.isGlobalPhoneNumber(options.phoneNumber.filterNot(Char::isWhitespace))) {
            handler.post { callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "Invalid phone number")) }
            return
        }
        val verificationId = UUID.randomUUID().toString()
        handler.post { callbacks.onCodeSent(verificationId, ForceResendingToken()) }
        handler.postDelayed({ callbacks.onCodeAutoRetrievalTimeOut(verificationId) }, options.timeoutMillis)
    }

    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
}
