/*
 * Walks a view tree depth-first and appends to a caller-supplied list each view whose tag fits the
 * chosen FindingViewType. Each call tests the current view and then recurses into the children of
 * a fixed set of container classes. Matches therefore arrive in pre-order, with a parent before
 * its children. Every recursive call shares the one output list and only appends to it.
 */
package com.renralin.extentions

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.card.MaterialCardView
import com.hbb20.CountryCodePicker
import com.renralin.TagDeepWithData
import com.renralin.TagInLineAd
import com.renralin.WebView150BlockTag
import com.renralin.model.FormData
import com.renralin.views.TabObservableScrollViewWithAutoplay
import com.renralin.views.card.ColumnConstraintLayout

import me.zhanghai.android.materialratingbar.MaterialRatingBar

fun Fragment.findViews(
        view: View,
        formGroupId: String = "",
        findingViewType: FindingViewType,
        outputViews: MutableList<View>
) {
    // An empty formGroupId matches every group. VIEW_DYNAMIC_CONTAINER and SKELETON_CONTAINER fall
    // to the empty else, so they collect nothing, but the walk still runs.
    when (findingViewType) {
        FindingViewType.VIEW_FORM_ITEM -> {
            if (view.tag is FormData) {
                // A form item needs a FormData tag that is not marked as a button, and the view
                // must be one of these four input widget classes.
                if (((view.tag as FormData).formGroupId == formGroupId || formGroupId == "") && !((view.tag as FormData).isButton) && (view is EditText || view is CountryCodePicker || view is SwitchCompat || view is MaterialRatingBar)) {
                    outputViews.add(view)
                }
            }
        }
        FindingViewType.VIEW_FORM_BUTTON -> {
            if (view.tag is TagDeepWithData) {
                // Buttons are matched by a TagDeepWithData tag whose formData is present, not by a
                // FormData tag on the view.
                if ((view.tag as TagDeepWithData).formData != null && ((view.tag as TagDeepWithData).formData?.formGroupId == formGroupId || formGroupId == "")) {
                    outputViews.add(view)
                }
            }
        }
        FindingViewType.VIEW_INLINE_AD -> {
            if (view.tag is TagInLineAd) {
                outputViews.add(view)
            }
        }
        FindingViewType.VIEW_WEB_VIEW_150 -> {
            if (view.tag is WebView150BlockTag) {
                outputViews.add(view)
            }
        }
        else -> {
        }
    }
    // Only these container classes are descended into, so children of any other ViewGroup are
    // never searched. The cast relies on each listed class being a ViewGroup.
    if ((view is LinearLayout) || (view is ColumnConstraintLayout) || (view is CoordinatorLayout) || (view is RelativeLayout) || (view is ConstraintLayout) || view is SwipeRefreshLayout || view is TabObservableScrollViewWithAutoplay || view is RecyclerView || view is ScrollView || view is FrameLayout || view is MaterialCardView) {
        for (i in 0 until (view as ViewGroup).childCount) {
            val childView: View = view.getChildAt(i)
            findViews(childView, formGroupId, findingViewType, outputViews)
        }
    }
}
