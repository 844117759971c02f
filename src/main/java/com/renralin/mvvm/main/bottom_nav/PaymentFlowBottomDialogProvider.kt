/*
 * Builds the bottom sheet dialog that shows the payment screen, and links each of that screen's
 * callbacks to the view model or navigation controller of the given BottomNavFragmentUI. The
 * provider is a function type, so every invoke makes a new dialog. The new
 * PaymentFlowBottomDialogUI is stored on the UI object, so other code can reach the payment view
 * that is on screen.
 */
package com.renralin.mvvm.main.bottom_nav

import android.os.Build
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.mvvm.main.payment.views.PaymentFlowBottomDialogUI

import org.jetbrains.anko.AnkoContext

/**
 * Создаёт нижний диалог с экраном оплаты
 */
internal class PaymentFlowBottomDialogProvider(private val ui: BottomNavFragmentUI) :
    () -> BottomSheetDialog, PaymentFlowBottomDialogHost {
    override val bottomNavUi get() = ui

    override fun invoke() = ui.ankoContext.ctx.let { ctx ->
        val dialog = BottomSheetDialog(ctx, R.style.TopRoundDialogTheme).apply {
            // Clearing the light-status-bar flag asks for light status bar icons. If the window is
            // still null, the step is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window?.let {
                    it.decorView.systemUiVisibility =
                        it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            // The app feature is read from shared preferences only when the dialog is built, so a
            // later change does not show in a dialog that is already open.
            val appFeature = ui.viewModel.sharedPreferencesHelper.getAppFeature()
            // Close, background tap, success and loading timeout all call dismiss(), not cancel(),
            // so the cancel listener below does not run for them. The two update-buttons actions
            // pass different source strings to tell their callers apart.
            val subscriptionScreenUI = PaymentFlowBottomDialogUI(
                appFeature,
                closeAction = {
                    dismiss()
                },
                onPaymentButtonClickAction = {
                    ui.viewModel.onBuyClicked(it)
                },
                updateButtonsAction = {
                    ui.viewModel.updateBuyButtons("PaymentFlowBottomDialogUI updateButtonsAction")
                },
                onTermsConditionsClickAction = {
                    ui.viewModel.onEULAButtonClicked(it)
                },
                onPrivacyClickAction = {
                    ui.viewModel.onPrivacyButtonClicked(it)
                },
                onTermsOfPaymentClickAction = {
                    ui.viewModel.onTermsOfPaymentButtonClicked(it)
                },

                onWaitUpdateDataAction = {
                    ui.viewModel.navigationController.setPaymentScreenForLoadedItem(true)
                },
                onStartWorkWithUserDataAction = {
                    ui.viewModel.navigationController.workWithSubscription()
                },
                onFinishInitialingModuleAction = {
                    ui.viewModel.navigationController.setPaymentScreenForLoadedItem(it)
                },

                onBackgroundButtonClick = {
                    dismiss()
                },
                onRestoreClickAction = {
                    ui.viewModel.onRestoreClicked()
                },
                onRetryAction = {
                    ui.viewModel.updateBuyButtons("PaymentFlowBottomDialogUI onRetryAction")
                },
                onSupportClickAction = {
                    ui.viewModel.onSupportClicked()
                },
                onSuccessAction = {
                    dismiss()
                },
                onLoadingTimeoutAction = {
                    dismiss()
                }
            )

            // The screen is stored before createView. If createView gives null, the dialog is left
            // without content.
            ui.paymentFlowBottomDialogUI = subscriptionScreenUI
            ui.paymentFlowBottomDialogUI?.createView(AnkoContext.create(ui.ankoContext.ctx))?.let {
                setContentView(it)
            }

            // Runs on every show of this dialog.
            setOnShowListener { ui.viewModel.ouPlacementShow("PaymentFlowBottomDialogUI") }

            // Only a cancel (for example the back key or a tap outside the sheet) reaches the
            // screen controller. The dismiss() calls above do not.
            setOnCancelListener { ui.viewModel.screenControllerUseCase.dismiss("cancel") }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window?.let {
                    it.decorView.systemUiVisibility =
                        it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
        return@let dialog
    }
}
