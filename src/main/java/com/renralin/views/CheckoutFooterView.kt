/*
 * Builds a checkout footer row with Anko: a narrow payment-method button on the left and a
 * weighted pay button on the right, with a progress spinner centred over the pay button.
 * createView stores the context, both buttons and the spinner in lateinit fields, so every other
 * method must run only after it. enable and disable switch both buttons between provider-specific
 * and gray backgrounds. enable also hides the spinner and shows the label stored earlier by
 * setPayBtnText.
 */
package com.renralin.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.getLeftAccent
import com.renralin.extentions.getPx
import com.renralin.extentions.getRightAccent
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.gone
import com.renralin.model.CheckoutTransaction

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.constraintLayout

class CheckoutFooterView(private val title: Int, private val payClick: () -> Unit,
                         private val changePaymentClick: () -> Unit) : AnkoComponent<Context>{


    private lateinit var changeBtn: ChangePaymentButtonView
    private lateinit var payBtn: SelectableButtonView

    private lateinit var ankoContext: AnkoContext<Context>

    private lateinit var progress: ProgressBar

    /**
     * Label kept by setPayBtnText and applied only inside enable, so text stored after the last
     * enable call stays hidden until enable runs again.
     */
    var textLocal = ""

    // Payment method selector on the left, pay button with a loading spinner on the right
    override fun createView(ui: AnkoContext<Context>) = with(ui) {

        ankoContext = ui

        verticalLayout {
            linearLayout {
                topPadding = dip(6)
                horizontalPadding = dip(16)
                bottomPadding = dip(12)
                backgroundResource = R.color.white

                val changePaymentView = ChangePaymentButtonView("", R.drawable.vipps,
                        R.drawable.ic_keyboard_arrow_down_black_24dp, context.getDrawableCompat(R.drawable.button_gray_left),
                        true, changePaymentClick, "left")
                val changePaymentLayout = changePaymentView.createView(AnkoContext.create(context))
                changeBtn = changePaymentView
                // Both buttons start disabled and gray; enable turns them on once a transaction's
                // default payment is known.
                changePaymentView.disable()
                addView(changePaymentLayout)
                // Layout params are assigned after addView, replacing the defaults with a fixed
                // 60dp by 48dp size.
                changePaymentLayout.layoutParams = LinearLayout.LayoutParams(dip(60), dip(48))

                constraintLayout {

                    val payView = SelectableButtonView("", 0, context.getDrawableCompat(R.drawable.button_gray_right),
                            false, payClick, "left", ContextCompat.getColor(context, R.color.white))
                    val payLayout = payView.createView(AnkoContext.create(context))
                    payBtn = payView
                    payView.disable()
                    addView(payLayout)
                    payLayout.layoutParams = ConstraintLayout.LayoutParams(matchParent, matchParent)

                    // The spinner is added after the pay layout, so it draws on top of it. It is
                    // centred by the four parent constraints and stays visible until enable hides
                    // it.
                    progress = progressBar {
                        changeColorCompat(context.getColorAccent())
                    }.lparams(getPx(24), getPx(24)) {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                }.lparams(getPx(0), getPx(48)) {
                    // A zero width with weight 1 makes the pay area take all the width left after
                    // the 60dp selector; the 1dp left margin keeps a gap between the two halves.
                    weight = 1f
                    leftMargin = dip(1)
                }


            }.lparams {
                width = matchParent
                height = wrapContent
            }

        }
    }

    fun changePaymentIcon(icon: Int) {
        changeBtn.changePaymentIcon(icon)
        // The vipps icon is shown untinted; any other icon gets tinted.
        if (icon == R.drawable.vipps) {
            changeBtn.unTint()
        } else {
            changeBtn.tint()
        }
    }

    fun changePaymentBgColorResource(color: Int) {
        // Any colour other than R.color.vipps falls back to the theme's left and right accent
        // drawables.
        changeBtn.setBg(if (color != R.color.vipps) ankoContext.ctx.getLeftAccent() else
            ankoContext.ctx.getDrawableCompat(R.drawable.button_vipps_left))
        payBtn.setBg( if (color != R.color.vipps) ankoContext.ctx.getRightAccent() else
            ankoContext.ctx.getDrawableCompat(R.drawable.button_vipps_right))
    }

    /**
     * Only the text size changes now; the label is kept in textLocal and shown on the next enable,
     * unlike changePayBtnText, which shows it at once.
     */
    fun setPayBtnText(text: String, isSplit: Boolean = false){
        payBtn.setTextSize(if (isSplit) 16 else 18)
        textLocal = text
    }

    fun changePayBtnText(text: String, isSplit: Boolean = false){
        // Split payments use 16 and others use 18, e.g. isSplit = true gives 16.
        payBtn.setTextSize(if (isSplit) 16 else 18)
        payBtn.setText(text)
    }

    fun changePayBtnTextSize(size: Int){
        payBtn.setTextSize(size)
    }

    fun enable(checkoutTransaction: CheckoutTransaction){
        // Values other than "vipps" or "nets" leave the backgrounds and icon as they were, but the
        // buttons are still enabled below.
        when(checkoutTransaction.DefaultPayment){
            "vipps" -> {
                changeBtn.setBgResource(R.drawable.button_vipps_left)
                changeBtn.setVippsIcon(false)
                payBtn.setBgResource(R.drawable.button_vipps_right)
            }
            "nets" -> {
                changeBtn.setBg(ankoContext.ctx.getLeftAccent())
                changeBtn.setVippsIcon(true)
                payBtn.setBg(ankoContext.ctx.getRightAccent())
            }
        }

        changeBtn.enable()
        payBtn.enable()
        // The spinner is hidden here, and disable never shows it again.
        progress.gone()
        payBtn.setText(textLocal)
    }

    fun disable(defaultPayment: String){
        // Only "vipps" changes the icon flag. Both backgrounds turn gray for every value.
        when(defaultPayment){
            "vipps" -> changeBtn.setVippsIcon(true)
            "nets" -> { }
        }

        changeBtn.setBgResource(R.drawable.button_gray_left)
        payBtn.setBgResource(R.drawable.button_gray_right)
        changeBtn.disable()
        payBtn.disable()
    }


}
