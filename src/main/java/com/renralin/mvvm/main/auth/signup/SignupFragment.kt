/*
 * Runs a sign-up screen that takes a name, email and password and also offers Facebook and Google
 * sign-in, passing each attempt to SignupViewModel. onCreateView wires the field listeners,
 * prepares the Facebook callback and the Google client, and then subscribes to the view model's
 * LiveData in observer(). Those observers set field errors, show or dismiss the loading dialog and
 * the timeout and offline dialogs, and change whether the sign-up controls are enabled. hideSignUp
 * disables the social and text buttons while a social login runs, and showSignUp re-enables them
 * on each cancel, failure or error path. Provider results come back through onActivityResult,
 * which routes the Google request code to handleSignInResult and every other code to the Facebook
 * CallbackManager; both success paths end in viewModel.login.
 */
package com.renralin.mvvm.main.auth.signup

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
import com.renralin.databinding.FragmentSignupBinding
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
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textView

class SignupFragment : BaseFragment<SignupViewModel, FragmentSignupBinding>() {
    /**
     * Supplies googleAppId, which initGoogleApi passes as the ID-token client ID. As a lateinit
     * field it must be injected before onCreateView reaches initGoogleApi, or reading it throws.
     */
    @Inject
    internal lateinit var remoteConfigHelper: RemoteConfigHelper
    /**
     * Holds the dialog built by the showAlert observer so that dismissAlert and the
     * showAlert-false branch can close it. A new dialog replaces the reference each time showAlert
     * turns true.
     */
    var loadingAlert: DialogInterface? = null

    override fun getViewModelClass(): Class<SignupViewModel> = SignupViewModel::class.java

    override fun getUI(): Int = R.layout.fragment_signup

    /**
     * Created in initFacebook and given every non-Google activity result. While it is null, those
     * results are dropped.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Set only when initGoogleApi finds an activity; the loginGoogle observer builds its sign-in
     * intent from it.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Depends on the base class to provide viewModel and binding. If either is null, no listeners,
     * login setup or observers are installed and null is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel?.let { viewModel ->
            binding?.viewModel = viewModel

            // The back control is visible only when the view model reports performance mode.
            binding?.back?.show(viewModel.isPerformanceEnable())

            binding?.let { binding ->
                binding.name.afterTextChanged {
                    binding.nameWrap.isErrorEnabled = false
                    // Editing the name clears its error. The button is enabled only when all three
                    // fields are non-blank after trimming, so a name of "  " counts as empty.
                    binding.btnInText.isEnabled = binding.name.text.toString().trim().isNotEmpty() &&
                            binding.email.text.toString().trim().isNotEmpty() &&
                            binding.password.text.toString().trim().isNotEmpty()
                }
                binding.email.afterTextChanged {
                    binding.emailWrap.isErrorEnabled = false
                    // The email and password listeners check only those two fields, so this
                    // enables the button without looking at the name.
                    binding.btnInText.isEnabled = binding.email.text.toString().trim().isNotEmpty() &&
                            binding.password.text.toString().trim().isNotEmpty()
                }
                binding.password.afterTextChanged {
                    binding.passwordWrap.isErrorEnabled = false
                    binding.btnInText.isEnabled = binding.email.text.toString().trim().isNotEmpty() &&
                            binding.password.text.toString().trim().isNotEmpty()
                }
                // The keyboard action on the password submits only when email and password are
                // non-blank. All three values are passed untrimmed, exactly as typed.
                binding.password.onEditorAction { _, _, _ ->
                    if (binding.email.text.toString().trim().isNotEmpty() &&
                            binding.password.text.toString().trim().isNotEmpty()
                    ) {
                        viewModel.signUnFromEmail(binding.name.text.toString(), binding.email.text.toString(), binding.password.text.toString())
                    }
                }

                // Facebook and Google are set up before observer() subscribes, so the login
                // observers find callbackManager and mGoogleSignInClient already prepared.
                initFacebook()
                initGoogleApi()
                observer()
                return binding.root
            }
        }

        return null
    }

    /**
     * Sends the sign-up screen view to both analytics helpers. In performance mode the name field
     * gets focus here; otherwise focus waits for onSlide.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.let { viewModel ->
            viewModel.mixpanelHelper.sign_up_view_appeared()
            viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.SIGNUP, activity)
            if (viewModel.isPerformanceEnable()) {
                requestFocusName()
            }
        }
    }

    /**
     * For the Google request code, RESULT_OK reads the account from the intent and any other
     * result re-enables the controls and closes the loading dialog. Every other code goes to the
     * Facebook CallbackManager, which dispatches to the callback registered in initFacebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 777 is the request code of the Google sign-in intent
        if (requestCode == RequestCode.GOOGLE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            } else {
                showSignUp()
                dismissAlert()
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Focuses the name once the sheet is fully open (offset 1). Setting isLoaded stops later
        // full expansions from refocusing while it stays true.
        if (!isLoaded && slideOffset == 1F) {
            isLoaded = true
            requestFocusName()
        }
    }

    override fun onSlideDown() {
        // Acts only on the Next and SignIn states, calling next() or other(). Any other state,
        // including null, does nothing.
        viewModel?.let { viewModel ->
            when (viewModel.nextState) {
                SignupViewModel.NextState.Next -> viewModel.next()
                SignupViewModel.NextState.SignIn -> viewModel.other()
                else -> {
                }
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so the subscriptions end when the fragment's
     * view is destroyed.
     */
    fun observer() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                viewModel.nameErrorEnable.observe(viewLifecycleOwner, Observer {
                    it?.let { nameErrorEnable ->
                        binding.nameWrap.isErrorEnabled = nameErrorEnable
                        binding.nameWrap.error = if (!nameErrorEnable) resources.getString(R.string.username_is_required) else ""
                    }
                })
                viewModel.emailErrorEnable.observe(viewLifecycleOwner, Observer {
                    it?.let { emailErrorEnable ->
                        binding.emailWrap.isErrorEnabled = emailErrorEnable
                        binding.emailWrap.error = if (!emailErrorEnable) resources.getString(R.string.email_is_required) else ""
                    }
                })
                viewModel.passwordErrorEnable.observe(viewLifecycleOwner, Observer {
                    it?.let { passwordErrorEnable ->
                        binding.passwordWrap.isErrorEnabled = passwordErrorEnable
                        binding.passwordWrap.error = if (!passwordErrorEnable) resources.getString(R.string.password_is_required) else ""
                    }
                })

