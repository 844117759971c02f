/*
 * Sets up the review bar of a RatingCommentView with accent tint and six stars in half steps,
 * starting at zero, then adds a change listener. Each change updates the submit button and label
 * at once, then debounces: a new change cancels the pending job. After 500 ms the job locks the
 * bar, passes an unlocking block to timeout with 1000, and writes the rating to the view.
 */
package com.renralin.views

import android.content.res.ColorStateList
import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getString
import com.renralin.extentions.timeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.jetbrains.anko.setTextColorResource

internal class RatingBarInit(
    private val view: RatingCommentView
): (MaterialRatingBar) -> Unit {

    override fun invoke(ratingBar: MaterialRatingBar) {
        ratingBar.apply {
            supportProgressTintList = ColorStateList.valueOf(context.getColorAccent())
            supportSecondaryProgressTintList = ColorStateList.valueOf(context.getColorAccent())
            numStars = 6
            stepSize = 0.5F
            rating = 0F

            // Declared outside the listener so every callback shares one pending job; a variable
            // inside the listener could not cancel earlier jobs.
            var job: Job? = null
            setOnRatingChangeListener { _, rating ->
                view.submit.setTextColorResource(
                    if (rating > 0) R.color.text
                    else R.color.iconGrayOpacity
                )
                // Any positive rating enables submit, and returning to 0 disables it.
                view.submit.isEnabled = (rating > 0)
                view.submit.isClickable = (rating > 0)

                // Half-step ranges map to labels, so 2.5 falls in 1.5–2.5 and shows Disliked_it, 6
                // shows Loved_it, and 0 shows an empty string.
                view.ratingText.text =
                    if (rating >= 0.5 && rating <= 1.0) getString(R.string.Hated_it)
                    else if (rating >= 1.5 && rating <= 2.5) getString(R.string.Disliked_it)
                    else if (rating >= 3.0 && rating <= 4.0) getString(R.string.its_ok)
                    else if (rating >= 4.5 && rating <= 5.5) getString(R.string.Liked_it)
                    else if (rating == 6F) getString(R.string.Loved_it)
                    else ""

                // Only the latest rating change is applied, after a short delay
                job.run {
                    if (this != null && !isCompleted) {
                        job?.cancel()
                    }
                }
                job = GlobalScope.launch(Dispatchers.Main) {
                    delay(500)

                    // Lock the bar briefly while the rating is applied
                    view.ratingView.setIsIndicator(true)
                    context.timeout({
                        view.ratingView.setIsIndicator(false)
                    }, 1000)

                    // Uses the rating captured by this callback, so only the value from a change
                    // not followed by another within 500 ms reaches the view.
                    view.rating = rating
                }
            }
        }
    }
}
