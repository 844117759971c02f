/*
 * Runs the login screen: a three-page intro pager that advances by itself, one primary login
 * button chosen by remote config, and a bottom sheet of other sign-in options. Login starts when
 * the view model emits loginFB or loginGoogle events. The Facebook LoginManager or the Google
 * sign-in client then runs, and its results return through onActivityResult and the Facebook
 * callback. Each token found goes to viewModel.login, with true for a Google ID token and false
 * for a Facebook access token. loadingAlert holds the wait dialog opened by showAlert, and each
 * cancel or failure path closes it through dismissAlert. onCreateView calls initFacebook and
 * initGoogleApi before observe, so the clients that the observers and onActivityResult use already
 * exist.
 */
package com.renralin.mvvm.main.auth.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.BottomDialogOtherLoginBinding
import com.renralin.databinding.FragmentLoginBinding
import com.renralin.extentions.getCircleAccentIndiSelected
import com.renralin.extentions.getColorCompat
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.gone
import com.renralin.extentions.isNetworkAvailable
import com.renralin.extentions.px
import com.renralin.extentions.timeout
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.Slide
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.RequestCode
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.setTextColorAccent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.alert
import org.jetbrains.anko.longToast

/**
 * getViewModelClass and getUI supply BaseFragment with the view model class and the layout
 * resource for this screen.
 */
