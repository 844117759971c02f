/*
 * Builds a two-step gift card payment dialog with Anko. The first panel takes a card number and
 * the second shows the card balance and an optional PIN field. The number and PIN "next" actions
 * pass trimmed text to numberNextClick and pinNextClick and put the pressed button into a loading
 * state. The caller then moves the dialog on with startEnterGiftcardPin and bindPin, or shows a
 * failure with setErrorNumber, setErrorNumberWithoutText or setErrorPin. Field lengths and
 * keyboard types are read from RemoteConfigHelper once, when the view is built. createView must
 * run before any other method, because every view field is lateinit and is assigned only there.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.bold
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.buttonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getDrawableByColorRes
import com.renralin.extentions.getString
import com.renralin.extentions.toIntIfNotFloatForCard
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.nextOptions
import com.renralin.extentions.onEditorAction
import com.renralin.extentions.password
import com.renralin.extentions.passwordNumber
import com.renralin.extentions.maxLength
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.CheckoutTransaction
import com.renralin.model.Giftcard
import com.renralin.mvvm.main.base.isHintColorAccent
import com.renralin.mvvm.main.base.setHandlesColor
import com.renralin.views.PaymentHeaderGiftCardsUI
import com.renralin.views.SelectableButtonView
import com.renralin.views.SelectableButtonWithLoadingUI

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.design.themedTextInputEditText
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * cancelClick is wired to three places: the header's right close icon and the cancel buttons on
 * both panels. The two "next" callbacks receive the entered text already trimmed.
 */
