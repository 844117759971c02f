/*
 * Closes the given bottom sheet dialog when invoked, without running any other action; it can be
 * passed wherever a no-argument callback is expected.
 */
package com.renralin.mvvm.main.payment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.model.Category

class FirmaBileteCancelAction(private val dialog: BottomSheetDialog,
                                                  private val viewModel: PaymentViewModel,
                                                  private val category: Category): Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
    }

}
