/*
 * Hosts another fragment inside a bottom sheet that slides up when shown and closes the screen
 * when it is slid back down. onCreateView adds the given child into the sheet container once.
 * onViewCreated sets the sheet up collapsed with zero peek height, and onStart expands it after a
 * short delay so it slides into view. While the sheet moves, the backdrop alpha and the grey
 * status bar shade follow the offset, which is also passed to the child. Reaching the collapsed
 * state sets back and navigates back, and canBack relies on this to turn a back press into a
 * closing slide.
 */
package com.renralin.mvvm.main.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralin.R
import com.renralin.databinding.FragmentDialogWebviewBinding
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KinoWebViewDialogFragment : BaseFragment<KinoDialogViewModel, FragmentDialogWebviewBinding>() {
    /**
     * Child shown inside the sheet; it must be set before onCreateView, or the view model's
     * navigation goes back at once.
     */
    var fragment: SlideFragment? = null
    /**
     * Becomes true only once the sheet has reached the collapsed state; canBack reports it.
     */
    var back = false
    override fun getViewModelClass(): Class<KinoDialogViewModel> {
        return KinoDialogViewModel::class.java
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready when the view model is
        // fetched below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = (
            ViewModelProvider(this, viewModelFactory).get(
                KinoDialogViewModel::class.java
            )
        )
    }

    override fun getUI(): Int {
        return R.layout.fragment_dialog_webview
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.let {
            // Returning the cached root means a recreated view never adds the child fragment a
            // second time.
            if (uiView != null) return uiView
            uiView = it.root
            if (fragment == null) viewModel?.navigationController?.goBack()
            fragment?.let { vm ->
                childFragmentManager.beginTransaction().run {
                    // The child is added under this fragment's own tag; commitAllowingStateLoss
                    // lets the commit go through even after state has been saved.
                    add(R.id.container2, vm, tag)
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
            }
            return uiView
        }
        // Reached only when binding is null.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { bl ->
            viewModel?.let { vm ->
                isWhite = arguments?.getBoolean("isWhite", true) ?: true
                // When the arguments lack them, isWhite and isFirstDialog both default to true;
                // setBgColor and getColorValue read them.
                isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true
                setBgColor()
                behavior = MyBottomSheetBehavior.from(bl.scroll) as? MyBottomSheetBehavior<*>
                // Starting collapsed with zero peek height keeps the sheet out of sight until
                // onStart expands it.
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior?.setPeekHeight(0)
                behavior?.skipCollapsed = false
                behavior?.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, newOffset: Float) {
                        Log.i("slideOffset", newOffset.toString())
                        // Offset 0 leaves the backdrop transparent and 1 makes it fully opaque.
                        bl.bg.alpha = newOffset
                        // Uses the child's isWhite and falls back to the ff branch when there is
                        // no child; a dark child moves from 00 toward 66, e.g. offset 0.5 gives
                        // 102 * 0.5 = 51.
                        val color = if (fragment?.isWhite ?: true) getColorValue(
                            newOffset,
                            "ff",
                            "66"
                        ) else getColorValue(newOffset, "00", "66")
                        vm.navigationController.setStatusBarColorParse(color)
                        fragment?.onSlide(bottomSheet, newOffset)
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Fires both after canBack collapses the sheet and after the user drags it
                        // down.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            back = true
                            vm.navigationController.goBack()
                        }
                    }
                })
            }
        }
    }

    /**
     * Set in onViewCreated; it stays null before that, or if the scroll view's behavior is not a
     * MyBottomSheetBehavior.
     */
    private var behavior: MyBottomSheetBehavior<*>? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results so the hosted child receives them.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Interpolates a grey shade between two two-digit hex values by the slide offset.
    fun getColorValue(newOffset: Float, fType: String, sType: String): Int {
        // On a later dialog, type equals sType, so both ends match and the shade stays at the
        // sType value whatever the offset, e.g. 102 for "66".
        val type = if (isFirstDialog) fType else sType
        val firstNumber =
            (getHexValue(type.slice(0..0)) - 1) * 16 + getHexValue(type.slice(1..1))

        val secondNumber =
            (getHexValue(sType.slice(0..0)) - 1) * 16 + getHexValue(sType.slice(1..1))

        // The offset passes through its string form so it rounds to exactly two decimals, e.g.
        // 0.456 becomes 0.46.
        val decimalNumber = BigDecimal(newOffset.toString()).setScale(2, RoundingMode.HALF_EVEN)
            .toFloat()

        // Both branches move linearly from firstNumber - 1 toward secondNumber - 1. For "ff" and
        // "66", first is 15*16+16 = 256 and second is 6*16+7 = 103, so offset 0.5 gives 255 -
        // 153*0.5 = 178.
        return if (firstNumber - 1 > secondNumber - 1) {
            val summ =
                ((firstNumber - 1) - ((firstNumber - 1) - (secondNumber - 1)) * decimalNumber).toInt()
            Log.i("slideOffsetValue", summ.toString())
            return Color.rgb(
                summ,
                summ,
                summ
            )
        } else {
            val summ =
                ((firstNumber - 1) + ((secondNumber - 1) - (firstNumber - 1)) * decimalNumber).toInt()
            return Color.rgb(summ, summ, summ)
        }
    }

    // Maps a lowercase hex digit to its value plus one; anything else maps to 1.
    fun getHexValue(str: String): Int {
        // Each result is one above the digit's value, so the caller subtracts 1 from the high
        // digit and 1 from the total; uppercase digits fall to else.
        return when (str) {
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
        // Runs on the main dispatcher 50 ms after start and expands the sheet that onViewCreated
        // left collapsed, so it slides up into view.
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * A first call with back false starts collapsing and returns false; the collapse then sets
     * back and navigates back through onStateChanged, so any later call returns true.
     */
    fun canBack(): Boolean {
        if (!back) behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        return back
    }

    fun setBgColor() {
        binding?.run {
            // Nothing changes while there is no context; the swipe line takes the opposite tone to
            // the background, grey on white and white on grey.
            context?.let { cntx ->
                topWrap.background = ContextCompat.getDrawable(
                    cntx,
                    if (isWhite) R.drawable.corner_top_white_wrap else R.drawable.corner_top_gray_wrap
                )
                top.background = ContextCompat.getDrawable(
                    cntx,
                    if (isWhite) R.drawable.corner_top_white else R.drawable.corner_top_gray
                )
                swipeline.background =
                    ContextCompat.getDrawable(
                        cntx,
                        if (isWhite) R.drawable.line_rounded_grey else R.drawable.line_rounded_white
                    )
            }
        }
    }

    fun setLocked(isLocked: Boolean) {
        // Does nothing until onViewCreated has created behavior.
        behavior?.setLocked(isLocked)
    }
}
