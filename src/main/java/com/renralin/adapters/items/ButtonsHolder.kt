/*
 * Fills the container in the bound row (binding.wrap) with action buttons built from a
 * TrendingItem's child items. bind stores the item and position, then addButtons clears the
 * container and picks a layout by child count: nothing, one full-width button, two side-by-side
 * buttons, or a first button beside a "more" button that opens a bottom sheet listing the rest.
 * Each button's state lives in an Item126Button rebuilt from item.button through a Gson round
 * trip, and an item without a button shows its icons instead. Taps report through doAction(action,
 * selected, position) or openUrl(link), and several handlers share the UniversalAdapter.isTouch
 * flag to ignore rapid repeat taps.
 */
package com.renralin.adapters.items

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.BottomDialogBinding
import com.renralin.databinding.ItemButtonsBinding
import com.renralin.extentions.*
import com.renralin.model.IconButton
import com.renralin.model.Item126Button
import com.renralin.model.TrendingItem

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.dip
import org.jetbrains.anko.setBackgroundColorResource

/**
 * Holds the views for one buttons row. doAction receives the action string, the selection state
 * after the tap and the bound position. openUrl defaults to a no-op. When isGuest is true,
 * single-button taps are reported without toggling or redrawing the button.
 */
class ButtonsHolder(
    val binding: ItemButtonsBinding,
    val doAction: (action: String, select: Boolean, position: Int) -> Unit,
    val openUrl: (url: String) -> Unit = {},
    private val isGuest: Boolean = false
) {

    // Set by bind and read by returnAction to rebuild the row. It stays null until the first bind.
    var item: TrendingItem? = null

    // Read inside click handlers when they fire, so a tap reports the position of the latest bind
    // rather than the one in effect when the view was built.
    var position = 0

    // Both fields are stored before the views are built, because the click listeners created in
    // addButtons read position later.
    fun bind(item: TrendingItem, position: Int) {
        this.position = position
        this.item = item
        addButtons(item.items)
    }

    fun addButtons(items: List<TrendingItem>) {
        // Clearing first means that a rebind or returnAction replaces the old buttons instead of
        // appending to them, and an empty list leaves the container empty.
        binding.wrap.removeAllViews()
        when (items.size) {
            0 -> return
            1 -> addOneButton(items.first())
            // Each call appends a weight-1 view with zero width, so two items split the row width
            // equally.
            2 -> addTwoButton(items)
            else -> addMoreButton(items)
        }

    }

    // Builds one weighted button for item.button and appends it to the container. Its icon,
    // background, title and title colour all follow IsSelected. A tap either toggles the button
    // and reports the action, or opens the link.
    @SuppressLint("SetTextI18n")
    fun addOneButton(item: TrendingItem) {
        val context = binding.wrap.context
        var button: Item126Button
        // Rebuilds the icon of the button after its state changed
        fun updateSmallButton(view: LinearLayout, button: Item126Button) {
            // Clearing removes the title TextView along with the old icon. The click handler
            // therefore re-adds a title after calling this function.
            view.removeAllViews()

            // A ButtonId containing "edituserdata" always shows the edit icon, whatever the
            // selection state. Otherwise the selected or unselected image name is used, and a name
            // that matches no branch adds no image.
            val icon = if (button.ButtonId?.contains("edituserdata") == true) "EditIcon"
            else if (button.IsSelected) button.SelectedImage else button.Image
            when (icon) {
                "FollowedIcon" -> {
                    val imageDoneIconFree = ImageView(context)
                    imageDoneIconFree.setImageResource(R.drawable.ic_done_black_24dp)
                    imageDoneIconFree.tintRes(imageDoneIconFree.context.getColorAccent())
                    imageDoneIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    imageDoneIconFree.margin(right = 8)
                    view.addView(imageDoneIconFree)
                }
                "WatchlistedIcon" -> {
                    val imageDoneIconFree = ImageView(context)
                    imageDoneIconFree.setImageResource(R.drawable.ic_bookmark_black_24dp)
                    imageDoneIconFree.tintRes(imageDoneIconFree.context.getColorAccent())
                    imageDoneIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    imageDoneIconFree.margin(right = 8)
                    view.addView(imageDoneIconFree)
                }
                "FollowIcon" -> {
                    val imageFollowIconFree = ImageView(context)
                    imageFollowIconFree.setImageResource(R.drawable.ic_add_white_24dp)
                    imageFollowIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    imageFollowIconFree.margin(right = 8)
                    view.addView(imageFollowIconFree)
                }
                "ShareIcon" -> {
                    val imageShareIconFree = ImageView(context)
                    imageShareIconFree.setImageResource(R.drawable.ic_share_white_24dp)
                    imageShareIconFree.setTint(R.color.white)
                    imageShareIconFree.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    imageShareIconFree.margin(right = 8)
                    view.addView(imageShareIconFree)
                }
                "EditIcon" -> {
                    val imageEditIconFree = ImageView(context)
                    imageEditIconFree.setImageResource(R.drawable.ic_edit_black_24dp)
                    imageEditIconFree.setTint(R.color.white)
                    imageEditIconFree.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    imageEditIconFree.margin(right = 8)
                    view.addView(imageEditIconFree)
                }
                "WatchlistIcon" -> {
                    val imageBookmarkIcon = ImageView(context)
                    imageBookmarkIcon.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                    imageBookmarkIcon.setTint(R.color.white)
                    imageBookmarkIcon.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    imageBookmarkIcon.margin(right = 8)
                    view.addView(imageBookmarkIcon)
                }
            }
        }

        val gson = Gson()
        // An item without a button is drawn as an icon row. setIcons clears the container itself,
        // and this method returns without adding a button.
        item.button ?: return setIcons(item.icons)
        val s = gson.toJson(item.button)
        // The Gson round trip turns item.button into an Item126Button. Later toggles of IsSelected
        // change this object, not item.button, so a rebuild from the item starts again from its
        // stored state.
        button = gson.fromJson(s, Item126Button::class.java)

        val wrap = LinearLayout(context)
        // A selected button gets the transparent drawable with a gray border. An unselected one
        // gets the accent background from the buttonAccent extension.
        wrap.background = if (button.IsSelected) {
            ContextCompat.getDrawable(context, R.drawable.button_transparent_with_gray_border)
        } else wrap.buttonAccent
        wrap.gravity = Gravity.CENTER
        // A zero width with weight 1 lets the button take its share of the row. The height is
        // fixed at 48.px.
        val layoutParams = LinearLayout.LayoutParams(0, 48.px)
        layoutParams.weight = 1f
        wrap.layoutParams = layoutParams
        wrap.setPadding(8.px, 0, 8.px, 0)
        wrap.margin(right = 16)
        //add icon
        wrap.removeAllViews()
        val s1 = if (button.IsSelected) button.SelectedImage else button.Image
        // The icon is chosen by the same rule as in updateSmallButton, so the first build and
        // later redraws show the same icon for the same state.
        val icon = if (button.ButtonId?.contains("edituserdata") == true) "EditIcon" else s1
        when (icon) {
            "FollowedIcon" -> {
                val imageDoneIconFree = ImageView(context)
                imageDoneIconFree.setImageResource(R.drawable.ic_done_black_24dp)
                imageDoneIconFree.tintRes(imageDoneIconFree.context.getColorAccent())
                imageDoneIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imageDoneIconFree.margin(right = 8)
                wrap.addView(imageDoneIconFree)
            }
            "WatchlistedIcon" -> {
                val imageDoneIconFree = ImageView(context)
                imageDoneIconFree.setImageResource(R.drawable.ic_bookmark_black_24dp)
                imageDoneIconFree.tintRes(imageDoneIconFree.context.getColorAccent())
                imageDoneIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imageDoneIconFree.margin(right = 8)
                wrap.addView(imageDoneIconFree)
            }
            "FollowIcon" -> {
                val imageFollowIconFree = ImageView(context)
                imageFollowIconFree.setImageResource(R.drawable.ic_add_white_24dp)
                imageFollowIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imageFollowIconFree.margin(right = 8)
                wrap.addView(imageFollowIconFree)
            }
            "ShareIcon" -> {
                val imageShareIconFree = ImageView(context)
                imageShareIconFree.setImageResource(R.drawable.ic_share_white_24dp)
                imageShareIconFree.setTint(R.color.white)
                imageShareIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imageShareIconFree.margin(right = 8)
                wrap.addView(imageShareIconFree)
            }
            "EditIcon" -> {
                val imageEditIconFree = ImageView(context)
                imageEditIconFree.setImageResource(R.drawable.ic_edit_black_24dp)
                imageEditIconFree.setTint(R.color.white)
                imageEditIconFree.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imageEditIconFree.margin(right = 8)
                wrap.addView(imageEditIconFree)
            }
            "WatchlistIcon" -> {
                val imageBookmarkIcon = ImageView(context)
                imageBookmarkIcon.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                imageBookmarkIcon.setTint(R.color.white)
                imageBookmarkIcon.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imageBookmarkIcon.margin(right = 8)
                wrap.addView(imageBookmarkIcon)
            }
        }
        //add title
        val s2 = if (button.IsSelected) button.SelectedTitle else button.Title
        // A null title becomes empty, and then no TextView is added, so the button shows only its
        // icon.
        val titleButton = s2 ?: ""
        if (titleButton.isNotEmpty()) {
            val textView = TextView(context)
            textView.text = titleButton
            textView.textSize = 18f
            textView.bold()
            textView.maxLines = 1
            textView.endEllipsize()
            // Selected buttons use the accent colour on a transparent background, and unselected
            // buttons use white on the accent background.
            val textColor = if (button.IsSelected) {
                textView.context.getColorAccent()
            } else {
                ContextCompat.getColor(context, R.color.white)
            }
            textView.setTextColor(textColor)
            wrap.addView(textView)
        }
        wrap.setOnClickListener {
            // isTouch is shared through UniversalAdapter, so a tap within 800 ms of another tap on
            // any handler that checks the flag is ignored. The flag is cleared by a coroutine on
            // the main dispatcher after the delay.
            if (UniversalAdapter.isTouch) return@setOnClickListener
            UniversalAdapter.isTouch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(800)
                UniversalAdapter.isTouch = false
            }

            val actionS = button.Action
            val action = actionS ?: ""
            // A non-empty Action takes priority. Link is used only when Action is null or empty.
            if (action.isNotEmpty()) {
                //to do action
                if (!isGuest) {
                    // The toggle happens before doAction, so the callback receives the new state.
                    // For example, IsSelected false becomes true and doAction gets true. Guests
                    // skip the toggle, so they report the unchanged state.
                    button.IsSelected = !button.IsSelected
                }
                doAction(action, button.IsSelected, position)
                //change button view

                if (!isGuest) {
                    // The redraw clears the icon and title, rebuilds the icon for the toggled
                    // state, swaps the background, and then appends a new title.
                    updateSmallButton(wrap, button)
                    wrap.background = if (button.IsSelected) {
                        ContextCompat.getDrawable(context, R.drawable.button_transparent_with_gray_border)
                    } else wrap.buttonAccent

                    val s3 = if (button.IsSelected) button.SelectedTitle else button.Title
                    val newTitle = s3 ?: ""
                    // The new title is added only when the title from the first build was
                    // non-empty. A button built without a title therefore stays icon-only after
                    // toggling.
                    if (titleButton.isNotEmpty()) {
                        val textView = TextView(context)
                        textView.text = newTitle
                        textView.textSize = 18f
                        textView.bold()
                        val textColor = if (button.IsSelected) {
                            textView.context.getColorAccent()
                        } else {
                            ContextCompat.getColor(context, R.color.white)
                        }
                        textView.setTextColor(textColor)
                        wrap.addView(textView)
                    }
                }
            } else {
                // When there is no action, a non-empty Link is passed to openUrl. With neither an
                // action nor a link, the tap does nothing beyond setting the touch flag.
                val linkS = button.Link
                val link = linkS ?: ""
                if (link.isNotEmpty()) openUrl(link)
            }
        }
        binding.wrap.addView(wrap)
    }

    @SuppressLint("SetTextI18n")
    fun setIcons(icons: List<IconButton>) {
        val context = binding.wrap.context
        // An empty list returns before clearing. After addButtons, though, the container has
        // already been emptied.
        if (icons.isEmpty()) return
        //Select icons
        binding.wrap.removeAllViews()

        val wrap = RelativeLayout(context)
        wrap.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        icons.forEachIndexed { index, iconButton ->
            val iconS = iconButton.Image
            if (!iconS.isNullOrEmpty()) {
                val icon = CircleImageView(wrap.context)
                val layoutParams = RelativeLayout.LayoutParams(48.px, 48.px)
                // Each circle is 48 wide and is shifted by index × 38 before the px conversion, so
                // neighbours overlap by 10. For example, index 2 gets a left margin of 76.px.
                layoutParams.leftMargin = (index * 38).px
                layoutParams.rightMargin = 16.px
                icon.layoutParams = layoutParams
                icon.centerCropScaleType()
                // The image address is Image followed by the pixel size on both sides. If 48.px
                // yields 144, the address ends in "144x144.jpeg".
                icon.loadUserCircle("$iconS${48.px}x${48.px}.jpeg")
                wrap.addView(icon)
            }

            val text = iconButton.Text
            // An entry can have both Image and Text. The text circle is added after the image at
            // the same offset, so RelativeLayout draws it on top.
            if (!text.isNullOrEmpty()) {
                val icon = RelativeLayout(wrap.context)
                val layoutParams = RelativeLayout.LayoutParams(48.px, 48.px)
                layoutParams.leftMargin = (index * 38).px
                layoutParams.rightMargin = 16.px
                icon.layoutParams = layoutParams
                val imageShadow = ImageView(icon.context)
                imageShadow.layoutParams = RelativeLayout.LayoutParams(48.px, 48.px)
                imageShadow.centerCropScaleType()
                imageShadow.setBackgroundResource(R.drawable.circle_shape_saved)
                icon.addView(imageShadow)

                //card
                val textView = TextView(icon.context)
                val layoutParams1 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT)
                textView.layoutParams = layoutParams1
                textView.gravity = Gravity.CENTER
                // Anko's dip converts 5 dp to pixels for this context.
                val padding = textView.context.dip(5)
                textView.setPadding(padding, padding, padding, padding)
                textView.maxLines = 1
                textView.textSize = 18f
                textView.bold()
                textView.text = text
                val textColor = ContextCompat.getColor(textView.context, R.color.saved_text)
                textView.setTextColor(textColor)
                icon.addView(textView)
                wrap.addView(icon)
            }
        }
        // Consumes clicks on the icons row
        wrap.setOnClickListener {

        }
        binding.wrap.addView(wrap)
    }

    // Each item is appended without clearing in between. addButtons has already emptied the
    // container before this is called.
    fun addTwoButton(items: List<TrendingItem>) {
        items.forEach {
            addOneButton(it)
        }
    }

    // Builds a left-rounded button for the first item, plus a 48×48 "more" button. The "more"
    // button opens a bottom sheet with every remaining item.
    @SuppressLint("SetTextI18n")
    fun addMoreButton(items: List<TrendingItem>) {

        val context = binding.wrap.context
        // addButtons calls this only with three or more items, so index 0 exists.
        val item = items[0]

        var button: Item126Button

        val gson = Gson()
        // If the first item has no button, only its icons are shown and no "more" button is added.
        item.button ?: return setIcons(item.icons)
        val s = gson.toJson(item.button)
        button = gson.fromJson(s, Item126Button::class.java)

        val wrap = LinearLayout(context)
        wrap.background = if (button.IsSelected) {
            wrap.context.getDrawableCompat(R.drawable.button_transparent_left)
        } else {
            wrap.context.getLeftAccent()
        }
        wrap.gravity = Gravity.CENTER
        val layoutParams = LinearLayout.LayoutParams(0, 48.px)
        layoutParams.weight = 1f
        wrap.layoutParams = layoutParams
        // The 2 margin leaves a thin gap between the left button and the right-rounded "more"
        // button.
        wrap.margin(right = 2)
        //add icon
        val s1 = if (button.IsSelected) button.SelectedImage else button.Image
        val icon = s1
        // Only "ShareIcon" produces an image here. Any other icon name leaves the button with its
        // title alone.
        if (icon == "ShareIcon") {
            val imageShareIconBtn = ImageView(context)
            imageShareIconBtn.setImageResource(R.drawable.ic_share_white_24dp)
            imageShareIconBtn.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageShareIconBtn.margin(right = 8)
            wrap.addView(imageShareIconBtn)
        }
        //add title
        val s2 = if (button.IsSelected) button.SelectedTitle else button.Title
        var titleButton: String? = s2 ?: ""
        var textView: TextView? = null
        // textView stays null when the title is empty, which is why the click handler updates it
        // with safe calls.
        if (titleButton!!.isNotEmpty()) {
            textView = TextView(context)
            textView.text = titleButton
            textView.textSize = 16f
            textView.bold()
            val textColor = if (button.IsSelected) {
                textView.context.getColorAccent()
            } else {
                ContextCompat.getColor(context, R.color.white)
            }
            textView.setTextColor(textColor)
            wrap.addView(textView)
        }
        // Unlike the single-button handler, this one does not check isTouch or isGuest. Every tap
        // with an action toggles the selection before reporting it.
        wrap.setOnClickListener {
            val actionS = button.Action
            val action = actionS ?: ""
            if (action.isNotEmpty()) {
                //to do action
                button.IsSelected = !button.IsSelected
                doAction(action, button.IsSelected, position)
                //change button view
                wrap.background = if (button.IsSelected) {
                    wrap.context.getDrawableCompat(R.drawable.button_transparent_left)
                } else {
                    wrap.context.getLeftAccent()
                }

                // The existing TextView's colour and text are updated in place, instead of being
                // rebuilt as in addOneButton.
                val color = if (button.IsSelected) wrap.context.getColorAccent()
                else ContextCompat.getColor(context, R.color.white)
                textView?.setTextColor(color)
                val s3 = if (button.IsSelected) button.SelectedTitle else button.Title
                textView?.text = s3 ?: ""

            } else {
                val linkS = button.Link
                val link = linkS ?: ""
                if (link.isNotEmpty()) openUrl(link)
            }
        }
        binding.wrap.addView(wrap)

        val more = ImageButton(context)
        more.background = more.context.getRightAccent()
        more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_more_horiz_white_24dp))
        more.layoutParams = LinearLayout.LayoutParams(48.px, 48.px)
        more.margin(right = 16)
        more.setOnClickListener {
            if (UniversalAdapter.isTouch) return@setOnClickListener
            // The same shared flag is used here with a 1000 ms reset, which also blocks other
            // isTouch-guarded taps during that time.
            UniversalAdapter.isTouch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                UniversalAdapter.isTouch = false
            }
            // The slice drops the first item, which already has its own button. With four items,
            // indices 1..3 give three sheet rows.
            openDialog(items.slice(1..items.lastIndex))
        }
        binding.wrap.addView(more)
    }

    // Shows a bottom sheet with one tappable row per item that has a button. Rows are separated by
    // 1.px lines. A tap on a row only opens the button's link, and it never calls doAction.
    fun openDialog(items: List<TrendingItem>) {
        val context = binding.wrap.context
        val bottomSheetDialog = BottomSheetDialog(context, R.style.LoginDialogTheme)
        // On API 23 and above, the light-status-bar flag is cleared on the dialog window, so
        // status bar icons draw in their light style while the sheet is open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = bottomSheetDialog.window
            if (window != null) {
                val decor = window.decorView
                @Suppress("DEPRECATION")
                decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        bottomSheetDialog.setOnCancelListener { }
        bottomSheetDialog.setOnDismissListener { }
        // The layout is inflated with no parent, because it becomes the dialog's content view
        // below.
        val dialogBinding =
            DataBindingUtil.inflate<BottomDialogBinding>(
                LayoutInflater.from(context),
                R.layout.bottom_dialog, null, false
            )
        setBgColor(dialogBinding)
        dialogBinding.container.removeAllViews()

        items.forEachIndexed { i, item ->

            var button: Item126Button
            val gson = Gson()
            // Items without a button add neither a row nor a divider.
            item.button ?: return@forEachIndexed
            val s = gson.toJson(item.button)
            button = gson.fromJson(s, Item126Button::class.java)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56.px)
            val textView = TextView(dialogBinding.container.context)
            textView.layoutParams = lp
            // Rows always show Title. SelectedTitle and IsSelected are ignored in the sheet.
            textView.text = button.Title
            textView.textSize = 16f
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setBackgroundResource(R.color.white)
            textView.setPadding(20.px, 0, 20.px, 0)
            textView.selectable()
            textView.setOnClickListener click@{

                if (UniversalAdapter.isTouch) return@click
                UniversalAdapter.isTouch = true
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    UniversalAdapter.isTouch = false
                }
                val linkS = button.Link
                val link = linkS ?: ""
                if (link.isNotEmpty()) openUrl(link)
                // The sheet is dismissed even when the link is empty, but not when the tap is
                // ignored by the touch flag.
                bottomSheetDialog.dismiss()
            }
            dialogBinding.container.addView(textView)

            // A divider follows every added row except the one at the list's last index.
            if (i == items.lastIndex) return@forEachIndexed
            //Add line
            val line = View(dialogBinding.container.context)
            line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.px)
            line.setBackgroundColorResource(R.color.decor)
            dialogBinding.container.addView(line)
        }
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.show()
    }

    // Styles the sheet's top area and swipe line. The parameter hides the holder's field, so the
    // context is taken from this.binding.
    fun setBgColor(
        binding: BottomDialogBinding
    ) {
        val context = this.binding.wrap.context ?: return
        binding.topWrap.background = ContextCompat.getDrawable(context, R.drawable.corner_top_white_wrap)
        binding.top.background = ContextCompat.getDrawable(context, R.drawable.corner_top_white)
        binding.swipeline.background = ContextCompat.getDrawable(context, R.drawable.line_rounded_grey)
    }

    // Rebuilds the row from the stored item, but only when it has exactly one child. Because
    // toggles changed only the Gson copy, the redraw shows the state still held in item.button.
    // Nothing happens before the first bind.
    fun returnAction() {
        val item = item ?: return
        if (item.items.size == 1) {
            addButtons(item.items)
        }
    }
}
