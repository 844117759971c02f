/*
 * Completes the code entry step: the codes from the sheet are kept on the view model, then sent
 * with the current transaction id as a request to apply them.
 */
package com.renralin.mvvm.main.payment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.model.Category
import com.renralin.model.UseExternalCardsRequest

class FirmaBileteNextAction(private val dialog: BottomSheetDialog,
                                                  private val viewModel: PaymentViewModel,
                                                  private val category: Category): Function1<List<String>, Unit> {

    /**
     * Stores the entered codes and category name, then requests use of those codes for the current
     * transaction.
     */
    override fun invoke(it: List<String>) {
        viewModel.codes = it
        viewModel.categoryName = category.Name

        // The request's category name is read from viewModel.category, not from the constructor's
        // category; a null there is sent as an empty string.
        val useExternalCardsRequest = UseExternalCardsRequest(
                viewModel.transactionId,
                viewModel.category?.Name.orEmpty(),
                it
        )
        viewModel.useExternalCards(useExternalCardsRequest)
    }

}
