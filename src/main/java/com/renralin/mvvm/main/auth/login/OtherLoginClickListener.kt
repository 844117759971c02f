/*
 * Opens a bottom sheet of alternative login options when a view is clicked. The options come from
 * the remote config's comma-separated login method order, minus its first entry. Each remaining
 * entry becomes a tappable row, with a thin divider between rows. Two shared Ref.BooleanRef flags
 * act as one-second tap locks. isTouchOuter keeps the sheet from opening twice. isTouch is passed
 * to every row handler, so only one row action can start per second. Rows either go to a
 * LoginOption*Click handler or call the fragment's viewModel directly, and then dismiss the sheet.
 */
package com.renralin.mvvm.main.auth.login

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.databinding.BottomDialogOtherLoginBinding
import com.renralin.databinding.FragmentLoginBinding
import com.renralin.extentions.getPx
import com.renralin.extentions.selectable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.setBackgroundColorResource

/**
 * The deprecation suppression covers the systemUiVisibility calls below. Both flags are mutable
 * boxes owned by the caller, so the resets made here are visible to every other holder of the same
 * Ref.
 */
@Suppress("DEPRECATION")
class OtherLoginClickListener(
    private val isTouchOuter: Ref.BooleanRef,
    private val ctx: Context,
    private val isTouch: Ref.BooleanRef,
    private val fragment: LoginFragment,
    private val binding: FragmentLoginBinding
) : View.OnClickListener {
    /**
     * Does nothing while isTouchOuter is set. Otherwise it builds a new BottomSheetDialog, fills
     * it with rows, and shows it.
     */
    override fun onClick(view: View?) {
        // Setting the flag before any other work makes a second tap within the next second a
        // no-op, so two sheets cannot stack.
        if (!isTouchOuter.element) {
            isTouchOuter.element = true

            // The unlock runs on the main thread after 1000 ms whether or not the sheet is still
            // open. It is not tied to the sheet's lifetime.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                isTouchOuter.element = false
            }

            // A fresh dialog and binding are built on every accepted click, so no rows or
            // listeners carry over from an earlier sheet.
            val dialog = BottomSheetDialog(ctx, R.style.LoginDialogTheme)
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23. Clearing just that bit
            // keeps every other visibility flag and makes the status bar icons draw light instead
            // of dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialog.window?.let { window ->
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            // Both listeners are attached before show(), so they also apply when a row handler
            // calls dismiss().
            dialog.setOnCancelListener(CancelListener)
            dialog.setOnDismissListener(LoginDismissListener)
            // The layout is inflated with no parent and is not attached, because its root is
            // handed to the dialog later through setContentView.
            val dialogBinding: BottomDialogOtherLoginBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(ctx),
                    R.layout.bottom_dialog_other_login,
                    null,
                    false
                )
            fragment.setBgColor(dialogBinding)

            // actionText is prefixed to every row label except the guest row.
            val actionText = fragment.remoteConfigHelper.loginActionText
            // Entries are trimmed, so "google, email ,phone" gives [google, email, phone].
            val sort: List<String> =
                fragment.remoteConfigHelper.loginMethodsSort.split(",").map { it.trim() }
            // The first configured method is left out of this sheet. For example, [google,
            // facebook, email] leaves [facebook, email]. split always returns at least one
            // element, so an empty config string gives [""] and an empty list here.
            val list = sort.subList(1, sort.size)

            // Clearing first means the container holds only the rows built below, in config order.
            dialogBinding.container.removeAllViews()
            for (i in list.indices) {
                // Names with no matching branch add no row, but they still count for the divider
                // check below.
                when (list[i]) {
                    "google" -> {
                        dialogBinding.container.apply {
                            addView(TextView(context).apply {
                                // Every row is full width and 56.getPx() tall, with 20.getPx()
                                // side padding and the icon at the start edge.
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    56.getPx()
                                )
                                text = "$actionText ${resources.getString(R.string.Use_Google_account)}"
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                setPadding(20.getPx(), 0, 20.getPx(), 0)
                                selectable()
                                setBackgroundResource(R.color.white)
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_google_24,
                                    0,
                                    0,
                                    0
                                )
                                // Drawable.setTint needs API 21. Index 0 is the start drawable set
                                // just above.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    compoundDrawables[0].setTint(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.black
                                        )
                                    )
                                compoundDrawablePadding = 16.getPx()
                                // Each row handler gets a new LoginOptionTouchLock, but every one
                                // wraps the same isTouch flag, so all rows share one lock. The
                                // dialog is passed in along with the binding, actionText and list.
                                setOnClickListener(
                                    LoginOptionGoogleClick(
                                        LoginOptionTouchLock(isTouch, fragment),
                                        dialogBinding,
                                        actionText,
                                        dialog,
                                        list
                                    )
                                )
                            })
                        }
                    }
                    "facebook" -> {
                        dialogBinding.container.apply {
                            addView(TextView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    56.getPx()
                                )
                                text = "$actionText ${resources.getString(R.string.Use_Facebook_account)}"
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                setPadding(20.getPx(), 0, 20.getPx(), 0)
                                selectable()
                                setBackgroundResource(R.color.white)
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black
                                    )
                                )
                                // Unlike the other rows, the Facebook icon is never tinted, so it
                                // keeps the drawable's own colours.
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_fbook,
                                    0,
                                    0,
                                    0
                                )
                                compoundDrawablePadding = 16.getPx()
                                setOnClickListener(
                                    LoginOptionFacebookClick(
                                        LoginOptionTouchLock(isTouch, fragment),
                                        dialogBinding,
                                        actionText,
                                        dialog,
                                        list
                                    )
                                )
                            })
                        }
                    }
                    "email" -> {
                        dialogBinding.container.apply {
                            addView(TextView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    56.getPx()
                                )
                                text = "$actionText ${resources.getString(R.string.Use_Email)}"
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                setPadding(20.getPx(), 0, 20.getPx(), 0)
                                selectable()
                                setBackgroundResource(R.color.white)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_email_black_24dp,
                                    0,
                                    0,
                                    0
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    compoundDrawables[0].setTint(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.black
                                        )
                                    )
                                compoundDrawablePadding = 16.getPx()
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black
                                    )
                                )
                                // This inline handler uses the same lock as the handler classes. A
                                // tap is ignored while isTouch is set, and isTouch is cleared one
                                // second later on the main thread.
                                setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        if (!isTouch.element) {
                                            isTouch.element = true
                                            GlobalScope.launch(Dispatchers.Main) {
                                                delay(1000)
                                                isTouch.element = false
                                            }
                                            // If viewModel is null, nothing navigates,
                                            // but the dialog is still dismissed.
                                            fragment.viewModel?.goToSignUp()
                                            dialog.dismiss()
                                        }
                                    }

                                })
                            })
                        }
                    }
                    "phone" -> {
                        dialogBinding.container.apply {
                            addView(TextView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    56.getPx()
                                )
                                text = "$actionText ${resources.getString(R.string.Use_phone)}"
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                setBackgroundResource(R.color.white)
                                setPadding(20.getPx(), 0, 20.getPx(), 0)
                                selectable()
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_smartphone_black_24dp,
                                    0,
                                    0,
                                    0
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    compoundDrawables[0].setTint(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.black
                                        )
                                    )
                                compoundDrawablePadding = 16.getPx()
                                // Same constructor shape as the Google and Facebook rows. The list
                                // passed here is the config order without its first entry.
                                setOnClickListener(
                                    LoginOptionPhoneClick(
                                        LoginOptionTouchLock(isTouch, fragment),
                                        dialogBinding, actionText, dialog, list
                                    )
                                )
                            })
                        }
                    }
                    "guest" -> {
                        dialogBinding.container.apply {
                            addView(TextView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    56.getPx()
                                )
                                // The guest label is a fixed string with no actionText prefix.
                                text = resources.getString(R.string.Try_as_guest)
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                setPadding(20.getPx(), 0, 20.getPx(), 0)
                                selectable()
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_person_black_24dp,
                                    0,
                                    0,
                                    0
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    compoundDrawables[0].setTint(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.black
                                        )
                                    )
                                compoundDrawablePadding = 16.getPx()
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black
                                    )
                                )
                                setBackgroundResource(R.color.white)
                                // Same lock pattern as the email row, but it calls returnAsGuest
                                // instead of goToSignUp.
                                setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        if (!isTouch.element) {
                                            isTouch.element = true
                                            GlobalScope.launch(Dispatchers.Main) {
                                                delay(1000)
                                                isTouch.element = false
                                            }
                                            // As with the email row, a null viewModel means no
                                            // action runs, but the sheet still closes.
                                            fragment.viewModel?.returnAsGuest()
                                            dialog.dismiss()
                                        }
                                    }

                                })
                            })
                        }
                    }
                }
                // A divider follows every entry except the last, including unmatched names. For
                // [facebook, email], i=0 adds a divider and i=1 does not, giving row, line, row.
                if (i != list.size - 1) dialogBinding.container.apply {
                    addView(View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1.getPx()
                        )
                        // The divider is 1.getPx() high and filled with the decor colour.
                        setBackgroundColorResource(R.color.decor)
                    })
                }
            }

            // Content is set only after all rows and dividers exist, and show() comes last, so the
            // sheet appears fully built.
            dialog.setContentView(dialogBinding.root)
            dialog.show()
        }
    }
}
