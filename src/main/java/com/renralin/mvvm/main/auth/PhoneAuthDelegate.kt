package com.renralin.mvvm.main.auth

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.renralin.R
import java.util.concurrent.TimeUnit

/**
 * The ctx passed in must be an Activity. doLogin and signInWithPhoneAuthCredential cast it, so any
 * other Context throws ClassCastException on first use.
 */
class PhoneAuthDelegate (
    val ctx: Context,
    val showPinCode: (String) -> Unit = {},
    val sendToken: (String, String) -> Unit = {a, b ->},
    val showError: (err: String,alreadyAreActive: Boolean) -> Unit = {a, b -> },
    val showTimeOut: (err: String) -> Unit = {},
    val onAutocompleted: () -> Unit = {}
) {
    var completedCredential: PhoneAuthCredential? = null
    private var verificationId: String? = null
    private var url: String = ""
    var tokenId: String? = null

    var isVerificationCompleted = false

    private var token: PhoneAuthProvider.ForceResendingToken? = null

    fun doLogin(urlResult: String, phone: String, autocompleteUrl: String?) {
        // Clear the previous attempt's result first, so a credential from an earlier number can't
        // be reused by sendPhoneCode.
        isVerificationCompleted = false
        completedCredential = null
        // An empty url means automatic verification only stores the credential. Sign-in then waits
        // for sendPhoneCode.
        url = autocompleteUrl ?: ""
        val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
            .setPhoneNumber(phone)       // Phone number to verify
            .setTimeout(2L, TimeUnit.MINUTES) // Timeout and unit
            .setActivity(ctx as Activity)                 // Activity (for callback binding)
            .setCallbacks(object: PhoneAuthProvider.OnVerificationStateChangedCallbacks(){
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                    // The SMS verification code has been sent to the provided phone number, we
                    // now need to ask the user to enter the code and then construct a credential
                    // by combining the code with a verification ID.
                    Log.d(TAG, "verificationId:$verificationId")
                    Log.d(TAG, "token:$token")

                    // Save verification ID and resending token so we can use them later
                    this@PhoneAuthDelegate.verificationId = verificationId
                    this@PhoneAuthDelegate.token = token

                    showPinCode(urlResult)
                }
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    // This callback will be invoked in two situations:
                    // 1 - Instant verification. In some cases the phone number can be instantly
                    //     verified without needing to send or enter a verification code.
                    // 2 - Auto-retrieval. On some devices Google Play services can automatically
                    //     detect the incoming verification SMS and perform verification without
                    //     user action.
                    Log.d(TAG, "onVerificationCompleted:$credential")
                    isVerificationCompleted = true
                    completedCredential = credential
                    // Sign in right away only when doLogin got an autocomplete url. Otherwise the
                    // stored credential is used on the next sendPhoneCode call.
                    if(url.isNotEmpty()){
                        onAutocompleted()
                        signInWithPhoneAuthCredential(credential)
                    }
                }
                override fun onVerificationFailed(e: FirebaseException) {
                    // This callback is invoked in an invalid request for verification is made,
                    // for instance if the the phone number format is not valid.
                    Log.w(TAG, "onVerificationFailed", e)

                    if (e is FirebaseAuthInvalidCredentialsException) {
                        when(e.errorCode){
                            "ERROR_INVALID_PHONE_NUMBER" -> showError(ctx.resources.getString(R.string.invalid_phone), false)
                            else -> showError(ctx.resources.getString(R.string.Something_went_wrong), false)
                        }
                    } else if (e is FirebaseTooManyRequestsException) {
                        showError(ctx.resources.getString(R.string.blocked_phone), false)
                    } else if(e is FirebaseNetworkException){
                        showError(ctx.resources.getString(R.string.No_internet_connection), false)
                    } else {
                        showError(ctx.resources.getString(R.string.Something_went_wrong), false)
                    }
                }
                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    super.onCodeAutoRetrievalTimeOut(verificationId)
                    // Auto-retrieval has stopped waiting for the SMS within the two-minute
                    // timeout. This is reported through showTimeOut rather than showError.
                    showTimeOut(ctx.resources.getString(R.string.Something_went_wrong))
                }
            })
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun sendPhoneCode(urlResult: String, pin: String){
        url = urlResult
        // A credential from automatic verification takes precedence, and the entered pin is
        // ignored.
        if(isVerificationCompleted && completedCredential != null){
            signInWithPhoneAuthCredential(completedCredential!!)
            return
        }
        // If no code has been sent yet, there is nothing to combine the pin with, so this returns
        // without reporting anything.
        val verificationId = verificationId ?: return
        val credential = PhoneAuthProvider.getCredential(verificationId, pin)
        signInWithPhoneAuthCredential(credential)
    }






    // Both the pin path and the automatic path end here. Success is reported only through
    // sendToken, and failure only through showError.
    fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(ctx as Activity) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(TAG, "signInWithCredential:success")

                    val user = task.result?.user
                    // Passing true forces a fresh ID token rather than a cached one. A null user
                    // or null token reports neither success nor error.
                    user?.getIdToken(true)?.apply {
                        addOnCompleteListener {
                            if(it.isSuccessful){
                                it.result?.token?.let { tokenRtrn ->
                                    tokenId = tokenRtrn
                                    // The url read here is the one current when the token arrives,
                                    // so a later sendPhoneCode call changes where it is sent.
                                    sendToken(url, tokenRtrn)
                                }
                            } else showError(ctx.resources.getString(R.string.Something_went_wrong), false)
                        }
                    }
                } else {
                    // Sign in failed, display a message and update the UI
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    // Any failure that isn't a recognized invalid-credential code is shown to the
                    // user as a wrong code.
                    when(val e = task.exception){
                        is FirebaseAuthInvalidCredentialsException -> {
                            // The verification code entered was invalid
                            when(e.errorCode){
                                "ERROR_INVALID_VERIFICATION_CODE" -> showError(ctx.resources.getString(R.string.wrong_code), false)
                                "ERROR_SESSION_EXPIRED" -> showError(ctx.resources.getString(R.string.sms_expired), false)
                                else -> showError(ctx.resources.getString(R.string.wrong_code), false)
                            }
                        }
                        else -> {
                            showError(ctx.resources.getString(R.string.wrong_code), false)
                            task.exception?.message
                        }
                    }
                }
            }
    }

    companion object {
        private const val TAG = "PhoneAuthProvider"
    }
}
