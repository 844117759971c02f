/*
 * Builds a parking-discount screen with Anko: a header with a close icon, explanatory text and a
 * tappable link taken from the optional feature config, a car number field, and cancel and confirm
 * buttons. Confirming, from the button or the keyboard send action, puts the confirm button into a
 * disabled, gray, loading state, then hands the trimmed number to the confirm callback. clean
 * re-enables both buttons and restores their colors. The lateinit fields are assigned only inside
 * createView, so every other public method must run after it.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.renralin.R
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getDrawableByColorRes
import com.renralin.extentions.getString
import com.renralin.extentions.onEditorAction
import com.renralin.extentions.selectable
import com.renralin.extentions.sendOptions
import com.renralin.extentions.maxLength
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.showKeyboard
import com.renralin.model.AppFeature
import com.renralin.mvvm.main.base.isHintColorAccent
import com.renralin.mvvm.main.base.setHandlesColor
import com.renralin.views.PaymentHeaderUI
import com.renralin.views.SelectableButtonView
import com.renralin.views.SelectableButtonWithLoadingUI
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.design.textInputEditText

/**
 * parkingEnableCancel serves both the header close icon and the cancel button, while openLink only
 * ever receives the configured parking link.
 */
class ParkingEnableUI(private val appFeature: AppFeature?,
					  private val parkingEnableCancel: () -> Unit,
					  private val parkingEnableConfirm: (number: String) -> Unit,
					  private val openLink: (link: String) -> Unit): AnkoComponent<Context> {

	private lateinit var cancelBtnUI: SelectableButtonView
	private lateinit var confirmBtnUI: SelectableButtonWithLoadingUI
	/**
	 * Kept so later calls can reach the context for colors and the soft keyboard.
	 */
	private lateinit var ankoContext: AnkoContext<out Context>
	private lateinit var numberView: EditText

	override fun createView(ui: AnkoContext<Context>): View {
		ankoContext = ui
		return with(ui) {
			frameLayout {
				verticalLayout() {
					val headerUI = PaymentHeaderUI(getString(R.string.Get_a_parking_discount), true, false,
							{ parkingEnableCancel() }, R.drawable.ic_close,
							ContextCompat.getColor(context, R.color.ticketThirdTest))
					addView(headerUI.createView(AnkoContext.create(context)))

					relativeLayout(){
						verticalLayout(){
							textView() {
								horizontalPadding = dip(16)
								textSize = 16f
								textColorResource = R.color.black
								// Falls back to an empty string when appFeature or any nested part
								// is null, so the text view is blank rather than failing.
								text = appFeature?.Privacy?.Parking?.ParkingText ?: ""
							}.lparams(){
								topMargin = dip(8)
							}

							textView(){
								horizontalPadding = dip(16)
								textSize = 16f
								textColor = context.getColorAccent()
								verticalPadding = dip(10)
								selectable()
								setOnClickListener {
									// With no link configured, a click does nothing.
									appFeature?.Privacy?.Parking?.ParkingLink?.let {
										openLink(it)
									}
								}
								text = appFeature?.Privacy?.Parking?.ParkingLinkText ?: ""
							}.lparams(){
								topMargin = dip(8)
							}

							textView(){
								horizontalPadding = dip(16)
								textSize = 16f
								textColorResource = R.color.black
								setText(R.string.enter_car_number)
							}.lparams(){
								topMargin = dip(8)
							}

							// Inside this block requestFocus resolves to the EditText's own
							// method, not this class's, because numberView is assigned only after
							// the block returns; no keyboard is shown here.
							numberView = textInputEditText(R.style.MaterialTextInputEditTextTheme){
								setHandlesColor(this, true)
								id = R.id.alert_edit

								maxLength(10)
								requestFocus()
								hintResource = R.string.example_lpn
								sendOptions()
								setHandlesColor(this, true)
								isHintColorAccent(this, true)
								// The keyboard send action goes through the same confirm path as
								// the button.
								onEditorAction{ _, _, _ ->
									confirm()
								}
							}.lparams(width = matchParent){
								topMargin = dip(4)
								horizontalMargin = dip(13)
							}

							linearLayout(){
								horizontalPadding = dip(16)

								val cancelText = getString(R.string.cancel)
								val cancelBgColor = context.getColorAccent()
								val cancelAtext = context.getDrawableByColorRes(ContextCompat.getColor(context, R.color.white))
								cancelBtnUI = SelectableButtonView(cancelText, 0, cancelAtext,
										true, parkingEnableCancel, "left",
										cancelBgColor)
								// Width 0 with weight 1 on both buttons splits the row equally
								// between them.
								val cancelBtnLayout = cancelBtnUI.createView(AnkoContext.create(context)).lparams(width = dip(0), height = dip(49)) {
									rightMargin = dip(8)
									weight = 1f
								}
								addView(cancelBtnLayout)

								val confirmText = getString(R.string.confirm)
								confirmBtnUI = SelectableButtonWithLoadingUI(confirmText, 0, null,
										true, {
									confirm()
								}, "left", R.color.white)
								val confirmBtnLayout = confirmBtnUI.createView(AnkoContext.create(context)).lparams(width = dip(0), height = dip(49)) {
									leftMargin = dip(8)
									weight = 1f
								}
								addView(confirmBtnLayout)
							}.lparams(width = matchParent){
								topMargin = dip(8)
							}
						}

						// This strip has no layout rules, so it sits at the top of the relative
						// layout, drawn over the content as a 4dp shadow.
						view {
							backgroundResource = R.drawable.updown_shadow_light
						}.lparams(width = matchParent, height = dip(4))
					}
				}.lparams(width = matchParent, height = matchParent){

				}
			}
		}
	}

	/**
	 * There is no validation: whitespace-only input reaches the callback as an empty string, and "
	 * AB123 " arrives as "AB123".
	 */
	fun confirm(){
		confirmBtnUI.load()
		confirmBtnUI.disable()
		confirmBtnUI.setBgResource(R.drawable.button_gray)
		var number = numberView.text.toString()
		number = number.trim()

		parkingEnableConfirm(number)
	}

	/**
	 * Both branches assign the text, so an empty number simply clears the field.
	 */
	fun setCardNumber(number: String){
		if (number.isNotEmpty())
			numberView.setTextEdit(number)
		else
			numberView.setTextEdit("")
	}

	/**
	 * Unlike the focus request made while building the view, this also opens the soft keyboard
	 * through the stored context.
	 */
	fun requestFocus(){
		numberView.requestFocus()
		ankoContext.ctx.showKeyboard(this.numberView)
	}

	/**
	 * Reverses the loading, disabled and gray state that confirm applies, and also resets the
	 * cancel button's text color to the accent.
	 */
	fun clean() {
		cancelBtnUI.enable()
		cancelBtnUI.setTextColor(ankoContext.ctx.getColorAccent())
		confirmBtnUI.enable()
		confirmBtnUI.unload()
		confirmBtnUI.setBg(ankoContext.ctx.getButtonAccent())
	}

	/**
	 * text is a string resource id, not literal text.
	 */
	fun setCancelText(text: Int) {
        cancelBtnUI.setText(text)
    }

}
