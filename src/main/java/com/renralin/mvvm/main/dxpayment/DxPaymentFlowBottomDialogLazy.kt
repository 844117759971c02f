/*
 * Lazily creates the bottom sheet for the payment flow and wires it to the fragment and its view
 * model. invoke builds the sheet, creates the flow UI and stores it on the fragment, then makes
 * that UI's view the sheet's content. The UI's callbacks read the fragment's dialog and UI fields
 * when they run, not when they are built, so they act on whatever sheet the fragment holds at that
 * moment. The UI's state is shared with the dismiss listener, which uses the final step to decide
 * where to go after the sheet closes.
 */
package com.renralin.mvvm.main.dxpayment

import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.mvvm.main.payment.views.DxPaymentFlowBottomDialogUI
import com.renralin.mvvm.main.payment.views.PaymentStep
import com.renralin.mvvm.main.payment.views.TicketOpener
import org.jetbrains.anko.AnkoContext

// Builds the payment flow bottom sheet; yields null while the fragment has no context or view model.
internal class DxPaymentFlowBottomDialogLazy(
        private val fragment: DxPaymentFragment) : Function0<BottomSheetDialog?> {

    override fun invoke(): BottomSheetDialog? {
        val context = fragment.context ?: return null
        val viewModel = fragment.viewModel ?: return null

        return BottomSheetDialog(context, R.style.TopRoundDialogTheme)
                .apply {
                    // Clears only the light status bar bit and keeps every other visibility flag,
                    // so the status bar icons draw in their light form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window?.decorView?.let {
                            it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window?.decorView?.let {
                            it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }

                    // The UI is stored on the fragment before its view is created, because the
                    // callbacks and the dismiss listener reach it through the fragment.
                    fragment.dxPaymentFlowBottomDialogUI = DxPaymentFlowBottomDialogUI(
                            setCancelable = {
                                fragment.dxPaymentFlowBottomDialog?.setCancelable(it)
                            },
                            whenPress_x_onPrimaryButton = {
                                val state = fragment.dxPaymentFlowBottomDialogUI?.state ?: PaymentStep.None

                                fragment.dxPaymentFlowBottomDialog?.cancel()
                                viewModel.mixpanelHelper
                                        .tickets_order_close_pressed(state.type)
                            },
                            expandDialog = {
                                fragment.behavior?.peekHeight = 2800
                            },
                            whenPress_x_onNeedHelp = {
                                fragment.dxPaymentFlowBottomDialogUI?.startPaymentFailureDx(it)
                            },
                            onBackFromNeedHelpScreen = {
                                viewModel.backFromDx()
                            },
                            invoke_paidDx = { receipt, canITouch ->
                                viewModel.canITouch = canITouch
                                viewModel.paidDx(receipt)
                            },
                            invoke_need_help = {
                                if (fragment.dxPaymentFlowBottomDialog != null && fragment.dxPaymentFlowBottomDialog!!.isShowing) {
                                    // The state is set before cancelling because cancel also
                                    // dismisses the sheet, and the dismiss listener then reads
                                    // ViewTicket and opens the ticket.
                                    fragment.dxPaymentFlowBottomDialogUI?.state = PaymentStep.ViewTicket
                                    fragment.dxPaymentFlowBottomDialog?.cancel()
                                }
                            },
                            invoke_close_app = { },
                            invoke_cancelDx = { viewModel.cancelDx() },
                            invoke_contact_support = { },
                            postNeedHelp = { receiptId ->
                                val canISend: Boolean =
                                        when {
                                            // With no arguments the request may always be sent;
                                            // otherwise the NEED_HAVE_RESPONSE flag decides, and
                                            // it defaults to true when the key is absent.
                                            fragment.arguments == null -> true
                                            else -> if (!fragment.requireArguments().containsKey(FragmentArgumentKeys.NEED_HAVE_RESPONSE)) true else fragment.requireArguments().getBoolean(FragmentArgumentKeys.NEED_HAVE_RESPONSE)
                                        }

                                viewModel.postNeedHelpDx(canISend, receiptId)
                            })

                    // The content view is set only when the UI exists; a null UI leaves the sheet
                    // with no content.
                    fragment.dxPaymentFlowBottomDialogUI?.createView(AnkoContext.create(context, false))?.let {
                        setContentView(it)
                    }

                    setOnShowListener(DxPaymentFlowBottomDialogOnShowListener(this@DxPaymentFlowBottomDialogLazy, viewModel))

                    // Nothing extra happens on cancel, because cancelling also triggers the
                    // dismiss listener below, which holds all the close handling.
                    setOnCancelListener { }

                    setOnDismissListener {
                        // Every dismissal first navigates back, whatever step the flow reached.
                        viewModel.navigationController.goBack()

                        // The last UI state picks the follow-up step: ViewTicket opens the ticket
                        // if the target fragment is a TicketOpener, NeedHelp opens help, and any
                        // other state stops after going back.
                        when (fragment.dxPaymentFlowBottomDialogUI?.state) {
                            PaymentStep.ViewTicket -> (fragment.targetFragment as? TicketOpener)?.openTicket(viewModel.ticket)
                            PaymentStep.NeedHelp -> fragment.goToHelp("Payment failure", true)
                            else -> {
                            }
                        }
                    }
                }

    }

}
