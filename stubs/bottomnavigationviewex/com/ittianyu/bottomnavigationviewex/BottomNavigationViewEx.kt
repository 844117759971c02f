// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex): per-item settings on material's BottomNavigationView.
package com.ittianyu.bottomnavigationviewex

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView

// Callers pass a fragment's nullable context.
class BottomNavigationViewEx(context: Context?) : BottomNavigationView(context!!) {

    private val items get() = (menuView as ViewGroup).children.filterIsInstance<BottomNavigationItemView>()

    var currentItem: Int
        get() = (0 until menu.size()).indexOfFirst { menu.getItem(it).itemId == selectedItemId }
        set(value) { selectedItemId = menu.getItem(value).itemId }

    fun getBottomNavigationItemView(position: Int) = (menuView as ViewGroup).getChildAt(position) as? BottomNavigationItemView

    /** Icon width and height in dp. */
    fun setIconSize(width: Float, height: Float) = items.forEach {
        val icon = it.findViewById<android.view.View>(R.id.navigation_bar_item_icon_view)
        icon.layoutParams = icon.layoutParams.apply { this.width = dp(width); this.height = dp(height) }
    }

    /** Without animation the selected label keeps the size of the others. */
    fun enableAnimation(enable: Boolean) {
        if (!enable) items.forEach { label(it, R.id.navigation_bar_item_large_label_view).setTextSize(TypedValue.COMPLEX_UNIT_PX, label(it, R.id.navigation_bar_item_small_label_view).textSize) }
    }

    fun enableShiftingMode(enable: Boolean) {
        labelVisibilityMode = if (enable) LABEL_VISIBILITY_SELECTED else LABEL_VISIBILITY_LABELED
    }

    fun enableItemShiftingMode(enable: Boolean) {
        isItemHorizontalTranslationEnabled = enable
    }

    fun setIconMarginTop(position: Int, marginTop: Int) = getBottomNavigationItemView(position)?.setItemPaddingTop(marginTop)

    fun setIconTintList(position: Int, tint: ColorStateList) = getBottomNavigationItemView(position)?.setIconTintList(tint)

    fun setTextTintList(position: Int, tint: ColorStateList) = getBottomNavigationItemView(position)?.setTextColor(tint)

    /** Label size in sp, selected or not. */
    fun setTextSize(sp: Float) = items.forEach {
        label(it, R.id.navigation_bar_item_small_label_view).textSize = sp
        label(it, R.id.navigation_bar_item_large_label_view).textSize = sp
    }

    private fun label(item: BottomNavigationItemView, id: Int) = item.findViewById<TextView>(id)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
