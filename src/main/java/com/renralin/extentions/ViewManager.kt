/*
 * Anko DSL extensions on ViewManager that build views and attach them to the layout being
 * declared. The first group wraps library and project views so they can be nested like built-in
 * Anko views. The rest put together small composite widgets (a dialog row, tinted image buttons, a
 * round play button, a text button) from Anko layouts, and each connects a caller lambda to a
 * click listener. Each function adds its root view to the receiver and also returns it, so callers
 * can still apply lparams.
 */
package com.renralin.extentions

import android.view.Gravity
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.borjabravo.readmoretextview.ReadMoreTextView
import com.renralin.R
import com.renralin.views.KinoPlayerView
import com.renralin.views.card.CardCustomView
import com.nex3z.flowlayout.FlowLayout

import de.hdodenhof.circleimageview.CircleImageView

import im.delight.android.webview.AdvancedWebView

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Each wrapper hands a factory to ankoView, which wraps the context in the given theme only when
 * it is nonzero, creates the view, runs init on it and adds it to the receiving ViewManager. The
 * first four wrappers require an init block; the last three default to an empty one.
 */
inline fun ViewManager.cardCustomView(theme: Int = 0, init: CardCustomView.() -> Unit) =
    ankoView({ CardCustomView(it) }, theme = theme, init = init)

inline fun ViewManager.playerView(theme: Int = 0, init: KinoPlayerView.() -> Unit) =
    ankoView({ KinoPlayerView(it) }, theme = theme, init = init)

inline fun ViewManager.readMoreTextView(theme: Int = 0, init: ReadMoreTextView.() -> Unit) =
    ankoView({ ReadMoreTextView(it) }, theme = theme, init = init)

inline fun ViewManager.materialRatingBar(theme: Int = 0, init: MaterialRatingBar.() -> Unit) =
    ankoView({ MaterialRatingBar(it) }, theme = theme, init = init)

inline fun ViewManager.flowLayout(theme: Int = 0, init: FlowLayout.() -> Unit = {}) =
    ankoView({ FlowLayout(it) }, theme = theme, init = init)

inline fun ViewManager.circleImageView(theme: Int = 0, init: CircleImageView.() -> Unit = {}) =
    ankoView({ CircleImageView(it) }, theme = theme, init = init)

inline fun ViewManager.advancedWebView(theme: Int = 0, init: AdvancedWebView.() -> Unit = {}) =
    ankoView({ AdvancedWebView(it) }, theme = theme, init = init)

/**
 * Builds an outer LinearLayout holding a 48 dp RelativeLayout, and a click on that row runs click.
 * The text is centred inside a full-size inner layout. The divider is declared after that layout,
 * so it sits 1 dp high along the row's bottom edge and draws over the text layout where they
 * overlap.
 */
fun ViewManager.showtimeBottomDialogItem(text: String,
                                         click: () -> Unit = {},
                                         isSelectable: Boolean = false,
                                         isActive: Boolean = false): LinearLayout {
    return linearLayout {

        relativeLayout {
            if (isSelectable) {
                selectable()
            }
            relativeLayout {
                gravity = Gravity.CENTER_VERTICAL

                textView(text) {
                    textSize = 16f
                    gravity = Gravity.CENTER
                    // Only an active row changes colour, to the value from
                    // context.getColorAccent(); otherwise the TextView keeps its default colour.
                    if (isActive)
                        textColor = context.getColorAccent()
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    centerInParent()
                }

            }.lparams(matchParent, matchParent)

            // bottom divider line
            view {
                backgroundColorResource = R.color.decor
            }.lparams(matchParent, dip(1)) { alignParentBottom() }

            setOnClickListener { click() }

        }.lparams(matchParent, context.dip(48))

    }

}

/**
 * A tintResource of 0 means no tint, because setTint is only called for nonzero values. pad is
 * given in dp and applied to all four sides of the image; for example, the default of 5 at density
 * 2.0 becomes 10 px on each side.
 */
fun ViewManager.selectableImage(image: Int,
                                tintResource: Int = 0,
                                onClick: () -> Unit = {},
                                isSelectable: Boolean = true,
                                pad: Int = 5): RelativeLayout{

    return relativeLayout {

        backgroundColorResource = R.color.transparent

        imageView {

            // Callers can look the image up by R.id.valume inside the returned layout.
            id = R.id.valume

            if (isSelectable)
                selectableBorderless()

            imageResource = image

            val dp = context.dip(pad)
            setPadding(dp, dp, dp, dp)

            if (tintResource != 0)
                setTint(tintResource)

            setOnClickListener { onClick() }

        }.lparams { centerInParent() }

    }

}


fun ViewManager.selectableImageForPlayer(image: Int,
                                         tintResource: Int = 0,
                                         onClick: () -> Unit = {},
                                         isSelectable: Boolean = true,
                                         pad: Int = 5): RelativeLayout{

    return relativeLayout {

        backgroundColorResource = R.color.transparent

        // This container inset adds to the image padding: with the default pad of 5, the drawable
        // sits 12 dp in from the container's edge on every side.
        setPadding(dip(7), dip(7), dip(7), dip(7))

        imageView {

            id = R.id.valume

            if (isSelectable)
                selectableBorderless()

            imageResource = image

            val dp = context.dip(pad)
            setPadding(dp, dp, dp, dp)

            if (tintResource != 0)
                setTint(tintResource)

            setOnClickListener { onClick() }

        }.lparams { centerInParent() }

    }

}

fun ViewManager.playButton(onClick: (() -> Unit) = {}): RelativeLayout{
    return relativeLayout {

        backgroundColorResource = R.color.transparent

        gone()

        relativeLayout {

            selectableBorderless()

            imageView {

                fitxyScaleType()

                imageResource = R.drawable.play
                backgroundResource = R.drawable.circle_shape

                // A 60 dp circle minus 17 dp of padding per side leaves a 26 dp square for the
                // play icon, centred over the circle_shape background.
                val dp = context.dip(17)
                setPadding(dp, dp, dp, dp)

                setOnClickListener { onClick() }

            }.lparams(dip(60), dip(60)) { centerInParent() }


        }.lparams { margin = dip(15) }
    }
}

/**
 * text is a string resource id, resolved with context.getText so that styled spans in the resource
 * are kept. The TextView fills its container and takes the R.id.selectable id.
 */
fun ViewManager.selectableButton(text: Int,
                                         onClick: () -> Unit,
                                         isSelectable: Boolean = true): RelativeLayout {

    return relativeLayout {

        textView {

            id = R.id.selectable

            textSize = 18f

            bold()

            padding = dip(10)

            textColorResource = R.color.white

            if (isSelectable)
                selectable()

            isClickable = false

            gravity = Gravity.CENTER

            setOnClickListener {onClick() }

            this.text = context.getText(text)

        }.lparams(matchParent, matchParent)


    }

}
