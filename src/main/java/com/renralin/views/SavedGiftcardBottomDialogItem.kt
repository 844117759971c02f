/*
 * Builds a gift card row with the name on the left and, on the right, either the amount, a loading
 * spinner or an error text, all three placed in the same right-aligned spot. Every constructor
 * calls init, which creates the child views and fills the lateinit fields, so the setters and show
 * or hide methods can use them afterwards. Setting amount to a value above -1 shows it and hides
 * the spinner, while -1 or lower brings the spinner back. Click handlers attach to the inner
 * padded layout and run as coroutines.
 */
package com.renralin.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.left
import com.renralin.extentions.right
import com.renralin.extentions.selectable
import com.renralin.extentions.toIntIfNotFloatForCard
import com.renralin.extentions.visible
import com.renralin.mvvm.main.base.setProgressBarAccentColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView

class SavedGiftcardBottomDialogItem : LinearLayout {

    /**
     * Inner layout that holds the padding and selectable styling and receives the click listener
     * from onClick.
     */
    private lateinit var root: RelativeLayout

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        init()
    }

    private lateinit var nameView: TextView
    private lateinit var amountView: TextView
    private lateinit var amountLoading: ProgressBar
    private lateinit var errorView: TextView


    var name: String = ""
        set(value){
            field = value
            nameView.text = value
        }
    var nameResource: Int = 0
        set(value){
            field = value
            nameView.text = getString(value)
        }
    /**
     * The -1f initial value is stored without running the setter, so the first display comes from
     * init: spinner visible, amount hidden.
     */
    var amount: Float = -1f
        set(value){
            field = value
            // The test is strict against -1, so 0f shows "0", and -0.5f also counts as a loaded
            // amount.
            if(value > -1){
                amountView.visible()
                amountView.text = value.toIntIfNotFloatForCard
                hideProgress()
            } else {
                // errorView is not touched here, so a shown error stays visible until hideError is
                // called.
                amountView.gone()
                showProgress()
            }
        }

    fun hideProgress() {
        amountLoading.gone()
    }

    fun showProgress() {
        amountLoading.visible()
    }

    fun hideAmountView() {
        amountView.gone()
    }

    fun showAmountView() {
        amountView.visible()
    }

    fun hideError() {
        errorView.gone()
    }

    fun showError() {
        // Amount, spinner and error share one right-aligned spot, so the other two are hidden to
        // keep them from overlapping.
        amountView.gone()
        hideProgress()
        errorView.visible()
    }


    // Row with the name on the left and the amount, loading indicator or error on the right
    fun init(): AnkoContext<SavedGiftcardBottomDialogItem> {
        // createDelegate adds the built layout to this LinearLayout as its child.
        return AnkoContext.createDelegate(this).apply {
            relativeLayout {
                root = relativeLayout {
                    horizontalPadding = dip(16)
                    nameView = textView {
                        textSize = 16f
                        textColorResource = R.color.text
                    }.lparams {
                        centerVertically()
                        left()
                    }
                    amountView = textView {
                        textSize = 16f
                        textColorResource = R.color.text
                        bold()
                        gone()
                    }.lparams {
                        centerVertically()
                        right()
                    }
                    // Unlike the amount and error views, the spinner is not set gone, so a new row
                    // starts out in the loading state.
                    amountLoading = progressBar {
                        setProgressBarAccentColor(this, true)
                    }.lparams(dip(20), dip(20)) {
                        centerVertically()
                        right()
                    }
                    errorView = textView {
                        textSize = 16f
                        textColor = Color.RED
                        bold()
                        gone()
                        setText(R.string.Could_not_load)
                    }.lparams {
                        centerVertically()
                        right()
                    }
                    selectable()
                }.lparams(matchParent, dip(48))
            }
        }
    }


    /**
     * Each call replaces the previous listener; every click starts a new GlobalScope coroutine on
     * the given context, Main by default, and passes it the clicked view.
     */
    fun onClick(
        context: CoroutineContext = Dispatchers.Main,
        handler: (suspend CoroutineScope.(View) -> Unit)
    ) {
        root.setOnClickListener { view ->
            GlobalScope.launch(context) { handler(view) }
        }
    }
}
