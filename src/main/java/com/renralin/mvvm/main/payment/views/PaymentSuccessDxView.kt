/*
 * Builds a payment-success screen in code with Anko: a green circle with a check mark, a bold
 * title, a hidden message line and a white row holding a view-tickets button. Each constructor
 * runs init, which creates the views and stores four of them in lateinit fields. fadeOutAll and
 * animateView act on those same four views in the same order, and animateView spaces their
 * fade-ins 100 apart. Clicks on the button are forwarded to the btnClick property, which the host
 * can replace.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.bottom
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.setTint
import com.renralin.extentions.timeout
import com.renralin.extentions.top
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
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class PaymentSuccessDxView : LinearLayout {
    /**
     * Holds the button object built in init; it is null until init runs.
     */
    private var viewTicketUI: SelectableButtonView? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    private lateinit var successIcon: RelativeLayout
    private lateinit var title: TextView
    private lateinit var message1TextView: TextView
    private lateinit var viewBtnWrap: LinearLayout
    /**
     * The button's click lambda reads this property at click time, so assigning a new handler
     * after construction still takes effect; the default does nothing.
     */
    var btnClick: () -> Unit = {}

    /**
     * createDelegate makes the Anko builders below add their top view directly to this
     * LinearLayout instead of a new parent.
     */
    private fun init() = AnkoContext.createDelegate(this).apply {
        frameLayout {
            relativeLayout {
                relativeLayout {
                    horizontalPadding = dip(16)

                    relativeLayout {
                        // The vertical layout below is positioned under this id, which keeps the
                        // icon wrapper and the text column stacked.
                        id = R.id.failure_icon
                        relativeLayout {
                            backgroundResource = R.drawable.button_green
                            imageView {
                                setTint(R.color.white)
                                imageResource = R.drawable.ic_done_black_24dp
                            }.lparams {
                                width = dip(36)
                                height = dip(36)
                                centerInParent()
                            }
                        }.lparams {
                            width = dip(80)
                            height = dip(80)
                            centerInParent()
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(40)
                    }.also {
                        // These also blocks keep references for fadeOutAll and animateView; all
                        // four are assigned here, and every constructor calls init, so the
                        // lateinit fields are set before either method can run.
                        successIcon = it
                    }


                    verticalLayout {

                        textView {
                            bold()
                            textSize = 24f
                            gravity = Gravity.CENTER_HORIZONTAL
                            setText(R.string.payment_successful)
                        }.lparams {
                            width = matchParent
                            topMargin = dip(12)
                        }.also {
                            title = it
                        }

                        textView {
                            textSize = 16f
                            gravity = Gravity.CENTER_HORIZONTAL
                            // Starts out gone; after this only the fade extensions act on it.
                            gone()
                            setText(R.string.payment_message2)
                        }.lparams {
                            width = matchParent
                            topMargin = dip(12)
                        }.also {
                            message1TextView = it
                        }



                        linearLayout {
                            verticalPadding = dip(12)
                            backgroundResource = R.color.white
                            // Built outside the DSL and attached by hand below; its click lambda
                            // defers to btnClick.
                            val viewTicketButton = SelectableButtonView(
                                getString(R.string.payment_view_tickets),
                                0,
                                context.getButtonAccent(),
                                true,
                                { btnClick() },
                                "left",
                                ContextCompat.getColor(context, R.color.white)
                            )
                            // createView gets a fresh AnkoContext over this row's context with
                            // theme 0, and the view it returns is attached explicitly with
                            // AnkoInternals.addView.
                            val viewTicketView = viewTicketButton.createView(
                                AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
                            )
                            viewTicketUI = viewTicketButton

                            AnkoInternals.addView(this, viewTicketView)
                            // Set after adding, with a height of 51dp; with 12dp of padding above
                            // and below, the button fills the 75dp row exactly (12 + 51 + 12 =
                            // 75).
                            viewTicketView.layoutParams = LinearLayout.LayoutParams(matchParent, dip(51))


                        }.lparams {
                            width = matchParent
                            height = dip(75)
                            topMargin = dip(20)
                        }.also {
                            viewBtnWrap = it
                        }

                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        // Works only because the icon wrapper with this id is a child of the same
                        // RelativeLayout.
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

    /**
     * Calls fadeOut with 0 on each stored view, in the order icon, title, message, button row.
     */
    fun fadeOutAll() {
        successIcon.fadeOut(0)
        title.fadeOut(0)
        message1TextView.fadeOut(0)
        viewBtnWrap.fadeOut(0)
    }

    fun animateView() {
        context.apply {
            // Delays of 0, 100, 200 and 300 reveal the views top to bottom, one step apart.
            timeout({ successIcon.fadeIn() }, 0)
            timeout({ title.fadeIn() }, 100)
            timeout({ message1TextView.fadeIn() }, 200)
            timeout({ viewBtnWrap.fadeIn() }, 300)
        }


    }

}
