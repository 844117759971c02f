/*
 * Drives a sign-in screen that offers email and password, Facebook and Google login, binding the
 * fields from a data-binding layout and reacting to LiveData events from SigninViewModel.
 * onCreateView wires the text fields, prepares the Facebook callback and the Google client, and
 * only then subscribes in observer(), so both providers exist before any login event arrives. A
 * provider event disables the three sign-in controls and starts that provider's flow. The token it
 * returns, through onActivityResult or the Facebook callback, goes to viewModel.login. The cancel,
 * error and missing-token paths of both providers call showSignIn and dismissAlert, which
 * re-enable the controls and close the loading dialog held in loadingAlert.
 */
package com.renralin.mvvm.main.auth.signin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.renralin.R
import com.renralin.databinding.FragmentSigninBinding
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.isNetworkAvailable
import com.renralin.extentions.onEditorAction
import com.renralin.extentions.px
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.show
import com.renralin.extentions.showKeyboard
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.RequestCode
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.setTextColorAccent

import javax.inject.Inject

import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textView

class SigninFragment : BaseFragment<SigninViewModel, FragmentSigninBinding>() {
    override fun getViewModelClass() = SigninViewModel::class.java

    /**
     * Passed to requestIdToken in initGoogleApi; being lateinit, it must be injected before
     * onCreateView runs or reading it throws.
     */
    @Inject
    internal lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Created in initFacebook; onActivityResult hands it every result whose request code is not
     * the Google one, so the Facebook SDK can reach the registered callback.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Stays null until initGoogleApi finds an attached activity; the loginGoogle observer takes
     * its sign-in intent.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Holds the dialog opened by the showAlert observer so dismissAlert and that observer's false
     * branch can close it; each new dialog replaces the reference.
     */
    var loadingAlert: DialogInterface? = null

