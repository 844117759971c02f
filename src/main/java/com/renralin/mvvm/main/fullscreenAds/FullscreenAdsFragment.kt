/*
 * Shows one full-screen overlay ad, described by a JSON "advertisement" argument, and holds back
 * the user's way out until a countdown set by remote configuration has finished. onCreateView
 * builds the view only once, parses the ad into the view model, records the start time and calls
 * loadAds. loadAds sizes the placeholders, starts the countdown and adds the ad view. The
 * countdown coroutine and the ad load callbacks share isFail and job to decide which close button
 * appears: imageClose if the ad failed or has not loaded yet, adsClose if it loaded.
 */
package com.renralin.mvvm.main.fullscreenAds

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixridor.sdk.interfaces.AdClickListener
import com.ixridor.sdk.interfaces.AdListener
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.pub.views.AdInline
import com.ixridor.sdk.pub.views.AdInlineLW
import com.ixridor.sdk.utils.SmartAdSize
import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.FragmentAdsFullscreenBinding
import com.renralin.extentions.px
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.AppStartAd
import com.renralin.model.UserFeatures
import com.renralin.mvvm.main.base.BaseFragment

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullscreenAdsFragment : BaseFragment<FullscreenAdsViewModel, FragmentAdsFullscreenBinding>() {
    override fun getViewModelClass(): Class<FullscreenAdsViewModel> {
        return FullscreenAdsViewModel::class.java
    }

    /**
     * Must be injected before onCreateView runs, because loadAds reads it and an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper
    /**
     * Set when a cached view is returned, so the ad is not parsed or loaded again.
     */
    var isReCreate = false
    /**
     * Whole seconds left before closing is allowed; countdown lowers it by one per tick.
     */
    var overlayAdCloseDelay: Long = 0
    /**
     * Always the most recently launched countdown coroutine, so isCompleted is true only once the
     * zero tick has run.
     */
    var job: Job? = null

    /**
     * Starts true, so if the countdown ends before any load callback, imageClose is the button
     * shown.
     */
    var isFail = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (activity == null) {
            viewModel?.navigationController?.goBack()
        }
        // uiView is cached, so a repeated onCreateView returns the same view and keeps the loaded
        // ad.
        if (uiView == null) {

            arguments?.let {
                // A missing or empty argument leaves advertisement null, and then loadAds does
                // nothing.
                val itemString = it.getString("advertisement") ?: ""
                if (itemString.isNotEmpty()) {
                    viewModel?.let {
                        it.advertisement =
                            Gson().fromJson(itemString, AppStartAd::class.java)
                    }
                }
            }
            viewModel?.let {
                // Set before loadAds so that loadingTime and presentationTime are measured from
                // here.
                it.startTime = System.currentTimeMillis()
            }
            binding?.setViewModel(viewModel)

            observe()

            binding?.imageClose?.setOnClickListener { viewModel?.goBack() }
            binding?.adsClose?.setOnClickListener { viewModel?.goBack() }
            binding?.wrap?.setOnClickListener { viewModel?.goBack() }

            loadAds()
            uiView = binding?.root
        } else {
            isReCreate = true
        }
        return uiView
    }

    /**
     * Clears the video pause flag and asks navigation to resume video before the base class tears
     * the view down.
     */
    override fun onDestroyView() {
        viewModel?.let {
            it.dataSender?.let { dataSender ->
                dataSender.setNeedPauseVideo(false)
            }
        }

        viewModel?.let {
            it.navigationController?.let { navigationController ->
                navigationController.playVideoReturn()
            }
        }

        super.onDestroyView()

    }

    override fun onDestroy() {
        // Detaches the ad views when the fragment is destroyed.
        binding?.adsContainer?.removeAllViews()
        binding?.container?.removeAllViews()
        super.onDestroy()
    }

    fun loadAds() {
        viewModel?.advertisement?.let { ad ->
            binding?.holder?.apply {
                // Holder and fake take the ad's Width and Height, converted through the px
                // extension.
                layoutParams?.let {
                    it.width = ad.Width.px
                    it.height = ad.Height.px
                    requestLayout()
                }
            }

            binding?.fake?.let {
                it.layoutParams?.apply {
                    width = ad.Width.px
                    height = ad.Height.px
                    it.requestLayout()
                }
            }

            // Color.parseColor throws IllegalArgumentException if AverageColor is not a colour
            // string it recognises.
            binding?.holder?.setBackgroundColor(Color.parseColor(ad.AverageColor))

            overlayAdCloseDelay = remoteConfigHelper.getOverlayAdCloseDelay()

            // A delay of 3 shows "3", then "2" and "1"; 0 is never written, because the zero tick
            // shows a close button.
            if (overlayAdCloseDelay > 0) {
                binding?.countdown?.setText(overlayAdCloseDelay.toString())
            }

            countdown()

            // The second argument falls in the range 5 to 1004.
            val appInlineView = AdInlineLW(WeakReference(context).get(), (Random().nextInt(1000) + 5))


            appInlineView.setId(ad.ExternalId.toInt()) // Setting view id.
            appInlineView.setMasterTagId(ad.ExternalId.toInt()) // Set your masterTag id here.
            // Kept so the dismissal event in goBack can report which ad it was.
            viewModel?.tag = ad.ExternalId
            appInlineView.setAdSize(SmartAdSize(ad.Width, ad.Height)) // Set size of the ad.
            appInlineView.setBannerAnimationType(AdformEnum.AnimationType.FADE)
            appInlineView.setModalPresentationStyle(AdformEnum.AnimationType.FADE)
            appInlineView.setDimOverlayEnabled(false)

            appInlineView.setAdClickListener(object : AdClickListener {
                override fun onAdClick(adInline: AdInline) {
                    viewModel?.mixpanelHelper?.ad_pressed(
                        ad.ExternalId,
                        "Fullscreen ads"
                    )
                }

                override fun onAdLeftApplication(adInline: AdInline) {

                }
            })

            appInlineView.setListener(object : AdListener {
                override fun onAdLoadFail(adInline: AdInline, error: String) {
                    Log.i("FSA", "onAdLoadFail")
                    isFail = true
                    // If the countdown is still running, its zero tick picks the button from
                    // isFail. Otherwise the buttons are switched here.
                    job?.let {
                        if (it.isCompleted){
                            binding?.imageClose?.visible()
                            binding?.adsClose?.gone()
                        }
                    }

                }

                override fun onAdLoadSuccess(adInline: AdInline) {
                    isFail = false
                    job?.let {
                        if (it.isCompleted){
                            binding?.imageClose?.gone()
                            binding?.adsClose?.visible()
                        }
                    }

                    viewModel?.gaHelper?.sendAdDisplayed(
                        ad.ExternalId,
                        activity as? Activity,
                        GAHelper.GAEventType.Fullscreen_Ads.type.lowercase(Locale.getDefault())
                    )
                    // Hides the placeholder once the ad is shown.
                    binding?.holderWrap?.invisible()
                    viewModel?.isAdLoaded = true
                    viewModel?.let {
                        // For example, startTime 1000 and success at 2500 give a loadingTime of
                        // 1500.
                        it.loadingTime = System.currentTimeMillis() - (it.startTime)
                    }
                }
            })

            binding?.adsContainer?.addView(appInlineView)

        }

    }

    // Ticks once per second until the delay runs out, then shows a close button and allows going back.
    fun  countdown(){
        // Each tick launches a new coroutine that calls countdown again and replaces job. The old
        // coroutine then completes.
        job = GlobalScope.launch(Dispatchers.Main) {
            if (overlayAdCloseDelay == 0L){
                if (isFail){
                    binding?.imageClose?.visible()
                } else {
                    binding?.adsClose?.visible()
                }

                // Only here is going back allowed, through canBack().
                viewModel?.canBack = true
                return@launch
            }
            delay(1000L)
            overlayAdCloseDelay--
            if (overlayAdCloseDelay > 0L) {
                binding?.countdown?.setText(overlayAdCloseDelay.toString())
            }
            countdown()
        }
    }

    fun observe() {

    }

    fun canBack(): Boolean {
        // Reports false when there is no view model.
        return viewModel?.canBack ?: false
    }

    /**
     * Stores the features so that goBack opens the review screen after it navigates back.
     */
    fun openReview(uFeatures: UserFeatures) {
        viewModel?.let {
            it.isOpenReview = true
            it.userFeatures = uFeatures
        }
    }

    override fun getUI(): Int {
        return R.layout.fragment_ads_fullscreen
    }
}
