/*
 * Handles the Google option in the other-login bottom sheet. A tap calls goToGoogle on the
 * fragment's view model, dismisses the sheet, and locks the owner's isTouch flag for one second.
 */
package com.renralin.mvvm.main.auth.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.databinding.BottomDialogOtherLoginBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LoginOptionGoogleClick(
    private val owner: LoginOptionTouchLock,
    private val otherBinding: BottomDialogOtherLoginBinding,
    private val loginActionText: String,
    private val dialog: BottomSheetDialog,
    private val loginTypeArray: List<String>
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Only the first tap in each one-second window gets through; later taps find isTouch true.
        if (!owner.isTouch) {
            owner.isTouch = true
            // Clearing the flag on Main keeps it on the click thread and unlocks the options after
            // 1000 ms.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                owner.isTouch = false
            }
            // A null viewModel skips the call, but the dismiss and the lock still happen.
            owner.fragment.viewModel?.goToGoogle()
            dialog.dismiss()
        }
    }

}
