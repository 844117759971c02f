/*
 * Shows a privacy-consent screen whose button label, checkbox text and web page all come from an
 * AppFeature held by the view model. onCreateView wires the web view's success, timeout and
 * no-internet callbacks and subscribes to the view model's LiveData. When a feature result
 * arrives, setData fills in the texts and loadUrl loads the privacy page. If no feature is cached
 * yet, loadUrl asks the view model to fetch one, and the result observer then calls setData and
 * loadUrl again. The consent checkbox gates the main button.
 */
package com.renralin.mvvm.main.onboarding.privacy.block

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
import com.renralin.databinding.FragmentPrivacyBlockBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.invisible
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.AppFeature
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.BaseFragment

import javax.inject.Inject

class PrivacyBlockFragment : BaseFragment<PrivacyBlockViewModel, FragmentPrivacyBlockBinding>() {

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Copied into the view model only in onCreateView, so it must be set before the view is
     * created.
     */
    var from: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding?.setViewModel(viewModel)
        viewModel?.from = from

        binding?.web?.apply {
            // Reveals the page and enables both checkboxes only when features are already cached;
            // otherwise nothing changes.
            onSuccess = {
                if (viewModel?.dataSender?.appFeatures != null) {
                    viewModel?.clearLocal()
                    binding?.web?.let { it.visible() }
                    binding?.check?.isEnabled = true
                    binding?.checkSpecial?.isEnabled = true
                }
            }
            // Timeout and no-internet both stop loading, hide the web view and post their own
            // flag, using postValue so the callback may come from any thread.
            onTimeout = {
                viewModel?.isLoading?.postValue(false)
                binding?.web?.let { it.invisible() }

                viewModel?.isTimeout?.postValue(true)
            }
            onNoInternet = {
                viewModel?.isLoading?.postValue(false)
                binding?.web?.let { it.invisible() }

                viewModel?.isNoInternet?.postValue(true)
            }
        }

        // Only the consent checkbox drives the main button; checkSpecial does not affect it.
        binding?.check?.setOnCheckedChangeListener { _, isChecked ->
            binding?.btnInText?.isEnabled = isChecked
        }

        observe()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.mH?.privacy_policy_view_appeared()

        viewModel?.gaHelper?.sendScreenView(GAHelper.GAEventType.Privacy, this.activity)
        viewModel?.appFeaturesHandler(viewModel?.dataSender?.appFeaturesResult)
    }

    override fun onDestroyView() {
        (activity as MainActivity).viewModel?.needPauseVideo = false

        // When setOpenFullscreen(true) was called, leaving this screen opens the feature's
        // AppStartLink, but only if both the feature and the link are non-null.
        if (viewModel?.isOpenFullscreen == true)
            viewModel?.dataSender?.appFeatures?.let { feature ->
                val url = feature.AppStartLink
                url?.let { viewModel?.navigationController?.openURL(it) }
            }

        super.onDestroyView()
    }

    fun setData(appFeature: AppFeature) {
        // Features are stored through dataSender before any other step, so a later loadUrl from
        // the result observer finds them and does not request them again.
        viewModel?.dataSender?.setAppFeatures(appFeature)
        viewModel?.appFeature = appFeature

        binding?.btnInText?.text = appFeature.Privacy.ButtonText
        binding?.checkSpecial?.text = appFeature.Privacy.OffersText

        // Tapping the terms part opens the terms and draws it in the accent color with no
        // underline.
        val clickableSpanTerms = object: ClickableSpan() {
            override fun onClick(widget: View) {
                // cancelPendingInputEvents exists only from API 19.
                if (Build.VERSION.SDK_INT >= 19) {
                    widget.cancelPendingInputEvents()
                }
                viewModel?.openTerms()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                context?.let { ds.color = it.getColorAccent()}
            }
        }

        // Tapping the prefix calls performClick on the checkbox, which toggles it and fires the
        // listener that enables the main button. The prefix is drawn in black.
        val clickableSpanPrivacy = object: ClickableSpan() {
            override fun onClick(widget: View) {
                if (Build.VERSION.SDK_INT >= 19) {
                    widget.cancelPendingInputEvents()
                }
                binding?.check?.performClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                context?.let { ds.color = ContextCompat.getColor(it, R.color.black)}
            }
        }

        // Each span covers its whole string, from 0 to length.
        val strTerms = SpannableString(appFeature.Privacy.TermsText)
        strTerms.setSpan(
            clickableSpanTerms,
            0,
            strTerms.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val strPrivacy = SpannableString(appFeature.Privacy.TermsPrefix)
        strPrivacy.setSpan(
            clickableSpanPrivacy,
            0,
            strPrivacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val txt = TextUtils.expandTemplate("^1 ^2", strPrivacy, strTerms)
        binding?.check?.text = txt
        // Without LinkMovementMethod the spans would not receive clicks; the transparent highlight
        // hides the tap highlight.
        binding?.check?.movementMethod = LinkMovementMethod.getInstance()
        context?.let { binding?.check?.highlightColor = ContextCompat.getColor(it, R.color.transparent) }
    }

    fun loadUrl() {
        val feature = viewModel?.dataSender?.appFeatures

        if (feature == null) {
            viewModel?.requestAppFeatures()
            return
        }

        // Sends the remote-config app value as an "App" request header with the privacy URL.
        val headers = hashMapOf("App" to remoteConfigHelper.app)

        binding?.web?.loadUrl(feature.Privacy.PrivacyUrl, headers)
    }

    override fun getViewModelClass() = PrivacyBlockViewModel::class.java
    override fun getUI() = R.layout.fragment_privacy_block

    fun observe() {
        // Retry clears the web view state and then reloads or refetches through loadUrl.
        viewModel?.tryAgain?.observe(viewLifecycleOwner, Observer {
            binding?.web?.clearState()
            loadUrl()
        })
        viewModel?.getAppFeaturesResult?.observe(viewLifecycleOwner, Observer { feature ->
            feature?.let {
                binding?.web?.clearState()
                setData(feature)

                loadUrl()
            }
        })
        // While loading, the button label is blanked under the progress indicator. Afterwards it
        // is restored from the cached feature, or left empty if none is cached.
        viewModel?.loadBtn?.observe(viewLifecycleOwner, Observer { isLoad ->
            val flag = isLoad ?: false

            binding?.btnProgress?.show(flag)

            if (flag) {
                binding?.btnInText?.text = ""
            } else {
                val feature = viewModel?.dataSender?.appFeatures
                binding?.btnInText?.text = feature?.Privacy?.ButtonText ?: ""
            }
        })
        // Reinitializes app-level services and starts branch tracking; the application is cast to
        // RenraLin.
        viewModel?.startServices?.observe(viewLifecycleOwner, Observer { _ ->
            (activity?.application as RenraLin).reinitMixpanel()
            (activity?.application as RenraLin).reinitOneSignal()

            viewModel?.branchHelper?.startTracking()
        })
        viewModel?.sendScreenView?.observe(viewLifecycleOwner, Observer {
            viewModel?.gaHelper?.sendScreenView(it, activity)
        })
    }

    /**
     * Returns false when there is no view model.
     */
    fun canBack() = viewModel?.canBack ?: false

    fun setOpenFullscreen(isOpenFullscreen: Boolean) {
        viewModel?.isOpenFullscreen = isOpenFullscreen
    }
}
