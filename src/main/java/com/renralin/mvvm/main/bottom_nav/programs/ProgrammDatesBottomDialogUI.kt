/*
 * Builds a bottom-sheet layout for picking a date: a header of stacked rounded views, a
 * MaterialCalendarView limited to the months spanned by the dated entries, and a list of favorite
 * entries below it. At construction the dates are split into those whose Date starts with "20" and
 * those flagged IsFavorite. Calendar taps and list taps both end in clickDate. The calendar fires
 * it only for entries not already selected, and the list fires it behind a shared one-second tap
 * lock.
 */
package com.renralin.mvvm.main.bottom_nav.programs

import android.content.Context
import android.view.View

import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.showtimeBottomDialogItem
import com.renralin.extentions.timeout
import com.renralin.extentions.withZero
import com.renralin.model.Date
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.util.Calendar

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * The calendar range comes only from the first and last dated entries, so the order of dates
 * decides it; clickDate receives the chosen Date.
 */
class ProgrammDatesBottomDialogUI(private val dates: List<Date>, private val clickDate: (Date) -> Unit) :
    AnkoComponent<Context> {
    private lateinit var showtimeDatesBottonAnkoContext: AnkoContext<*>
    /**
     * These stay null until createView runs, then hold the three header views built there.
     */
    var topWrap: View? = null
    var topView: View? = null
    var swipeline: View? = null
    override fun createView(ui: AnkoContext<Context>): View {
        showtimeDatesBottonAnkoContext = ui
        return with(ui) {
            nestedScrollView {
                relativeLayout {
                    // Children of relativeLayout without position rules all anchor at the top, and
                    // later ones draw over earlier ones; topMargin alone staggers the layers: the
                    // wrap at 3dp, the white corner at 16dp, the swipe line at 8dp and the content
                    // at 16dp.
                    view {
                        topWrap = this
                        backgroundResource = R.drawable.corner_top_white_wrap

                    }.lparams(width = matchParent, height = dip(40)) {
                        topMargin = dip(3)
                    }
                    view {
                        topView = this
                        backgroundResource = R.drawable.corner_top_white

                    }.lparams(width = matchParent, height = dip(40)) {
                        topMargin = dip(16)
                    }
                    view {
                        swipeline = this
                        backgroundResource = R.drawable.line_rounded_grey

                    }.lparams {
                        topMargin = dip(8)
                        centerHorizontally()
                        height = dip(5)
                        width = dip(40)
                    }
                    verticalLayout {
                        backgroundResource = R.color.white
                        val calendar = MaterialCalendarView(context).apply {
                            // DisableDays gets every date, but a day stays enabled only if some
                            // entry's Value matches it.
                            addDecorator(DisableDays(dates))
                            setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large)
                            setDateTextAppearance(R.style.CalendarSelection)
                            setWeekDayTextAppearance(R.style.TextAppearance_AppCompat_Medium)
                            setSelectionColor(context.getColorAccent())
                        }

                        // Preselects the first dated entry with IsSelected, reading its Date as
                        // year-month-day; the selection is skipped when any part is empty.
                        val dateMixed = datesWithDateValue.firstOrNull { it.IsSelected }?.Date?.split("-")
                        val splitDate0 = dateMixed?.get(0)
                        val splitDate1 = dateMixed?.get(1)
                        val splitDate2 = dateMixed?.get(2)
                        if (!splitDate0.isNullOrEmpty() && !splitDate1.isNullOrEmpty() && !splitDate2.isNullOrEmpty()) {
                            calendar.setSelectedDate(
                                CalendarDay.from(splitDate0.toInt(), splitDate1.toInt(), splitDate2.toInt())
                            )
                        }

                        // Bounds use datesWithDateValue, so if dates holds only undated entries,
                        // both lookups give null and commit runs with no limits set.
                        if (dates.isNotEmpty()) {
                            val firstElement = datesWithDateValue.firstOrNull()?.Date?.split("-")
                            val firstElement0 = firstElement?.get(0)
                            val firstElement1 = firstElement?.get(1)
                            val firstElement2 = firstElement?.get(2)

                            val enum =
                                datesWithDateValue.lastOrNull()?.Date?.split("-")
                            val enum0 = enum?.get(0)
                            val enum1 = enum?.get(1)
                            val enum2 = enum?.get(2)

                            val builder = calendar.state().edit()
                            if (!firstElement0.isNullOrEmpty() && !firstElement1.isNullOrEmpty() && !firstElement2.isNullOrEmpty()) {
                                // Starts at the 1st of the first entry's month, so "2024-01-15"
                                // gives (2024, 1, 1), and days before the 15th stay visible but
                                // disabled.
                                builder.setMinimumDate(CalendarDay.from(firstElement0.toInt(), firstElement1.toInt(), 1))
                            }
                            if (!enum0.isNullOrEmpty() && !enum1.isNullOrEmpty() && !enum2.isNullOrEmpty()) {
                                val cal: Calendar = Calendar.getInstance()
                                // Moves to the 1st of the month after the last date's month and
                                // steps back a day. For "2024-03-20" it sets (2024, 3, 1), which
                                // is April 1, 2024; minus one day gives March 31, so
                                // lastDayOfMonth is 31.
                                cal.set(enum0.toInt(), enum1.toInt(), 1)
                                cal.add(Calendar.DATE, -1)
                                val lastDayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
                                // Ends on that month's last day, so the last entry's whole month
                                // shows.
                                builder.setMaximumDate(CalendarDay.from(enum0.toInt(), enum1.toInt(), lastDayOfMonth))
                            }

                            builder.commit()

                        }
                        // Maps the tapped day back to its entry by the same padded date string; a
                        // day with no entry, or the entry already selected, triggers nothing.
                        calendar.setOnDateChangedListener { widget, date, selected ->
                            datesWithDateValue.firstOrNull { it.Date == "${date.year}-${date.month.withZero()}-${date.day.withZero()}" }
                                ?.let {
                                    if (!it.IsSelected) clickDate(it)
                                }
                        }
                        addView(calendar)

                        // Each favorite entry becomes a list item titled by Name that calls
                        // clickDate directly.
                        datesWithoutDateValue.forEach { date ->
                            showtimeBottomDialogItem(date.Name, {
                                // Ignores further taps until the timeout clears the flag
                                if (!isTouch) {
                                    isTouch = true
                                    context.timeout({
                                        isTouch = false
                                    }, 1000L)
                                    clickDate(date)
                                }
                            }, true)
                        }
                    }.lparams(width = matchParent, height = matchParent) {
                        topMargin = dip(16)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * As a companion field, one lock is shared by every instance, so a tap in any dialog
         * blocks list taps in all of them for 1000 ms.
         */
        var isTouch = false
    }

    /**
     * Property initializers run at construction, before createView can be called, so both lists
     * are ready there; a null Date counts as undated.
     */
    val datesWithDateValue = dates.filter { element -> element.Date?.startsWith("20") ?: false }
    /**
     * Selected by IsFavorite alone, so one entry can appear in both lists.
     */
    val datesWithoutDateValue = dates.filter { element -> element.IsFavorite }
}