class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    /**
     * Being lateinit, this must be injected before onCreateView runs, because initGoogleApi and
     * the login-button setup read it there; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Set to false when the user starts dragging the pager, and back to true when that drag ends.
     */
    var isSlide: Boolean = true

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops with the view; onCreateView calls
     * this once, as its last step.
     */
    fun observe() {
        viewModel?.showAlert?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // true opens the wait dialog and keeps it in loadingAlert so dismissAlert can
                // close it later; false closes it; null is ignored.
                if (it == true) {
                    loadingAlert = context?.alert { messageResource = R.string.wait }
                        ?.show()
                } else {
                    loadingAlert?.dismiss()
                }
            }
        })
        // The error text is shown in a dialog that can't be cancelled; a null message is shown as
        // an empty string, and the empty Close handler relies on the dialog closing itself when a
        // button is pressed.
        viewModel?.error?.observe(viewLifecycleOwner, Observer {
            context?.let { c ->
                val dialog: AlertDialog.Builder = AlertDialog.Builder(c)
                dialog.setMessage(it ?: "")
                dialog.setPositiveButton(
                    R.string.close,
                    DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                    })
                dialog.setCancelable(false)
                dialog.create()
                dialog.show().apply {
                    this.setTextColorAccent()
                }
            }
        })
        // Any emitted value shows the same fixed timeout title and subtitle; the value itself is
        // not read.
        viewModel?.timeout?.observe(viewLifecycleOwner, Observer {
            context?.let { c ->
                val dialog: AlertDialog.Builder = AlertDialog.Builder(c)
                dialog.setTitle(R.string.Timeout_Title)
                dialog.setMessage(R.string.Timeout_Subtitle)
                dialog.setPositiveButton(
                    R.string.close,
                    DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                    })
                dialog.setCancelable(false)
                dialog.create()
                dialog.show().apply {
                    this.setTextColorAccent()
                }
            }
        })
        // Same pattern as the timeout dialog, with only the connection message and no title.
        viewModel?.noInternet?.observe(viewLifecycleOwner, Observer {
            context?.let { c ->
                val dialog: AlertDialog.Builder = AlertDialog.Builder(c)
                dialog.setMessage(R.string.check_your_connection)
                dialog.setPositiveButton(
                    R.string.close,
                    DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                    })
                dialog.setCancelable(false)
                dialog.create()
                dialog.show().apply {
                    this.setTextColorAccent()
                }
            }
        })

        // With a network, Facebook login is launched from this fragment, and its result returns
        // through onActivityResult to callbackManager and the callback registered in initFacebook.
        // Without one, a toast is shown and any wait dialog is closed, because no login result
        // will arrive to close it.
        viewModel?.loginFB?.observe(viewLifecycleOwner, Observer {
            if (context?.isNetworkAvailable() == true) {
                LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    listOf(
                        "email",
                        "public_profile",
                        "user_friends",
                        "user_gender",
                        "user_birthday"
                    )
                )
            } else {
                context?.longToast(R.string.check_your_connection)
                dismissAlert()
            }
        })

        // The intent is started on the activity, not the fragment, so the result reaches the
        // activity first; this fragment's onActivityResult sees it only if the activity passes it
        // on.
        viewModel?.loginGoogle?.observe(viewLifecycleOwner, Observer {
            if (context?.isNetworkAvailable() == true) {
                val signInIntent = mGoogleSignInClient?.signInIntent
                // 777 is the Google sign-in request code
                activity?.startActivityForResult(signInIntent!!, RequestCode.GOOGLE_SIGN_IN)
            } else {
                context?.longToast(R.string.check_your_connection)
                dismissAlert()
            }
        })
    }

    /**
     * Null until initFacebook runs; onActivityResult passes every result that isn't a Google
     * sign-in result to it.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Each call builds a new CallbackManager and logs out of Facebook first, so the next login
     * starts with no current Facebook session. On success the access token string goes to login
     * with false; a cancel or an error only closes the wait dialog.
     */
    private fun initFacebook() {
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                viewModel?.let {
                    val t = loginResult.accessToken.token
                    it.login(t, false)
                }
            }

            override fun onCancel() {
                dismissAlert()
            }

            override fun onError(error: FacebookException) {
                dismissAlert()
            }
        })
    }

    /**
     * Stays null if initGoogleApi runs while the fragment has no activity.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Requests the email and an ID token for the client ID returned by getGoogleAppId; that ID
     * token is the value handleSignInResult later passes to login.
     */
    private fun initGoogleApi() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
        val g = gso.requestIdToken(remoteConfigHelper.getGoogleAppId()).build()
        activity?.let {
            mGoogleSignInClient = GoogleSignIn.getClient(it, g)
        }
    }

    /**
     * Requests with GOOGLE_SIGN_IN are handled here. RESULT_OK is parsed into an account, and any
     * other result code, such as a user cancel, closes the wait dialog. Requests with other codes
     * go to the Facebook CallbackManager, or are dropped if initFacebook has not run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 777 is the Google sign-in request code
        if (requestCode == RequestCode.GOOGLE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            } else {
                dismissAlert()
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Set by the showAlert observer and closed by dismissAlert; it keeps its reference after being
     * dismissed.
     */
    var loadingAlert: DialogInterface? = null

    /**
     * Reached only from onActivityResult, for a Google result that returned RESULT_OK.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // login is called only when both the account and its ID token are non-null. Otherwise,
            // and on ApiException, the wait dialog is dismissed.
            val account = completedTask.getResult(ApiException::class.java)
            if (account?.idToken == null) dismissAlert()
            account?.apply {
                val accessToken = account.idToken
                accessToken?.let { t ->
                    viewModel?.login(
                        t,
                        true
                    )
                }
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("Sign", "signInResult:failed code=" + e.statusCode)
            dismissAlert()
        }
    }

    /**
     * Holds the Handler that onSlide gets from timeout, so removeCallbacks can take autoSlide off
     * it; it is null until the first onSlide call that has a context.
     */
    var handler: Handler? = null
    /**
     * Auto-advances the three-slide pager: slideIndex steps 0, 1, 2 and wraps, so from 2 the next
     * tick shows page 0. It then calls onSlide, which schedules the next tick.
     */
    val autoSlide: Runnable = object : Runnable {
        override fun run() {
            slideIndex += 1
            if (slideIndex > 2) {
                slideIndex = 0
            }
            // If the binding is gone, the index still advances and onSlide still runs.
            binding?.vp?.currentItem = slideIndex
            onSlide()
        }
    }
    /**
     * true from the start of a user drag until the next scroll-state change, so the slide is
     * restarted only after a real drag.
     */
    var scrollStarted: Boolean = false

    /**
     * Does nothing when no wait dialog was ever shown.
     */
    fun dismissAlert() {
        loadingAlert?.dismiss()
    }

    /**
     * Index of the page shown, kept in 0..2; written by autoSlide and onPageSelected.
     */
    var slideIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Changes the host activity's window, so the window resizes when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call's return value is discarded; the code then reads binding, so everything
        // below runs only if the base call left binding non-null.
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.apply {
            // Gives the layout the view model as its binding variable.
            viewModel = this@LoginFragment.viewModel
            // Runs each time the view is created, so stored login info is cleared whenever the
            // login screen is shown.
            this@LoginFragment.viewModel?.sharedPreferencesHelper?.removeLoginInfo()
            val context = this@LoginFragment.context
            // Pager, indicator and bottom-sheet setup are skipped when the fragment has no
            // context.
            context?.let { c ->
                vp?.pageMargin = 20.px
                // Exactly three slides; autoSlide wraps after index 2, so changing the count means
                // changing that bound too.
                vp?.adapter = SliderAdapter(
                    c, listOf(
                        Slide(
                            R.drawable.step1,
                            resources.getString(R.string.step1_title),
                            resources.getString(R.string.step1_subtitle)
                        ),
                        Slide(
                            R.drawable.step2,
                            resources.getString(R.string.step2_title),
                            resources.getString(R.string.step2_subtitle)
                        ),
                        Slide(
                            R.drawable.step3,
                            resources.getString(R.string.step3_title),
                            resources.getString(R.string.step3_subtitle)
                        )
                    )
                )

                vp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                        // Trace: DRAGGING cancels autoSlide and sets scrollStarted. The next
                        // state, for example SETTLING, sees scrollStarted, restarts onSlide and
                        // clears the flag. The IDLE that follows finds the flag false, so the
                        // slide is not restarted a second time.
                        if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                            //stop slide
                            handler?.removeCallbacks(autoSlide)
                            scrollStarted = true
                            isSlide = false
                        } else {
                            if (scrollStarted) {
                                //start slide
                                isSlide = true
                                onSlide()
                            }
                            scrollStarted = false
                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Keeps slideIndex in step with the settled page, so the next automatic
                    // tick continues from the visible page rather than from the old counter.
                    override fun onPageSelected(position: Int) {
                        slideIndex = position
                    }

                })
                // Ties the indicator dots to the pager; the next two lines pick the selected and
                // unselected dot drawables.
                indi?.setViewPager(vp)
                indi.mIndicatorBackgroundResId = indi.context.getCircleAccentIndiSelected()
                indi.mIndicatorUnselectedBackgroundResId =
                    indi.context.getDrawableCompat(R.drawable.indi_unselect)
                // Both flags live in this listener's closure. sort keeps the last option chosen
                // while this view exists, and isOtherOpen stops a second sheet from opening over
                // the first.
                var sort = false
                var isOtherOpen = false
                otherText?.setOnClickListener {
                    if (isOtherOpen == false) {
                        isOtherOpen = true
                        // A new sheet and binding are built on every tap, so the styling below
                        // must be reapplied each time.
                        val bottomSheetDialog = BottomSheetDialog(context)
                        val bottomBinding = DataBindingUtil.inflate<BottomDialogOtherLoginBinding>(
                            LayoutInflater.from(context),
                            R.layout.bottom_dialog_other_login,
                            null,
                            false
                        )
                        bottomBinding.apply {
                            bottomSheetDialog.setOnDismissListener {
                                isOtherOpen = false
                            }
                            setBgColor(this)

                            // Restores the last choice. When sort is true the pLin row is
                            // highlighted, and when false the ptLin row is. The highlighted row
                            // gets border_with_rounded_primary_color and a text_light icon tint;
                            // the other gets border_with_rounded and a divider tint.
                            if (sort) {
                                pLin.background = context.getDrawableCompat(
                                    R.drawable.border_with_rounded_primary_color
                                )
                                pImage.setImageResource(R.drawable.earth)
                                pImage.setColorFilter(
                                    context.getColorCompat(R.color.text_light),
                                    PorterDuff.Mode.SRC_IN
                                )
                                pText.setTextColorAccent()

                                ptLin.background =
                                    context.getDrawableCompat(R.drawable.border_with_rounded)

                                otherImage.setImageResource(R.drawable.earth)
                                otherImage.setColorFilter(
                                    context.getColorCompat(R.color.divider),
                                    PorterDuff.Mode.SRC_IN
                                )
                                otherText.setTextColorAccent()
                            } else {
                                ptLin.background = context.getDrawableCompat(
                                    R.drawable.border_with_rounded_primary_color
                                )
                                otherImage.setImageResource(R.drawable.earth)
                                otherImage.setColorFilter(
                                    context.getColorCompat(R.color.text_light),
                                    PorterDuff.Mode.SRC_IN
                                )
                                otherText.setTextColorAccent()

                                pLin.background =
                                    context.getDrawableCompat(R.drawable.border_with_rounded)
                                pImage.setImageResource(R.drawable.earth)
                                pImage.setColorFilter(
                                    context.getColorCompat(R.color.divider),
                                    PorterDuff.Mode.SRC_IN
                                )
                                pText.setTextColorAccent()
                            }

                            // Choosing pLin sets sort to true and applies the same styling as the
                            // sort branch above, so a reopened sheet looks the same.
                            pLin.setOnClickListener {
                                sort = true
                                pLin.background = context.getDrawableCompat(
                                    R.drawable.border_with_rounded_primary_color
                                )
                                pImage.setColorFilter(
                                    context.getColorCompat(R.color.text_light),
                                    PorterDuff.Mode.SRC_IN
                                )
                                pText.setTextColorAccent()

                                ptLin.background =
                                    context.getDrawableCompat(R.drawable.border_with_rounded)

                                otherImage.setImageResource(R.drawable.earth)
                                otherImage.setColorFilter(
                                    context.getColorCompat(R.color.divider),
                                    PorterDuff.Mode.SRC_IN
                                )
                                otherText.setTextColorAccent()
                            }
                            // Choosing ptLin sets sort to false and mirrors the styling of the
                            // else branch above.
                            ptLin.setOnClickListener {
                                sort = false
                                ptLin.background = context.getDrawableCompat(
                                    R.drawable.border_with_rounded_primary_color
                                )
                                otherImage.setImageResource(R.drawable.earth)
                                otherImage.setColorFilter(
                                    context.getColorCompat(R.color.text_light),
                                    PorterDuff.Mode.SRC_IN
                                )
                                otherText.setTextColorAccent()

                                pLin.background =
                                    context.getDrawableCompat(R.drawable.border_with_rounded)
                                pImage.setImageResource(R.drawable.earth)
                                pImage.setColorFilter(
                                    context.getColorCompat(R.color.divider),
                                    PorterDuff.Mode.SRC_IN
                                )
                                pText.setTextColorAccent()
                            }

                            // Dismissing the sheet here also fires its dismiss listener, which
                            // clears isOtherOpen so the sheet can be opened again.
                            pContinue.setOnClickListener {
                                if (sort) {
                                    this@LoginFragment.viewModel?.goToSignIn()
                                } else {
                                    this@LoginFragment.viewModel?.goToSignIn()
                                }
                                bottomSheetDialog.dismiss()
                            }
                        }
                        bottomSheetDialog.setContentView(bottomBinding.root)
                        bottomSheetDialog.show()
                        bottomSheetDialog.setOnDismissListener {
                            isOtherOpen = false
                        }
                    }
                }

            }
            (activity as MainActivity).viewModel?.appFeature?.let {
                val w = WebView(root.context.applicationContext)
                w.settings.javaScriptEnabled = true
                w.settings.javaScriptCanOpenWindowsAutomatically = true
                w.settings.loadsImagesAutomatically = true;
                w.settings.setAppCacheEnabled(true)
                w.settings.setAppCachePath(w.context.cacheDir.path)
                w.settings.cacheMode = WebSettings.LOAD_NO_CACHE

                w.webChromeClient = WebChromeClient()
                w.webViewClient = object : WebViewClient() {
                }
                val map: MutableMap<String, Any?> = HashMap()
                map["App"] = RemoteConfigHelper(w.context.applicationContext as RenraLin).getApp()
            }
            this@LoginFragment.viewModel?.apply {
                mH?.start_view_appeared()
            }
            // Both run on every view creation, so each new view gets a new CallbackManager and a
            // new Google sign-in client.
            initFacebook()
            initGoogleApi()

            // Only the first entry of the comma-separated list decides which single login button
            // is shown. Example: "facebook, google" trims to "facebook", which shows only the
            // Facebook row labelled loginText followed by Use_Facebook_account. An unknown first
            // entry falls to the else branch and gets the phone layout.
            val loginText = remoteConfigHelper.getLoginActionText()
            remoteConfigHelper.getLoginMethodsSort().split(",").map { it.trim() }
                .first().let {
                when (it) {
                    "google" -> {
                        gText?.text =
                            "$loginText ${resources.getString(R.string.Use_Google_account)}"
                        phone?.gone()
                        facebook?.gone()
                        google?.visible()
                    }
                    "phone" -> {
                        phoneText?.text = "$loginText ${resources.getString(R.string.Use_phone)}"
                        phone?.visible()
                        facebook?.gone()
                        google?.gone()
                    }
                    "facebook" -> {
                        fText?.text =
                            "$loginText ${resources.getString(R.string.Use_Facebook_account)}"
                        phone?.gone()
                        facebook?.visible()
                        google?.gone()
                    }
                    else -> {
                        phoneText?.text = "$loginText ${resources.getString(R.string.Use_phone)}"
                        phone?.visible()
                        facebook?.gone()
                        google?.gone()
                    }
                }
            }

            phoneText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@LoginFragment.viewModel?.viaFirebasePhone()
                }
            })

            // Called last, after both login clients have been set up.
            observe()
        }
        // Returns null when the base class produced no binding.
        return binding?.root
    }

    override fun getUI(): Int {
        return R.layout.fragment_login
    }

    override fun onStart() {
        super.onStart()
        // Starts the slide timer each time the fragment becomes visible; onStop removes it.
        onSlide()
    }

    override fun onStop() {
        super.onStop()
        // Takes the pending slide off the handler, so the pager does not advance while the
        // fragment is stopped.
        handler?.removeCallbacks(autoSlide)
    }

    /**
     * Returns without scheduling when the app reports accessibility as enabled; if
     * navigationController is null, the check is skipped. Otherwise it removes any pending
     * autoSlide before getting a new handler, so ticks don't pile up. Each tick calls onSlide
     * again, which keeps the 3000 ms cycle going.
     */
    fun onSlide() {
        viewModel?.navigationController?.let {
            if (it.app.isEnableAccessibility()) return
        }
        handler?.removeCallbacks(autoSlide)
        handler = context?.let {
            it.timeout(autoSlide, 3000)
        }
    }

    fun goToGoogle() {
        viewModel?.goToGoogle()
    }

    fun goToFacebook() {
        viewModel?.goToFacebook()
    }

    /**
     * Waits 1000 ms on the main dispatcher before posting the phone ID token. The coroutine runs
     * in GlobalScope, so its lifetime is not tied to this fragment, and viewModel is read only
     * when the delay ends.
     */
    fun sendIdToken(idToken: String) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            viewModel?.postLoginFirebasePhone(idToken)
        }
    }

    /**
     * Sets the sheet's top and swipe-line backgrounds; does nothing when the fragment has no
     * context.
     */
    fun setBgColor(binding: BottomDialogOtherLoginBinding) {
        context?.let { c ->
            binding.topWrap.background =
                ContextCompat.getDrawable(c, R.drawable.corner_top_white_wrap)
            binding.top.background = ContextCompat.getDrawable(c, R.drawable.corner_top_white)
            binding.swipeline.background =
                ContextCompat.getDrawable(c, R.drawable.line_rounded_grey)
        }
    }
}
