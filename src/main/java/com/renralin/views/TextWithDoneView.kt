/*
 * LinearLayout holding a small check image and a text label, with gone() applied to the image
 * until done() is called. Each constructor calls init, which builds the children through
 * AnkoContext.createDelegate so they are added to this view itself. The text property then
 * forwards each new value to the label.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.gone
import com.renralin.extentions.setTint
import com.renralin.extentions.visible

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView

class TextWithDoneView : LinearLayout {
    private lateinit var doneView: ImageView
    private lateinit var textV: TextView
    /**
     * The initializer writes the backing field without calling the setter, so textV does not need
     * to exist yet. Later assignments go through the setter and need init to have run, which every
     * constructor ensures.
     */
    var text: String = ""
        set(value) {
            field = value
            textV.text = value
        }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init(): AnkoContext<TextWithDoneView> = AnkoContext.createDelegate(this).apply {
        // The inner linearLayout uses the default horizontal orientation, so the 20dp image sits
        // left of the text, shifted down by its 1dp top margin.
        linearLayout {
            doneView = imageView {
                imageResource = R.drawable.ic_done_black_24dp
                setTint(R.color.black)
                gone()
            }.lparams(width = context.dip(20), height = context.dip(20)) {
                topMargin = context.dip(1)
            }
            textV = textView {
                textColorResource = R.color.ticketThirdTest
                textSize = 16f
            }
        }
    }

    /**
     * Nothing in this class calls gone() on the image again once done() has run.
     */
    fun done() {
        doneView.visible()
    }
}
