/*
 * Handles comment edits by storing the text on the view and relabelling the finish text. An empty
 * comment shows the upper-cased skip string, and any other text shows the upper-cased finish
 * string.
 */
package com.renralin.views

import com.google.android.material.textfield.TextInputEditText
import com.renralin.R
import com.renralin.extentions.getString

internal class RatingCommentTextChanged(
    private val editText: TextInputEditText,
    private val view: RatingCommentView
): (String) -> Unit {

    override fun invoke(text: String) {
        view.text = text

        view.finishText.text = if (text.isEmpty()) editText.getString(R.string.Review_skip).uppercase()
            else editText.getString(R.string.Finish).uppercase()
    }
}