class GiftcardDialogUI(val cancelClick:() -> Unit,
                       val numberNextClick:(numberStr:String) -> Unit,
                       val pinNextClick:(pinStr:String) -> Unit) : AnkoComponent<Context> {

    /**
     * Kept so that later methods can reach ctx to show or hide the keyboard and to read the accent
     * colour. Any method that uses it before createView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ankoContext: AnkoContext<out Context>

    private lateinit var paymentHeaderUI: PaymentHeaderGiftCardsUI
    private lateinit var enterNumberView: LinearLayout
    private lateinit var numberTextInputLayout: TextInputLayout
    private lateinit var numberView: EditText
    private lateinit var confirmBtnUI: SelectableButtonWithLoadingUI
    private lateinit var cancelBtnUI: SelectableButtonView
    private lateinit var enterPinView: LinearLayout
    private lateinit var back: RelativeLayout
    private lateinit var pinTextWrap: LinearLayout
    private lateinit var amount: TextView
    private lateinit var pinView: EditText
    private lateinit var pinTextInputLayout: TextInputLayout
    private lateinit var pinConfirmBtnUI: SelectableButtonWithLoadingUI
    private lateinit var pinCancelBtnUI: SelectableButtonView

    /**
     * Assigned only by bindPin. While it is null, startEnterGiftcardPin neither shows nor hides
     * the keyboard, and a PIN shorter than the minimum does not disable the PIN button.
     */
    internal var giftcard:Giftcard? = null
    
    /**
     * Gates the number field's keyboard action. It is set by the text listener and by the error
     * methods, and nextNumber clears it, so pressing Enter again does not resend the number while
     * a request is loading.
     */
    internal var isActiveNumberBtn = false
    /**
     * Gates the PIN field's keyboard action. It is set from the PIN text listener and from
     * bindPin, depending on whether the bound card needs a PIN.
     */
    internal var isActiveCodeBtn = false

    /**
     * Builds the whole tree in one pass and assigns every lateinit view field. Later methods only
     * toggle the visibility, enabled state and text of these views.
     */
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        ankoContext = ui

        // Throws ClassCastException if the application object is not a RenraLin.
        val remoteConfigHelper = RemoteConfigHelper(ctx.applicationContext as RenraLin)

        return@with frameLayout {
            verticalLayout {
                // The header's left back icon calls startEnterGiftcardNumber, which returns to
                // step one and clears both fields. Its right close icon calls cancelClick.
                paymentHeaderUI = PaymentHeaderGiftCardsUI(
                        getString(R.string.pay_with_giftcard),
                        R.drawable.ic_arrow_back_white_24dp,
                        context.getColorAccent(),
                        {
                            startEnterGiftcardNumber()
                        },
                        R.drawable.ic_close,
                        R.color.ticketThirdTest,
                        cancelClick
                )
                // Embeds the header's own Anko view into this layout with theme 0. The same
                // pattern is used for each button component below.
                ankoView({ paymentHeaderUI.createView(AnkoContext.create(it)) }, theme = 0) {}


                verticalLayout {
                    // giftcard number
                    enterNumberView = verticalLayout {
                        linearLayout {
                            leftPadding = dip(13)
                            rightPadding = dip(11)
                            numberTextInputLayout = textInputLayout {
                                setHintTextAppearance(R.style.TextLabel)
                                isHintColorAccent(this, true)
                                numberView = themedTextInputEditText(R.style.MaterialTextInputEditTextTheme){
                                    bottomPadding = dip(10)
                                    layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            dip(50)
                                    )
                                    hint = getString(R.string.hint_giftcard_number)
                                    // The upper bound on typed characters comes from remote config
                                    // and is converted with toInt().
                                    maxLength(remoteConfigHelper.giftcardMaxLengthOfNumber.toInt())
                                    // Only the values "text" and "number" change the input type.
                                    // Any other value leaves the type set by the themed edit text.
                                    when(remoteConfigHelper.giftcardNumberKeyboard){
                                        "text" -> inputType =  InputType.TYPE_CLASS_TEXT
                                        "number" -> inputType = InputType.TYPE_CLASS_NUMBER
                                    }
                                    nextOptions()
                                    setHandlesColor(this, true)
                                    isHintColorAccent(this, true)
                                    // The keyboard action calls nextNumber only while
                                    // isActiveNumberBtn is true. Pressing Enter with a number that
                                    // is too short, or one already submitted, does nothing.
                                    onEditorAction { v, actionId, event ->
                                        if (isActiveNumberBtn) {
                                            nextNumber()
                                        }
                                    }
                                    // Every edit hides the previous error and re-checks the
                                    // length. For example, with a minimum of 8, typing the eighth
                                    // character enables the button and deleting back to 7 disables
                                    // it.
                                    afterTextChanged { number ->
                                        numberTextInputLayout.isErrorEnabled = false
                                        // The comparison uses >=, so a number exactly as long as
                                        // the minimum already counts as complete.
                                        if (number.length >= remoteConfigHelper.giftcardMinLengthOfNumber.toInt()) {
                                            isActiveNumberBtn = true
                                            setNextBtnEnable()
                                        }
                                        else {
                                            isActiveNumberBtn = false
                                            setNextBtnDisable()
                                        }
                                    }
                                }
                            }.lparams(width = matchParent,
                                    height = wrapContent) {
                                topMargin = dip(16)
                                rightMargin = dip(5)
                            }
                        }.lparams(width = matchParent,
                                height = dip(125)) {

                        }

                        linearLayout {
                            leftPadding = dip(16)
                            rightPadding = dip(18)
                            // The cancel button has a white background and accent-coloured text.
                            // It calls cancelClick directly, without resetting any state in this
                            // class.
                            cancelBtnUI = SelectableButtonView(
                                    getString(R.string.cancel),
                                    0,
                                    context.getDrawableByColorRes(ContextCompat.getColor(context, R.color.white)),
                                    true,
                                    cancelClick,
                                    "left",
                                    context.getColorAccent()
                            )
                            ankoView({ cancelBtnUI.createView(AnkoContext.create(it)) }, theme = 0) {}
                                    .lparams(
                                            width = dip(0),
                                            height = dip(49)
                                    ) {
                                rightMargin = dip(8)
                                weight = 1f
                            }



                            // The confirm button routes clicks to nextNumber. nextNumber itself
                            // does not check isActiveNumberBtn; this button's disabled state is
                            // what blocks clicks while the number is too short.
                            confirmBtnUI = SelectableButtonWithLoadingUI(
                                    getString(R.string.next),
                                    0,
                                    null,
                                    true,
                                    {
                                        nextNumber()
                                    },
                                    "left",
                                    R.color.white
                            )
                            ankoView({ confirmBtnUI.createView(AnkoContext.create(it)) }, theme = 0) {}
                                    .lparams(
                                            width = dip(0),
                                            height = dip(49)
                                    ) {
                                leftMargin = dip(8)
                                weight = 1f
                            }

                        }.lparams(width = matchParent, height = wrapContent)


                        // Runs after confirmBtnUI has been assigned above. Calling it earlier
                        // would throw, because setNextBtnDisable touches that lateinit field. It
                        // starts the button disabled to match the empty field.
                        setNextBtnDisable()

                    }

                    // giftcard pin
                    enterPinView = verticalLayout {
                        // The PIN panel stays hidden until startEnterGiftcardPin shows it.
                        gone()
                        textView(R.string.success_you_have) {
                                    leftPadding = dip(16)
                                    rightPadding = dip(16)
                                    bold()
                                    textSize = 16f
                                }.lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(12)
                                    leftMargin = dip(2)
                                }
                        // Left empty here. bindPin fills it with the card's Amount, formatted by
                        // toIntIfNotFloatForCard.
                        amount = textView {
                                    leftPadding = dip(16)
                                    rightPadding = dip(16)
                                    bold()
                                    textSize = 18f
                                }.lparams(width = matchParent, height = wrapContent) {
                                    leftMargin = dip(3)
                                    topMargin = dip(12)
                                }
                        // Wraps the PIN field and its note so that bindPin can hide both together
                        // when the bound card has no PIN.
                        pinTextWrap = verticalLayout {
                                    linearLayout {
                                        leftPadding = dip(14)
                                        rightPadding = dip(11)
                                    pinTextInputLayout = textInputLayout {
                                                setHintTextAppearance(R.style.TextLabel)
                                                isHintColorAccent(this, true)
                                                pinView = themedTextInputEditText(R.style.MaterialTextInputEditTextTheme){
                                                    bottomPadding = dip(10)
                                                    layoutParams = LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                                            dip(50)
                                                    )
                                                    hint = getString(R.string.PIN)
                                                    maxLength(remoteConfigHelper.giftcardMaxLengthOfCode.toInt())
                                                    // "text" selects password() and "number" selects
                                                    // passwordNumber(). Any other value leaves the
                                                    // themed default input type.
                                                    when(remoteConfigHelper.giftcardCodeKeyboard){
                                                        "text" -> password()
                                                        "number" -> passwordNumber()
                                                    }
                                                    nextOptions()
                                                    setHandlesColor(this, true)
                                                    isHintColorAccent(this, true)
                                                    // Mirrors the number field: Enter calls nextPin only
                                                    // while isActiveCodeBtn is true.
                                                    onEditorAction { v, actionId, event ->
                                                        if (isActiveCodeBtn) {
                                                            nextPin()
                                                        }
                                                    }
                                                    // Once the length reaches the minimum, the button is
                                                    // enabled. Below the minimum it is disabled only if
                                                    // the bound card has PinEnabled. With no card bound,
                                                    // or a card without a PIN, the button keeps its
                                                    // current state, so bindPin's enabled state survives
                                                    // edits.
                                                    afterTextChanged {
                                                        pinTextInputLayout.isErrorEnabled = false
                                                        if (it.length >= remoteConfigHelper.giftcardMinLengthOfCode) {
                                                            isActiveCodeBtn = true
                                                            setCodeNextBtnEnable()
                                                        }
                                                        else giftcard?.let {
                                                            if (it.PinEnabled) {
                                                                isActiveCodeBtn = false
                                                                setCodeNextBtnDisable()
                                                            }
                                                        }
                                                    }
                                                }
                                        }.lparams(width = matchParent,
                                                    height = wrapContent) {
                                                topMargin = dip(16)
                                                rightMargin = dip(5)
                                            }
                                        }.lparams(width = matchParent,
                                            height = dip(125)) {
                                    }

                                    // This note is created hidden. It is not kept in a field, so
                                    // no method here can show it.
                                    textView(R.string.not_save_your_PIN) {
                                        leftPadding = dip(16)
                                        rightPadding = dip(16)
                                        gravity = Gravity.CENTER_HORIZONTAL
                                        textSize = 12f
                                        textColorResource = R.color.ad_gray
                                        gone()
                                    }
                                            .lparams(width = matchParent,
                                                    height = wrapContent) {
                                                bottomMargin = dip(8)
                                            }
                                }

                        // The PIN panel's button row mirrors the number panel's row but uses
                        // pinCancelBtnUI and pinConfirmBtnUI.
                        linearLayout {
                            leftPadding = dip(16)
                            rightPadding = dip(18)
                            pinCancelBtnUI = SelectableButtonView(
                                    getString(R.string.cancel),
                                    0,
                                    context.getDrawableByColorRes(ContextCompat.getColor(context, R.color.white)),
                                    true,
                                    cancelClick,
                                    "left",
                                    context.getColorAccent()
                            )
                            ankoView({ pinCancelBtnUI.createView(AnkoContext.create(it)) }, theme = 0) {}
                                    .lparams(
                                                width = dip(0),
                                                height = dip(49)
                                        ) {
                                        rightMargin = dip(8)
                                    weight = 1f
                                }

                                // Its label starts as "next". bindPin may change it to "Pay" when
                                // the card covers the total.
                                pinConfirmBtnUI = SelectableButtonWithLoadingUI(
                                        getString(R.string.next),
                                        0,
                                        null,
                                        true,
                                        {
                                            nextPin()
                                        },
                                        "left",
                                        R.color.white
                                )
                                ankoView({ pinConfirmBtnUI.createView(AnkoContext.create(it)) }, theme = 0) {}
                                        .lparams(
                                                width = dip(0),
                                                height = dip(49)
                                        ) {
                                            leftMargin = dip(8)
                                        weight = 1f
                                    }
                                }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(8)
                            }

                    }



                }
            }.lparams(width = matchParent, height = dip(2800))

        }
    }

    /**
     * Resets the loading and enabled state through clean and empties both fields. Visibility,
     * focus and the header icons are left unchanged.
     */
    fun firstInit() {
        clean()
        numberView.setTextEdit("")
        pinView.setTextEdit("")
    }

    /**
     * Returns to the number panel without clearing either field and without a fade. The panel
     * appears at once, with focus and the keyboard on the number field.
     */
    fun startEnterGiftcardNumberWithout() {
        clean()
        enterNumberView.visible()
        enterPinView.gone()
        numberView.requestFocus()
        ankoContext.ctx.showKeyboard(numberView)

        // In step one the header hides the back icon, shows the close icon and lays out its title
        // as if there were no left icon.
        paymentHeaderUI.showLeftIcon(false)
        paymentHeaderUI.showRightIcon(true)
        paymentHeaderUI.setTitleWithLeftIcon(false)
    }

    /**
     * Returns to step one from scratch: it clears both fields, then runs fadeOut(0), visible() and
     * fadeIn(500) on the number panel before the PIN panel is hidden. The header's back icon uses
     * this method.
     */
    fun startEnterGiftcardNumber() {
        clean()
        numberView.setTextEdit("")
        pinView.setTextEdit("")
        enterNumberView.fadeOut(0)
        enterNumberView.visible()
        enterNumberView.fadeIn(500)
        enterPinView.gone()
        numberView.requestFocus()
        ankoContext.ctx.showKeyboard(numberView)

        paymentHeaderUI.showLeftIcon(false)
        paymentHeaderUI.showRightIcon(true)
        paymentHeaderUI.setTitleWithLeftIcon(false)
    }

    /**
     * Submits the number. For example, "  1234 " is passed as "1234". It then clears the flag,
     * greys out and disables the button, and starts its loading state. The button stays this way
     * until setErrorNumber, setErrorNumberWithoutText or clean() (through any panel change) resets
     * it.
     */
    fun nextNumber() {
        numberNextClick(numberView.text.toString().trim())
        isActiveNumberBtn = false
        confirmBtnUI.disable()
        confirmBtnUI.setBgResource(R.drawable.button_gray)
        confirmBtnUI.load()
    }
    /**
     * Called after a failed number check. clean() stops the spinner, the flag and accent button
     * are restored so the user can resubmit, and the error text is shown. The next keystroke hides
     * the error again through the text listener.
     */
    fun setErrorNumber(text: String) {
        clean()
        isActiveNumberBtn = true
        confirmBtnUI.setBg(numberTextInputLayout.buttonAccent)
        confirmBtnUI.enable()
        numberTextInputLayout.error = text
        numberTextInputLayout.isErrorEnabled = true
    }
    
    /**
     * Same recovery as setErrorNumber, but no error message is shown under the field.
     */
    fun setErrorNumberWithoutText() {
        clean()
        isActiveNumberBtn = true
        confirmBtnUI.setBg(numberTextInputLayout.buttonAccent)
        confirmBtnUI.enable()
    }
    
    /**
     * Greys out and disables the number button. It is used by the text listener and once during
     * createView.
     */
    fun setNextBtnDisable() {
        confirmBtnUI.disable()
        confirmBtnUI.setBgResource(R.drawable.button_gray)
    }
    
    /**
     * Enables the number button and colours it with the accent derived from numberTextInputLayout.
     */
    fun setNextBtnEnable() {
        confirmBtnUI.enable()
        confirmBtnUI.setBg(numberTextInputLayout.buttonAccent)
    }

    /**
     * Switches to the PIN panel. Both fields are cleared first, so the number text is gone. The
     * keyboard decision reads whatever giftcard is currently bound; if bindPin runs after this
     * method, the decision uses the previous card, or skips the keyboard when none is bound.
     */
    fun startEnterGiftcardPin() {
        clean()
        numberView.setTextEdit("")
        pinView.setTextEdit("")
        enterNumberView.gone()
        enterPinView.fadeOut(0)
        enterPinView.visible()
        enterPinView.fadeIn(500)
        giftcard?.let {
            if (it.PinEnabled){
                pinView.requestFocus()
                ankoContext.ctx.showKeyboard(pinView)
            }
            else ankoContext.ctx.hideKeyboard(pinView)
        }

        // In step two the header shows the back icon, which returns to step one, and hides the
        // close icon.
        paymentHeaderUI.showLeftIcon(true)
        paymentHeaderUI.showRightIcon(false)
        paymentHeaderUI.setTitleWithLeftIcon(true)
    }

    /**
     * Stores the card, shows its Amount and configures the PIN area. It returns null when
     * checkoutTransactionValue is null, and the button label is then left unchanged. Otherwise it
     * returns Unit after choosing the label: with TotalPrice 50, an Amount of 50 gives "Pay" and
     * an Amount of 30 gives "next".
     */
    fun bindPin(giftcard: Giftcard, checkoutTransactionValue: CheckoutTransaction?): Unit? {
        this.giftcard = giftcard

        amount.text = giftcard.Amount.toIntIfNotFloatForCard

        // A PIN-protected card keeps the button disabled until the PIN reaches the minimum length.
        // Without a PIN, the field is hidden and the button is enabled at once, so nextPin sends
        // whatever pinView holds, which is empty after startEnterGiftcardPin.
        if(giftcard.PinEnabled) {
            pinView.requestFocus()
            pinTextWrap.visible()
            isActiveCodeBtn = false
            setCodeNextBtnDisable()
        }
        else {
            isActiveCodeBtn = true
            setCodeNextBtnEnable()
            pinTextWrap.gone()
        }
        
        return checkoutTransactionValue?.let {
            if (it.TotalPrice <= giftcard.Amount) pinConfirmBtnUI.setText(pinView.getString(R.string.Pay))
            else pinConfirmBtnUI.setText(pinView.getString(R.string.next))
        }

    }

    /**
     * Submits the trimmed PIN and puts the PIN button into its disabled loading state. It also
     * disables the header's back icon so step one cannot be reopened mid-request. setErrorPin and
     * clean re-enable that icon.
     */
    fun nextPin() {
        pinNextClick(pinView.text.toString().trim())
        pinConfirmBtnUI.disable()
        pinConfirmBtnUI.setBgResource(R.drawable.button_gray)
        pinConfirmBtnUI.load()
        paymentHeaderUI.enableLeftIcon(false)
    }

    /**
     * Greys out and disables the PIN button. Both bindPin and the PIN text listener call it.
     */
    fun setCodeNextBtnDisable() {
        pinConfirmBtnUI.disable()
        pinConfirmBtnUI.setBgResource(R.drawable.button_gray)
    }

    /**
     * Enables the PIN button with the accent colour derived from pinTextInputLayout.
     */
    fun setCodeNextBtnEnable() {
        pinConfirmBtnUI.enable()
        pinConfirmBtnUI.setBg(pinTextInputLayout.buttonAccent)
    }

    /**
     * Called after a rejected PIN. The field is emptied before the error is set, so the text
     * listener, if setTextEdit triggers it, hides the old error first and the new message stays
     * visible. Finally the back icon is re-enabled.
     */
    fun setErrorPin(text: String) {
        clean()
        pinView.setTextEdit("")
        pinTextInputLayout.error = text
        pinTextInputLayout.isErrorEnabled = true
        paymentHeaderUI.enableLeftIcon(true)
    }
    
    /**
     * Shared reset used at the start of every panel change and error method. It stops the spinners
     * on both confirm buttons, re-enables both cancel buttons with accent text, and re-enables
     * both header icons. It does not change whether the confirm buttons are enabled, nor the
     * isActive flags.
     */
    fun clean() {
        confirmBtnUI.unload()
        pinConfirmBtnUI.unload()
        cancelBtnUI.enable()
        cancelBtnUI.setTextColor(ankoContext.ctx.getColorAccent())
        pinCancelBtnUI.enable()
        pinCancelBtnUI.setTextColor(ankoContext.ctx.getColorAccent())
        paymentHeaderUI.enableLeftIcon(true)
        paymentHeaderUI.enableRightIcon(true)
    }
}
