/*
 * Builds, with Anko, one section of a list screen: a card holding a header of prefix, title and
 * subtitle, an optional label at the top right, a nested RecyclerView of child rows fed by
 * ListItemAdapter, a divider and an action button. createView must run before bind, because bind
 * writes through the lateinit view references that createView captures. bind stores the current
 * TrendingItem and position, and the click handlers read them at tap time. Taps on the card, the
 * button and the nested rows share one debounce flag, UniversalAdapter.isTouch, and also set
 * UniversalAdapter.isLoad. Each tap either opens the item's link through openUrl or reports it
 * through itemClick.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.bold
import com.renralin.extentions.cardStyle
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getPx
import com.renralin.extentions.gone
import com.renralin.extentions.margin
import com.renralin.extentions.selectable
import com.renralin.extentions.show
import com.renralin.extentions.timeout
import com.renralin.extentions.cardCustomView
import com.renralin.model.TrendingItem
import com.renralin.mvvm.main.bottom_nav.home.ListItemAdapter
import com.renralin.views.card.CardCustomView

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.button
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * itemClick receives the clicked object and the section index. For the section's own card or
 * button it also gets this ListUI and a fresh random UUID string as trName. For nested rows it
 * gets null, the adapter's trName and the row's posInner. isPerformanceEnable is only forwarded to
 * ListItemAdapter.
 */
