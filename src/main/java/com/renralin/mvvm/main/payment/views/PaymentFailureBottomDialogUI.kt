/*
 * Builds, with Anko, the view tree for a payment-failure bottom sheet: a drag handle, a red
 * circular failure icon, a title, an error message, a button row and a help link. createView must
 * run first, because it fills every lateinit field and saves the AnkoContext that the other
 * methods rely on; calling them earlier throws UninitializedPropertyAccessException. Each
 * constructor lambda is wired to one control: the try-again button, the close button, or the help
 * text. fadeOutAll and animate work as a pair, first hiding the content and then fading it back in
 * step by step, while hideTryAgainBtn swaps which button the row shows.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.px
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.setTint
import com.renralin.extentions.style_page_title
import com.renralin.extentions.timeout
import com.renralin.extentions.visible
import com.renralin.views.SelectableButtonView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class PaymentFailureBottomDialogUI(private val btnClick: () -> Unit, private val contactSupportClick: () -> Unit, private val closeBtnClick: () -> Unit): AnkoComponent<Context> {
    /**
     * Kept only so animate can reach the context it schedules its delayed fade-ins on.
     */
    private lateinit var paymentAnkoContext : AnkoContext<out Context>
    private lateinit var tryAgainBtn: SelectableButtonView
    private lateinit var closeBtn: SelectableButtonView
    /**
     * The rendered views of the two button objects; visibility is switched on these views, not on
     * the SelectableButtonView instances.
     */
    private lateinit var tryView: View
    private lateinit var closeView: View
    private lateinit var failureIcon: RelativeLayout
    private lateinit var title: TextView
    private lateinit var errorTextView: TextView
    private lateinit var tryBtnWrap: LinearLayout
    private lateinit var contactSupport: TextView
    override fun createView(ui: AnkoContext<out Context>): View {
        paymentAnkoContext = ui
        with(ui) {
            return frameLayout {
                relativeLayout {
                    horizontalPadding = dip(16)
                    view {
                        backgroundResource = R.drawable.line_rounded_grey
                    }.lparams(dip(40), dip(5)) {
                        topMargin = 4.px
                        centerHorizontally()
                    }
                    // The id lets the vertical block below be placed with
                    // below(R.id.failure_icon); without it that rule has nothing to anchor to
                    // inside the RelativeLayout.
                    failureIcon = relativeLayout {
                        id = R.id.failure_icon
                        relativeLayout {
                            backgroundResource = R.drawable.button_red
                            imageView {
                                setTint(R.color.white)
                                imageResource = R.drawable.close
                            }.lparams(dip(24), dip(24)) {
                                centerInParent()
                            }
                        }.lparams(dip(80), dip(80)) {
                            centerInParent()
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(40)
                    }
                    verticalLayout {
                        title = textView {
                           style_page_title()
                            gravity = Gravity.CENTER_HORIZONTAL
                            textResource = R.string.payment_failed
                        }.lparams (matchParent, wrapContent) {
                            topMargin = dip(12)
                        }

                        errorTextView = textView {
                            textSize = 14f
                            textColorResource = R.color.black
                            gravity = Gravity.CENTER_HORIZONTAL
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(12)
                        }

                        tryBtnWrap = linearLayout {
                            backgroundResource = R.color.white
                            gravity = Gravity.CENTER_HORIZONTAL
                            // SelectableButtonView is not an Anko DSL builder, so its view is
                            // created through its own createView with a fresh AnkoContext and then
                            // attached by hand with addView.
                            tryAgainBtn = SelectableButtonView(getString(R.string.try_again), 0, null, true, { btnClick() }, "left", ContextCompat.getColor(context, R.color.white)).also {
                                tryView = it.createView(AnkoContext.create(context))
                            }
                            addView(tryView)
                            // Set after addView so it replaces the default params; each button is
                            // 51dp tall inside a row that is itself 75dp tall.
                            tryView.layoutParams = LinearLayout.LayoutParams(matchParent, dip(51))
                            closeBtn = SelectableButtonView(getString(R.string.close), 0, null, true, { closeBtnClick() }, "left", ContextCompat.getColor(context, R.color.white)).also {
                                closeView = it.createView(AnkoContext.create(context))
                            }
                            // Both buttons share one row, and the close view starts gone, so the
                            // row first shows only try-again.
                            closeView.gone()
                            addView(closeView)
                            closeView.layoutParams = LinearLayout.LayoutParams(matchParent, dip(51))
                        }.lparams(matchParent, dip(75)) {
                            topMargin = dip(36)
                        }

                        contactSupport = textView {
                            textSize = 18f
                            gravity = Gravity.CENTER_HORIZONTAL
                            textColor = context.getColorAccent()
                            textResource = R.string.Need_help
                            setOnClickListener {
                                contactSupportClick()
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(12)
                        }
                    }.lparams(matchParent, wrapContent) {
                        below(R.id.failure_icon)
                    }
                }.lparams(matchParent, matchParent)
            }
        }
    }
    /**
     * The error view has no text of its own, so it stays empty until this is called after
     * createView.
     */
    fun setErrorText(errorText: String) {
       errorTextView.text = errorText
    }

    /**
     * Hides the same five views that animate brings back, so it is meant to run before animate;
     * the drag handle is left untouched and stays visible.
     */
    fun fadeOutAll() {
        failureIcon.fadeOut(0)
        title.fadeOut(0)
        errorTextView.fadeOut(0)
        tryBtnWrap.fadeOut(0)
        contactSupport.fadeOut(0)
    }

    /**
     * Fades the views in from top to bottom with delay values 100 apart: the icon at 0, the title
     * at 100, the error text at 200, the button row at 300 and the help link at 400.
     */
    fun animate() {
        paymentAnkoContext.ctx.timeout( {
            failureIcon.fadeIn()
        }, 0)
        paymentAnkoContext.ctx.timeout( {
            title.fadeIn()
        }, 100)
        paymentAnkoContext.ctx.timeout( {
            errorTextView.fadeIn()
        }, 200)
        paymentAnkoContext.ctx.timeout( {
            tryBtnWrap.fadeIn()
        }, 300)
        paymentAnkoContext.ctx.timeout( {
           contactSupport.fadeIn()
        }, 400)
    }
    /**
     * After this call the row shows only the close button, and no method in this class makes the
     * try-again view visible again.
     */
    fun hideTryAgainBtn() {
        tryView.gone()
        closeView.visible()
    }
}