    override fun getUI(): Int = R.layout.fragment_signin

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call's returned view is ignored; the view handed back below is the binding's
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        // If the view model or the binding is null, no listeners are attached and null is
        // returned.
        viewModel?.let { viewModel ->
            binding?.let {
                it.viewModel = viewModel
                it.back.show(viewModel.isPerformanceEnable())
                // Pre-fills the email with the address kept in shared preferences.
                it.email.setTextEdit(viewModel.sharedPreferencesHelper.userEmail)
                // Each edit clears this field's error and recomputes the button state; the
                // password listener does the same, so the button is enabled only while both fields
                // hold non-blank text, e.g. email "a@b" with password "   " leaves it disabled.
                it.email.afterTextChanged { _ ->
                    it.emailWrap.isErrorEnabled = false
                    val isEnableButton = it.email.text.toString().trim().isNotEmpty()
                            && it.password.text.toString().trim().isNotEmpty()
                    it.btnInText.isEnabled = isEnableButton
                }
                it.password.afterTextChanged { _ ->
                    it.passwordWrap.isErrorEnabled = false
                    val isEnableButton = it.email.text.toString().trim().isNotEmpty()
                            && it.password.text.toString().trim().isNotEmpty()
                    it.btnInText.isEnabled = isEnableButton
                }
                // Submits only when both trimmed fields are non-empty, but sends the untrimmed
                // text, so spaces around the password reach signInFromEmail.
                it.password.onEditorAction { _, _, _ ->
                    if (!it.email.text.toString().trim().isEmpty()
                        && !it.password.text.toString().trim().isEmpty()
                    ) {
                        viewModel.signInFromEmail(
                            it.email.text.toString(),
                            it.password.text.toString()
                        )
                    }
                }
                // Both providers are set up before observer subscribes, because the loginFB and
                // loginGoogle handlers rely on LoginManager's registered callback and on
                // mGoogleSignInClient.
                initFacebook()
                initGoogleApi()
                observer()
                return it.root
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { viewModel ->
            viewModel.mixpanelHelper.login_view_appeared()
            viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.SIGNIN, activity)
            // In performance mode the email field is focused at once; otherwise focusing waits for
            // onSlide.
            if (viewModel.isPerformanceEnable())
                requestFocusEmail()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google results are recognised by request code; a result other than RESULT_OK, such as
        // backing out of the account picker, restores the controls and closes the loading dialog.
        if (requestCode == RequestCode.GOOGLE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            } else {
                showSignIn()
                dismissAlert()
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // An offset of 1 means the sheet is fully expanded; isLoaded limits focusing to the first
        // time, e.g. offsets 0.4, 1, 0.9, 1 focus the email only at the first 1.
        if (!isLoaded && slideOffset == 1F) {
            isLoaded = true
            requestFocusEmail()
        }
    }

    /**
     * When the sheet is slid away, the pending nextState decides whether the view model moves to
     * next or other; any other state does nothing.
     */
    override fun onSlideDown() {
        viewModel?.let {
            when (it.nextState) {
                SigninViewModel.NextState.Next -> it.next()
                SigninViewModel.NextState.SignUp -> it.other()
                else -> {}
            }
        }
    }

    /**
     * Every subscription is bound to viewLifecycleOwner, so updates stop when the view is
     * destroyed; nothing is subscribed if the view model or binding is null.
     */
    fun observer() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                viewModel.emailErrorEnable.observe(viewLifecycleOwner, Observer {
                    // Null emissions are ignored; a value is written directly to isErrorEnabled.
                    it?.let {
                        binding.emailWrap.isErrorEnabled = it
                        if (!it) binding.emailWrap.error = binding.emailWrap.resources.getString(R.string.email_is_required)
                    }
                })
                viewModel.passwordErrorEnable.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        binding.passwordWrap.isErrorEnabled = it
                        if (!it) binding.passwordWrap.error = binding.passwordWrap.resources.getString(R.string.password_is_required)
                    }
                })
                viewModel.loginFB.observe(viewLifecycleOwner, Observer {
                    // Disabling the controls first keeps a second login from starting while this
                    // one runs; with no network a toast is shown and the controls and loading
                    // dialog are reset.
                    hideSignIn()
                    if (context?.isNetworkAvailable() == true) {
                        // Requests read permissions for email and profile data; the outcome
                        // returns through callbackManager to the callback set in initFacebook.
                        LoginManager.getInstance().logInWithReadPermissions(
                            this@SigninFragment, listOf(
                                "email",
                                "public_profile",
                                "user_friends",
                                "user_gender",
                                "user_birthday"
                            )
                        )
                    } else {
                        context?.let { Toast.makeText(it, R.string.check_your_connection, Toast.LENGTH_LONG).show() }
                        showSignIn()
                        dismissAlert()
                    }
                })
                viewModel.loginGoogle.observe(viewLifecycleOwner, Observer {
                    // Same flow as Facebook; the intent is started from the activity with
                    // RequestCode.GOOGLE_SIGN_IN, which onActivityResult matches.
                    hideSignIn()
                    if (context?.isNetworkAvailable() == true) {
                        val signInIntent = mGoogleSignInClient?.signInIntent
                        activity?.startActivityForResult(signInIntent!!, RequestCode.GOOGLE_SIGN_IN)
                    } else {
                        context?.let { Toast.makeText(it, R.string.check_your_connection, Toast.LENGTH_LONG).show() }
                        showSignIn()
                        dismissAlert()
                    }
                })
                viewModel.showAlert.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        // True builds a dialog with an accent-coloured spinner and a Loading
                        // label; false dismisses the stored one. Without a context, loadingAlert
                        // becomes null and nothing is shown.
                        if (it) {
                            loadingAlert = context?.alert {
                                customView {
                                    linearLayout {
                                        gravity = Gravity.CENTER_VERTICAL
                                        val padding = 10.px
                                        setPadding(padding, padding, padding, padding)
                                        progressBar {
                                            changeColorCompat(context.getColorAccent())
                                        }
                                        textView {
                                            setText(R.string.Loading)
                                            layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                leftMargin = 10.px
                                            }
                                        }
                                    }
                                }
                                // The dialog cannot be cancelled by the user; it closes only
                                // through dismissAlert or a false emission.
                                isCancelable = false
                            }?.show()
                        } else
                            loadingAlert?.dismiss()
                    }
                })
                viewModel.showKeyboard.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        // Only false is acted on, hiding the keyboard through the password field;
                        // true does nothing.
                        if (!it) hideKeyboard()
                    }
                })
                // The controls are re-enabled on every emission, even a null one; a message is
                // shown under the email field and the password is cleared.
                viewModel.error.observe(viewLifecycleOwner, Observer { message ->
                    showSignIn()
                    message?.let {
                        binding.emailWrap.isErrorEnabled = true
                        binding.emailWrap.error = it
                        binding.password.setTextEdit("")
                    }
                })
                viewModel.timeout.observe(viewLifecycleOwner, Observer {
                    context?.let {
                        // Re-enables the controls before showing a non-cancelable dialog whose
                        // Close button has an empty handler, so pressing it only closes the
                        // dialog.
                        showSignIn()
                        val builder = AlertDialog.Builder(it)
                        builder.setTitle(R.string.Timeout_Title)
                        builder.setMessage(R.string.Timeout_Subtitle)
                        builder.setPositiveButton(R.string.close) { _, _ -> }
                        with(builder) {
                            setCancelable(false)
                            // The result of create is unused; show builds and displays the dialog,
                            // then its button text is tinted with the accent colour.
                            create()
                            show().setTextColorAccent()
                        }
                    }
                })
                viewModel.noInternet.observe(viewLifecycleOwner, Observer {
                    context?.let {
                        val builder = AlertDialog.Builder(it)
                        builder.setMessage(R.string.check_your_connection)
                        builder.setPositiveButton(R.string.close) { _, _ -> }
                        with(builder) {
                            setCancelable(false)
                            create()
                            show().setTextColorAccent()
                            // Unlike the timeout case, the controls are re-enabled after the
                            // dialog appears; neither handler closes the loading dialog.
                            showSignIn()
                        }
                    }
                })
            }
        }
    }

    fun requestFocusEmail() {
        context?.let { it.showKeyboard(binding?.email!!) }
    }

    fun hideKeyboard() {
        binding?.password?.let { context?.hideKeyboard(it) }
    }

    /**
     * Re-enables all three controls even when the text fields are blank, which the text listeners
     * would otherwise prevent.
     */
    fun showSignIn() {
        binding?.facebookWrap?.isEnabled = true
        binding?.googleWrap?.isEnabled = true
        binding?.btnInText?.isEnabled = true
    }

    fun hideSignIn() {
        binding?.facebookWrap?.isEnabled = false
        binding?.googleWrap?.isEnabled = false
        binding?.btnInText?.isEnabled = false
    }

    fun dismissAlert() {
        loadingAlert?.dismiss()
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Any ApiException carried by the task is rethrown here and handled below.
            val account = completedTask.getResult(ApiException::class.java)
            // With no id token, login is not called and the sign-in buttons are restored.
            account?.idToken?.let {
                viewModel?.login(it, true)
            } ?: run {
                showSignIn()
                dismissAlert()
            }
        } catch (e: ApiException) {
            // Only the status code is logged before the controls and dialog are reset.
            Log.w("Sign", "signInResult:failed code=" + e.statusCode)
            showSignIn()
            dismissAlert()
        }
    }

    private fun initFacebook() {
        callbackManager = CallbackManager.Factory.create()
        // Logging out first means the next login starts without a stored Facebook session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The false flag marks the token as Facebook's; the Google path passes true.
                    viewModel?.login(loginResult.accessToken.token, false)
                }

                override fun onCancel() {
                    showSignIn()
                    dismissAlert()
                }

                override fun onError(error: FacebookException) {
                    showSignIn()
                    dismissAlert()
                }
            })
    }

    private fun initGoogleApi() {
        // requestIdToken makes the returned account carry the ID token read in handleSignInResult;
        // requestEmail adds the email address.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(remoteConfigHelper.googleAppId)
            .build()

        // With no activity the client stays null and the controls are re-enabled.
        activity?.let {
            mGoogleSignInClient = GoogleSignIn.getClient(it, gso)
        } ?: let {
            showSignIn()
        }
    }
}