class ListUI(
    private val itemClick: (`object`: Any, itemUI: AnkoComponent<in ViewGroup>?, trName: String, pos: Int, posInner: Int, binding: ViewDataBinding?) -> Unit,
    private val openUrl: (url: String?) -> Unit,
    private var isPerformanceEnable: Boolean = false
) : AnkoComponent<ViewGroup> {

    /**
     * Stays -1 until bind runs; after that it is passed as pos on every itemClick from this
     * section.
     */
    private var index = -1
    /**
     * Every click handler reads this field, so a section must be bound before any tap is handled.
     */
    private lateinit var trendingItem: TrendingItem
    private lateinit var rv: RecyclerView
    private lateinit var deviderView: View
    private lateinit var titleView: TextView
    private lateinit var cardView: CardCustomView
    private lateinit var subtitleView: TextView
    private lateinit var prefixView: TextView
    private lateinit var allView: TextView
    private lateinit var actionView: Button
    private lateinit var card: ConstraintLayout
    /**
     * Kept so the click listeners can reach ctx for the timeout that releases the debounce.
     */
    private lateinit var ankoContext: AnkoContext<ViewGroup>

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        ankoContext = ui
        relativeLayout {
            cardCustomView {
                id = R.id.card
                cardStyle()
                isClickable = true
                setOnClickListener {
                    // isTouch is reached through the class name, so it is shared by every section.
                    // While it is true, taps anywhere that check it are dropped.
                    if (UniversalAdapter.isTouch.not()) {
                        UniversalAdapter.isTouch = true
                        UniversalAdapter.isLoad = true
                        // The callback given here with 1000 clears isTouch again; until it runs,
                        // further taps are ignored.
                        ankoContext.ctx.timeout({
                            UniversalAdapter.isTouch = false
                        }, 1000)
                        // The link is read at tap time, so a recycled view uses whatever item was
                        // bound last.
                        val link = trendingItem.link
                        if (link.isNullOrEmpty()) {
                            // posInner -1 marks a tap on the card itself, as opposed to 0 for the
                            // action button.
                            itemClick(trendingItem, this@ListUI, UUID.randomUUID().toString(), index, -1, null)
                        } else {
                            openUrl(link)
                        }
                    }
                }
                constraintLayout {
                    topPadding = dip(12)
                    // Width 0 with left anchored to the parent and right to the "all" label makes
                    // the text fill the space left of that label. Bias 0 keeps it left-aligned.
                    textView {
                        id = R.id.prefix
                        textSize = 16f
                        textColorResource = R.color.black
                        horizontalPadding = dip(16)
                    }.lparams(width = dip(0), height = wrapContent) {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToLeft = R.id.all
                        horizontalBias = 0f
                        topMargin = dip(12)
                    }.also { this@ListUI.prefixView = it }

                    textView {
                        id = R.id.title
                        textSize = 18f
                        bold()
                        textColorResource = R.color.black
                        horizontalPadding = dip(16)
                    }.lparams(width = dip(0), height = wrapContent) {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = R.id.prefix
                        rightToLeft = R.id.all
                        horizontalBias = 0f
                        topMargin = dip(8)
                    }.also { this@ListUI.titleView = it }

                    textView {
                        id = R.id.subtitle
                        textSize = 16f
                        horizontalPadding = dip(16)
                    }.lparams(width = dip(0), height = wrapContent) {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = R.id.title
                        rightToLeft = R.id.all
                        horizontalBias = 0f
                        topMargin = dip(8)
                    }.also { this@ListUI.subtitleView = it }

                    // Anchored to the top right and hidden by default. A gone view is collapsed by
                    // ConstraintLayout, so the header texts then stretch to the parent's right
                    // edge.
                    textView {
                        id = R.id.all
                        leftPadding = dip(12)
                        rightPadding = dip(16)
                        verticalPadding = dip(12)
                        // verticalPadding set top and bottom to 12dp; this overrides only the top,
                        // giving 8dp top and 12dp bottom.
                        topPadding = dip(8)

                        textSize = 16f
                        textColor = context.getColorAccent()
                        gone()
                    }.lparams {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }.also { this@ListUI.allView = it }

                    recyclerView {
                        id = R.id.rv
                        layoutManager = LinearLayoutManager(ui.ctx)
                        // Unlike the card and button, this path releases the debounce with a
                        // coroutine on the main dispatcher after 1000 ms.
                        adapter = ListItemAdapter(itemClick = { item, trName, posInner, binding ->
                            if (UniversalAdapter.isTouch.not()) {
                                UniversalAdapter.isTouch = true
                                UniversalAdapter.isLoad = true
                                (item as TrendingItem).parentType = trendingItem.type
                                itemClick(item, null, trName, index, posInner, binding)
                                GlobalScope.launch(Dispatchers.Main) {
                                    delay(1000)
                                    UniversalAdapter.isTouch = false
                                }
                            }
                        }, isPerformanceEnable = isPerformanceEnable)
                        // Turned off so the inner list does not scroll on its own inside the outer
                        // scrolling container.
                        isNestedScrollingEnabled = false
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(20)
                        topToBottom = R.id.subtitle
                    }.also { this@ListUI.rv = it }

                    view {
                        id = R.id.devider
                        backgroundColorResource = R.color.decor
                        gone()
                    }.lparams {
                        width = matchParent
                        height = dip(1)
                        topToBottom = R.id.rv
                    }.also { this@ListUI.deviderView = it }

                    // Starts gone like the divider. Its top is tied to the divider, so its
                    // position follows the divider's collapsed state.
                    button {
                        id = R.id.action
                        textColor = context.getColorAccent()
                        selectable()
                        gone()
                        setOnClickListener {
                            if (UniversalAdapter.isTouch.not()) {
                                UniversalAdapter.isTouch = true
                                UniversalAdapter.isLoad = true
                                ankoContext.ctx.timeout({
                                    UniversalAdapter.isTouch = false
                                }, 1000)
                                val link = trendingItem.link
                                if (link.isNullOrEmpty()) {
                                    // posInner 0 marks a tap on the action button.
                                    itemClick(trendingItem, this@ListUI, UUID.randomUUID().toString(), index, 0, null)
                                } else {
                                    openUrl(link)
                                }
                            }
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        horizontalBias = 0.5f
                        topToBottom = R.id.devider
                    }.also { this@ListUI.actionView = it }
                }.lparams(width = matchParent, height = wrapContent).also { this@ListUI.card = it }

            }.lparams(width = matchParent, height = wrapContent).also { this@ListUI.cardView = it }

        }
    }

    /**
     * Rebinds a possibly recycled view. It resets header visibility, spacing, the child rows and
     * card styling from the item, so nothing from a previous item survives.
     */
    fun bind(tItem: TrendingItem, position: Int) {
        trendingItem = tItem
        index = position
        (rv.adapter as ListItemAdapter).position = position
        val item = trendingItem
        with(titleView) {
            text = item.title
            show(!item.title.isNullOrEmpty())
        }
        with(subtitleView) {
            text = item.subtitle
            show(!item.subtitle.isNullOrEmpty())
        }
        with(prefixView) {
            text = item.prefix
            show(!item.prefix.isNullOrEmpty())
        }

        // true when the header has neither title, subtitle nor prefix
        val noText = item.title.isNullOrEmpty() and item.subtitle.isNullOrEmpty() and item.prefix.isNullOrEmpty()

        with(card) {
            // With no header text, the top padding and the list margin both drop to 0, so the rows
            // start at the card's top edge. Otherwise they are 12 and 20 via getPx, the same sizes
            // createView set through dip.
            topPadding = if (noText) 0 else 12.getPx()
        }


        (rv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = if (noText) 0 else 20.getPx()
        }
        // Without this the new top margin would not take effect until some other layout pass.
        rv.requestLayout()

        (rv.adapter as ListItemAdapter).clean()
        (rv.adapter as ListItemAdapter).addAll(item.items)

        with(allView) {
            text = item.deeplinkTitle ?: ""
            show(!item.deeplinkTitle.isNullOrEmpty())
        }

        // The card is clickable if the item has a deeplinkTitle or a link. With a title but no
        // link, a tap goes to itemClick rather than openUrl.
        cardView.isClickable = !(item.deeplinkTitle.isNullOrEmpty() && item.link.isNullOrEmpty())
        cardView.apply {
            // A card item gets compat padding, a 4-unit radius and elevation via getPx, 13 side
            // margins and a white background. Otherwise it gets 1f values, no side margins and a
            // transparent background, so it reads as flat.
            useCompatPadding = item.isCard
            radius = if (item.isCard) 4.getPx().toFloat() else 1f
            cardElevation = if (item.isCard) 4.getPx().toFloat() else 1f
            maxCardElevation = if (item.isCard) 4.getPx().toFloat() else 1f
            margin(left = if (item.isCard) 13 else 0,
                right = if (item.isCard) 13 else 0)
            setCardBackgroundColor(ContextCompat.getColor(context,
                if (item.isCard) R.color.white else R.color.transparent))

        }
    }
}
