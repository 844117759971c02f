/*
 * Builds the payment-processing screen with Anko: a header with a close icon, a loading text that
 * gives way to an animated image, and a message line underneath. createView must run before
 * anything else, because it stores the AnkoContext and assigns the lateinit views that load() and
 * the text methods use. The message line is driven by the shared isActive flag and a single
 * loopJob. showPaymentText starts a main-thread coroutine that rotates remote-config messages,
 * while cancelLoop, showVippsMessage, showPaymentTextFinish and showPaymentTextEmpty stop that
 * loop before writing their own text.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.os.Build
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.JsonSyntaxException
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.loadGif
import com.renralin.extentions.toArray
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.views.PaymentHeaderUI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * closeClick is not called here; it is handed to PaymentHeaderUI together with the close icon.
 */
class ProcessingPaymentUI(val closeClick: () -> Unit) : AnkoComponent<Context> {
    private lateinit var placeholder: TextView
    private lateinit var popcornView: ImageView
    private lateinit var vippsMessageView: TextView
    private lateinit var ankoContext: AnkoContext<Context>
    /**
     * The message loop polls this flag, so clearing it ends the loop the next time it wakes from
     * its delay.
     */
    var isActive: Boolean = false
    private var loopJob: Job? = null

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        // Kept so that load() and the text methods can reach the application context after the
        // layout is built.
        this@ProcessingPaymentUI.ankoContext = ui
        frameLayout {
            relativeLayout {
                backgroundResource = R.drawable.corner_top_white
                // The header is built in its own AnkoContext and added by hand, so lparams is
                // applied afterwards to give it RelativeLayout parameters.
                val header = PaymentHeaderUI(
                    getString(R.string.processing_payment),
                    true,
                    false,
                    closeClick,
                    R.drawable.ic_close,
                    ContextCompat.getColor(context, R.color.ticketThirdTest)
                ).createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)))
                AnkoInternals.addView(this, header)
                header.lparams(matchParent, wrapContent)
                relativeLayout {
                    verticalLayout {
                        relativeLayout {
                            popcornView = imageView {
                                id = R.id.popcorn
                            }.lparams(dip(75), wrapContent) {
                                centerHorizontally()
                            }
                            // Centred over the image area, this text stands in until the image is
                            // ready.
                            placeholder = textView {
                                textColorResource = R.color.text
                                this.textSize = 18F
                                setText(R.string.Loading)
                            }.lparams(wrapContent, wrapContent) {
                                centerInParent()
                            }
                        }.lparams(matchParent, wrapContent)

                        vippsMessageView = textView {
                            gravity = Gravity.CENTER_HORIZONTAL
                            horizontalPadding = dip(16)
                            // Inter-word justification exists only from API 26, so older devices
                            // keep plain centred text.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
                        }.lparams(matchParent, wrapContent)
                    }.lparams(wrapContent, wrapContent) {
                        centerInParent()
                    }
                    view {
                        backgroundResource = R.drawable.updown_shadow_light
                    }.lparams(matchParent, dip(4))
                }.lparams(matchParent, matchParent) {
                    // Places the content under the view with id payment_header, so the header and
                    // the content do not overlap.
                    below(R.id.payment_header)
                }
            }
        }
    }

    fun load() {
        placeholder.visible()
        // The lambda passed to loadGif hides the placeholder and shows the image, swapping the
        // loading text for the animation.
        popcornView.loadGif(ankoContext.ctx.applicationContext, R.drawable.load) {
            placeholder.gone()
            popcornView.visible()
        }
    }

    fun cancelLoop() {
        isActive = false
        // Cancelling also interrupts a pending delay, so the loop stops at once instead of after
        // up to 3 seconds.
        loopJob?.cancel()
    }

    fun showVippsMessage(value: Boolean) {
        cancelLoop()
        if (value)
            // With value false, the rotating messages from remote config are shown instead.
            vippsMessageView.text = vippsMessageView.getString(R.string.vipps_message)
        else
            showPaymentText()
    }

    fun showPaymentText() {
        (ankoContext.ctx.applicationContext as? RenraLin)?.let { app ->
            val configsHelper = RemoteConfigHelper(app)
            // Malformed JSON is treated as no messages, so the text is blanked rather than
            // crashing.
            val messages = try {
                configsHelper.textPurchaseLoading.toArray()
            } catch (e: JsonSyntaxException) {
                listOf<String>()
            }

            if (messages.isEmpty()) {
                vippsMessageView.text = ""
                return
            }

            // The first message appears at once; the loop rewrites it on its first pass before it
            // starts rotating.
            vippsMessageView.text = messages[0]
            // Cancels any earlier loop first, so only one coroutine writes to the view.
            loopJob?.cancel()
            isActive = true
            // Cycles through the messages every 3 seconds until cancelLoop() is called
            loopJob = GlobalScope.launch(Dispatchers.Main) {
                var index = 0
                // The loop runs on the main thread, so it may touch the view. GlobalScope ties it
                // to no lifecycle, so only cancelLoop() or a later showPaymentText call ends it.
                while (this@ProcessingPaymentUI.isActive) {
                    vippsMessageView.text = messages[index]
                    index++
                    if (index == messages.size) index = 0
                    delay(3000)
                }
            }
        }
    }

    fun showPaymentTextFinish() {
        // The loop is cancelled even when the application is not RenraLin; in that case the text
        // is left unchanged.
        cancelLoop()
        (ankoContext.ctx.applicationContext as? RenraLin)?.let { app ->
            val configsHelper = RemoteConfigHelper(app)
            vippsMessageView.text = configsHelper.textPurchaseLoadingFinish
        }
    }

    fun showPaymentTextEmpty() {
        cancelLoop()
        vippsMessageView.text = ""
    }
}
