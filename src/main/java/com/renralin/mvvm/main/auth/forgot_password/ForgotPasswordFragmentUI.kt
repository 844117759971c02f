/*
 * Builds the password-recovery screen in code with Anko and connects it to a
 * ForgotPasswordViewModel: a back control, an email field and a submit button with a loading
 * state. createView stores the AnkoContext and registers the result observer before building the
 * views, so server outcomes come back through observe as a toast, an inline field error or a
 * confirmation dialog. Submitting goes through sendForm, from the button or the keyboard action.
 * It puts the button into its loading state, checks the email and the network, then calls the view
 * model. Any path that sends no request re-enables the button at once; after a request, only
 * failure results re-enable it.
 */
package com.renralin.mvvm.main.auth.forgot_password

import android.view.Gravity
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputLayout
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.buttonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.email
import com.renralin.extentions.getString
import com.renralin.extentions.isNetworkAvailable
import com.renralin.extentions.onEditorAction
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.sendOptions
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.show
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.style_page_title
import com.renralin.extentions.tintRes
import com.renralin.mvvm.main.base.isHintColorAccent
import com.renralin.mvvm.main.base.setHandlesColor
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.views.SelectableButtonWithLoadingUI

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.longToast
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * The lateinit view references are assigned inside createView, so calling sendForm, validate,
 * showSignIn or showError before createView throws UninitializedPropertyAccessException.
 */
class ForgotPasswordFragmentUI(val viewModel: ForgotPasswordViewModel) : AnkoComponent<ForgotPasswordFragment> {
    private lateinit var email : EditText
    private lateinit var ankoContext: AnkoContext<ForgotPasswordFragment>
    private lateinit var emailTextInputLayout: TextInputLayout
    private lateinit var sign_in_button: View
    private lateinit var sign_in_buttonUI: SelectableButtonWithLoadingUI

