/*
 * Compound view that inflates an HTML discount page layout with a progress indicator and two
 * buttons, and shows the given HTML in its web view.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.renralin.R
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.mvvm.main.base.setProgressBarColor
import kotlinx.android.synthetic.main.view_discount.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiscountView @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    /**
     * Defaults to a no-op, so taps before the owner assigns it do nothing; both buttons call it.
     */
    var discountNext: ()->Unit = {}


    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_discount, this, true)

        setProgressBarColor(progress, context.getColorAccent())


        // Closing and proceeding call the same callback, so the owner cannot tell which button was
        // tapped.
        close.setOnClickListener {
            discountNext()
        }

        next.background = context.getButtonAccent()
        next.setOnClickListener {
            discountNext()
        }
    }

    fun loadDataWithBaseURL(parkingDiscountHtml: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // The HTML loads only after a 300 ms wait in a main-thread coroutine, so loading is
            // delayed even when called on the main thread.
            delay(300)
            val pr = progress
            // The progress indicator stays visible until the web view's onSuccess callback runs
            // and hides it.
            web.onSuccess = {
                pr.gone()
            }
            // A null base URL and history URL are passed, so the HTML is shown as a standalone
            // UTF-8 page.
            web.loadDataWithBaseURL(null, parkingDiscountHtml, "text/html", "UTF-8", null)
        }
    }
}
