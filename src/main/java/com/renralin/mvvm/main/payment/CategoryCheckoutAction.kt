/*
 * Picks the next checkout step: a category that still needs an external-card step gets its own
 * dialog and is stored on the view model, and otherwise checkout goes on directly.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.Category

class CategoryCheckoutAction(
    private val setup: PaymentFlowBottomDialogSetup,
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        // First external-card category that is not fully paid yet
        var category: Category? = null
        val categories = viewModel.checkoutTransactionValue?.Categories
        if (categories != null) {
            for (cat in categories) {
                // Only the first match is taken; for example, Paid 1 of Count 2 matches, while
                // Paid 2 of 2 does not.
                if (cat.IsExternalCard && cat.Paid != cat.Count) {
                    category = cat
                    break
                }
            }
        }
        if (category != null) {
            viewModel.category = category
            setup.fragment.showFirmaBileteDialog(category)
        } else {
            setup.fragment.checkoutClick("")
        }
    }
}
