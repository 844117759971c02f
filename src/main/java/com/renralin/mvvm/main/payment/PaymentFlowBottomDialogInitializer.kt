package com.renralin.mvvm.main.payment

import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.payment.views.PaymentFlowBottomDialogUI
import com.renralin.mvvm.main.payment.views.PaymentStep
import com.renralin.mvvm.main.payment.views.TicketOpener
import org.jetbrains.anko.AnkoContext

/**
 * Builds PaymentFragment's payment-flow sheet the first time the fragment reads it; yields null
 * while the fragment has no context or view model. Each step of PaymentFlowBottomDialogUI is wired,
 * in the UI's parameter order, to the actions beside it
 * (ChooseTicketsAction ... PaymentResponseAction) and to the actions that reach the fragment
 * through this builder (PaymentFlowBottomDialogSetup / PaymentFlowDialogScope).
 */
class PaymentFlowBottomDialogInitializer(override val fragment: PaymentFragment) :
        Function0<BottomSheetDialog?>, PaymentFlowBottomDialogSetup, PaymentFlowDialogScope {

    override fun invoke(): BottomSheetDialog? {
        val context = fragment.context ?: return null
        val viewModel = fragment.viewModel ?: return null

        val bottomSheetDialog = BottomSheetDialog(context, R.style.TopRoundDialogTheme)
        // Light status bar icons over the sheet (the flag exists from API 23).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bottomSheetDialog.window?.decorView?.let {
                it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        fragment.paymentFlowBottomDialogUI = PaymentFlowBottomDialogUI(
                viewModel.preferencesHelper.getAppFeature(),
                ChooseTicketsAction(fragment, viewModel),
                CheckoutTransactionAction(this, viewModel),
                { paymentType: String, creditCard: String, method: String, isChecked: Boolean? ->
                    viewModel.setChecked(isChecked)
                    fragment.paymentType = paymentType
                    fragment.method = method
                    fragment.checkoutClick(creditCard, isChecked)
                },
                { fragment.paymentFlowBottomDialog?.cancel() },
                { email: String, phone: String, isTermsChecked: Boolean, paymentType: String ->
                    // Phone and e-mail are kept before the contacts are sent.
                    fragment.paymentFlowBottomDialogUI.startProcessingPayment()
                    fragment.paymentFlowBottomDialogUI.showPayment()
                    viewModel.mixpanelHelper.transaction_view_appeared()
                    viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PAYMENT, fragment.activity)
                    fragment.paymentType = paymentType
                    viewModel.preferencesHelper.saveContactPhone(phone)
                    viewModel.preferencesHelper.saveUserEmail(email)
                    viewModel.updateContacts(email, phone, isTermsChecked)
                },
                { _: String ->
                    // The state is set before cancel, so the dismiss listener opens the ticket.
                    fragment.paymentFlowBottomDialogUI.state = PaymentStep.ViewTicket
                    fragment.paymentFlowBottomDialog?.cancel()
                },
                {
                    fragment.paymentFlowBottomDialogUI.setParkingCancelText(R.string.Skip)
                    fragment.paymentFlowBottomDialogUI.startParkingEnable(viewModel.getCarNumber())
                    viewModel.mixpanelHelper.parking_view_appeared()
                },
                CancelableToggle(this),
                {
                    // Saved gift cards open the picker; otherwise the gift card entry dialog opens.
                    viewModel.checkoutTransactionValue?.let {
                        if (it.SavedGiftcards.isNotEmpty()) {
                            fragment.showSavedGiftcardsBottomDialog()
                        } else {
                            fragment.giftcardDialog?.show()
                            viewModel.mixpanelHelper.giftcard_view_appeared()
                            fragment.giftcardDialogUI?.firstInit()
                        }
                    }
                },
                ResetPaymentFlowAction(this, viewModel),
                ShowChangePaymentTypeAction(fragment, context, viewModel),
                SetFullscreenAction(fragment),
                PaymentLoadedAction(fragment),
                ParkingEnableCancelAction(fragment, viewModel),
                BookParkingAction(fragment, viewModel),
                ParkingDiscountNextAction(fragment, viewModel),
                ParkingNeverAskAgainAction(fragment, viewModel),
                PaymentResponseAction(fragment, viewModel),
                PaymentNeedHelpAction(this),
                PaymentCancelDialog(this, context),
                SaveCheckoutTransaction(viewModel),
                PaymentSuccessAction(this, viewModel),
                PureBuyTicketAction(viewModel),
                ContactInfoAction(this, viewModel),
                EnableParkingDiscountAction(viewModel),
                PaymentFailureAction(this, viewModel),
                CategoryCheckoutAction(this, viewModel),
                OpenUrlAction(viewModel))
        // The UI is stored on the fragment before the listeners below read its state.
        bottomSheetDialog.setContentView(
                fragment.paymentFlowBottomDialogUI.createView(AnkoContext.create(context)))

        bottomSheetDialog.setOnShowListener(PaymentDialogShowListener(this, viewModel))
        // Runs on a cancel (back, a tap outside), not on a plain dismiss: a transaction left in
        // seat choice or checkout is deleted.
        bottomSheetDialog.setOnCancelListener {
            when (fragment.paymentFlowBottomDialogUI.state) {
                PaymentStep.ChooseSeats, PaymentStep.Checkout -> {
                    val transactionId = fragment.paymentFlowBottomDialogUI.chooseSeatsUI.transactionId
                    if (transactionId.isNotEmpty()) {
                        viewModel.deleteTransaction(transactionId)
                    }
                }
                else -> {
                }
            }
        }
        // Runs on every close: back first, then the final step picks the follow-up.
        bottomSheetDialog.setOnDismissListener {
            viewModel.navigationController.goBack()
            when (fragment.paymentFlowBottomDialogUI.state) {
                PaymentStep.PaymentSuccess -> viewModel.navigationController.openAppRating("Purchase")
                PaymentStep.ViewTicket -> viewModel.ticket?.let { (fragment.targetFragment as? TicketOpener)?.openTicket(it) }
                PaymentStep.NeedHelp -> fragment.goToHelp("Payment failure")
                else -> {
                }
            }
        }
        return bottomSheetDialog
    }
}
