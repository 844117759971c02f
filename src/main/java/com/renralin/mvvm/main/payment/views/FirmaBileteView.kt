/*
 * Builds a payment panel that collects ticket codes: one text field per unit of a category's
 * count. The confirm button is enabled only once every field holds a code at least as long as a
 * remote-configured minimum. init builds the layout once in every constructor and keeps the
 * header, error text, field container and two buttons in nullable fields. addEditText then fills
 * the container and routes each field's edits into the shared codes map, which validate checks
 * against count. nextClick hides the keyboard, puts the buttons into a loading state through load,
 * and hands the collected codes to the nextClick callback; unload reverses load.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.bottom
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.children
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getDrawableByColorRes
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.getString
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.invisible
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.top
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.Category
import com.renralin.views.EditTextWithHintView
import com.renralin.views.PaymentHeaderUI
import com.renralin.views.SelectableButtonView
import com.renralin.views.SelectableButtonWithLoadingUI

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FirmaBileteView: LinearLayout {
    constructor(context: Context?) : super(context) { init() }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init() }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Number of fields expected, set by addEditText. validate requires exactly this many entries
     * in codes before it enables the confirm button.
     */
    var count = 0

    private var paymentHeaderUI: PaymentHeaderUI? = null
    private var errorView: TextView? = null
    private var editWrap: LinearLayout? = null

    private var firmaCancelBtnUI: SelectableButtonView? = null
    private var firmaConfirmBtnUI: SelectableButtonWithLoadingUI? = null

    /**
     * Both callbacks are invoked through wrapping lambdas built in init, so they can be reassigned
     * after construction and the latest value is still the one called.
     */
    var cancelClick: () -> Unit = {}
    var nextClick: (codes: List<String>) -> Unit = {}

    /**
     * Runs during construction, so every UI field below is assigned before any public method can
     * be called.
     */
    private fun init() = AnkoContext.createDelegate(this).apply {
        relativeLayout {
            verticalLayout {
                val title = getString(R.string.pay_with)
                val iconColor = ContextCompat.getColor(context, R.color.ticketThirdTest)
                // The close icon runs cancelClick, the same callback as the footer's cancel
                // button.
                val header = PaymentHeaderUI(title, true, false, { cancelClick() }, R.drawable.ic_close, iconColor)
                ankoView({ header.createView(AnkoContext.create(it)) }, 0) {
                    paymentHeaderUI = header
                    id = R.id.header
                }

                relativeLayout {
                    nestedScrollView {
                        id = R.id.scroll

                        verticalLayout {
                            relativeLayout {
                                topPadding = dip(10)
                                // Starts empty. addEditText appends the code fields here later,
                                // and openKeyboard reads its first child.
                                editWrap =
                                    verticalLayout {
                                        leftPadding = dip(14)
                                        rightPadding = dip(17)
                                        gravity = Gravity.CENTER_HORIZONTAL
                                    }.lparams {
                                        centerHorizontally()
                                    }
                            }

                            // Hidden with invisible rather than gone, and given a 50dp minimum
                            // height, so showing an error does not shift the footer buttons.
                            errorView =
                                textView {
                                    horizontalPadding = dip(16)
                                    textColorResource = R.color.black
                                    textSize = 16f
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    invisible()
                                    minHeight = dip(50)
                                }.lparams(width = matchParent)

                            linearLayout {
                                id = R.id.footer
                                leftPadding = dip(16)
                                rightPadding = dip(19)

                                val cancelText = getString(R.string.cancel)
                                val colorAccentLocal = context.getColorAccent()
                                val whiteBg = context.getDrawableByColorRes(ContextCompat.getColor(context, R.color.white))

                                // Both buttons have zero width and weight 1, so they split the
                                // footer row equally, with 8dp margins between them.
                                val cancelButton = SelectableButtonView(cancelText, 0, whiteBg, true, { cancelClick() }, "left", colorAccentLocal)
                                ankoView({ cancelButton.createView(AnkoContext.create(it)) }, 0) {
                                    firmaCancelBtnUI = cancelButton
                                }.lparams(width = dip(0), height = dip(49)) {
                                    rightMargin = dip(8)
                                    weight = 1f
                                }

                                val nextText = getString(R.string.next)
                                val bgDrawable = context.getDrawableCompat(R.drawable.button_gray)
                                // The argument-free nextClick() here resolves to the member
                                // function, not the callback property. That function collects the
                                // codes before invoking the property.
                                val confirmButton = SelectableButtonWithLoadingUI(nextText, 0, bgDrawable, true, { nextClick() }, "left", R.color.white)
                                ankoView({ confirmButton.createView(AnkoContext.create(it)) }, 0) {
                                    firmaConfirmBtnUI = confirmButton
                                    // Starts disabled so nothing can be submitted until validate
                                    // passes.
                                    confirmButton.disable()
                                }.lparams(width = dip(0), height = dip(49)) {
                                    leftMargin = dip(8)
                                    weight = 1f
                                }
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(8)
                                bottomMargin = dip(8)
                            }
                        }
                    }.lparams(width = matchParent)

                    view {
                        backgroundResource = R.drawable.updown_shadow_light
                    }.lparams(width = matchParent, height = dip(4))
                }
            }.lparams(width = matchParent, height = matchParent) {
                top()
            }

            view {
            }.lparams {
                bottom()
            }
        }
    }

    fun setTitle(title: String) {
        paymentHeaderUI?.setTitle(title)
    }

    /**
     * Keyed by field index, so re-editing a field overwrites its entry instead of adding one. A
     * field gets an entry only after its first edit, which keeps the size below count while any
     * field is untouched.
     */
    private var codes = mutableMapOf<Int, String>()

    fun addEditText(category: Category) {

        setTitle(getString(R.string.pay_with) + " " + category.Name)

        this.count = category.Count

        val app = context.applicationContext as RenraLin

        val remoteConfigHelper = RemoteConfigHelper(app)
        // Example with Count 2 and min 6: typing "12345" in field 0 calls disableNext. Typing
        // "123456" calls validate, but codes holds 1 entry, not 2, so the button stays disabled.
        // Once field 1 also reaches 6 characters, enableNext runs.
        val min = remoteConfigHelper.norgesbillettMinLength.toInt()
        val max = remoteConfigHelper.norgesbillettMaxLength.toInt()
        for(i in 0 until category.Count) {
            editWrap?.apply {
                val editText = EditTextWithHintView(this@FirmaBileteView.context)
                editText.setMaxLength(max)
                // Any edit clears a shown error. The code is stored even when it is too short, so
                // validate never sees a stale longer value.
                editText.onChange = { code ->
                    hideError()
                    codes[i] = code

                    if(code.length >= min) {
                        validate(min)
                    } else {
                        disableNext()
                    }
                }
                // Only the last field gets the editor action. It submits only while the confirm
                // button is enabled, so the keyboard cannot bypass validation.
                if(category.Count == i + 1) {
                    editText.setEditorAction {
                        firmaConfirmBtnUI?.let {
                            if(it.isEnable()) nextClick()
                        }
                    }
                }
                addView(editText)
            }
        }
    }

    /**
     * Enables the button only when there is one entry per expected field and every entry is at
     * least min characters long.
     */
    fun validate(min: Int) {
        val incomplete = codes.values.size != count || !codes.values.all { it.length >= min }

        if(incomplete) {
            disableNext()
        } else {
            enableNext()
        }
    }

    /**
     * Swaps the background together with the enabled state, so the look matches whether the button
     * can be pressed.
     */
    fun enableNext() {
        firmaConfirmBtnUI?.enable()
        firmaConfirmBtnUI?.setBg(context.getButtonAccent())
    }

    fun disableNext() {
        firmaConfirmBtnUI?.disable()
        firmaConfirmBtnUI?.setBgResource(R.drawable.button_gray)
    }

    fun setError(text: String) {
        errorView?.text = text
        errorView?.visible()
    }

    fun hideError() {
        errorView?.invisible()
    }

    /**
     * Order matters: the keyboard is hidden and the buttons are locked before the callback runs.
     * Codes are passed in the order their fields were first edited, because mutableMapOf keeps
     * insertion order, not field index order.
     */
    fun nextClick() {
        editWrap?.let { context.hideKeyboard(it) }
        load()
        val values = codes.values.toList()
        nextClick(values)
    }

    /**
     * Disables both buttons and greys them out, so repeated taps cannot resubmit or cancel while
     * loading.
     */
    fun load() {
        firmaConfirmBtnUI?.load()
        firmaConfirmBtnUI?.disable()
        firmaConfirmBtnUI?.setBgResource(R.drawable.button_gray)
        firmaCancelBtnUI?.disable()
        firmaCancelBtnUI?.setTextColorResource(R.color.gray)
    }

    /**
     * Re-enables the confirm button whatever state validate last left it in.
     */
    fun unload() {
        firmaConfirmBtnUI?.unload()
        firmaConfirmBtnUI?.enable()
        firmaConfirmBtnUI?.setBg(context.getButtonAccent())
        firmaCancelBtnUI?.enable()
        firmaCancelBtnUI?.setTextColor(context.getColorAccent())
    }

    fun openKeyboard() {
        editWrap?.let {
            // Requires addEditText to have added at least one field first. The keyboard opens for
            // the first field.
            val editText = it.children.toList()[0] as EditTextWithHintView

            editText.text?.let {
                context.showKeyboard(it)
            }
        }
    }
}
