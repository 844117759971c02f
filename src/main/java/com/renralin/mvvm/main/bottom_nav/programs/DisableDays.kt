/*
 * Calendar decorator that disables every day whose formatted date is not among the Value strings
 * of the given dates.
 */
package com.renralin.mvvm.main.bottom_nav.programs

import com.renralin.extentions.withZero
import com.renralin.model.Date
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class DisableDays(
    dates: List<Date>
) : DayViewDecorator {

    /**
     * Each lookup in shouldDecorate scans this list, so the cost grows with the number of dates.
     */
    val datesMap = dates.map { element -> element.Value }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Returns true, and so disables the day, when the key is absent; the match is exact, so
        // Value must use the same zero-padded year-month-day form.
        return !datesMap.contains("${day.year}-${day.month.withZero()}-${day.day.withZero()}")
    }

    override fun decorate(view: DayViewFacade?) {
        view?.setDaysDisabled(true)
    }
}
