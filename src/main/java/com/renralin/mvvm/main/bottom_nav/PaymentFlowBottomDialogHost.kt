package com.renralin.mvvm.main.bottom_nav

/**
 * The bottom navigation's payment-flow dialog builder (PaymentFlowBottomDialogProvider) as the
 * sheet's callbacks see it (NeverAskAgainAction, NotThisTimeAction, PaymentCancelDialogAction,
 * PaymentFailureAction): the BottomNavFragmentUI whose dialog, view model and context they use.
 */
interface PaymentFlowBottomDialogHost {
    val bottomNavUi: BottomNavFragmentUI
}
