/*
 * Builds a bottom-dialog form with Anko that collects a phone number and an email before a payment
 * and hands them to the btnClick callback. createView must run first, because it stores the
 * AnkoContext and assigns every lateinit view field that the other methods read; calling them
 * earlier throws. Each text edit runs setPayBtnState, which enables the pay button or turns it
 * grey. Tapping the button, or the send action on the email field, runs sendForm, which shows
 * loading, validates and calls btnClick. The host then uses setPaymentType, setError, unload and
 * clean to change the label and the loading and error state.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.renralin.R
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.buttonAccent
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.nextOptions
import com.renralin.extentions.onEditorAction
import com.renralin.extentions.right
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.sendOptions
import com.renralin.extentions.maxLength
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.showKeyboard
import com.renralin.mvvm.main.base.isColorAccent
import com.renralin.mvvm.main.base.isHintColorAccent
import com.renralin.mvvm.main.base.setHandlesColor
import com.renralin.views.PaymentHeaderUI
import com.renralin.views.SelectableButtonWithLoadingUI

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.appcompat.v7.switchCompat
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * btnClick receives the trimmed email, the trimmed phone, a saveContactInfo flag that sendForm
 * always passes as false, and the current type. closeClick is handed to the header along with the
 * close icon.
 */
class ContactInfoBottomDialogUI(private val btnClick: (email: String, mobile: String, saveContactInfo: Boolean, type: String) -> Unit, val closeClick: () -> Unit) : AnkoComponent<Context> {

    /**
     * Kept so that methods called after the build can still reach a Context for showing and hiding
     * the keyboard and for string resources.
     */
    private lateinit var contactInfoAnkoContext: AnkoContext<Context>
    private lateinit var emailTextInputLayout: TextInputLayout
    private lateinit var phoneTextInputLayout: TextInputLayout
    lateinit var phone: EditText
    lateinit var email: EditText
    private lateinit var switchView: SwitchCompat
    private lateinit var payBtnUI: SelectableButtonWithLoadingUI
    private lateinit var payBtnView: View
    /**
     * Set by setPaymentType and passed back through btnClick; the empty default is the case that
     * setPaymentType maps to the credit-card label.
     */
    var type : String = ""

    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        contactInfoAnkoContext = ui

