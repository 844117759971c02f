/*
 * Hosts a child SlideFragment inside a bottom sheet driven by MyBottomSheetBehavior on the
 * binding's scroll view. onCreateView adds the child to container2 once. onViewCreated reads the
 * isWhite and isFirstDialog arguments, applies colors, wires the sheet callback and forwards
 * scroll, autoplay and slide events to the child. onStart expands the sheet after 50 ms, and
 * collapsing it sets back and calls goBack on the navigation controller. Root layout changes
 * update UniversalAdapter.withNavBar and container2's minimum height.
 */
package com.renralin.mvvm.main.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.FragmentDialogBinding
import com.renralin.extentions.px
import com.renralin.model.InputAction
import com.renralin.mvvm.main.RequestCode
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import com.renralin.mvvm.main.custom_dialog.CustomPageFragmentDialog
import com.renralin.views.TabObservableScrollViewWithAutoplay

import dagger.android.support.AndroidSupportInjection

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KinoDialogFragment : BaseFragment<KinoDialogViewModel, FragmentDialogBinding>() {
    /**
     * Assigned in onViewCreated and null until then, so every use goes through a safe call.
     */
    private var behavior: MyBottomSheetBehavior<*>? = null
    /**
     * Must be set before onCreateView to be added to container2; it then receives slide, scroll,
     * refresh, permission and fullscreen results.
     */
    var fragment: SlideFragment? = null
    /**
     * Becomes true only when the sheet collapses; canBack reads it.
     */
    var back = false

    override fun onAttach(context: Context) {
        // Injection comes first so that viewModelFactory is set before the ViewModelProvider call
        // below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(KinoDialogViewModel::class.java)
    }

    override fun getUI(): Int
        = R.layout.fragment_dialog
    override fun getViewModelClass(): Class<KinoDialogViewModel>
        = KinoDialogViewModel::class.java


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding ?: return null
        // Returning an existing view keeps the child fragment from being added a second time.
        if (uiView != null)
            return uiView

        uiView = binding?.let {
            // This listener is removed again in onDestroyView.
            it.root.addOnLayoutChangeListener(onLayoutChangeListener)
            it.root
        } ?: return uiView
        // The child is added only when one was set, under this fragment's own tag;
        // commitAllowingStateLoss does not throw if state was already saved.
        return if (fragment == null || uiView == null)
            uiView
        else {
            childFragmentManager.beginTransaction().apply {
                add(R.id.container2, fragment!!, tag)
                addToBackStack(null)
            }.commitAllowingStateLoss()
            uiView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding ?: return
        viewModel ?: return
        // Both flags default to true when arguments or the key are missing.
        isWhite = arguments?.getBoolean("isWhite", true) ?: true
        isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true
        setBgColor()

        // Passes true to setLocked whenever the content is scrolled away from the top, and false
        // only at scrollY 0.
        binding?.scroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val state: Boolean = scrollY != 0
            behavior?.setLocked(state)
        })

        // The as? cast yields null for any other behavior type, and then every later behavior call
        // is skipped.
        behavior =
            MyBottomSheetBehavior.from(binding!!.scroll) as? MyBottomSheetBehavior<*>
        // Starting collapsed with a peek height of 0 keeps the sheet out of view until onStart
        // expands it.
        behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)


        behavior?.setPeekHeight(0)
        // Keeping the collapsed state reachable matters because the callback below treats collapse
        // as closing the dialog.
        behavior?.skipCollapsed = false

        behavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // back is set before goBack so that a later canBack returns true, and the child is
                // notified before navigation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    back = true
                    fragment?.onSlideDown()
                    viewModel?.navigationController?.goBack()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Background alpha follows the offset, from 0 when collapsed to 1 when fully
                // expanded.
                binding?.bg?.alpha = slideOffset
                if (fragment?.isWhite == false)
                    getColorValue(slideOffset, "00", "66")
                else
                    getColorValue(slideOffset, "ff", "66")

                fragment?.onSlide(bottomSheet, slideOffset)
            }
        })

        binding?.scroll?.apply {
            setNeedToLoadFirstAd(true)
            // viewModel was checked non-null at the start of this method.
            isAutoplay = viewModel!!.networkHelper.isAutoplay()
            // This is 0 here, because the peek height was set to 0 above.
            minimumHeight = behavior?.peekHeight ?: 0
            // Scroll, autoplay, release, stop and scroll-end events go to the child; the ad and
            // media callbacks do nothing.
            scrollViewListener =
                object : TabObservableScrollViewWithAutoplay.ScrollViewListener {
                    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                        fragment?.onScrollChanged(x, y, oldx, oldy)
                    }

                    override fun onAutoplay(position: Int) {
                        fragment?.onAutoplay(position)
                    }

                    override fun onRelease(position: Int) {
                        fragment?.onRelease(position)
                    }

                    override fun onStopVideo(position: Int) {
                        fragment?.onStopVideo(position)
                    }

                    override fun onScrollEnded() {
                        fragment?.onScrollEnded()
                    }

                    override fun onAdShown(index: Int) {

                    }

                    override fun onMediaHidden(index: Int) {

                    }

                    override fun onMediaShown(index: Int) {

                    }
                }
        }

        // Sets the initial minimum height of container2 from getAppHeight.
        setFrontHeight()
    }

    override fun onDestroyView() {
        // The listener is detached before the view is torn down, so later layout passes do not
        // call it.
        uiView?.removeOnLayoutChangeListener(onLayoutChangeListener)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results so that the child can handle requests it made.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fullscreen results reach the child, and only when it is a CustomPageFragmentDialog.
        if (requestCode == RequestCode.FULLSCREEN) {
            (fragment as? CustomPageFragmentDialog)?.onPlay(data)
        }
    }

    /**
     * Both action setters are empty implementations.
     */
    override fun setInputAction(inputAction: InputAction) {

    }

    override fun setPressAction(pressId: String) {

    }


    /**
     * When this is not the first dialog, both ends use endColor, so the gray value stays fixed at
     * 102 for "66".
     */
    fun getColorValue(slideOffset: Float, startColor: String, endColor: String): Int {
        // Only the first dialog animates from startColor; any later dialog starts and ends on
        // endColor.
        val _from = if (isFirstDialog)
            startColor
        else endColor

        // Each pair is (digit1-1)*16 + digit2 - 1 after getHexValue mapping. For "ff" that is
        // 15*16+16-1 = 255, for "66" it is 6*16+7-1 = 102, and for "00" it is 0.
        val value1 = (getHexValue(_from[0].toString()) - 1) * 16 + getHexValue(_from[1].toString()) - 1
        val value2 = (getHexValue(endColor[0].toString()) - 1) * 16 + getHexValue(endColor[1].toString()) - 1
        // Parsing the string form rounds to two decimals with HALF_EVEN, so 0.125 becomes 0.12.
        val valueDecimal =
            BigDecimal(slideOffset.toString()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
        // The value is interpolated linearly. From 255 to 102 at offset 0.5 it gives 255 - 153*0.5
        // = 178.
        return if (value1 > value2) {
            // toInt truncates, so 255 to 102 at offset 0.33 gives 255 - 50.49 = 204.51, which
            // becomes 204.
            val answer = (value1 - (value1 - value2) * valueDecimal).toInt()
            Color.rgb(answer, answer, answer)
        } else {
            // A rising or equal pair lands here; "00" to "66" at 0.5 gives 0 + 102 * 0.5 = 51.
            val answer = (value1 + (value2 - value1) * valueDecimal).toInt()
            Color.rgb(answer, answer, answer)
        }

    }


    /**
     * Maps a lowercase hex digit to its value plus one; "0", uppercase letters and any other
     * string map to 1, which counts as zero after the minus one in getColorValue.
     */
    fun getHexValue(s: String): Int {
        return when (s) {
            "1" -> 2
            "2" -> 3
            "3" -> 4
            "4" -> 5
            "5" -> 6
            "6" -> 7
            "7" -> 8
            "8" -> 9
            "9" -> 10
            "a" -> 11
            "b" -> 12
            "c" -> 13
            "d" -> 14
            "e" -> 15
            "f" -> 16
            else -> 1
        }
    }

    override fun onStart() {
        super.onStart()
        // Waits 50 ms on the main thread and then expands the sheet. The coroutine runs in
        // GlobalScope, so it is not tied to this fragment's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

    }

    /**
     * The first call collapses the sheet and returns false. It returns true only after the
     * collapse callback has set back.
     */
    fun canBack(): Boolean {
        if (!back) {
            behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            return false
        }
        return back
    }

    /**
     * Returns the system navigation bar dimension only when the real and app display heights
     * differ, and 0 otherwise.
     */
    fun getNavigationBarHeight(): Int {
        binding ?: return 0
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display: Display? = wm?.defaultDisplay
        val displayMetrics = DisplayMetrics()
        var bottomHeight = 0
        val resource: Int =
            binding!!.root.resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
        // If the system dimen is not found, resource is 0 and bottomHeight stays 0.
        if (resource > 0) {
            bottomHeight = binding!!.root.resources.getDimensionPixelSize(resource)
        }
        var usableHeight = 0
        // getRealMetrics includes system decorations and getMetrics does not. For example, 2400
        // against 2270 differs, so the bar height is returned.
        display?.getRealMetrics(displayMetrics)

        usableHeight = displayMetrics.heightPixels
        display?.getMetrics(displayMetrics)
        val realHeight = displayMetrics.heightPixels
        return if (usableHeight - realHeight == 0) 0 else bottomHeight
    }

    /**
     * Subtracts the status bar, the navigation bar and a fixed 19 px allowance from the display
     * height.
     */
    fun getAppHeight() =
        getDisplayHeight() - statusBarHeight - getNavigationBarHeight() - 19.px

    fun setLoadNext() {
        // Tells the scroll view that the next portion may load.
        binding?.scroll?.canLoad()
    }

    override fun refresh() {
        // Refreshing is delegated entirely to the child fragment.
        fragment?.onRefresh()

    }

    fun setBgColor() {
        binding ?: return
        context ?: return
        // White mode uses white backgrounds with a grey swipe line. Gray mode uses gray
        // backgrounds with a white swipe line.
        val color = if (isWhite) {
            ContextCompat.getColor(context!!, R.color.white)
        } else
            ContextCompat.getColor(context!!, R.color.gray)


        binding?.container2?.setBackgroundColor(color)
        binding?.topWrap?.background =
            if (isWhite) ContextCompat.getDrawable(context!!, R.drawable.corner_top_white_wrap)
            else ContextCompat.getDrawable(context!!, R.drawable.corner_top_gray_wrap)
        binding?.top?.background =
            if (isWhite) ContextCompat.getDrawable(context!!, R.drawable.corner_top_white)
            else ContextCompat.getDrawable(context!!, R.drawable.corner_top_gray)
        binding?.swipeline?.background =
            if (isWhite) ContextCompat.getDrawable(context!!, R.drawable.line_rounded_grey)
            else ContextCompat.getDrawable(context!!, R.drawable.line_rounded_white)
    }

    fun setFrontHeight() {
        binding?.container2?.minimumHeight = getAppHeight()
        binding?.container2?.requestLayout()
    }

    fun setFrontHeightWithoutNavigationBar() {
        // Same as setFrontHeight, but it subtracts no navigation bar and a 16 px allowance instead
        // of 19.
        binding?.container2?.minimumHeight = getDisplayHeight() - statusBarHeight - 16.px
        binding?.container2?.requestLayout()
    }


    // Tracks the keyboard/navigation bar showing or hiding via changes of the root's bottom edge
    val onLayoutChangeListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom != oldBottom) {
                // True whenever the root's bottom differs from the display height minus the status
                // bar.
                UniversalAdapter.withNavBar = (
                    (getDisplayHeight() - statusBarHeight) != bottom
                )
                // If the bottom edge grew, the bar is treated as hidden and the larger height is
                // used; if it shrank, the nav-bar-aware height is used.
                if (bottom > oldBottom)
                    setFrontHeightWithoutNavigationBar()
                else {
                    setFrontHeight()
                }
            }
        }

}