    override fun createView(ui: AnkoContext<ForgotPasswordFragment>) = with(ui) {

        // Must be assigned before observe(), which reads ankoContext.owner.viewLifecycleOwner to
        // bind the observer to the fragment's view lifecycle.
        ankoContext = ui

        observe()

        relativeLayout {
            backgroundColorResource = R.color.white
            // A clickable root consumes touches so they do not fall through to views behind this
            // screen.
            isClickable = true
            nestedScrollView {
                verticalLayout {
                    constraintLayout {
                        // Tapping anywhere on the 72dp header row goes back, not only the arrow
                        // button.
                        setOnClickListener {
                            viewModel.goBack()
                        }
                        imageButton {
                            id = R.id.back
                            imageResource = R.drawable.ic_arrow_back_white_24dp
                            context.getColorAccent().let { tintRes(it) }
                            selectableBorderless()
                            dip(5).let {
                                padding = it
                            }
                            setOnClickListener { viewModel.goBack() }
                            show(viewModel.isPerformanceEnable())
                        }.lparams(width = dip(56), height = dip(56)) {
                            // The negative 6dp margin pulls the 56dp button slightly past the
                            // parent's left edge; 0 in the constraint fields is the parent id.
                            leftMargin = -dip(6)
                            leftToLeft = 0
                            topToTop = 0
                            bottomToBottom = 0
                        }
                        textView(resources.getString(R.string.Password_recovery)) {
                            gravity = Gravity.CENTER_VERTICAL
                            style_page_title()

                        }.lparams(width = dip(0), height = dip(56)) {
                            // The 16dp left margin is added only when isPerformanceEnable() is
                            // false, the same flag passed to show() for the back button.
                            if (!viewModel.isPerformanceEnable()) {
                                leftMargin = dip(16)
                            }
                            rightMargin = dip(16)
                            // With width 0dp the title stretches between the back button's right
                            // edge and the parent's right edge.
                            leftToRight = R.id.back
                            rightToRight = 0
                            topToTop = 0
                            bottomToBottom = 0
                        }
                    }.lparams(width = matchParent, height = dip(72))

                    textInputLayout {
                        id = R.id.username_field_layout
                        setHintTextAppearance(R.style.TextLabel)
                        isHintColorAccent(this, true)
                        // The field takes focus and is prefilled from viewModel.getUserEmail().
                        email = textInputEditText(theme = R.style.MaterialTextInputEditTextTheme) {
                            lparams(width = matchParent, height = dip(50))
                            hintResource = R.string.hint_email
                            email()
                            requestFocus()
                            sendOptions()
                            setTextEdit(viewModel.getUserEmail())
                            setHandlesColor(this, true)
                            isHintColorAccent(this, true)
                            // Any editor action on this field submits the form, whatever its
                            // action id.
                            onEditorAction { _, _, _ ->

                                this@ForgotPasswordFragmentUI.sendForm()

                            }
                        }
                        // Kept so validate and showError can set or clear the error shown under
                        // the field.
                        emailTextInputLayout = this
                    }.lparams(width = matchParent, height = wrapContent) {
                        bottomMargin = dip(8)
                        topMargin = dip(12)
                        horizontalMargin =  dip(14)
                    }

                    sign_in_buttonUI = SelectableButtonWithLoadingUI(getString(R.string.Submit), 0, null, true, { sendForm() }, "left", R.color.white)
                    // Build the loading button component and attach its view to this layout
                    val buttonView = sign_in_buttonUI.createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)))
                    AnkoInternals.addView(this, buttonView)
                    // lparams returns the same view, so sign_in_button is the button's root view,
                    // used for its clickable flag and its buttonAccent colour.
                    sign_in_button = buttonView.lparams(width = matchParent, height = dip(48)) {
                        bottomMargin = dip(10)
                        topMargin = dip(30)
                        horizontalMargin =  dip(16)
                    }

                }.lparams(width = matchParent, height = wrapContent)
            }.lparams(width = matchParent, height = matchParent) {
                below(R.id.toolbar)
            }
        }
    }

    private fun observe(){

        // Each branch except Ok re-enables the submit button; after Ok the button stays in its
        // loading state while the dialog is open.
        viewModel.forgotPasswordResult.observe(ankoContext.owner.viewLifecycleOwner, object : Observer<Result<Void>> {
            override fun onChanged(result: Result<Void>) {
                when(result){
                    is Result.NoInternet ->{
                        ankoContext.ctx.longToast(R.string.check_your_connection)
                        showSignIn()
                }   is Result.Timeout ->{
                        ankoContext.ctx.longToast(R.string.Timeout)
                        showSignIn()
                }   is Result.Error ->{
                        // A missing error body becomes "", which showError still treats as
                        // non-null, so the field enters its error state with an empty message.
                        showError(result.error.errorBody?.string() ?: "")
                        showSignIn()
                    }
                    is Result.Ok ->{
                        // Not cancellable, so back presses and outside taps do not close it; only
                        // Close does, and it leaves the screen through goBack.
                        AlertDialog.Builder(ankoContext.ctx).apply {
                            setTitle(R.string.Check_your_email)
                            setMessage(R.string.send_email_message)
                            setPositiveButton(R.string.close) { _, _ ->
                                viewModel.goBack()
                            }

                            setCancelable(false)
                            create()
                        }.show().apply {
                            setTextColorAccent()
                        }

                    }
                    else -> {}
                }
            }

        })

    }

    /**
     * Puts the button into its busy state in four steps; showSignIn undoes each of them in the
     * same order.
     */
    private fun hideSignIn(){
        sign_in_buttonUI.load()
        sign_in_buttonUI.disable()
        sign_in_buttonUI.setBgResource(R.drawable.button_gray)
        sign_in_button.isClickable = false
    }

    fun showSignIn(){
        sign_in_buttonUI.unload()
        sign_in_buttonUI.enable()
        sign_in_buttonUI.setBg(sign_in_button.buttonAccent)
        sign_in_button.isClickable = true
    }

    /**
     * Rejects only blank input: "  " trims to "" and shows email_is_required, while any other text
     * passes. Passing input also disables the error, which clears an earlier server error.
     */
    fun validate(email_text: String): Boolean {
        var valid = true

        if (email_text.trim().isEmpty()) {
            emailTextInputLayout.isErrorEnabled = true
            emailTextInputLayout.error = ankoContext.ctx.resources.getString(R.string.email_is_required)
            valid = false
        } else {
            emailTextInputLayout.isErrorEnabled = false
        }

        return valid
    }

    /**
     * A null argument leaves the field's current error state unchanged.
     */
    fun showError(error: String?){
        error?.let {
            emailTextInputLayout.isErrorEnabled = true
            emailTextInputLayout.error = it
        }
    }

    /**
     * Shows the keyboard for the email field through the showKeyboard extension.
     */
    fun requestFocusEmail(){
        ankoContext.ctx.showKeyboard(email)
    }


    /**
     * hideSignIn runs before any check, so every branch below that sends no request must call
     * showSignIn, or the button stays disabled.
     */
    fun sendForm(){
        hideSignIn()
        val email_text = email.text.toString().trim()

        if(validate(email_text)){
            // An offline device is caught before any request and gets the same toast as a
            // Result.NoInternet result.
            if(ankoContext.ctx.isNetworkAvailable()){
                viewModel.forgotPassword(email_text)
            } else {
                ankoContext.ctx.longToast(R.string.check_your_connection)
                showSignIn()
            }
        }else{
            showSignIn()
        }

    }


}
