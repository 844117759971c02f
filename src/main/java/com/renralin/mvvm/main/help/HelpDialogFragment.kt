/*
 * Shows a help page as a bottom sheet holding a web view, and fills the view model from the
 * fragment arguments, including a seat list parsed from JSON. The sheet starts collapsed with zero
 * peek height, and onStart expands it after a short delay. While it slides, the sheet fades the
 * background and blends the status bar grey through getColorValue. The FAQ page loads on the first
 * full expansion, and the web view's success, timeout and no-internet callbacks switch which panel
 * is shown. Collapsing the sheet marks `back` and navigates away, which canBack relies on.
 */
package com.renralin.mvvm.main.help

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renralin.R
import com.renralin.extentions.gone
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.model.Seat
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import com.renralin.databinding.FragmentDialogHelpBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HelpDialogFragment : BaseFragment<HelpViewModel, FragmentDialogHelpBinding>(), Contact {
    /**
     * Stays null until onViewCreated assigns it, so the scroll listener, onStart and canBack all
     * go through a safe call.
     */
    private var behavior: MyBottomSheetBehavior<View>? = null

    /**
     * Becomes true only when the sheet reaches STATE_COLLAPSED, which lets canBack know the
     * dismiss animation has already run.
     */
    var back: Boolean = false
    /**
     * Guards the FAQ load so it happens once per fragment instance, even if the sheet reaches full
     * expansion again.
     */
    var isSlided: Boolean = false

    override fun getUI(): Int {
        return R.layout.fragment_dialog_help
    }

    override fun getViewModelClass(): Class<HelpViewModel> {
        return HelpViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the cached uiView when one exists, so a recreated view hierarchy reuses the same
        // root; returns null if binding is null.
        return binding?.let { binding ->
            uiView?.let {
                return uiView
            }

            uiView = binding.root
            return uiView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            viewModel?.let { viewModel ->

                isWhite = arguments?.getBoolean("isWhite", true) ?: true
                isWhiteStatus = arguments?.getBoolean("isWhiteStatus", true) ?: true
                isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true
                arguments?.let { args ->
                    viewModel.from = args.getString("from", "")
                    viewModel.method = args.getString("method", "")
                    viewModel.movieId = args.getLong("movieId", -1)
                    viewModel.showId = args.getLong("showId", -1)
                    viewModel.transactionId = args.getString("transactionId", "")
                    viewModel.screen = args.getString("screen", "")
                    viewModel.providerName = args.getString("providerName", "")
                    viewModel.isDx = args.getBoolean("isDx", false)
                    val seatsString = args.getString("seats", "")

                    // An empty string gives an empty list, and so does a parse result that is null
                    // or not an ArrayList.
                    val seats = if (seatsString.isNotEmpty()) {
                        val type = object : TypeToken<List<Seat>>() {}.type
                        Gson().fromJson<List<Seat>>(seatsString, type) as? ArrayList<Seat> ?: ArrayList()
                    } else {
                        ArrayList<Seat>()
                    }

                    viewModel.seats = seats
                }

                setBgColor()

                binding.web.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Registered only on API 23 and up. Every scroll event starts its own
                        // coroutine that sets isLocked 500 ms later, from the scrollY captured at
                        // that event.
                        setOnScrollChangeListener { _, _, scrollY, _, _ ->
                            binding.shadowUp.show(scrollY > 0)
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(500)
                                behavior?.isLocked = (scrollY != 0)
                            }
                        }
                    }

                    // Only a successful load enables the contact button; the timeout and
                    // no-internet callbacks leave it as it is.
                    onSuccess = {
                        binding.progress.gone()
                        binding.noInternet.gone()
                        binding.web.visible()
                        binding.timeout.gone()
                        binding.contact.isEnabled = true
                    }

                    onTimeout = {
                        binding.progress.gone()
                        binding.noInternet.gone()
                        binding.web.gone()
                        binding.timeout.visible()
                    }

                    onNoInternet = {
                        binding.progress.gone()
                        binding.noInternet.visible()
                        binding.web.gone()
                        binding.timeout.gone()
                    }
                }

                binding.contact.setOnClickListener {
                    // Builds the feedback deeplink from the app's scheme string, so it opens
                    // scheme + "://page/feedback".
                    viewModel.navigationController.openURL(it.context.resources.getString(R.string.deeplink) + "://page/feedback")
                }

                // Resets the panels to the loading state and reloads the FAQ URL, if one is
                // configured; the timeout retry below does the same.
                binding.NITryAgain.setOnClickListener {
                    binding.progress.visible()
                    binding.noInternet.gone()
                    binding.web.gone()
                    binding.timeout.gone()
                    viewModel.dataSender.appFeatures?.Faq?.let {
                        binding.web.load(it)
                    }
                }

                binding.timeoutTryAgain.setOnClickListener {
                    binding.progress.visible()
                    binding.noInternet.gone()
                    binding.web.gone()
                    binding.timeout.gone()
                    viewModel.dataSender.appFeatures?.Faq?.let {
                        binding.web.load(it)
                    }
                }

                // With state collapsed and peekHeight 0 the sheet starts fully out of view, which
                // makes the delayed expand in onStart an upward slide.
                behavior = MyBottomSheetBehavior.from(binding.scroll) as? MyBottomSheetBehavior<View>
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior?.peekHeight = 0
                behavior?.skipCollapsed = false
                behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Collapsing counts as dismissal: back is set first so a later canBack
                        // call returns true, then navigation goes back.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            back = true
                            viewModel.navigationController.goBack()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        Log.i("slideOffset", slideOffset.toString())

                        // slideOffset runs from 0 when collapsed to 1 when expanded, so the dim
                        // layer fades in as the sheet rises.
                        val bgAlpha: Float = slideOffset
                        binding.bg.alpha = bgAlpha

                        // The status bar goes from white ("ff") or black ("00") towards grey "66",
                        // depending on isWhiteStatus.
                        val color: Int = if (isWhiteStatus) {
                            getColorValue(slideOffset, "ff","66")
                        } else {
                            getColorValue(slideOffset, "00","66")
                        }

                        viewModel.navigationController.setStatusBarColorParse(color)

                        // Exact equality with 1.0f is reached only at full expansion, so the FAQ
                        // is fetched after the opening slide finishes.
                        if (slideOffset == 1.0f && !isSlided) {
                            isSlided = true
                            viewModel.dataSender.appFeatures?.Faq?.let {
                                binding.web.load(it)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Blends between two greys by slideOffset. With isFirstDialog false, start and end are both
     * endColor, so the result is a constant grey. Example: "ff" to "66" at offset 0.5 gives 255 -
     * 153 * 0.5 = 178.
     */
    fun getColorValue(slideOffset: Float, startColor: String, endColor: String): Int {
        // hex supplies the start grey; endColor is read separately below in either case.
        val isFirst = isFirstDialog
        val hex = if (isFirst) startColor else endColor

        val startFirstHexChar = getHexValue(hex.slice(0..0))
        val startLastHexChar = getHexValue(hex.slice(1..1))
        // Each character counts 1..16, so one is taken off each before combining: "ff" = 15 * 16 +
        // 15 = 255, "66" = 6 * 16 + 6 = 102, and "00" = 0.
        val startGreyColor = ((startFirstHexChar - 1) * 16) + (startLastHexChar - 1)

        val endFirstHexChar = getHexValue(endColor.slice(0..0))
        val endLastHexChar = getHexValue(endColor.slice(1..1))
        val endGreyColor = ((endFirstHexChar - 1) * 16) + (endLastHexChar - 1)

        var color = 0

        // Rounds the offset to two decimals through its string form, for example 0.456 becomes
        // 0.46, before it is used as the blend factor.
        val slideOffsetValue: Float = BigDecimal(slideOffset.toString()).setScale(2, RoundingMode.HALF_EVEN).toFloat()

        // Both branches interpolate linearly from start to end and truncate with toInt. Example:
        // "00" to "66" at 0.25 gives 0 + 102 * 0.25 = 25.5, which becomes 25.
        if (startGreyColor > endGreyColor) {
            val colorInt = (startGreyColor - ((startGreyColor - endGreyColor) * slideOffsetValue)).toInt()
            Log.i("slideOffsetValue", colorInt.toString())
            color = Color.rgb(colorInt, colorInt, colorInt)
        } else {
            val colorInt = (startGreyColor + ((endGreyColor - startGreyColor) * slideOffsetValue)).toInt()
            color = Color.rgb(colorInt, colorInt, colorInt)
        }

        return color
    }

    /**
     * Maps one lowercase hex digit to its value plus one. Uppercase letters and any other string
     * also give 1, so they count as 0 after the subtraction in getColorValue.
     */
    fun getHexValue(s: String): Int {
        val hexValue: Int = when (s) {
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
        return hexValue
    }

    override fun onStart() {
        super.onStart()
        // Waits 50 ms before expanding, so the sheet animates up from the collapsed state set in
        // onViewCreated.
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        // Defaults of -1 and false mean a missing view model never triggers the dialog below.
        val showId = viewModel?.showId ?: -1L
        val isDx = viewModel?.isDx ?: false

        // Only a positive show id without isDx reopens the payment flow bottom dialog as this view
        // is torn down.
        if (showId > 0 && !isDx) {
            viewModel?.dataSender?.showPaymentFlowBottomDialog()
        }

        super.onDestroyView()
    }

    override fun contact() {
        viewModel?.contact()
    }

    /**
     * Left empty; a refresh request has no effect here.
     */
    override fun refresh() {

    }

    /**
     * The first back press starts the collapse animation and returns false. The STATE_COLLAPSED
     * callback then sets back and navigates itself, so any later call returns true.
     */
    fun canBack(): Boolean {
        if (!back) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return false
        }

        return true
    }

    /**
     * Returns 0 when there is no context, window manager or display, because outMetrics keeps its
     * default values.
     */
    private fun getDisplayHeightPixels(): Int {
        val outMetrics = DisplayMetrics()
        val manager: WindowManager? = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        var display: Display? = null
        if (manager != null) {
            display = manager.defaultDisplay
        }
        if (display != null) {
            display.getMetrics(outMetrics)
        }

        return outMetrics.heightPixels
    }

    /**
     * Does nothing if binding or context is null. The swipe line contrasts with the header: a grey
     * line on white, a white line on grey.
     */
    fun setBgColor() {
        binding?.let { binding ->
            context?.let { context ->
                binding.topWrap.background = ContextCompat.getDrawable(
                    context,
                    if (isWhite)
                        R.drawable.corner_top_white_wrap
                    else
                        R.drawable.corner_top_gray_wrap
                )
                binding.top.background = ContextCompat.getDrawable(
                    context,
                    if (isWhite)
                        R.drawable.corner_top_white
                    else
                        R.drawable.corner_top_gray
                )
                binding.swipeline.background = ContextCompat.getDrawable(
                    context,
                    if (isWhite)
                        R.drawable.line_rounded_grey
                    else
                        R.drawable.line_rounded_white
                )
            }
        }
    }

}
