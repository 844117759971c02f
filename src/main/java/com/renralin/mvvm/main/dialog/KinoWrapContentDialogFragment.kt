/*
 * Hosts a SlideFragment inside a bottom sheet that slides up over a dimmed background and closes
 * itself by navigating back. The sheet behavior is taken from the scroll view in onViewCreated and
 * forced hidden, then expanded from onStart after a short delay. Dragging it to hidden sets back,
 * notifies the child and calls goBack. While the sheet slides, the background alpha follows the
 * offset and, for the first dialog, the status bar is tinted with a grey computed by
 * getColorValue. Permission results, activity results, refresh and lock requests are passed on to
 * the child fragment or to the behavior.
 */
package com.renralin.mvvm.main.dialog

import android.app.Activity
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
import com.renralin.databinding.FragmentDialogWrapContentBinding
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import com.renralin.mvvm.main.rating.RatingFragment
import com.renralin.util.KeyboardUtil
import dagger.android.support.AndroidSupportInjection
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KinoWrapContentDialogFragment : BaseFragment<KinoDialogViewModel, FragmentDialogWrapContentBinding>() {

    /**
     * Set once the sheet has reached the hidden state; canBack reads it to tell whether the hide
     * animation has already run.
     */
    var back = false
    /**
     * Child content, assigned before the view is created; if it is still null at that point, the
     * dialog navigates back at once.
     */
    var fragment: SlideFragment? = null
    private var keyboardUtil: KeyboardUtil? = null

    private var behavior: MyBottomSheetBehavior<View>? = null


    override fun getUI(): Int = R.layout.fragment_dialog_wrap_content
    override fun getViewModelClass(): Class<KinoDialogViewModel> =
        KinoDialogViewModel::class.java

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(KinoDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding ?: return null
        // uiView survives view recreation, so the keyboard helper setup and the child transaction
        // run only the first time, and later calls reuse the same root.
        uiView ?: run {
            keyboardUtil = keyboardUtil ?: KeyboardUtil(activity)
            keyboardUtil?.contentView = binding.scroll
            uiView = binding.root

            if (fragment == null) {
                viewModel?.navigationController?.goBack()
            }

            fragment?.let {
                // The child is added under this fragment's own tag and pushed onto the child back
                // stack; commitAllowingStateLoss lets the add go through even after state has been
                // saved.
                childFragmentManager.beginTransaction().add(R.id.container2, it, tag).apply {
                    this.addToBackStack(null)
                    commitAllowingStateLoss()
                }
            }
        }
        // Enabled on every view creation and paired with disable in onDestroyView.
        keyboardUtil?.enable()
        return uiView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val viewModel = viewModel ?: return

        // Both flags default to true when arguments are missing or lack the key; setBgColor relies
        // on isWhite being set first.
        isWhite = arguments?.getBoolean("isWhite", true) ?: true
        isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true
        setBgColor()

        binding.bg.setOnClickListener {
            viewModel.navigationController.goBack()
        }

        // The safe cast leaves behavior null if the view's behavior is not a
        // MyBottomSheetBehavior, which turns every later behavior call into a no-op.
        behavior = MyBottomSheetBehavior.from(binding.scroll) as? MyBottomSheetBehavior<View>

        // Starting hidden with a zero peek height lets the expand in onStart animate the sheet up
        // from the bottom; skipCollapsed false keeps the collapsed state reachable.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN

        behavior?.peekHeight = 0

        behavior?.skipCollapsed = false

        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    // Setting back before goBack makes canBack return true on the next back press
                    // instead of hiding the sheet again.
                    back = true
                    fragment?.onSlideDown()
                    viewModel.navigationController.goBack()

                    // Checked after goBack: a RatingFragment whose rating changed also opens the
                    // app rating screen.
                    if (fragment is RatingFragment && (fragment as RatingFragment).viewModel?.isRatingChange == true) {
                        viewModel.navigationController.openAppRating("Review")
                    }

                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                Log.i("slideOffset", "$slideOffset")

                binding.bg.alpha = slideOffset

                // A child whose isWhite is null counts as white. The tint runs from white (ff) or
                // black (00) toward grey 66 as the offset rises toward 1.
                if (fragment?.isWhite ?: true) {
                    if (isFirstDialog) {
                       viewModel.navigationController.setStatusBarColorParse(getColorValue(slideOffset, "ff", "66"))
                    }

                } else {
                    if (isFirstDialog) {
                        viewModel.navigationController.setStatusBarColorParse(getColorValue(slideOffset,"00", "66"))
                    }

                }

                fragment?.onSlide(bottomSheet, slideOffset)
            }
        })
    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are handled here first and then forwarded to the child content fragment.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    // Interpolates a grey shade between the two two-digit hex values by the slide offset.
    fun getColorValue(slideOffset: Float, startColor: String, endColor: String): Int {

        // Each digit maps to its value plus one (getHexValue), so "ff" gives 15*16+16-1 = 255,
        // "66" gives 102 and "00" gives 0.
        val hex = (getHexValue((if (!isFirstDialog) {endColor} else {startColor}).slice(0..0)) - 1) * 16
        // When isFirstDialog is false, the start shade is also read from endColor, so both ends
        // match and the result is a constant grey.
        val color = hex + getHexValue((if (!isFirstDialog) {endColor} else {startColor}).slice((1..1))) -1

        val hex2 = (getHexValue(endColor.slice(0..0)) - 1) * 16
        val color2 = hex2 + getHexValue(endColor.slice((1..1))) -1

        // The offset is rounded through its decimal text to two places. Offset 0.5 from "ff" to
        // "66" gives 255-153*0.5 = 178, and from "00" to "66" gives 0+102*0.5 = 51.
        val floatValue = BigDecimal(slideOffset.toString()).setScale(2, RoundingMode.HALF_EVEN).toFloat()

        // The branch only picks the direction of travel; both give start + (end - start) * offset,
        // truncated toward zero.
        val colorValue =
            if (color > color2) {
                (color - (color - color2).toFloat() * floatValue).toInt()
            } else {
                (color + (color2 - color).toFloat() * floatValue).toInt()
            }

        if (color > color2) {
            Log.i("slideOffsetValue", "$colorValue")
            return Color.rgb(colorValue,colorValue,colorValue)
        }

            return Color.rgb(colorValue,colorValue,colorValue)
    }

    /**
     * Returns a hex digit's value plus one; any other string, uppercase letters included, yields
     * 1, which the callers turn into 0.
     */
    fun getHexValue(s: String): Int {
        return when(s) {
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
        // After a 50 ms wait on the main thread the sheet is expanded, starting its slide from the
        // hidden state set in onViewCreated.
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }


    /**
     * Back is handled in two passes: while back is false, this asks the sheet to hide and returns
     * false; once the hidden callback has set back, it returns true.
     */
    fun canBack() : Boolean {
        return if (!back) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        } else {
            true
        }
    }

    /**
     * Returns the default display height in pixels, or 0 when there is no context or window
     * manager, because the metrics then stay unfilled.
     */
    private fun getMetricsHeight(): Int {
        val windowmanager = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
        val d = windowmanager?.defaultDisplay
        val outMetrics = DisplayMetrics()

        d?.getMetrics(outMetrics)

        return outMetrics.heightPixels
    }

    override fun refresh() {
        fragment?.onRefresh()
    }


    fun setBgColor() {
        val binding = binding ?: return

        context?.let {
            // Each of the three views gets a white or grey variant; the swipe line is grey on the
            // white sheet and white on the grey one.
            binding.topWrap.background = ContextCompat.getDrawable(it, if (isWhite) R.drawable.corner_top_white_wrap else R.drawable.corner_top_gray_wrap)
            binding.top.background = ContextCompat.getDrawable(it, if (isWhite) R.drawable.corner_top_white else R.drawable.corner_top_gray)
            binding.swipeline.background = ContextCompat.getDrawable(it, if (isWhite) R.drawable.line_rounded_grey else R.drawable.line_rounded_white)
        }
    }

    fun onDataResult(intent: Intent) {
        // Hands the intent to the target fragment as an OK result under request code 6000.
        targetFragment?.onActivityResult(6000, Activity.RESULT_OK, intent)
    }

    fun setLocked(isLocked: Boolean) {
        // Forwards to the behavior and does nothing before onViewCreated has set it.
        behavior?.setLocked(isLocked)
    }
}
