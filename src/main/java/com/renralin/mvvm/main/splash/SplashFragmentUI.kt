/*
 * Builds the splash screen as an Anko constraint layout: a full-screen background image, a logo, a
 * horizontal progress bar and an ad panel that starts off-screen to the right. The owner's
 * observers are registered first. If performance mode is off, the view model is told to continue
 * as soon as the layout is built. The other public methods are called later and use the lateinit
 * views, so createView must run before any of them. animateLeft slides the ad panel in and the
 * background image out, and loadAds puts an AdInline into that panel.
 */
package com.renralin.mvvm.main.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.ixridor.sdk.interfaces.AdClickListener
import com.ixridor.sdk.interfaces.AdListener
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.pub.views.AdInline
import com.ixridor.sdk.utils.SmartAdSize
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.changeColorCompatHor
import com.renralin.extentions.centerCropScaleType
import com.renralin.extentions.fitxyScaleType
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getPx
import com.renralin.extentions.gone
import com.renralin.extentions.loadFile
import com.renralin.extentions.loadGif
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class SplashFragmentUI(private val viewModel: SplashViewModel): AnkoComponent<SplashFragment> {

    /**
     * Nullable and hidden when created; animateLeft can show it, and a successful ad load hides it
     * again.
     */
    private var popcornView: ImageView? = null

    private lateinit var logoView: ImageView

    private lateinit var pB: ProgressBar

    /**
     * Kept so animateLeft can reach the application context after createView has returned.
     */
    private lateinit var ankoContext: AnkoContext<SplashFragment>

    /**
     * The panel whose translationX is animated; it holds the popcorn view, imageWrap and the row
     * containing adWrap.
     */
    private lateinit var adWrapInner: RelativeLayout

    /**
     * Target container for the AdInline that loadAds adds.
     */
    private lateinit var adWrap: LinearLayout

    /**
     * Target container for the start-ad image that animateLeft adds.
     */
    private lateinit var imageWrap: LinearLayout

    /**
     * Full-screen background; loadImage replaces its drawable and animateLeft moves it sideways.
     */
    private lateinit var imageView: ImageView

    override fun createView(ui: AnkoContext<SplashFragment>) = with(ui) {
        ankoContext = ui
        // Observers are registered before any view below is assigned.
        owner.initObserve()
        constraintLayout {
            backgroundColorResource = R.color.splash
            imageView = imageView {
                id = R.id.logo
                fitxyScaleType()
            }.lparams(matchParent, matchParent)
            logoView = imageView {
                centerCropScaleType()
                adjustViewBounds = true
                setImageResource(R.drawable.logo4)
            }.lparams{
                width = wrapContent
                height = dip(145)
                topMargin = dip(20)
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
            }
            adWrapInner = relativeLayout {
                id = R.id.adWrap
                popcornView = imageView {
                    id = R.id.popcorn
                    loadGif(context, R.drawable.load) {}
                    gone()
                }.lparams{
                    width = dip(75)
                    height = wrapContent
                    bottomMargin = dip(100)
                    centerInParent()
                }
                imageWrap = linearLayout {
                    gravity = Gravity.CENTER
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }
                linearLayout {
                    gravity = Gravity.CENTER
                    adWrap = linearLayout {

                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }
                padding = dip(16)
                // Starts off-screen to the right; animateLeft() slides it in
                translationX = getDisplayWidth().toFloat()
            }.lparams {
                width = matchParent
                height = wrapContent
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            pB = horizontalProgressBar {
                // With max 100, progress values act as percentages; ProgressBar clamps anything
                // outside 0..100.
                max = 100
                isIndeterminate = false
                progress = 0
                changeColorCompatHor(context.getColorAccent())
                // In performance mode the bar is hidden and next() is not called here (see below).
                if (viewModel.sharedPreferencesHelper.isPerformanceEnable()) {
                    gone()
                }
            }.lparams {
                horizontalMargin = dip(60)
                width = matchParent
                height = dip(20)
                topToTop = ConstraintSet.PARENT_ID
                topMargin = dip(155)
            }
            // Without performance mode the view model proceeds at once, while the layout is still
            // being built.
            if (!viewModel.sharedPreferencesHelper.isPerformanceEnable()) {
                viewModel.next()
            }
        }
    }

    fun loadImage(image: Int) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, image))
    }

    /**
     * Called while the ad panel is being built, after logoView is assigned, so its context is
     * available; if no WindowManager is found the metrics stay empty and the width is 0.
     */
    private fun getDisplayWidth(): Int {
        val metrics = DisplayMetrics()
        (logoView.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun setPBValue(i: Int) {
        pB.progress = i
    }

    /**
     * Reads the value last set through setPBValue, starting from 0.
     */
    fun getPBValue() = pB.progress

    fun gonePBValue() {
        pB.gone()
    }

    fun animateLeft() {
        // Missing config falls back to an empty URL and a 1x1 size, which gives a square image of
        // 380 by 380.
        val imageUrl = viewModel.dataSender.appFeatures?.AppStartAd?.ImageUrl ?: ""
        val width = viewModel.dataSender.appFeatures?.AppStartAd?.Width ?: 1
        val height = viewModel.dataSender.appFeatures?.AppStartAd?.Height ?: 1
        // Runs on the main thread; each delay suspends without blocking the UI.
        GlobalScope.launch(Dispatchers.Main) {
            val imageView = ImageView(imageWrap.context)
            // Height is fixed at 380 and width keeps the ad's aspect ratio with integer division,
            // e.g. Width 320, Height 50 gives 320*380/50 = 2432 before getPx converts it.
            imageView.layoutParams = LinearLayout.LayoutParams(
                    ((width * 380)/height).getPx(),
                    380.getPx())
            imageView.requestLayout()
            imageView.loadFile(imageUrl) {

                imageView.setImageDrawable(it)
            }
            imageWrap.addView(imageView)
            // The image gets one second to load before the slide starts.
            delay(1000)
            val splashUpAnimation = AnimatorSet()
            splashUpAnimation.duration = 1000
            // Moves the background image left by its own measured height, e.g. a height of 1920
            // gives translationX -1920.
            val imageAnimation = ObjectAnimator.ofFloat(this@SplashFragmentUI.imageView, "translationX", (this@SplashFragmentUI.imageView.height * -1).toFloat())
            // Slides the panel from the display width back to 0, in parallel with the image over
            // the set's 1000 ms.
            val adAnimation = ObjectAnimator.ofFloat(adWrapInner, "translationX", 0f)
            with(splashUpAnimation) {
                play(imageAnimation).with(adAnimation)
                start()
            }
            // The popcorn view is shown only after this half-second, partway through the slide.
            delay(500)

            // If the application is not a RenraLin, the popcorn view is never shown.
            val app = ankoContext.ctx.applicationContext as? RenraLin
            if (app != null) {
                if (RemoteConfigHelper(app).splashShowPopcornman) {
                    popcornView?.visible()
                }
            }
        }
    }

    /**
     * Does nothing unless both appFeatures and AppStartAd are present.
     */
    fun loadAds() {
        viewModel.dataSender.appFeatures?.let { appFeatures ->
            appFeatures.AppStartAd?.let {
                val inline = AdInline(WeakReference(pB.context).get())
                inline.id = it.ExternalId.toInt()
                inline.masterTagId = it.ExternalId.toInt()
                // Uses the same width-for-380-height ratio as the layout params below, but without
                // the getPx conversion.
                inline.adSize = SmartAdSize((it.Width * 380)/it.Height, 380)
                inline.bannerAnimationType = AdformEnum.AnimationType.FADE
                inline.setModalPresentationStyle(AdformEnum.AnimationType.FADE)
                inline.setDimOverlayEnabled(false)
                inline.setEnabledAdditionalDimensions(true)
                inline.adClickListener = object: AdClickListener {
                    override fun onAdClick(adInline: AdInline?) {
                    }

                    override fun onAdLeftApplication(adInline: AdInline?) {
                    }
                }
                inline.listener = object: AdListener {
                    override fun onAdLoadSuccess(adInline: AdInline?) {
                        Log.i("FAd", "onAdLoadSuccess")
                        // Only a successful load hides the popcorn view; a failure just logs and
                        // leaves it as it is.
                        popcornView?.gone()
                    }

                    override fun onAdLoadFail(adInline: AdInline?, error: String?) {
                        Log.i("FAd", "onAdLoadFail")
                    }
                }
                // The ad is loaded and resumed before it is attached to adWrap with its
                // pixel-sized layout params.
                inline.loadAd()
                inline.onResume()
                inline.layoutParams = LinearLayout.LayoutParams(
                        ((it.Width * 380)/it.Height).getPx(),
                        380.getPx())
                adWrap.addView(inline)
            }
        }
    }

}