                // Disables the controls before checking the network. Offline, it shows a toast and
                // reverts the controls and the loading dialog. Online, the Facebook result returns
                // via onActivityResult and the CallbackManager.
                viewModel.loginFB.observe(viewLifecycleOwner, Observer {
                    hideSignUp()
                    val context = context
                    if (context != null && context.isNetworkAvailable()) {
                        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile", "user_friends", "user_gender", "user_birthday"))
                    } else {
                        context?.let { Toast.makeText(it, R.string.check_your_connection, Toast.LENGTH_LONG).show() }
                        showSignUp()
                        dismissAlert()
                    }
                })

                // Same pattern as Facebook, except that the intent is started from the host
                // activity with the GOOGLE_SIGN_IN request code that onActivityResult checks.
                viewModel.loginGoogle.observe(viewLifecycleOwner, Observer {
                    hideSignUp()
                    val context = context
                    if (context != null && context.isNetworkAvailable()) {
                        val signInIntent = mGoogleSignInClient?.signInIntent
                        activity?.startActivityForResult(signInIntent!!, RequestCode.GOOGLE_SIGN_IN)
                    } else {
                        context?.let { Toast.makeText(it, R.string.check_your_connection, Toast.LENGTH_LONG).show() }
                        showSignUp()
                        dismissAlert()
                    }
                })

