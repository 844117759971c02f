/*
 * Builds, in code with Anko, a scrollable bottom-sheet form for picking a sorting type and a
 * filter and for choosing whether to save filters. Each list becomes a FlowLayout of
 * SelectedTextView chips, and each chip's tag holds the model's Value. The two flows and the
 * switch are kept in fields so that the Show results click can read them later. On that click, the
 * selected chip's tag in each flow is matched back to its model, and the matches go to
 * clickShowResult with the switch state; the close button calls clickClose.
 */
package com.renralin.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.renralin.R
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.children
import com.renralin.extentions.px
import com.renralin.extentions.getString
import com.renralin.extentions.bold
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.setTint
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.flowLayout
import com.renralin.model.Filter
import com.renralin.model.SortingType
import com.renralin.mvvm.main.base.isColorAccent
import com.nex3z.flowlayout.FlowLayout

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.switchCompat
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * The constructor lists are read only while createView builds the chips and again when results are
 * resolved. needSaveFilters only sets the switch's starting state.
 */
class SortingBottomDialogUI(
    private val sortingTypes: List<SortingType>,
    private val filters: List<Filter>,
    private val needSaveFilters: Boolean,
    private val clickClose: () -> Unit,
    private val clickShowResult: (sortingType: SortingType?, filter: Filter?, needSaveFilters: Boolean) -> Unit) : AnkoComponent<Context> {

    /**
     * Holds the AnkoContext that createView was given.
     */
    private var showtimeDatesBottonAnkoContext: AnkoContext<Context>? = null


    /**
     * Both flows stay null when their list is empty, because they are assigned only inside the
     * isNotEmpty branches. The result lookup then yields null for that group.
     */
    private var sortingFlow: FlowLayout? = null
    private var filterFlow: FlowLayout? = null

    private var saveFiltersSwitchView: SwitchCompat? = null


    /**
     * Everything sits in a NestedScrollView, so the form can still be scrolled when the chip rows
     * are taller than the sheet.
     */
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {


        showtimeDatesBottonAnkoContext = ui


        nestedScrollView {


            verticalLayout {

                // This is the header row. The title takes the full width at 56dp high, and the
                // close button and the shadow strip sit on top of it by constraints.
                constraintLayout {

                    textView(R.string.filter_Parameters) {
                        id = R.id.title
                        padding = dip(16)
                        bold()
                        maxLines = 1
                        endEllipsize()
                        textSize = 18f
                    }.lparams(matchParent, dip(56))

                    imageButton {
                        id = R.id.close
                        imageResource = R.drawable.ic_close
                        setTint(R.color.ticketThirdTest)
                        selectableBorderless()
                        contentDescription = getString(R.string.close)
                        setOnClickListener { clickClose() }
                    }.lparams(dip(54), dip(56)) {
                        // Pins the 54x56 button to the title's right edge and spans its height, so
                        // the icon is centred vertically in the 56dp header.
                        rightToRight = R.id.title
                        topToTop = R.id.title
                        bottomToBottom = R.id.title
                    }

                    view {
                        backgroundResource = R.drawable.updown_shadow_light
                    }.lparams(matchParent, dip(4)) {
                        // Only a bottom constraint is set, so the 4dp shadow strip sits along the
                        // lower edge of the header.
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }

                // The heading and the flow are skipped together, so an empty list leaves no stray
                // "Sorting" label.
                if (sortingTypes.isNotEmpty()) {
                    textView {
                        textColor = Color.BLACK
                        setText(R.string.filter_Sorting)
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(12)
                        horizontalMargin = dip(16)
                    }

                    sortingFlow = flowLayout {
                        childSpacing = 10.px
                        rowSpacing = 10.px.toFloat()
                        minChildSpacing = 10.px
                        childSpacingForLastRow = 10.px

                        // Each chip's tag is the model's Value, and the result lookup later
                        // compares against that tag. Two sorting types that share a Value
                        // therefore resolve to the first of them.
                        sortingTypes.forEach { sortingType ->
                            ankoView({ SelectedTextView(it) }, 0) {
                                tag = sortingType.Value
                                text = sortingType.Name
                                backgroundResource = R.drawable.button_white
                                padding = dip(10)
                                textSize = 16f
                                textColorResource = R.color.movie_subtitle
                                gravity = Gravity.CENTER
                                bold()

                                // The starting state comes from the model. If several entries are
                                // marked IsSelected, several chips begin selected, and Show
                                // results takes the first of them in child order.
                                isSelectedTextView = sortingType.IsSelected
                                select(isSelectedTextView)


                                // The whole group is cleared before the toggle. The value that
                                // !isSelectedTextView reads is taken after clearAllGroup has
                                // already called select(false) on this same view.
                                setOnClickListener {
                                    clearAllGroup(this@flowLayout)
                                    select(!isSelectedTextView)
                                }

                            }
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(12)
                        horizontalMargin = dip(16)
                    }
                }


                // Same structure as the sorting group, with a 20dp top margin on the heading to
                // separate the two groups.
                if (filters.isNotEmpty()) {


                    textView {
                        textColor = Color.BLACK
                        setText(R.string.filter_Filters)
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(20)
                        horizontalMargin = dip(16)
                    }
                    filterFlow = flowLayout {

                        childSpacing = 10.px
                        minChildSpacing = 10.px
                        rowSpacing = 10.px.toFloat()
                        childSpacingForLastRow = 10.px

                        filters.forEach { filter ->

                            ankoView({ SelectedTextView(it) }, 0) {
                                tag = filter.Value
                                text = filter.Name
                                backgroundResource = R.drawable.button_white
                                padding = dip(10)
                                textSize = 16f
                                textColorResource = R.color.movie_subtitle
                                gravity = Gravity.CENTER
                                bold()

                                isSelectedTextView = filter.IsSelected
                                select(isSelectedTextView)

                                // Same clear-then-toggle step as the sorting chips, limited to
                                // this flow, so choices in one group never clear the other.
                                setOnClickListener {
                                    clearAllGroup(this@flowLayout)
                                    select(!isSelectedTextView)
                                }


                            }
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(12)
                        horizontalMargin = dip(16)
                    }
                }


                // The switch is built whether or not either list is empty. Its checked state is
                // read only when Show results is tapped.
                saveFiltersSwitchView = switchCompat {
                    selectableBorderless()
                    id = R.id.saveFilter
                    text = resources.getString(R.string.save_filter)
                    textColor = Color.BLACK
                    isChecked = needSaveFilters
                    isColorAccent(this, true)
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(12)
                }


                // Shadow strip that separates the scrolling options above from the action button
                // below.
                view {
                    backgroundResource = R.drawable.downup_shadow_light
                }.lparams(matchParent, dip(4)) {
                    topMargin = dip(12)
                }


                textView {
                    textSize = 18f
                    textColorResource = R.color.white
                    gravity = Gravity.CENTER
                    background = context.getButtonAccent()
                    bold()

                    // For each group, the lookup finds the first child whose isSelectedTextView is
                    // true, reads its tag, and returns the first model with an equal Value. The
                    // hard cast is safe to rely on here only because each flow holds nothing but
                    // SelectedTextView chips. For example, if the second sorting chip is selected
                    // and its tag is "price", the first SortingType whose Value equals "price" is
                    // passed. If no chip is selected, the result is null.
                    setOnClickListener {
                        clickShowResult(
                            sortingTypes.firstOrNull() { it.Value == sortingFlow?.children?.firstOrNull { (it as SelectedTextView).isSelectedTextView }?.tag },
                            this@SortingBottomDialogUI.filters.firstOrNull { it.Value == filterFlow?.children?.firstOrNull { (it as SelectedTextView).isSelectedTextView }?.tag },
                            saveFiltersSwitchView?.isChecked ?: false
                        )
                    }
                    setText(R.string.filter_Show_results)
                }.lparams(matchParent, dip(48)) {
                    verticalMargin = dip(12)
                    horizontalMargin = dip(16)
                }


            }.lparams(matchParent, matchParent)


        }
    }

    /**
     * Calls select(false) on every child of the given flow. The as? cast skips any child that is
     * not a SelectedTextView, whereas the result lookup uses a hard cast.
     */
    fun clearAllGroup(flowLayout: FlowLayout) {
        flowLayout.children.forEach { (it as? SelectedTextView)?.select(false) }
    }

}
