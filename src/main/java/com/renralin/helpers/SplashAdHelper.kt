package com.renralin.helpers

import android.content.Context
import android.view.ViewGroup

import com.ixridor.sdk.interfaces.AdListener
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.pub.views.AdInline
import com.ixridor.sdk.utils.SmartAdSize
import com.renralin.model.Ad

import java.lang.ref.WeakReference

/**
 * Runs the start-up ad of the splash screen: an AdInline for the config's ad tag, set up the way
 * SplashFragmentUI sets up its inline ad, with the fragment's lifecycle passed on.
 */
class SplashAdHelper {

    private var contextReference: WeakReference<Context>? = null

    var currentView: AdInline? = null
        private set

    fun createAdLoader(context: Context?) {
        contextReference = WeakReference(context)
    }

    /**
     * Builds the ad view for the config's ad; onLoaded runs once a banner has loaded. Does nothing
     * without a context or with a tag that is not a master tag id.
     */
    fun initAdLoader(ad: Ad, onLoaded: () -> Unit) {
        val context = contextReference?.get() ?: return
        val masterTagId = ad.tag?.toIntOrNull() ?: return
        currentView?.destroy()
        currentView = AdInline(context).apply {
            this.masterTagId = masterTagId
            adSize = SmartAdSize(ad.width.toInt(), ad.height.toInt())
            bannerAnimationType = AdformEnum.AnimationType.FADE
            setModalPresentationStyle(AdformEnum.AnimationType.FADE)
            setDimOverlayEnabled(false)
            setEnabledAdditionalDimensions(true)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            listener = object : AdListener {
                override fun onAdLoadSuccess(adInline: AdInline?) {
                    onLoaded()
                }

                override fun onAdLoadFail(adInline: AdInline?, error: String?) {
                }
            }
        }
    }

    fun loadAd() {
        currentView?.apply {
            onResume()
            loadAd()
        }
    }

    fun onResume() {
        currentView?.onResume()
    }

    fun onPause() {
        currentView?.onPause()
    }

    fun onDestroy() {
        currentView?.destroy()
        currentView = null
    }
}
