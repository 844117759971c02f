/*
 * Shows the privacy-policy onboarding screen around a web view that lives on the view model's data
 * sender, moving that view into this layout and switching the progress, timeout, no-internet and
 * error panels by its state. Any emission on tryAgain either requests app features or, once they
 * exist, loads the privacy URL. When features arrive through getAppFeaturesResult, setData fills
 * the texts and emits tryAgain again, which starts the page load. Ticking the checkbox writes
 * isEnableButton, and that LiveData enables the accept button.
 */
package com.renralin.mvvm.main.onboarding.privacy

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.FragmentPrivacyBinding
import com.renralin.extentions.Result
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.AppFeature
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrivacyFragment : BaseFragment<PrivacyViewModel, FragmentPrivacyBinding>() {
    /**
     * When set before the view is created, this value takes precedence over the "from" fragment
     * argument.
     */
    var from: String? = null

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun getViewModelClass(): Class<PrivacyViewModel> = PrivacyViewModel::class.java

    override fun getUI(): Int = R.layout.fragment_privacy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.viewModel = viewModel

        // The explicit field wins, then the "from" argument, and the result may be null.
        viewModel?.from = from ?: arguments?.getString("from")

        val privacy = viewModel?.dataSender?.privacy

        // The resize is posted so it runs after the view is attached below, making the shared web
        // view fill its new parent.
        privacy?.let {
            privacy.post {
                privacy.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                privacy.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                privacy.requestLayout()
            }
        }

        // show loading state until the web view state is known
        binding?.progress?.visible()

        // Success, Timeout and NoInternet show their panel at once. None starts a load by emitting
        // tryAgain, which is delivered once observe() registers and the lifecycle starts. A null
        // web view, or any other state, leaves the progress showing.
        when (privacy?.state) {
            is AdvancedWebViewWithErrorsAndCallbacks.State.Success -> onSuccess()
            is AdvancedWebViewWithErrorsAndCallbacks.State.Timeout -> onTimeout()
            is AdvancedWebViewWithErrorsAndCallbacks.State.NoInternet -> onNoInternet()
            is AdvancedWebViewWithErrorsAndCallbacks.State.None -> {
                viewModel?.tryAgain?.value = ""
            }
            else -> {}
        }

        // A view can have only one parent, so it is detached from the previous one first, or
        // addView would throw.
        if (privacy != null) {
            (privacy.parent as? ViewGroup)?.removeView(privacy)
            binding?.webWrap?.addView(privacy)
        }

        // The checkbox state is mirrored into isEnableButton, which the observer below applies to
        // the accept button.
        binding?.check?.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.isEnableButton?.value = isChecked
        }
        observe()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.mixpanelHelper?.privacy_policy_view_appeared()

        viewModel?.sendScreenView?.postValue(GAHelper.GAEventType.Privacy)

        // Re-runs the handler on the result already held by the data sender, so the screen fills
        // even if features were fetched before this view existed.
        viewModel?.appFeaturesHandler(viewModel?.dataSender?.appFeaturesResult)
    }

    override fun onDestroyView() {
        // Detaches the shared web view so the next onCreateView can add it to a new parent.
        binding?.webWrap?.removeAllViews()

        super.onDestroyView()
    }

    fun appFeaturesHandler(result: Result<AppFeature>?) {

        viewModel?.appFeaturesHandler(result)
    }

    /**
     * Stores the features on the view model, then builds the checkbox label from two clickable
     * parts.
     */
    fun setData(appFeatures: AppFeature) {
        viewModel?.appFeature = appFeatures

        binding?.btnInText?.text = appFeatures.Privacy.ButtonText

        binding?.checkSpecial?.text = appFeatures.Privacy.OffersText

        val iSpanTerms = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Drops clicks already queued on the checkbox, so tapping the link does not
                    // also toggle it.
                    widget.cancelPendingInputEvents()
                }
                viewModel?.openTerms()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                context?.let { ds.color = it.getColorAccent() }
            }
        }

        val iSpanCheck = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    widget.cancelPendingInputEvents()
                }
                // performClick toggles the checkbox, which fires the change listener and updates
                // isEnableButton.
                binding?.check?.performClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                context?.let { ds.color = ContextCompat.getColor(it, R.color.black) }
            }
        }

        val termsText = SpannableString(appFeatures.Privacy.TermsText)
        termsText.setSpan(iSpanTerms, 0, termsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val termsPrefix = SpannableString(appFeatures.Privacy.TermsPrefix)
        termsPrefix.setSpan(iSpanCheck, 0, termsPrefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val combo: CharSequence = TextUtils.expandTemplate("^1 ^2", termsPrefix, termsText)

        binding?.check?.text = combo
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight below hides the tint shown on a pressed link.
        binding?.check?.movementMethod = LinkMovementMethod.getInstance()

        context?.let { c ->
            binding?.check?.highlightColor = ContextCompat.getColor(c, R.color.transparent)
            binding?.footer?.visible()
            // Triggers the tryAgain observer: if the data sender now holds features, it loads the
            // privacy URL; otherwise it requests them.
            viewModel?.tryAgain?.postValue("")
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so each created view registers a fresh set
     * and they are removed with the view.
     */
    fun observe() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                viewModel.tryAgain.observe(viewLifecycleOwner, Observer {
                    val appFeatures = viewModel.dataSender.appFeatures
                    if (appFeatures == null) {
                        viewModel.dataSender.requestAppFeatures()
                    } else {
                        // If the privacy URL is null, nothing is loaded and the panels stay as
                        // they are.
                        appFeatures.Privacy.PrivacyUrl?.let { link ->
                            viewModel.dataSender.privacy?.loadUrl(
                                link, hashMapOf("App" to remoteConfigHelper.app)
                            )
                            GlobalScope.launch(Dispatchers.Main) {
                                // set loading state when load url
                                binding.progress.visible()
                            }
                        }
                    }
                })
                // Null results are ignored; non-null features go to setData.
                viewModel.getAppFeaturesResult.observe(viewLifecycleOwner, Observer {
                    it?.let(
                        this::setData
                    )
                })
                viewModel.startServices.observe(viewLifecycleOwner, Observer {
                    (activity?.application as RenraLin).reinitMixpanel()
                    (activity?.application as RenraLin).reinitOneSignal()
                    viewModel.branchHelper.startTracking()
                })
                // A null value leaves the web container's visibility unchanged.
                viewModel.showWeb.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        if (it) {
                            binding.webWrap.visible()
                        } else binding.webWrap.invisible()
                    }
                })
                viewModel.isEnableButton.observe(viewLifecycleOwner, Observer {
                    it?.let { binding.btnInText.isEnabled = it }
                })
                viewModel.sendScreenView.observe(viewLifecycleOwner, Observer {
                    viewModel.gaHelper.sendScreenView(it, activity)
                })
                // Every emission shows the no-internet panel, whatever value it carries.
                viewModel.isNoInternet.observe(viewLifecycleOwner, Observer {
                    onNoInternet()
                })
            }
        }
    }

    /**
     * Re-derives button enablement from the current checkbox state, so an earlier tick is kept
     * after a retry succeeds.
     */
    fun onSuccess() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.noInternet.root.gone()
                binding.timeout.root.gone()
                binding.error.root.gone()
                binding.progress.gone()
                binding.webWrap.visible()
                viewModel.isEnableButton.postValue(binding.check.isChecked)
                binding.check.isEnabled = true
                binding.checkSpecial.isEnabled = true
            }
        }
    }

    /**
     * Hides the web content and disables the accept button, but leaves the no-internet and error
     * panels as they were.
     */
    fun onTimeout() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.progress.gone()
                binding.webWrap.invisible()
                viewModel.isEnableButton.postValue(false)
                binding.timeout.root.visible()
            }
        }
    }

    /**
     * Hides the timeout and error panels so only the no-internet panel is visible.
     */
    fun onNoInternet() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.progress.gone()
                binding.webWrap.invisible()
                viewModel.isEnableButton.postValue(false)
                binding.noInternet.root.visible()
                binding.timeout.root.gone()
                binding.error.root.gone()
            }
        }
    }

    /**
     * Hides the progress and web content and disables the button and both checkboxes without
     * loading anything; onSuccess turns the checkboxes back on.
     */
    fun loadPrivacyUrl() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.progress.gone()
                binding.webWrap.invisible()
                viewModel.isEnableButton.postValue(false)
                binding.check.isEnabled = false
                binding.checkSpecial.isEnabled = false
            }
        }
    }
}
