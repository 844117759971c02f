/*
 * A settings row built in code with Anko: a label, an optional value text and a trailing arrow,
 * held in a vertical wrapper that also holds a hidden 1dp divider. Every constructor calls init,
 * which builds the children and fills the lateinit view references that the key and value setters
 * and onClick rely on. Setting value switches the row between an active look and a greyed,
 * disabled one. onClick runs a suspend handler in a new coroutine on each tap.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.selectable
import com.renralin.extentions.tintRes
import com.renralin.extentions.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.setBackgroundColorResource
import org.jetbrains.anko.setHorizontalPadding
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class GiftcardSettingsItemView : LinearLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    companion object {
        const val MIN_HEIGHT = 49
        const val VISUAL_HEIGHT = 48
    }

    /**
     * The setter only resolves the string resource and passes it to key, and it never writes the
     * backing field, so reading this property returns 0.
     */
    var keyResource: Int = 0
        set(resource) {
            key = getString(resource)
        }

    var key = ""
        set(key) {
            field = key
            keyView.text = key
        }

    /**
     * An empty value hides the value text and arrow, greys the label and disables the row. A
     * disabled row does not invoke the click listener set by onClick.
     */
    var value = ""
        set(value) {
            field = value
            valueView.text = value

            if (value.isNotEmpty()) {
                keyView.setTextColorResource(R.color.primary_text)
                valueView.visible()
                root.isEnabled = true
                imageView.visible()
            } else {
                keyView.setTextColorResource(R.color.ad_gray)
                valueView.gone()
                root.isEnabled = false
                imageView.gone()
            }
        }

    private lateinit var keyView: TextView
    private lateinit var valueView: TextView
    private lateinit var imageView: ImageView
    private lateinit var root: LinearLayout

    private fun init() = AnkoContext.createDelegate(this).apply {
        // The wrapper is 1dp taller than the inner row, which is the divider's height. At density
        // 2 that gives 98px for the wrapper and 96px for the row.
        val minHeight = context.dip(MIN_HEIGHT)
        val visualHeight = context.dip(VISUAL_HEIGHT)

        verticalLayout {
            lparams(matchParent, minHeight)

            root = linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                setHorizontalPadding(context.dip(16))
                selectable()

                keyView = textView {
                    textSize = 16f
                    setTextColorResource(R.color.ad_gray)
                }.lparams(width = 0) { weight = 1f }

                valueView = textView {
                    textSize = 16f
                    setTextColorResource(R.color.ad_gray)
                    gone()
                }.lparams(width = wrapContent)

                imageView = imageView {
                    setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp)
                    tintRes(context.getColorAccent())
                }.lparams(width = context.dip(24), height = context.dip(24)) {
                    leftMargin = context.dip(16)
                    // The negative right margin pulls the arrow 3dp into the row's 16dp right
                    // padding.
                    rightMargin = context.dip(-3)
                }
            }.lparams(matchParent, visualHeight)

            // The divider starts hidden, and nothing in this class shows it.
            view {
                setBackgroundColorResource(R.color.decor)
                gone()
            }.lparams(width = matchParent, height = context.dip(1))
        }
    }

    /**
     * Each click starts a new GlobalScope coroutine on the given context, so it is not tied to the
     * view's lifetime. A later call replaces the previous listener.
     */
    fun onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit) {
        root.setOnClickListener { v ->
            GlobalScope.launch(context) {
                handler(v)
            }
        }
    }
}