        frameLayout {
            relativeLayout {
                verticalLayout {
                    val headerUI = PaymentHeaderUI(getString(R.string.enter_contact_info),
                            true,
                            false,
                            closeClick,
                            R.drawable.ic_close,
                            ContextCompat.getColor(context,R.color.ticketThirdTest))
                    ankoView({ headerUI.createView(AnkoContext.create(it)) }, theme = 0) {}

                    relativeLayout {
                        verticalLayout {
                            horizontalPadding = dip(16)

                            textInputLayout {
                                setHintTextAppearance(R.style.TextLabel)
                                isHintColorAccent(this, true)

                                phone = textInputEditText(theme = R.style.MaterialTextInputEditTextTheme) {
                                    setHandlesColor(this, true)

                                    layoutParams = LinearLayout.LayoutParams(matchParent, dip(50))
                                    hint = resources.getString(R.string.phone_number)
                                    inputType = InputType.TYPE_CLASS_PHONE

                                    maxLength(13)

                                    // Focus starts on the phone field when the view is built.
                                    requestFocus()

                                    nextOptions()

                                    setHandlesColor(this, true)
                                    isHintColorAccent(this, true)

                                    // phoneTextInputLayout is assigned only in the apply block
                                    // after this builder, but the listener fires on later edits,
                                    // so by then the field is set. Each edit re-checks the enable
                                    // rule and clears any phone error left by validate.
                                    afterTextChanged {
                                        setPayBtnState()
                                        phoneTextInputLayout.isErrorEnabled = false
                                    }

                                }
                            }.lparams(matchParent, wrapContent) {
                                bottomMargin = dip(8)
                                topMargin = dip(16)
                            }.apply {
                                phoneTextInputLayout = this
                            }

                            textInputLayout {
                                setHintTextAppearance(R.style.TextLabel)
                                isHintColorAccent(this, true)

                                email = textInputEditText(theme = R.style.MaterialTextInputEditTextTheme) {
                                    setHandlesColor(this, true)

                                    layoutParams = LinearLayout.LayoutParams(matchParent, dip(50))
                                    hint = resources.getString(R.string.hint_email)
                                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                                    sendOptions()
                                    setHandlesColor(this, true)
                                    isHintColorAccent(this, true)

                                    // Submits only when the button is enabled, so the keyboard
                                    // action follows the same rule as setPayBtnState and cannot
                                    // get past a greyed-out button.
                                    onEditorAction { _, _, _ ->
                                        if (payBtnUI.isEnable())
                                         sendForm()
                                    }

                                    // This also clears an error placed on the email layout by
                                    // setError, so the message disappears as soon as the user
                                    // edits the email.
                                    afterTextChanged {
                                        setPayBtnState()
                                        emailTextInputLayout.isErrorEnabled = false
                                    }

                                }
                            }.lparams(matchParent, wrapContent) {
                                bottomMargin = dip(8)
                                topMargin = dip(16)
                            }.apply {
                                emailTextInputLayout = this
                            }

                            textView {
                                textSize = 14f
                                textColorResource = R.color.ad_gray
                                setText(R.string.contact_info_desc)
                            }.lparams(matchParent, wrapContent) {
                                horizontalMargin = dip(2)
                            }

                            relativeLayout {
                                gone()
                                textView {
                                    textColorResource = R.color.text
                                    setText(R.string.Save_for_easier_payment_next_time)
                                }.lparams(wrapContent, wrapContent){
                                    leftMargin = dip(5)
                                }

                                switchView = switchCompat {
                                    selectableBorderless()
                                    isColorAccent(this, true)
                                    isChecked =true
                                }.lparams(wrapContent,wrapContent){
                                    right()
                                }

                            }.lparams(wrapContent, wrapContent) {
                                // applies to the enclosing vertical layout
                                verticalPadding = dip(5)
                            }

                            val payBtnBackground = context.getDrawableCompat(R.drawable.button_gray)
                            val payBtnText = getString(R.string.pay_by_credit_card)
                            // The button starts with the grey background to match its disabled
                            // state. It becomes active only when setPayBtnState or unload enables
                            // it.
                            val payBtn = SelectableButtonWithLoadingUI(payBtnText,
                                    0,
                                    payBtnBackground,
                                    true,
                                    { sendForm() },
                                    "left",
                                    R.color.white)
                            // payBtnUI is assigned in this init block, inside createView. It
                            // therefore exists before any text listener or the send action calls
                            // setPayBtnState or isEnable on it.
                            payBtnView = ankoView({ payBtn.createView(AnkoContext.create(it)) }, theme = 0) {
                                payBtnUI = payBtn
                                payBtnUI.disable()
                            }.lparams(matchParent, dip(48)) {
                                topMargin = dip(10)
                            }

                        }.lparams(matchParent, wrapContent)

                        view {
                            backgroundResource = R.drawable.updown_shadow_light
                        }.lparams(matchParent, dip(4))
                    }

                }
            }

        }
    }

    /**
     * Enable rule: the untrimmed phone text must have at least 7 characters and the email must be
     * non-empty. For example, "1234567" with "a" enables the button and takes the accent from
     * phone.buttonAccent, while "123456" with any email disables it and restores the grey
     * drawable.
     */
    fun setPayBtnState() {
        if (phone.text.toString().length >= 7 && email.text.toString().isNotEmpty()) {
            payBtnUI.enable()
            payBtnUI.setBg(phone.buttonAccent)
        }
        else {
            payBtnUI.disable()
            payBtnUI.setBgResource(R.drawable.button_gray)
        }
    }

    /**
     * load runs before validation so the button shows loading at once. If validation fails, unload
     * reverts it right away. On success, loading stays on until the host calls unload, setError or
     * clean. Both values are trimmed before they are handed to btnClick.
     */
    fun sendForm(){
        payBtnUI.load()
        if (validate()){
            contactInfoAnkoContext.ctx.hideKeyboard(email)
            btnClick(email.text.toString().trim(),phone.text.toString().trim(),false,type)
        }
        else
            payBtnUI.unload()
    }

    fun setEmail(emailValue: String) {
        email.setTextEdit(emailValue)
    }

    fun setPhone(phoneValue: String) {
        phone.setTextEdit(phoneValue)
    }

    fun requestFocus() {
        phone.requestFocus()
        contactInfoAnkoContext.ctx.showKeyboard(phone)
    }

    /**
     * Does the same steps as requestFocus: it focuses the phone field and opens the keyboard for
     * it. It does not touch any text or errors.
     */
    fun requestFocusWithoutClean() {
        phone.requestFocus()
        contactInfoAnkoContext.ctx.showKeyboard(phone)
    }

    /**
     * Both fields are checked every time without an early return, so an empty phone and an empty
     * email show both errors together. Only blank-after-trim is rejected. For example, seven
     * spaces pass the length rule in setPayBtnState and enable the button, but fail here with the
     * phone-required error.
     */
    fun validate() : Boolean{
        var valid = true

        if (phone.text.toString().trim().isEmpty()){
            valid = false
            phoneTextInputLayout.isErrorEnabled = true
            phoneTextInputLayout.error = contactInfoAnkoContext.ctx.resources.getString(R.string.phone_is_required)
        }else{
            phoneTextInputLayout.isErrorEnabled = false
        }

        if (email.text.toString().trim().isEmpty()){
            valid = false
            emailTextInputLayout.isErrorEnabled = true
            emailTextInputLayout.error = contactInfoAnkoContext.ctx.resources.getString(R.string.email_is_required)
        }else{
            emailTextInputLayout.isErrorEnabled = false
        }

        return valid
    }

    /**
     * Ends loading and hides both field errors, but it keeps the entered text and does not change
     * whether the button is enabled.
     */
    fun clean() {
        payBtnUI.unload()
        phoneTextInputLayout.isErrorEnabled = false
        emailTextInputLayout.isErrorEnabled = false
    }

    /**
     * "norgesbillett" and "giftcard" both get the Pay now label, "vipps" gets its own label, and
     * "" gets the credit-card label. Any other string matches no branch: it keeps the current
     * label but is still stored in type and sent back through btnClick.
     */
    fun setPaymentType(paymentType: String) {
        type = paymentType
        when (paymentType) {
            "norgesbillett" ->  payBtnUI.setText(payBtnView.getString(R.string.Pay_now))
            "giftcard" ->  payBtnUI.setText(payBtnView.getString(R.string.Pay_now))
            "vipps" -> payBtnUI.setText(payBtnView.getString(R.string.pay_with_vipps))
            "" -> payBtnUI.setText(payBtnView.getString(R.string.pay_by_credit_card))
        }
    }

    /**
     * The message always goes to the email layout, whichever field it concerns. unload then
     * restores the button so the user can retry without editing.
     */
    fun setError(text: String) {
        emailTextInputLayout.error = text
        emailTextInputLayout.isErrorEnabled = true
        unload()
    }

    /**
     * This forces the button back to enabled with the accent background, even if the fields would
     * fail the rule in setPayBtnState. The next text edit re-applies that rule.
     */
    fun unload() {
        payBtnUI.unload()
        payBtnUI.enable()
        payBtnUI.setBg(phone.buttonAccent)

    }
}