                // True builds a spinner dialog tinted with the accent colour and labelled Loading,
                // spaced using the px extension. False dismisses the current loadingAlert.
                viewModel.showAlert.observe(viewLifecycleOwner, Observer {
                    it?.let { showAlert ->
                        if (showAlert) {
                            loadingAlert = context?.alert {
                                customView {
                                    linearLayout {
                                        gravity = Gravity.CENTER_VERTICAL
                                        10.px.let {
                                            padding = it
                                        }
                                        progressBar {
                                            changeColorCompat(context.getColorAccent())
                                        }
                                        textView(R.string.Loading) {
                                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                leftMargin = 10.px
                                            }
                                        }
                                    }
                                }
                                // Because the dialog cannot be cancelled, it closes only through a
                                // dismiss call in this class.
                                isCancelable = false
                            }?.show()
                        } else {
                            loadingAlert?.dismiss()
                        }
                    }
                })

                // Only false acts here, hiding the keyboard; true is ignored.
                viewModel.showKeyboard.observe(viewLifecycleOwner, Observer {
                    it?.let { showKeyboard ->
                        if (!showKeyboard) {
                            hideKeyboard()
                        }
                    }
                })

                // Re-enables the controls even for a null value. A non-null message is shown under
                // the email field, and the password is cleared so it must be re-entered.
                viewModel.error.observe(viewLifecycleOwner, Observer {
                    showSignUp()
                    it?.let {
                        binding.emailWrap.isErrorEnabled = true
                        binding.emailWrap.error = it
                        binding.password.setTextEdit("")
                    }
                })

                // Does nothing if the fragment is detached. Otherwise it re-enables the controls
                // and shows a non-cancelable dialog whose Close button simply dismisses it.
                viewModel.timeout.observe(viewLifecycleOwner, Observer {
                    val context = context ?: return@Observer
                    showSignUp()
                    AlertDialog.Builder(context).apply {
                        setTitle(R.string.Timeout_Title)
                        setMessage(R.string.Timeout_Subtitle)
                        setPositiveButton(R.string.close) { _, _ -> }
                        setCancelable(false)
                        create()
                        show().apply {
                            setTextColorAccent()
                        }
                    }
                })

                // Shows the non-cancelable connection dialog first, then re-enables the controls.
                viewModel.noInternet.observe(viewLifecycleOwner, Observer {
                    val context = context ?: return@Observer
                    AlertDialog.Builder(context).apply {
                        setMessage(R.string.check_your_connection)
                        setPositiveButton(R.string.close) { _, _ -> }
                        setCancelable(false)
                        create()
                        show().apply {
                            setTextColorAccent()
                        }
                    }
                    showSignUp()
                })
            }
        }
    }

    /**
     * Opens the keyboard on the name field only while the fragment has a context.
     */
    fun requestFocusName() {
        context?.let { context ->
            context.showKeyboard(binding?.name!!)
        }
    }

    /**
     * Uses the password field as the view for hiding the keyboard, and does nothing without a
     * binding or context.
     */
    fun hideKeyboard() {
        binding?.password?.let { password ->
            context?.let { context ->
                context.hideKeyboard(password)
            }
        }
    }

    /**
     * Undoes hideSignUp. It re-enables the Facebook, Google and text buttons regardless of what
     * the field listeners decided.
     */
    fun showSignUp() {
        binding?.let { binding ->
            binding.facebookWrap.isEnabled = true
            binding.googleWrap.isEnabled = true
            binding.btnInText.isEnabled = true
        }
    }

    /**
     * Called at the start of each social login so a second attempt cannot start while one is
     * running.
     */
    fun hideSignUp() {
        binding?.let { binding ->
            binding.facebookWrap.isEnabled = false
            binding.googleWrap.isEnabled = false
            binding.btnInText.isEnabled = false
        }
    }

    fun dismissAlert() {
        loadingAlert?.dismiss()
    }

    /**
     * getResult throws ApiException when the sign-in failed; its status code is logged and the
     * screen is reverted. On success, login receives the ID token with true, while the Facebook
     * callback passes false, so the flag separates the two providers.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // If the account or its ID token is null, login is not called and the screen goes
            // back to its idle state.
            account?.idToken?.let {
                viewModel?.login(it, true)
            } ?: run {
                showSignUp()
                dismissAlert()
            }
        } catch (e: ApiException) {
            val statusCode = e.statusCode
            Log.w("Sign", "signInResult:failed code=$statusCode")
            showSignUp()
            dismissAlert()
        }
    }

    /**
     * Logs out any existing Facebook session before registering, so each sign-up starts a fresh
     * login. Success forwards the access token; cancel and error only revert the screen.
     */
    private fun initFacebook() {
        val callbackManager = CallbackManager.Factory.create()
        this.callbackManager = callbackManager
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                viewModel?.let { viewModel ->
                    viewModel.login(loginResult.accessToken.token, false)
                }
            }

            override fun onCancel() {
                showSignUp()
                dismissAlert()
            }

            override fun onError(error: FacebookException) {
                showSignUp()
                dismissAlert()
            }
        })
    }

    /**
     * Requests the email and an ID token for the client ID from remote config. Without an activity
     * the client stays null and the controls are re-enabled.
     */
    private fun initGoogleApi() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(remoteConfigHelper.googleAppId)
                .build()
        activity?.let {
            mGoogleSignInClient = GoogleSignIn.getClient(it, gso)
        } ?: showSignUp()
    }
}
