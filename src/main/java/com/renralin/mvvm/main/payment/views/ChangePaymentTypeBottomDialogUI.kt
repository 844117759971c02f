/*
 * Builds the payment-type picker as a vertical list: a header, then a Vipps row, a saved-card row
 * and a new-card row. Each row's click records a type string, unchecks all three rows, checks the
 * clicked row and calls the matching constructor callback. createView must run before any other
 * method, because the rows and views are lateinit fields that only it assigns. The host uses the
 * remaining methods to set the saved card's label, hide or show rows, and pre-select a row.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.View

import com.renralin.R
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.views.BottomDialogItemStandartView
import com.renralin.views.PaymentHeaderUI

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.verticalLayout

class ChangePaymentTypeBottomDialogUI(private val vippsClick: () -> Unit,
                                      private val saveCardClick: (String) -> Unit,
                                      private val newCardClick: () -> Unit) : AnkoComponent<Context> {

    private var ankoContext: AnkoContext<*>? = null

    private lateinit var vippsUI: BottomDialogItemStandartView
    private lateinit var cardNamberUI: BottomDialogItemStandartView
    private lateinit var newCardUI: BottomDialogItemStandartView

    private lateinit var cardNamber : String
    private lateinit var vippsView : View
    private lateinit var cardNamberView : View

    /**
     * Holds the empty string until a row is clicked, then holds "vipps", "savecard" or "nets".
     */
    var type : String = ""
    override fun createView(ui: AnkoContext<Context>): View {
        ankoContext = ui
        return with(ui) {
            verticalLayout {
                val header = PaymentHeaderUI(getString(R.string.page_title_select_payment_type), false, true, {}, R.drawable.ic_close, -1)
                // The header's view is built in a context wrapped from this layout and added as
                // the list's first child.
                AnkoInternals.addView(this, header.createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))))

                val vippsItem = BottomDialogItemStandartView(R.drawable.ic_action_vipps_white, "Vipps", true,
                        {

                            type = "vipps"
                            unselecteAll()
                            vippsUI.check()
                            vippsClick()

                        })
                // The item and its view are kept so that later calls can check, relabel, hide or
                // show that row.
                vippsItem.createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))).apply {
                    vippsUI = vippsItem
                    AnkoInternals.addView(this@verticalLayout, this)
                    vippsView = this
                }


                val cardItem = BottomDialogItemStandartView(R.drawable.ic_credit_card_black_24dp, "", true,
                        {

                            type = "savecard"
                            unselecteAll()
                            cardNamberUI.check()
                            // This throws UninitializedPropertyAccessException if changeCardNamber
                            // has not been called before the saved-card row is clicked.
                            saveCardClick(cardNamber)

                        })
                cardItem.createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))).apply {
                    cardNamberUI = cardItem
                    AnkoInternals.addView(this@verticalLayout, this)
                    cardNamberView = this

                }


                val newCardItem = BottomDialogItemStandartView(R.drawable.ic_add_circle_outline_black_24dp, getString(R.string.new_card), true,
                        {
                            type = "nets"
                            unselecteAll()
                            newCardUI.check()
                            newCardClick()

                        })
                // The new-card view is not stored, so no method can hide or show this row.
                newCardItem.createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))).apply {
                    newCardUI = newCardItem
                    AnkoInternals.addView(this@verticalLayout, this)

                }
            }
        }
    }

    fun unselecteAll(){
        vippsUI.uncheck()
        cardNamberUI.uncheck()
        newCardUI.uncheck()
    }

    /**
     * For example, type "Visa" and number "1234" label the row "Visa 1234", but only "1234" is
     * kept and passed to saveCardClick.
     */
    fun changeCardNamber(type : String, number : String){
        val card : String = type + " "  + number
        cardNamber = number
        cardNamberUI.setText(card)
    }

    fun hideCardNamber(){
        cardNamberView.gone()
    }
    fun hideVipps(){
        vippsView.gone()
    }
    fun showVipps(){
        vippsView.visible()
    }
    fun showCardNamber(){
        cardNamberView.visible()
    }
    /**
     * The empty string checks the new-card row, "vipps" checks the Vipps row, and "nets" checks
     * the saved-card row. Any other text leaves every row as it is.
     */
    fun checkPayment(text : String){
        when(text){
            "" -> { cardNamberUI.uncheck() ; newCardUI.check() ; vippsUI.uncheck() }
            "vipps" -> { cardNamberUI.uncheck() ; newCardUI.uncheck() ; vippsUI.check() }
            "nets" -> { cardNamberUI.check() ; newCardUI.uncheck() ; vippsUI.uncheck() }
        }
    }

}
