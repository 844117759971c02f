/*
 * Hosts a child SlideFragment inside a bottom-sheet container and drives the sheet's open and
 * close. The sheet starts collapsed with zero peek height, and a deferred call in onStart expands
 * it. While the sheet slides, the callback fades the background, tints the status bar with a grey
 * interpolated by getColorValue and getHexValue, and relays the offset to the child. When the
 * sheet reports state 4, the callback sets back and navigates back. Permission results, activity
 * results and refresh are forwarded to the child. The child must be assigned to fragment before
 * the view is created.
 */
package com.renralin.mvvm.main.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralin.R
import com.renralin.databinding.FragmentDialogNestedScrollBinding
import com.renralin.extentions.px
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KinoDialogNestedScrollFragment  : BaseFragment<KinoDialogViewModel, FragmentDialogNestedScrollBinding>() {

    override fun getViewModelClass(): Class<KinoDialogViewModel> {
        return KinoDialogViewModel::class.java
    }

    override fun getUI(): Int {
        return R.layout.fragment_dialog_nested_scroll
    }

    /**
     * Returns true only once the callback has set back. Before that it asks the sheet to collapse
     * and returns false, so the sheet animates down and the callback then performs the navigation.
     */
    fun canBack(): Boolean {
        if (!back) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return false
        }
        return back
    }

    /**
     * Set to true only inside the sheet callback, and reset nowhere in this class.
     */
    var back: Boolean = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is ready for the
        // ViewModelProvider call below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(KinoDialogViewModel::class.java)
    }

    /**
     * Returns null when binding is null, and otherwise always returns the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.let {
            // A cached uiView is returned as it is, so the child is added only on the first view
            // creation.
            uiView?.let { return@onCreateView uiView }
            uiView = it.root
            // With no child supplied, it navigates back but still returns the root view.
            if (fragment == null)
                viewModel?.navigationController?.goBack()
            fragment?.let {
                val transaction = childFragmentManager.beginTransaction()
                // The child goes into container2 under this fragment's tag and on the back stack,
                // and commitAllowingStateLoss lets the commit go ahead even after state has been
                // saved.
                transaction.add(R.id.container2, it, tag)
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
                return@onCreateView uiView
            }

            return@onCreateView uiView
        }
        return null
    }

    /**
     * Null when the sheet's behavior is not a MyBottomSheetBehavior, in which case every state
     * change here does nothing.
     */
    private var behavior: MyBottomSheetBehavior<*>? = null
    /**
     * Receives slide, state, result and refresh callbacks; it must be set before onCreateView
     * runs.
     */
    var fragment: SlideFragment? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            viewModel?.let { viewModel ->
                isWhite = arguments?.getBoolean("isWhite", true) ?: true
                // Missing arguments leave both isWhite and isFirstDialog true.
                isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true
                setBgColor()
                behavior = MyBottomSheetBehavior.from(binding.scroll) as? MyBottomSheetBehavior<*>
                // A collapsed state with peekHeight 0 keeps the sheet out of view until onStart
                // expands it.
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior?.peekHeight = 0
                behavior?.skipCollapsed = false
                behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == 4) {
                            // back is set before navigating, so a later canBack call returns true.
                            back = true
                            viewModel.navigationController.goBack()
                            fragment?.onSlideDown()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        Log.i("slideOffset", slideOffset.toString())
                        // The background alpha follows the offset, from 0 at collapsed to 1 at
                        // expanded.
                        binding.bg.alpha = slideOffset
                        val colorValue =
                                if (fragment?.isWhite != false)
                                    getColorValue(slideOffset, "ff", "66")
                                else
                                    getColorValue(slideOffset, "00", "66")
                        viewModel.navigationController.setStatusBarColorParse(colorValue)
                        fragment?.onSlide(bottomSheet, slideOffset)
                    }
                })
                // container2 is given at least the display height minus 24.px and 26.px.
                binding.container2.minimumHeight = getMetricsHeight() - 24.px - 26.px
                binding.container2.requestLayout()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the child after the base handling.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    // Grey shade between the two two-digit hex levels, interpolated by the slide offset
    fun getColorValue(slideOffset: Float, startColor: String, endColor: String): Int {
        // When isFirstDialog is false the start level equals the end level, so the grey stays
        // fixed at the end level for any offset.
        val testStr = if (isFirstDialog)
            startColor
        else endColor

        // Digits go through getHexValue, so the level is (first - 1)*16 + second - 1: "ff" gives 255
        // and "66" gives 102.
        var startSymbol: Float = ((getHexValue(testStr.slice(0..0)) - 1) * 16 + getHexValue(testStr.slice(1..1)) - 1).toFloat()
        var endSymbol: Float = ((getHexValue(endColor.slice(0..0)) - 1) * 16 + getHexValue(endColor.slice(1..1)) - 1).toFloat()


        // Rounding through the decimal string keeps the offset at two places. For example, 0.5
        // from "ff" to "66" gives 255 - 0.5*153 = 178.5, truncated to 178.
        val slideOffset2 = BigDecimal(slideOffset.toString()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
        // Both branches move from the start level toward the end level. For example, "00" to "66"
        // at offset 0.5 gives 0 + 0.5*102 = 51. Equal levels take the else branch and return the
        // end level.
        if (startSymbol>endSymbol) {
            val value = (startSymbol - slideOffset2 * (startSymbol - endSymbol)).toInt()
            Log.i("slideOffsetValue", value.toString())
            return Color.rgb(value, value, value)
        } else {
            val value = (startSymbol + slideOffset2 * (endSymbol - startSymbol)).toInt()
            return Color.rgb(value, value, value)
        }
    }

    /**
     * Each digit maps to its value plus one. Any other string, including uppercase letters, maps
     * to 1, the same as "0".
     */
    fun getHexValue(s: String): Int {
        return when (s) {
            "0" -> 1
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
        // The expansion runs on the main thread 50 ms after onStart, starting from the collapsed
        // state set in onViewCreated.
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getMetricsHeight(): Int {
        // With no context the metrics stay unfilled, and heightPixels returns 0.
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = wm?.defaultDisplay

        val size = DisplayMetrics()
        display?.getMetrics(size)
        return size.heightPixels
    }

    override fun refresh() {
        // Refresh is passed straight to the child, and does nothing when fragment is null.
        fragment?.onRefresh()
    }

    /**
     * Runs after isWhite is read in onViewCreated. The swipe line takes the opposite shade: a grey
     * line on white, and a white line on grey.
     */
    fun setBgColor() {
        binding?.let {
            context?.let {context->
                binding?.topWrap?.background = ContextCompat.getDrawable(
                        context,
                        if (isWhite) R.drawable.corner_top_white_wrap else R.drawable.corner_top_gray_wrap
                )
                binding?.top?.background = ContextCompat.getDrawable(
                        context,
                        if (isWhite) R.drawable.corner_top_white else R.drawable.corner_top_gray
                )
                binding?.swipeline?.background = ContextCompat.getDrawable(
                        context,
                        if (isWhite) R.drawable.line_rounded_grey else R.drawable.line_rounded_white
                )
            }
        }
    }
}
