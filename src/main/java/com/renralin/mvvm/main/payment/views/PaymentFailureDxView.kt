/*
 * Builds in code a screen for a failed payment. It holds a red circular icon, a bold title, an
 * error message, a white strip with two buttons of which only the first is visible, and a tappable
 * contact-support link. Every constructor runs init, so all lateinit views exist once the object
 * is constructed. Callers set the three click properties and the error text, then may call
 * fadeOutAll followed by animateView to hide the elements and bring them back one after another.
 * paymentFailureDxView lets the view be declared inside an Anko layout.
 */
package com.renralin.mvvm.main.payment.views

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renralin.R
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.bold
import com.renralin.extentions.setTint
import com.renralin.extentions.timeout
import com.renralin.extentions.top
import com.renralin.extentions.bottom
import com.renralin.views.SelectableButtonView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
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
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Adds the view to the enclosing Anko layout through ankoView and applies init to it, so callers
 * can set the click properties and error text in the builder block.
 */
inline fun ViewManager.paymentFailureDxView(theme: Int = 0, init: PaymentFailureDxView.() -> Unit = {}): PaymentFailureDxView =
    ankoView({ PaymentFailureDxView(it) }, theme, init)

class PaymentFailureDxView : LinearLayout {

    // The three click properties default to no-ops. The button and link listeners call them
    // through the property when tapped, so lambdas assigned after construction still take effect.
    var contactSupportClick = {}
    var btnClick = {}
    var closeBtnClick = {}

    private lateinit var failureIcon : RelativeLayout
    private lateinit var title : TextView
    private lateinit var errorTextView : TextView
    private lateinit var tryAgainBtn : SelectableButtonView
    private lateinit var closeBtn : SelectableButtonView
    private lateinit var tryView : View
    private lateinit var closeView : View
    private lateinit var tryBtnWrap : LinearLayout
    private lateinit var contactSupport : TextView

    constructor(context: Context?) : super(context) {
        this.init()
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.init()
    }
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.init()
    }


    // createDelegate makes this LinearLayout the parent of the DSL, so the frame layout built here
    // becomes its only child.
    private fun init() = AnkoContext.createDelegate(this).apply {
        frameLayout {
            relativeLayout {
                relativeLayout {

                    // The 16dp padding on both sides applies to everything nested in this block:
                    // icon, texts, buttons and link.
                    horizontalPadding  = dip(16)
                    relativeLayout {
                        // The text column below uses this id to place itself under the icon.
                        id = R.id.failure_icon
                        relativeLayout {
                            // An 80dp red background with a 24dp white close glyph centred on it.
                            backgroundResource = R.drawable.button_red
                            imageView {
                                setTint(R.color.white)
                                imageResource = R.drawable.close
                            }.lparams {
                                width = dip(24)
                                height = dip(24)
                                centerInParent()
                            }
                        }.lparams {
                            centerInParent()
                            width = dip(80)
                            height = dip(80)
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(40)
                    }.also {
                        // Kept so the fade methods can hide and show the whole icon block as one
                        // unit.
                        failureIcon = it
                    }


                    verticalLayout {
                        title = textView {
                            bold()
                            textSize = 24F
                            gravity = Gravity.CENTER_HORIZONTAL
                            setText(R.string.payment_failed)
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            topMargin = dip(12)
                        }
                        // Left empty here and filled by setErrorText.
                        errorTextView = textView {
                            textSize = 14f
                            gravity = Gravity.CENTER_HORIZONTAL
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            topMargin = dip(12)
                        }
                        // The strip is 75dp high with 36dp above it. Each 51dp button added to it
                        // fills its width.
                        tryBtnWrap = linearLayout {
                            backgroundResource = R.color.white
                            gravity = Gravity.CENTER_HORIZONTAL
                            // Its click lambda forwards to btnClick.
                            tryAgainBtn = SelectableButtonView(
                                getString(R.string.close),
                                0,
                                null,
                                true,
                                {
                                    btnClick()
                                },
                                "left",
                                ContextCompat.getColor(context, R.color.white)
                            )


                            // The button component builds its own view, which is then added to this layout
                            tryView = tryAgainBtn.createView(
                                AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
                            )
                            AnkoInternals.addView(this, tryView)
                            // The view was built outside this DSL and gets no lparams call, so its
                            // layout params are set by hand after adding it.
                            tryView.layoutParams = LinearLayout.LayoutParams(matchParent, dip(51))



                            // Built like the first button, but its click forwards to
                            // closeBtnClick.
                            closeBtn = SelectableButtonView(
                                getString(R.string.close),
                                0,
                                null,
                                true,
                                {
                                    closeBtnClick()
                                },
                                "left",
                                ContextCompat.getColor(context, R.color.white)
                            )


                            closeView = closeBtn.createView(
                                AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
                            )
                            // Hidden from the start, and this class never shows it, so only the
                            // first button is visible in the strip.
                            closeView.gone()
                            AnkoInternals.addView(this, closeView)
                            closeView.layoutParams = LinearLayout.LayoutParams(matchParent, dip(51))

                        }.lparams {
                            width = matchParent
                            height = dip(75)
                            topMargin = dip(36)
                        }

                        // Coloured with the theme accent colour, and taps go to
                        // contactSupportClick.
                        contactSupport = textView {
                            textSize = 18f
                            gravity = Gravity.CENTER_HORIZONTAL
                            textColor = context.getColorAccent()
                            setOnClickListener {
                                contactSupportClick()
                            }
                            setText(R.string.contact_support)
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            topMargin = dip(12)
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        // Depends on the failure_icon id set above. Without it the column would
                        // start at the top and overlap the icon.
                        below(R.id.failure_icon)
                    }


                }.lparams {
                    width = matchParent
                    height = matchParent
                    top()
                    bottom()
                }
            }
        }
    }

    // Hides the same five elements that animateView brings back. Calling this first gives the
    // staggered reveal a hidden starting state.
    fun fadeOutAll(){
        failureIcon.fadeOut(0)
        title.fadeOut(0)
        errorTextView.fadeOut(0)
        tryBtnWrap.fadeOut(0)
        contactSupport.fadeOut(0)
    }

    // Schedules the five fade-ins with second arguments 0, 100, 200, 300 and 400. The icon appears
    // first, then the title, error text, button strip and contact link, each 100 after the one
    // before.
    fun animateView(){
        context.timeout({ failureIcon.fadeIn()}, 0)
        context.timeout({ title.fadeIn()}, 100)
        context.timeout({ errorTextView.fadeIn()}, 200)
        context.timeout({ tryBtnWrap.fadeIn()}, 300)
        context.timeout({ contactSupport.fadeIn()}, 400)
    }

    // Can be called any time after construction, because errorTextView is created in init.
    fun setErrorText(errorText : String){
        errorTextView.text = errorText
    }
}
