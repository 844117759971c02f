/*
 * Builds a custom button as an Anko component: an outer relative layout holds the button layer and
 * a progress layer stacked in the same space. The button layer has a background, a bold centered
 * label with an optional icon on the left or right, and a transparent overlay that handles the
 * clicks. createView must run before any other method, because every view field is lateinit and is
 * assigned only there. After creation the methods toggle between the button and the spinner,
 * enable or disable the overlay, and change the label and background.
 */
package com.renralin.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.selectable
import com.renralin.extentions.setTint
import com.renralin.extentions.visible
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * A textColorValue of -1 means white, a null backg means the button accent, and an icon of 0 means
 * no icon; icons are drawn only for an iconPosition of exactly "left" or "right".
 */
class SelectableButtonView(
    val text: String,
    val icon: Int,
    var backg: Drawable?,
    val isTint: Boolean,
    val onClick: () -> Unit,
    val iconPosition: String,
    var textColorValue: Int) :
        AnkoComponent<Context> {


    private lateinit var textView: TextView
    private lateinit var clickView: RelativeLayout
    private lateinit var button: RelativeLayout
    private lateinit var progress: LinearLayout
    private lateinit var payBtnProgress: ProgressBar
    private lateinit var vippsIcon: ImageView
    /**
     * Kept so that setText(Int) and setActiveColor can reach a Context after creation.
     */
    private lateinit var ankoContext: AnkoContext<*>

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        ankoContext = ui
        // Opaque white as an ARGB Int (0xFFFFFFFF) is also -1, so passing it explicitly is treated
        // the same as the default and resolves to R.color.white.
        if(textColorValue == -1)
            textColorValue = ContextCompat.getColor(ui.ctx, R.color.white)
        relativeLayout {
            button = (relativeLayout {
                // The resolved accent is written back to backg, so the field holds the drawable
                // that is actually used.
                if(backg==null) {
                    backg = context.getButtonAccent()
                }
                background = backg
                linearLayout {
                    gravity = Gravity.CENTER
                    // Only the untinted branch keeps a reference to its icon, sized 18dp by 18dp;
                    // the tinted icon keeps its default size.
                    if(iconPosition=="left" && icon!=0) {
                        if(isTint) {
                            imageView {
                                setTint(R.color.white)
                                imageResource = icon
                            }
                        } else {
                            // This is the only place vippsIcon is assigned, so setTintVipps needs
                            // a left icon with isTint false, or the lateinit access throws.
                            vippsIcon = imageView {
                                setTint(R.color.gray)
                                imageResource = icon
                            }.apply {
                                layoutParams = LinearLayout.LayoutParams(dip(18), dip(18))
                            }
                        }
                    }
                    // The label's content description starts as the constructor text and changes
                    // together with the label in setText.
                    textView =textView {
                        contentDescription = this@SelectableButtonView.text
                        id = R.id.selectable
                        padding = dip(10)
                        textColor = textColorValue
                        gravity = Gravity.CENTER
                        isClickable = true
                        textSize = 18f
                        bold()
                        this.text = this@SelectableButtonView.text
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                    }
                    // Right icons come after the label in the horizontal layout; the tinted one is
                    // shifted down 2dp.
                    if(iconPosition=="right" && icon!=0) {
                        if(isTint) {
                            imageView {
                                setTint(R.color.white)
                                imageResource = icon
                            }.lparams {
                                width = wrapContent
                                height = wrapContent
                                topMargin = dip(2)
                            }
                        } else {
                            imageView {
                                imageResource = icon
                            }.lparams {
                                width = dip(18)
                                height = dip(18)
                            }
                        }
                    }
                }.lparams{
                    width = matchParent
                    height = matchParent
                }
                // Overlay on top of the content that receives the clicks
                clickView = relativeLayout {
                    contentDescription = text
                    selectable()
                    setOnClickListener {
                        onClick()
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                }
            }).lparams(matchParent, matchParent)
            // Added after the button layer, so it draws on top and takes the same full size when
            // visible; it starts gone.
            progress = (linearLayout {
                gone()
                gravity = Gravity.CENTER
                payBtnProgress = progressBar {
                    changeColorCompat(context.getColorAccent())
                }
            }).lparams(matchParent, matchParent)
        }
    }
    /**
     * The label's and the overlay's descriptions are updated too; the overlay is the view that
     * takes focus and clicks.
     */
    fun setText(text: String) {
        textView.text = text
        textView.contentDescription = text
        clickView.contentDescription = text
    }

    /**
     * Resolves the string through the stored context so that both content descriptions match the
     * label text set from the resource.
     */
    fun setText(text: Int) {
        textView.textResource = text
        clickView.contentDescription = ankoContext.ctx.resources.getString(text)
        textView.contentDescription = clickView.contentDescription
    }

    fun setTextColorResource(color: Int) {
        textView.textColorResource = color
    }
    fun setTextColor(color: Int) {
        textView.textColor = color
    }

    /**
     * Only the view changes; backg keeps the constructor or accent value. The same applies to
     * setBg.
     */
    fun setBgResource(color: Int) {
        button.backgroundResource = color
    }

    fun setBg(color: Drawable?) {
        button.background = color
    }

    /**
     * Hiding the whole button layer also hides the click overlay, so no clicks arrive while the
     * spinner shows; unload reverses this.
     */
    fun load() {
        button.gone()
        progress.visible()
    }

    fun unload() {
        button.visible()
        progress.gone()
    }

    /**
     * The Float setter uses sp units, so 18 gives the same size as the initial 18f.
     */
    fun setTextSize(size: Int) {
        textView.textSize = size.toFloat()
    }

    /**
     * Only the overlay is enabled or disabled, and it is the view whose listener calls onClick;
     * the label's state is unchanged.
     */
    fun enable() {
        clickView.isEnabled = true
    }

    fun disable() {
        clickView.isEnabled = false
    }

    /**
     * Always resets to the button accent and ignores any backg given at construction.
     */
    fun setActiveColor() {
        button.background = ankoContext.ctx.getButtonAccent()
    }

    fun setTintVipps(color: Int) {
        vippsIcon.setTint(color)
    }
}
