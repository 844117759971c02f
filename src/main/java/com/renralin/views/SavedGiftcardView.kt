/*
 * Shows one saved gift card as a row: a name on the left and, on the right, an amount next to a
 * close icon, with a thin divider line underneath. Every constructor calls init, so the lateinit
 * child views exist before the name or amount setters or onClickRemove are used. Setting name or
 * amount writes the value straight into the matching text view. onClickRemove connects the close
 * icon to a suspend handler that runs in a coroutine.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.toIntIfNotFloatForCard
import com.renralin.extentions.right
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.tintRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import kotlin.coroutines.CoroutineContext

class SavedGiftcardView : LinearLayout {
    private lateinit var nameView: TextView
    private lateinit var amountView: TextView
    private lateinit var removeView: ImageView

    /**
     * The setter writes to nameView, which only works after init has run; the constructors make
     * sure of that.
     */
    var name: String = ""
        set(value) {
            field = value
            nameView.text = value
        }

    var amount: Float? = null
        set(value) {
            field = value
            // A null amount sets the field to null but leaves the last shown amount text in place.
            value?.run {
                amountView.text = "${value.toIntIfNotFloatForCard}"
            }
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    /**
     * The delegate adds the built views as children of this LinearLayout, so the vertical layout
     * becomes its content.
     */
    private fun init() = AnkoContext.createDelegate(this).apply {
        verticalLayout {
            relativeLayout {
                horizontalPadding = dip(16)

                nameView = textView {
                    textColorResource = R.color.text
                    textSize = 16f

                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                // This group is pinned to the right edge by right() and centred vertically, so the
                // amount sits just left of the icon.
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL

                    amountView = textView {
                        textColorResource = R.color.text
                        textSize = 16f
                    }

                    removeView = imageView {
                        imageResource = R.drawable.ic_close
                        tintRes(context.getColorAccent())
                        padding = dip(5)
                        selectableBorderless()
                    }.lparams(dip(29), dip(29)) {
                        leftMargin = dip(16)
                    }
                }.lparams(wrapContent, wrapContent) {
                    right()
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }.lparams(matchParent, dip(48))

            // A full-width 1dp line drawn under the 48dp row, separating it from the next item.
            view {
                backgroundColorResource = R.color.decor
            }.lparams(matchParent, dip(1))
        }
    }

    /**
     * Calling this again replaces the earlier listener. Each click starts a new coroutine in
     * GlobalScope on the given context (the main dispatcher by default), so the coroutine is not
     * cancelled when the view goes away.
     */
    fun onClickRemove(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit) {
        removeView.setOnClickListener { v ->
            GlobalScope.launch(context) {
                handler.invoke(this, v)
            }
        }
    }
}
