/*
 * Shows an explanatory alert when the save-card switch is turned off, using title and message text
 * from RemoteConfigHelper. The dialog appears only when the message is non-empty; an empty title
 * just leaves the title out. Before showing it, the listener records a hint-view event through the
 * application's mixpanelHelper. If the switch's context is a MainActivity, it also sends a screen
 * view through that activity's gaHelper.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.setTextColorAccent
import org.jetbrains.anko.AnkoContext

class SavecardHintCheckedListener (private val switchCompat: SwitchCompat, private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Turning the switch on does nothing; the hint applies only to opting out.
        if (!isChecked) {
            val renraLin: RenraLin = ankoContext.ctx.applicationContext as RenraLin
            val remoteConfigHelper: RemoteConfigHelper = RemoteConfigHelper(renraLin)
            val title: String = remoteConfigHelper.textSavecardHintTitle
            val message: String = remoteConfigHelper.textSavecardHintMessage
            if (message.isNotEmpty()) {
                (context.applicationContext as? RenraLin)?.mixpanelHelper?.Save_credit_card_hint_view_appeared()
                (context as? MainActivity)?.let { it.gaHelper.sendScreenView(GAHelper.GAEventType.Save_credit_card_hint, it) }
                // The dialog is built on ankoContext's context, while the tracking calls above use
                // the switch's context.
                val alertDialog = AlertDialog.Builder(ankoContext.ctx)
                if (title.isNotEmpty()) alertDialog.setTitle(title)
                alertDialog.setMessage(message)
                alertDialog.setNegativeButton(R.string.close, CloseDialogListener)
                alertDialog.create()
                val dialog: AlertDialog = alertDialog.show()
                // This is called after show(), because an AlertDialog's buttons and views exist
                // only once the dialog is shown.
                dialog.setTextColorAccent()
            }
        }
    }

    /**
     * It is read from the switch on each access rather than from ankoContext, and only the
     * tracking calls use it.
     */
    private val context: Context
        get() = switchCompat.context
}
