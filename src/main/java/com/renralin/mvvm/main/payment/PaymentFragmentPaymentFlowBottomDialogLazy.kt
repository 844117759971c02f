/*
 * Builds the bottom sheet dialog that hosts the payment flow for a PaymentFragment, returning null
 * when the fragment has no context or view model. Each step of the flow is wired as a lambda that
 * writes shared flags on the view model or fragment, then switches the UI step or closes the
 * dialog. The UI object is stored on the fragment before the dialog's cancel and dismiss listeners
 * run, because both listeners read its current step. Cancelling deletes a started transaction in
 * the seat and checkout steps. Every close then navigates back and may open a follow-up screen
 * chosen by the last step.
 */
package com.renralin.mvvm.main.payment

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.helpers.GAHelper
import com.renralin.model.CheckoutTransaction
import com.renralin.model.PostTicket
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.payment.views.PaymentFlowBottomDialogUI
import com.renralin.mvvm.main.payment.views.PaymentStep
import com.renralin.mvvm.main.payment.views.TicketOpener
import org.jetbrains.anko.AnkoContext

class PaymentFragmentPaymentFlowBottomDialogLazy(private val fragment: PaymentFragment) :
        Function0<BottomSheetDialog?> {

    /**
     * Each call creates a new dialog and replaces fragment.paymentFlowBottomDialogUI, so callers
     * should invoke it once per dialog they intend to show.
     */
    override fun invoke(): BottomSheetDialog? {

        // A detached fragment has no context, so no dialog is built and null is returned.
        val context = fragment.context ?: return null
        val viewModel = fragment.viewModel ?: return null

        val bottomSheetDialog = BottomSheetDialog(context, R.style.TopRoundDialogTheme)
        // The light status bar flag only exists from API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clear the light status bar flag on the dialog window
            bottomSheetDialog.window?.decorView?.let {
                var flag: Int = it.systemUiVisibility
                // ANDing with the inverted mask clears just that one bit and keeps every other
                // visibility flag as it was.
                flag = flag and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                it.systemUiVisibility = flag
            }
        }
        val mainActivity = fragment.activity as? MainActivity
        // Stays null when the host activity is not a MainActivity; the UI receives it as is.
        val appFeature = mainActivity?.viewModel?.appFeature

        // The Int argument is ignored; the ticket opens only if the target fragment implements
        // TicketOpener, otherwise the tap does nothing.
        val ticketClickCallback: (PostTicket, Int) -> Unit = { ticket, _ ->
            viewModel.mixpanelHelper.ticket_view_appeared()
            (fragment.targetFragment as? TicketOpener)?.openTicket(ticket)
        }
        val showSeatsCallback: (String) -> Unit = { transactionId ->
            viewModel.getSelectedSeats(transactionId)
            fragment.paymentFlowBottomDialogUI.state = PaymentStep.ChooseSeats
        }
        // Payment type and method are stored on the fragment before checkoutClick runs; the
        // checkbox value is also kept on the view model.
        val checkoutClickCallback: (String, String, String, Boolean?) -> Unit = { paymentType, creditCard,
                                                                                 method, isChecked ->
            viewModel.isChecked = isChecked
            fragment.paymentType = paymentType
            fragment.method = method
            fragment.checkoutClick(creditCard, isChecked)
        }
        // cancel, unlike dismiss, fires the cancel listener below (which may delete the
        // transaction) and then the dismiss listener.
        val firmaBileteClickCallback: () -> Unit = {
            fragment.paymentFlowBottomDialog?.cancel()
        }
        // Does nothing while checkoutTransactionValue is null; with one or more saved giftcards
        // the saved list opens, otherwise the entry dialog opens and is initialised.
        val pickGiftcardCallback: () -> Unit = {
            viewModel.checkoutTransactionValue?.let {
                if (it.savedGiftcards.isNotEmpty()) {
                    viewModel.giftcards
                    fragment.showSavedGiftcardsBottomDialog()
                } else {
                    fragment.giftcardDialog?.show()
                    viewModel.mixpanelHelper.giftcard_view_appeared()
                    fragment.giftcardDialogUI?.firstInit()
                }
            }
        }
        // The UI switches to the processing state first, then the phone and email are persisted
        // locally and sent with the terms flag via updateContacts.
        val createTransaction: (String, String, Boolean, String) -> Unit = { email, phone, isTermsChecked,
                                                                            paymentType ->
            fragment.paymentFlowBottomDialogUI.startProcessingPayment()
            fragment.paymentFlowBottomDialogUI.showPayment()
            viewModel.mixpanelHelper.transaction_view_appeared()
            viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PAYMENT,
                    fragment.activity as? Activity)
            fragment.paymentType = paymentType
            viewModel.preferencesHelper.saveContactPhone(phone)
            viewModel.preferencesHelper.saveUserEmail(email)
            viewModel.updateContacts(email, phone, isTermsChecked)
        }
        val showCinemaMapFromPaymentCallback: (String) -> Unit = { showId ->
            fragment.paymentFlowBottomDialogUI
                    .state = PaymentStep.ViewTicket
            fragment.paymentFlowBottomDialog?.cancel()
        }
        // Offers the parking step with the view model's current car number and relabels its cancel
        // action as Skip.
        val swipeParkingCallback: () -> Unit = {
            val carNumber = viewModel.carNumber
            fragment.paymentFlowBottomDialogUI
                    .parkingCancelText = R.string.Skip
            fragment.paymentFlowBottomDialogUI
                    .startParkingEnable(carNumber)
            viewModel.mixpanelHelper.parking_view_appeared()
        }
        // Lets the flow toggle whether back presses or outside taps may cancel the dialog, for
        // example during steps that must not be interrupted.
        val cancelableCallback: (Boolean) -> Unit = { isCancelable ->
            fragment.paymentFlowBottomDialog?.setCancelable(isCancelable)
        }
        // Resets the payment flags and restarts the flow with no argument; textfieldOpen below
        // does the same.
        val returnToCheckoutCallback: () -> Unit = {

            viewModel.isStartingPayment = true
            viewModel.isParkingChecked = false
            fragment.paymentFlow(null)
        }
        // isComingFrom records which callback closed the dialog, and transactionMessage carries
        // the success text for whatever reads it afterwards.
        val confirmPersonalCallback: () -> Unit = {
            viewModel.isTicketUserIdentity = true
            viewModel.isComingFrom = "confirmPersonalCallback"
            viewModel.transactionMessage =
                    context.resources.getString(R.string.PersonalCardSuccess)
            fragment.paymentFlowBottomDialog?.cancel()
        }
        val goToCategoriesCallback: () -> Unit = { fragment.paymentFlowBottomDialog?.cancel() }
        val downloadAndContinueClickCallback: () -> Unit = {
            fragment.prepareDownloadTextTicket()
        }
        // Uses dismiss rather than cancel, so the cancel listener's transaction deletion is
        // skipped; the view model is flagged instead.
        val unselectSeatsFromPaymentCallback: () -> Unit = { fragment.paymentFlowBottomDialog?.dismiss() ; viewModel.cancelTransaction = true }
        val confirmFirmaBileteClickCallback: (String) -> Unit = { categoryName ->
            viewModel.categoryName = categoryName
            viewModel.isComingFrom = "confirmFirmaBileteClickCallback"
            fragment.paymentFlowBottomDialog?.cancel()
        }
        val showCinemaMapCallback: () -> Unit = {
            viewModel.isSwipeToRightPermitted = true
            viewModel.isComingFrom = "showCinemaMapCallback"
            fragment.showSeats()

        }
        // With tickets to download the download step opens and reports their count, for example 3
        // tickets gives download_view_appeared(3); a null or empty list leads straight to the
        // ticket view.
        val paymentContinueClickCallback: () -> Unit = {
            val ticketsToDownload = viewModel.ticketsToDownload
            if (!ticketsToDownload.isNullOrEmpty()) {
                fragment.paymentFlowBottomDialogUI.state = PaymentStep.TicketDownload
                viewModel.ticketsToDownload?.size?.let {
                    viewModel.mixpanelHelper.download_view_appeared(
                            it)
                }
            } else {
                viewModel.mixpanelHelper.ticket_view_appeared()
                fragment.paymentFlowBottomDialogUI.state =
                        PaymentStep.ViewTicket
            }
        }
        // Both the rating submit and the decline close with dismiss, so no transaction is deleted
        // and only the dismiss listener runs.
        val submitRatingCallback: (String, String) -> Unit = { ratingService, ratingRestaurant ->
            viewModel.submitRating(ratingService, ratingRestaurant)
            fragment.paymentFlowBottomDialog?.dismiss()
        }
        val iDontWantToRateCallback: () -> Unit = {
            fragment.paymentFlowBottomDialog?.dismiss()
        }
        val checkoutTransactionCallback: (CheckoutTransaction) -> Unit = { checkoutTransaction ->
            viewModel.checkoutTransactionValue = checkoutTransaction
        }
        val textfieldOpen: () -> Unit = {

            viewModel.isStartingPayment = true
            viewModel.isParkingChecked = false

            fragment.paymentFlow(null)

        }
        val firmaBileteConfirmCallback: () -> Unit = {
            fragment.paymentFlowBottomDialog?.dismiss()
        }
        val changeShowCallback: () -> Unit = { viewModel.changeScreening = true }
        val openGPCinemaSelection: () -> Unit = {
            viewModel.isComingFrom = "fetchTicketsCallback"
            fragment.showSeats()
        }
        val swipeFromPageCallback: () -> Unit = { viewModel.isSwipeToRightPermitted = false }
        // Choosing a contact clears any previous paymentOrderId.
        val pickContactCallback: (String) -> Unit = { paymentType ->
            fragment.paymentType = paymentType
            viewModel.paymentOrderId = null
        }
        // Clears isStartingPayment before closing, so later code sees the payment as not started.
        val goToSwitchAreaCallback: () -> Unit = {
            viewModel.isStartingPayment = false
            fragment.paymentFlowBottomDialog?.dismiss()
        }
        val phoneChangedCallback: (String) -> Unit = { phone ->
            viewModel.phoneNumber = phone
        }

        // Arguments are positional and many share the type () -> Unit, so reordering them would
        // still compile but wire the wrong action to a button.
        fragment.paymentFlowBottomDialogUI =
                PaymentFlowBottomDialogUI(
                        appFeature,
                        ticketClickCallback,
                        showSeatsCallback,
                        checkoutClickCallback,
                        firmaBileteClickCallback,
                        createTransaction,
                        showCinemaMapFromPaymentCallback,
                        swipeParkingCallback,
                        cancelableCallback,
                        pickGiftcardCallback,
                        returnToCheckoutCallback,
                        confirmPersonalCallback,
                        goToCategoriesCallback,
                        downloadAndContinueClickCallback,
                        unselectSeatsFromPaymentCallback,
                        confirmFirmaBileteClickCallback,
                        showCinemaMapCallback,
                        paymentContinueClickCallback,
                        submitRatingCallback,
                        firmaBileteConfirmCallback,
                        iDontWantToRateCallback,
                        checkoutTransactionCallback,
                        textfieldOpen,
                        changeShowCallback,
                        openGPCinemaSelection,
                        swipeFromPageCallback,
                        pickContactCallback,
                        goToSwitchAreaCallback,
                        phoneChangedCallback
                )
        // The view is built from the UI just assigned to the fragment, so the listeners below read
        // the state of this same UI.
        bottomSheetDialog.setContentView(
                fragment.paymentFlowBottomDialogUI.createView(
                        AnkoContext.create(
                                context)))

        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener {
        })
        // Only the seat and checkout steps may hold an open transaction; an empty transactionId
        // means none was created, so nothing is deleted.
        bottomSheetDialog.setOnCancelListener { dialog ->
            when (fragment.paymentFlowBottomDialogUI.state) {
                PaymentStep.ChooseSeats, PaymentStep.Checkout -> {
                    val transactionId =
                            fragment.paymentFlowBottomDialogUI.chooseSeatsUI.transactionId
                    if (transactionId.isNotEmpty()) {
                        viewModel.deleteTransaction(transactionId)
                    }
                }
                else -> {
                }
            }
        }

        // Runs on every close, including after a cancel, so navigating back always happens before
        // any step-specific follow-up.
        bottomSheetDialog.setOnDismissListener {
            viewModel.navigationController.goBack()
            // The step at closing time picks the follow-up: success opens the rating prompt with
            // "Purchase", ViewTicket opens the view model's ticket, NeedHelp goes to help, and any
            // other step does nothing further.
            when (fragment.paymentFlowBottomDialogUI.state) {
                PaymentStep.PaymentSuccess -> {
                    viewModel.navigationController.openAppRating("Purchase")
                }
                PaymentStep.ViewTicket -> {
                    (fragment.targetFragment as? TicketOpener)?.openTicket(viewModel.ticket)
                }
                PaymentStep.NeedHelp -> {
                    fragment.goToHelp("Payment failure")
                }
                else -> {
                }
            }
        }

        // The dialog is returned unshown; the caller decides when to display it.
        return bottomSheetDialog
    }

}
