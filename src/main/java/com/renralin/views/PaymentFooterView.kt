/*
 * Builds a payment footer as one white row holding a disabled button and a gray box with a spinner
 * that starts gone. createView must run first because it assigns the lateinit views that every
 * other method touches. setButton toggles the button's enabled state from a count. hideButton and
 * visibleProgress switch the row to its loading state, and resetChooseBtn switches it back.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.style_Button
import com.renralin.extentions.visible
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

class PaymentFooterView(private val title: Int,
                        private val btnClick: () -> Unit) : AnkoComponent<Context> {

    /**
     * Assigned only inside createView, so reading it or chooseSeatsBtnProgress before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonView: Button
    lateinit var chooseSeatsBtnProgress: ProgressBar
    private lateinit var ankoContext: AnkoContext<Context>

    override fun createView(ui: AnkoContext<Context>): View {
        ankoContext = ui

        return ui.verticalLayout {
            linearLayout {
                verticalPadding = dip(12)
                backgroundResource = R.color.white

                buttonView = button {
                    // Starts disabled, so clicks do nothing until setButton receives a count above
                    // zero.
                    isEnabled = false

                    style_Button()
                    textColorResource = R.color.white
                    textSize = 18f

                    bold()
                    setAllCaps(false)

                    // The click only forwards to the callback given to the constructor, which
                    // defaults to a no-op in paymentFooter.
                    setOnClickListener {
                        btnClick.invoke()
                    }
                    setText(title)
                }.lparams(width = matchParent, height = dip(48)) {
                    horizontalMargin = dip(16)
                }

                linearLayout {
                    gravity = Gravity.CENTER
                    backgroundResource = R.drawable.button_gray

                    // Kept in a field so visibleProgress and resetChooseBtn can reach the spinner
                    // after creation.
                    chooseSeatsBtnProgress = progressBar {
                        // Starts gone, so only the button shows until visibleProgress is called.
                        gone()
                        changeColorCompat(context.getColorAccent())
                    }.lparams(dip(24), dip(24))
                }.lparams(width = matchParent, height = dip(48)) {
                    horizontalMargin = dip(16)
                }

            }.lparams(width = matchParent, height = dip(72))
        }
    }

    fun setButton(all: Int) {
        // For example, setButton(3) enables the button, while setButton(0) or setButton(-1)
        // disables it.
        buttonView.isEnabled = all > 0
    }

    fun resetChooseBtn() {
        // Undoes visibleProgress on the spinner and hideButton on the button, in that order.
        chooseSeatsBtnProgress.gone()
        buttonView.visible()
    }

    fun hideButton() {
        // Nothing restores the button except resetChooseBtn.
        buttonView.gone()
    }

    fun visibleProgress() {
        chooseSeatsBtnProgress.visible()
    }
}
