/*
 * Shows the privacy consent screen as a bottom sheet that slides up over the previous screen and
 * loads the privacy page into a web view. onCreateView binds the view model and registers the
 * LiveData observers once, and onViewCreated wires the web view callbacks, the retry buttons and
 * the sheet behavior. onStart expands the sheet; the first time it is fully open, loadUrl runs.
 * loadUrl either loads the cached privacy URL or requests the app features, and their result
 * returns through an observer that calls setData and then loadUrl again. Collapsing the sheet sets
 * back and navigates away, which is how canBack makes a back press animate the sheet down first.
 */
package com.renralin.mvvm.main.onboarding.privacy

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.FragmentDialogPrivacyBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.AppFeature
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivacyDialogFragment : BaseFragment<PrivacyViewModel, FragmentDialogPrivacyBinding>() {

    override fun getViewModelClass(): Class<PrivacyViewModel> {
        return PrivacyViewModel::class.java
    }

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Set the first time the sheet reaches a slide offset of exactly 1, so that opening the sheet
     * loads the page only once.
     */
    var isSlided: Boolean = false
    /**
     * Stays null when the sheet's behavior is not a MyBottomSheetBehavior, and then every sheet
     * call below is skipped.
     */
    private var behavior: MyBottomSheetBehavior<*>? = null
    /**
     * Becomes true only when the sheet has collapsed and navigation back has started; canBack
     * returns it.
     */
    var back = false
    /**
     * Copied into the view model in onCreateView, so it has to be set before the view is created.
     */
    var from: String? = null

    override fun getUI(): Int {
        return R.layout.fragment_dialog_privacy
    }

    override fun refresh() {

    }

    /**
     * Returns the cached uiView when one exists, so a recreated view reuses the old root without
     * rebinding or registering the observers again. Returns null if either binding or viewModel is
     * missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.let {
            viewModel?.let { viewModel ->
                uiView?.let { return uiView }

                it.viewModel = viewModel
                viewModel.from = from

                observe()

                uiView = it.root
            } ?: return null
        } ?: return null
        return uiView
    }

    /**
     * Both flags default to true when the arguments are absent. setBgColor must run after they are
     * read because it picks drawables from isWhite.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            viewModel?.let { viewModel ->

                isWhite = arguments?.getBoolean("isWhite", true) ?: true
                isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true

                setBgColor()

                // View.setOnScrollChangeListener exists only from API 23, so on older devices the
                // top shadow and the drag lock never change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Each scroll event starts its own delayed job, and that job applies the
                    // scrollY captured for its own event half a second later.
                    binding.web.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        binding.shadowUp.show(scrollY > 0)

                        // Lock the sheet drag while the page is scrolled away from the top
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(500)
                            behavior?.setLocked(scrollY != 0)
                        }
                    }
                }

                // A successful load clears the error panels and shows the page. The accept button
                // then mirrors the checkbox, and both checkboxes become usable.
                binding.web.onSuccess = {
                    viewModel.isLoading.value = false
                    binding.noInternet.gone()
                    viewModel.showWeb.value = true
                    binding.timeout.gone()
                    viewModel.isEnableButton.value = binding.check.isChecked
                    binding.check.isEnabled = true
                    binding.checkSpecial.isEnabled = true
                }

                // Only a flag is set here; the isTimeout observer in observe() does the view
                // changes.
                binding.web.onTimeout = {
                    viewModel.isTimeout.value = true
                }

                binding.web.onNoInternet = {
                    viewModel.isNoInternet.value = true
                }

                // The three retry buttons run the same reset: loading shown, web view hidden, and
                // every error panel hidden before the reload.
                binding.NITryAgain.setOnClickListener {
                    viewModel.isLoading.value = true
                    binding.noInternet.gone()
                    viewModel.showWeb.value = false
                    binding.timeout.gone()
                    binding.error.gone()
                    loadUrl()
                }
                binding.timeoutTryAgain.setOnClickListener {
                    viewModel.isLoading.value = true
                    binding.noInternet.gone()
                    viewModel.showWeb.value = false
                    binding.timeout.gone()
                    binding.error.gone()
                    loadUrl()
                }
                binding.errorTryAgain.setOnClickListener {
                    viewModel.isLoading.value = true
                    binding.noInternet.gone()
                    viewModel.showWeb.value = false
                    binding.timeout.gone()
                    binding.error.gone()
                    loadUrl()
                }

                // The sheet starts collapsed with a peek height of 0, so it stays hidden until
                // onStart expands it.
                behavior = BottomSheetBehavior.from(binding.scroll) as? MyBottomSheetBehavior<*>
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior?.peekHeight = 0
                behavior?.skipCollapsed = false
                behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                    // A collapse counts as dismissal. It sets back so that canBack lets the back
                    // press through, pops the screen, and moves on to the next step if the view
                    // model asks for it.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            back = true
                            viewModel.navigationController.goBack()
                            if (viewModel.isNext) viewModel.next()
                        }
                    }

                    // At offset 0.5 the background is half opaque and, on the first white dialog,
                    // the status bar becomes gray 178.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        Log.i("slideOffset", slideOffset.toString())
                        binding.bg.alpha = slideOffset
                        val parseColor = if (isWhite)
                            getColorValue(slideOffset, "ff", "66")
                        else
                            getColorValue(slideOffset, "00", "66")
                        viewModel.navigationController.setStatusBarColorParse(parseColor)

                        if (slideOffset == 1f && !isSlided){
                            isSlided = true
                            loadUrl()
                        }
                    }
                })
                // The accept button follows the checkbox directly.
                binding.check.setOnCheckedChangeListener { buttonView, isChecked ->
                    viewModel.isEnableButton.value = isChecked
                }

                viewModel.mixpanelHelper.privacy_policy_view_appeared()
                viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.Privacy, activity as? Activity)
                viewModel.appFeaturesHandler(viewModel.dataSender.appFeaturesResult)
            }
        }
    }

    /**
     * Runs once from onCreateView. All observers are tied to viewLifecycleOwner.
     */
    fun observe() {
        binding?.let { binding ->
            viewModel?.let { viewModel ->

                viewModel.tryAgain.observe(viewLifecycleOwner, Observer {
                    // With no cached features, it only requests them and stops. Otherwise it loads
                    // the privacy URL with the App header into dataSender.privacy rather than into
                    // binding.web.
                    val appFeatures = viewModel.dataSender.appFeatures
                    if (appFeatures == null) {
                        viewModel.dataSender.requestAppFeatures()
                        return@Observer
                    }

                    appFeatures.Privacy.PrivacyUrl?.let { url ->
                        val wr = viewModel.dataSender.privacy
                        val header = hashMapOf("App" to remoteConfigHelper.app)
                        wr?.loadUrl(url, header)
                    }

                })
                // A null result is ignored. A non-null result fills the texts first, and then
                // loadUrl can find the URL in the cache.
                viewModel.getAppFeaturesResult.observe(viewLifecycleOwner, Observer { it?.let { setData(it); loadUrl() } })
                viewModel.startServices.observe(viewLifecycleOwner, Observer {
                    (activity?.application as RenraLin).reinitMixpanel()
                    (activity?.application as RenraLin).reinitOneSignal()
                    viewModel.branchHelper.startTracking()
                })
                // The web view is made invisible rather than gone, so it keeps its place in the
                // layout.
                viewModel.showWeb.observe(viewLifecycleOwner, Observer { it?.let { if (it) binding.web.visible() else binding.web.invisible() } })
                viewModel.isEnableButton.observe(viewLifecycleOwner, Observer { it?.let { binding.btnInText.isEnabled = it } })
                // None of these three observers reads the emitted value, so any emission, false
                // included, shows its panel. Each one hides the web view, the spinner and the
                // other panels and disables the button.
                viewModel.isNoInternet.observe(viewLifecycleOwner, Observer {
                    viewModel.isLoading.value = false
                    binding.noInternet.visible()
                    viewModel.showWeb.value = false
                    binding.timeout.gone()
                    binding.error.gone()
                    viewModel.isEnableButton.value = false
                })
                viewModel.isTimeout.observe(viewLifecycleOwner, Observer {
                    viewModel.isLoading.value = false
                    binding.noInternet.gone()
                    viewModel.showWeb.value = false
                    binding.timeout.visible()
                    binding.error.gone()
                    viewModel.isEnableButton.value = false
                })
                viewModel.isError.observe(viewLifecycleOwner, Observer {
                    viewModel.isLoading.value = false
                    binding.noInternet.gone()
                    viewModel.showWeb.value = false
                    binding.timeout.gone()
                    binding.error.visible()
                    viewModel.isEnableButton.value = false
                })
                viewModel.isLoading.observe(viewLifecycleOwner, Observer { it?.let { binding.progress.show(it) } })
            }
        }
    }

    /**
     * Stores the features in the view model, then builds the checkbox label from two clickable
     * parts.
     */
    fun setData(appFeatures: AppFeature) {
        binding?.let { binding ->
            viewModel?.let { viewModel ->
                viewModel.appFeature = appFeatures

                binding.btnInText.text = appFeatures.Privacy.ButtonText
                binding.checkSpecial.text = appFeatures.Privacy.OffersText

                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // The span lies inside the checkbox's own text. Cancelling pending
                            // input keeps the tap from also reaching the checkbox as a plain
                            // click.
                            widget.cancelPendingInputEvents()
                        }
                        viewModel.openTerms()
                    }

                    // The terms part is drawn in the accent color with no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        context?.let {
                            ds.color = it.getColorAccent()
                        }
                    }
                }

                // Tapping the prefix toggles the checkbox through performClick, which also fires
                // the change listener that enables the button.
                val clickableCheck: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            widget.cancelPendingInputEvents()
                        }
                        binding.check?.performClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        context?.let {
                            ds.color = ContextCompat.getColor(it, R.color.black)
                        }
                    }
                }

                val ss1 = SpannableString(appFeatures.Privacy.TermsText)
                ss1.setSpan(clickableSpan, 0, ss1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val ss2 = SpannableString(appFeatures.Privacy.TermsPrefix)
                ss2.setSpan(clickableCheck, 0, ss2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val finString = TextUtils.expandTemplate("^1 ^2", ss2, ss1)

                binding.check.text = finString
                // Without LinkMovementMethod, taps on ClickableSpan are not sent to onClick. The
                // transparent highlight stops the tapped part from being painted.
                binding.check.movementMethod = LinkMovementMethod.getInstance()
                context?.let {
                    binding.check.highlightColor = ContextCompat.getColor(it, R.color.transparent)
                    // The footer's visibility depends on whether from differs from "location". It
                    // runs only when a context is present.
                    binding.footer.show(viewModel.from != "location")
                }
            }
        }
    }

    /**
     * Loads the privacy URL into binding.web with the App header from remote config and returns.
     * If the cache has no features, no Privacy, or no URL, it calls getAppFeatures, and the result
     * comes back through the getAppFeaturesResult observer.
     */
    fun loadUrl() {
        binding?.let { binding ->
            viewModel?.let { viewModel ->
                val appFeatures = viewModel.dataSender.appFeatures

                appFeatures?.let {
                    it.Privacy?.let { options ->
                        options.PrivacyUrl?.let { url ->
                            val header = hashMapOf("App" to remoteConfigHelper.app)
                            binding.web.loadUrl(url, header)
                            return
                        }
                    }
                }
                viewModel.getAppFeatures()

            }
        }
    }

    // Gray shade between two two-digit hex values, interpolated by the sheet's slide offset
    fun getColorValue(slideOffset: Float, startColor: String, endColor: String): Int {
        // The parameter is shadowed so that the later dialogs can replace the start color.
        var startColor = startColor
        // After the first dialog both ends are endColor, so the shade stays at 102 for every
        // offset.
        if (!isFirstDialog) startColor = endColor

        // Each digit maps to its value plus one, so "ff" gives 15*16+16-1 = 255, "66" gives
        // 6*16+7-1 = 102 and "00" gives 0*16+1-1 = 0.
        val from = (getHexValue(startColor.slice(0..0)) - 1) * 16 + getHexValue(startColor.slice(1..1)) - 1f
        val to = (getHexValue(endColor.slice(0..0)) - 1) * 16 + getHexValue(endColor.slice(1..1)) - 1f

        // The offset is rounded through its decimal string to two places, half-even, so 0.456
        // becomes 0.46.
        val value = BigDecimal(slideOffset.toString()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
        var rsl = 0

        // The two branches make the shade always move from start toward end. For a white sheet at
        // half slide: 255 - (255 - 102) * 0.5 = 178. From "00" it rises from 0 to 102.
        if (from > to){
            // The first branch falls from start to end, as on the white sheet going from 255 to
            // 102.
            rsl = (from - (from - to) * value).toInt()
            Log.i("slideOffsetValue", rsl.toString())
            rsl = Color.rgb(rsl, rsl, rsl)
        } else rsl = Color.rgb(
            (from + (to - from) * value).toInt(),
            (from + (to - from) * value).toInt(),
            (from + (to - from) * value).toInt())

        return rsl
    }

    /**
     * Maps one lowercase hex digit to its value plus one. Any other string, such as "0", "F" or
     * "", gives 1, so it counts as zero after getColorValue subtracts 1.
     */
    fun getHexValue(s: String): Int {
        var value = 0
        when (s){
            "1" -> value = 2
            "2" -> value = 3
            "3" -> value = 4
            "4" -> value = 5
            "5" -> value = 6
            "6" -> value = 7
            "7" -> value = 8
            "8" -> value = 9
            "9" -> value = 10
            "a" -> value = 11
            "b" -> value = 12
            "c" -> value = 13
            "d" -> value = 14
            "e" -> value = 15
            "f" -> value = 16
            else -> value = 1
        }
        return value
    }

    /**
     * Every onStart waits 50 ms and then expands the sheet. The slide up then fires onSlide, and
     * reaching offset 1 the first time triggers the first loadUrl.
     */
    override fun onStart() {
        super.onStart()
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Before the sheet has collapsed, the first call starts the collapse and returns false. The
     * collapse callback then sets back and navigates, so a later call returns true.
     */
    fun canBack(): Boolean {
        if (!back) behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        return back
    }

    /**
     * A white sheet gets white corners and a grey swipe line. A gray sheet gets gray corners and a
     * white line. Nothing changes without a context.
     */
    fun setBgColor() {
        binding?.let { binding ->
            context?.let { context ->
                binding.topWrap.background = ContextCompat.getDrawable(context, if (isWhite)
                    R.drawable.corner_top_white_wrap else R.drawable.corner_top_gray_wrap)

                binding.top.background = ContextCompat.getDrawable(context, if (isWhite)
                    R.drawable.corner_top_white else R.drawable.corner_top_gray)

                binding.swipeline.background = ContextCompat.getDrawable(context, if (isWhite)
                    R.drawable.line_rounded_grey else R.drawable.line_rounded_white)
            }
        }
    }
}
