/*
 * Builds a scrollable bottom-dialog list with one row per saved gift card, a 1dp divider after
 * each, and a final row for adding a new card. createView must run before bind, showError or
 * hideLoading, because those methods work on the card rows it records by Id. bind later fills in
 * amounts, and hideLoading stops the spinners. A shared isLoad flag lets only the first tap on any
 * row fire its callback, and nothing in this class resets it.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.View

import com.renralin.R
import com.renralin.extentions.getString
import com.renralin.model.SavedGiftcard
import com.renralin.views.PaymentHeaderUI
import com.renralin.views.SavedGiftcardBottomDialogItem

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class SavedGiftcardsBottomDialogUI(val savedGiftcards: List<SavedGiftcard> = listOf(),
                                   val addNewGiftcard: () -> Unit,
                                   val clickSavedGiftcard: (Long, String) -> Unit) : AnkoComponent<Context> {

    private lateinit var ankoContext: AnkoContext<Context>

    var isLoad: Boolean = false

    /**
     * Maps each card Id to its row. It is filled only in createView, so until then bind, showError
     * and hideLoading do nothing.
     */
    private var giftcardViews: MutableMap<Long, View> = mutableMapOf()

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        ankoContext = ui
        nestedScrollView {
            verticalLayout {
                val header = PaymentHeaderUI(getString(R.string.page_title_select_giftcard),
                        false,
                        true,
                        {},
                        R.drawable.ic_close,
                        -1).createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)))
                AnkoInternals.addView(this, header)

                // distinctBy keeps the first card for each Id, so two entries with Id 5 give one
                // row, matching the one-view-per-key map.
                savedGiftcards.distinctBy { it.Id }.forEach { giftcard ->
                    val giftcardView = ankoView({ SavedGiftcardBottomDialogItem(it) }, theme = 0) {
                        this.name = giftcard.Name
                        // A null Amount is stored as -1f, and each card row starts with its
                        // spinner showing until hideLoading runs.
                        this.amount = giftcard.Amount ?: -1f

                        showProgress()

                        onClick {
                            // The flag is shared with the new-card row, so after one tap further
                            // taps on any row are ignored.
                            if (!isLoad) {
                                isLoad = true
                                hideAmountView()
                                showProgress()
                                clickSavedGiftcard(giftcard.Id, giftcard.Name)
                            }
                        }
                    }
                    // Only card rows are stored here, so the casts in the methods below always see
                    // SavedGiftcardBottomDialogItem.
                    giftcardViews[giftcard.Id] = giftcardView

                    giftcardView.lparams(matchParent, wrapContent)
                    view {
                        backgroundColorResource = R.color.decor
                    }.lparams(matchParent, dip(1))
                }

                // This row is not in giftcardViews, so showError and hideLoading never touch it.
                ankoView({ SavedGiftcardBottomDialogItem(it) }, theme = 0) {
                    this.nameResource = R.string.new_card_voucher
                    this.hideProgress()
                    this.hideError()

                    onClick {
                        if (!isLoad) {
                            isLoad = true
                            addNewGiftcard()
                        }
                    }
                }.lparams(matchParent, wrapContent)
            }
        }
    }

    fun bind(savedGiftcards: List<SavedGiftcard>) {
        savedGiftcards
                .distinctBy { it.Id }
                .let { uniqueSavedGiftcards ->
                    giftcardViews.forEach {
                        // Rows are matched to incoming cards by Id. A row with no match, or whose
                        // match has a null Amount, keeps its amount, and incoming cards without a
                        // row are ignored.
                        val loadedGiftcard = uniqueSavedGiftcards.firstOrNull { giftcard -> it.key == giftcard.Id }
                        loadedGiftcard?.let { loadedGiftcard ->
                            loadedGiftcard.Amount?.let { amount ->
                                (it.value as SavedGiftcardBottomDialogItem).amount = amount
                            }
                        }
                    }
                }
    }

    /**
     * Only card rows are marked; the new-card row is unaffected.
     */
    fun showError() {
        giftcardViews.forEach {
            (it.value as SavedGiftcardBottomDialogItem).showError()
        }
    }

    /**
     * Also brings back the amount view that a tapped row hid when it was clicked.
     */
    fun hideLoading() {
        giftcardViews.forEach {
            (it.value as SavedGiftcardBottomDialogItem).apply {
                this.hideProgress()
                this.showAmountView()
            }
        }
    }

}
