/*
 * Hosts up to two SlideFragment children: a rear page, and a front page shown in a bottom sheet
 * over it. It passes lifecycle events, results and interface calls on to them. The children must
 * be assigned before onCreateView, which adds them to their containers. onViewCreated reads the
 * arguments, wires the scroll view's callbacks to the front page and calls setFrontFragment, which
 * builds the swipe gesture and sets up the sheet behavior in its hidden state. onStart opens the
 * sheet once, and the sheet callback turns hiding into a navigation back and records it in back so
 * canBack lets the back press through.
 */
package com.renralin.mvvm.main.rearfront

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralin.R
import com.renralin.adapters.items.Blinkable
import com.renralin.adapters.items.SkeletonLoader159ContainerHolder
import com.renralin.databinding.FragmentDialogRearFrontBinding
import com.renralin.extentions.getDp
import com.renralin.extentions.getPx
import com.renralin.extentions.gone
import com.renralin.extentions.margin
import com.renralin.model.InputAction
import com.renralin.model.Type
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.FormFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.base.ValidateFormFragment
import com.renralin.mvvm.main.custom.CustomFragment
import com.renralin.mvvm.main.custom.GetDatable
import com.renralin.mvvm.main.custom.Lockable
import com.renralin.mvvm.main.custom.Refreshable
import com.renralin.mvvm.main.custom.Removable
import com.renralin.mvvm.main.custom.ReturnableState
import com.renralin.mvvm.main.custom.Scrollable
import com.renralin.mvvm.main.custom_dialog.CustomPageFragmentDialog
import com.renralin.mvvm.main.dialog.SlideFragment
import com.renralin.util.KeyboardUtil
import com.renralin.views.TabObservableScrollViewWithAutoplay

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RearFrontFragment : BaseFragment<RearFrontViewModel, FragmentDialogRearFrontBinding>(),
    SoundListener, Removable, GetDatable, ValidateFormFragment, FormFragment, Refreshable, ReturnableState, Blinkable,
    Lockable, Scrollable {

    /**
     * Rear page shown behind the sheet; when it is null the sheet skips its collapsed state and
     * opens straight to expanded.
     */
    var rearFragment: SlideFragment? = null
    /**
     * Front page inside the sheet; when it is null, onCreateView shows only the rear container and
     * setFrontFragment returns early, so no sheet behavior is set up.
     */
    var frontFragment: SlideFragment? = null
    /**
     * Set once the sheet reaches STATE_HIDDEN and goBack has been requested, so that a later
     * canBack returns true instead of hiding the sheet again.
     */
    var back = false
    /**
     * Held from setFrontFragment until onDestroyView; every use is null-safe, so calls made while
     * it is null do nothing.
     */
    private var behavior: MyBottomSheetBehavior<*>? = null

    /**
     * Reacts only to changes of the view's bottom edge; both branches end in setFrontHeight, since
     * setFrontHeightWithoutNavigationBar only delegates to it.
     */
    val onLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom == oldBottom) return@OnLayoutChangeListener

            if (bottom > oldBottom) {
                setFrontHeightWithoutNavigationBar()
            } else {
                setFrontHeight()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With no binding this returns null; an existing uiView is returned as is, so a repeated
        // call does not add the child fragments and the layout listener a second time.
        if (binding == null) return binding?.root
        if (uiView != null) return uiView
        uiView = binding!!.root
        uiView?.addOnLayoutChangeListener(onLayoutChangeListener)
        // Each child is added with a back stack entry through commitAllowingStateLoss, so the add
        // does not throw if state has already been saved.
        rearFragment?.let {
            childFragmentManager.beginTransaction().add(R.id.rearContainer, it, "rear")
                .addToBackStack(null).commitAllowingStateLoss()
        }
        frontFragment?.let {
            childFragmentManager.beginTransaction().add(R.id.frontContainer, it, "front")
                .addToBackStack(null).commitAllowingStateLoss()
        }

        // Without a front page the rear is shown fully opaque and the scroll view that would hold
        // the front is hidden.
        if (frontFragment == null) {
            binding!!.rearContainer.alpha = 1f
            binding!!.scroll.gone()
        }

        // When the activity root already has top padding the card gets no top margin; otherwise
        // the status bar height is used as its top margin. Both cases keep a -20 bottom margin.
        val fl = activity?.findViewById<RelativeLayout>(R.id.root_layout)
        if (fl != null && fl.paddingTop != 0) {
            binding!!.cardViewContainer.margin(0, 0, 0, -20)
        } else {
            binding!!.cardViewContainer.margin(0, statusBarHeight.getDp(), 0, -20)
        }

        return uiView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = binding ?: return

        // When arguments are absent the defaults are a white dialog, a first dialog and dismissal
        // allowed. isFirstDialog later picks the start color in getColorValue, and
        // isDisabledDismiss locks the sheet and blocks gesture backs in canBack.
        isWhite = arguments?.getBoolean("isWhite", true) ?: true
        isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true
        isDisabledDismiss = arguments?.getBoolean("disableDismiss", false) ?: false

        rearFragment?.refresh()

        if (rearFragment != null)
            viewModel?.isBlackStatus = true

        fragment.scroll.apply {
            // A collapsed start caps the scroll view's display height at 200.getPx(); the cap is
            // lifted when the sheet reaches STATE_EXPANDED.
            arguments?.getBoolean("isCollapsed")?.let {
                if (it) {
                    maxDisplayHeight = 200.getPx()
                }
            }

            setNeedToLoadFirstAd(true)
            this.isAutoplay = viewModel?.networkHelper?.isAutoplay() ?: false

            // Autoplay, video, release and scroll events from the scroll view go to the front
            // page; ad and media visibility events are ignored here.
            scrollViewListener = object :
                TabObservableScrollViewWithAutoplay.ScrollViewListener {
                override fun onAutoplay(position: Int) {
                    frontFragment?.onAutoplay(position)
                }

                override fun onStopVideo(position: Int) {
                    frontFragment?.onStopVideo(position)
                }

                override fun onRelease(position: Int) {
                    frontFragment?.onRelease(position)
                }

                override fun onAdShown(position: Int) {
                }

                override fun onMediaShown(position: Int) {
                }

                override fun onMediaHidden(position: Int) {
                }

                override fun onScrollEnded() {
                    frontFragment?.onScrollEnded()
                }

                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    frontFragment?.onScrollChanged(l, t, oldl, oldt)
                }
            }
        }
        setFrontFragment()
    }

    /**
     * Swaps the front page in place without a back stack entry, then tells it that it is expanded.
     * That call runs in a coroutine dispatched to the main thread, so it happens after this method
     * returns. A null argument leaves everything unchanged.
     */
    fun replaceFragment(newFragment: SlideFragment?) {
        newFragment ?: return
        frontFragment = newFragment
        newFragment?.let {
            childFragmentManager.beginTransaction().replace(R.id.frontContainer, it, "front")
                .commitAllowingStateLoss()
        }
        GlobalScope.launch(Dispatchers.Main) {
            frontFragment?.onSlideExpanded()
        }
    }

    /**
     * Drops the layout listener and the view and behavior references so the next onCreateView
     * builds them again; the child fragment fields are kept.
     */
    override fun onDestroyView() {
        uiView?.removeOnLayoutChangeListener(onLayoutChangeListener)
        uiView = null
        behavior = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        rearFragment?.onDestroy()
        frontFragment?.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go only to the front page, while activity results below go to both
        // children.
        frontFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rearFragment?.onActivityResult(requestCode, resultCode, data)
        frontFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun refresh(url: String, deepLink: String?) {
        (rearFragment as? Refreshable)?.refresh(url, deepLink)
        (frontFragment as? Refreshable)?.refresh(url, deepLink)
    }

    override fun setDynamicContainerState(dynamicContainerId: String, dynamicContainerState: String) {
        (frontFragment as? CustomPageFragmentDialog)?.setDynamicContainerState(dynamicContainerId, dynamicContainerState)
    }

    override fun setSkeletonContainerData(skeletonContainerId: String, skeletonContainerData: List<Type>, skeletonHolder: SkeletonLoader159ContainerHolder) {
        (frontFragment as? CustomPageFragmentDialog)?.setSkeletonContainerData(skeletonContainerId, skeletonContainerData, skeletonHolder)
    }

    /**
     * Sets or clears window flag bits: on ORs them in, off ANDs with their inverse. For example,
     * flags 0b0110 with bits 0b0010 turned off become 0b0100. Without an activity window it does
     * nothing.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win: Window? = activity?.window
        val winParams: WindowManager.LayoutParams? = win?.attributes
        if (winParams == null) {
            return
        }
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win?.setAttributes(winParams)
    }

    @SuppressLint("NullSafeMutableLiveData")
    private fun setFrontFragment() {
        // Requires a front page, a view model and a binding. The gesture setup runs in a
        // main-thread coroutine after this call returns, while the sheet behavior below is
        // configured immediately.
        if (frontFragment == null) return
        val viewModel = viewModel ?: return
        val fragment = binding ?: return
        GlobalScope.launch(Dispatchers.Main) {
            // Shared by the gesture listener and the touch listener, so the back navigation fires
            // only once per setup and the fade-in on release is skipped after it.
            var isBack = false
            val detector = GestureDetector(context, object :
                GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    Log.i("swipe", "e1.y: ${e1.y}, e2: ${e2.y}")
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    Log.i("scrollAAA", "e1.y: ${e1.y}, e2: ${e2.y}")

                    // Dragging down fades all three layers by the share of the display height
                    // covered: on a 2000 px display a 400 px drag gives px 0.2 and alpha 0.8. Once
                    // the downward travel passes 100.getPx(), goBack is called and isBack stops
                    // further fading.
                    val diff = e2.y - e1.y
                    val px = diff/getDisplayHeight()
                    if(!isBack) {
                        fragment.rearContainer.alpha = 1 - px
                        fragment.frontContainer.alpha = 1 - px
                        fragment.scroll.alpha = 1 - px
                    }
                    if (diff > 100.getPx() && !isBack) {
                        isBack = true
                        viewModel.navigationController.goBack()
                    }
                    return true
                }
            })
            // Every touch on the background goes to the detector and is also passed to the rear
            // container, so the rear page still receives it. Returning true for ACTION_DOWN keeps
            // the rest of the gesture coming here. On ACTION_UP, unless a back has started, the
            // three layers fade back to full opacity over 500 ms.
            fragment.bgSwipe.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
                fragment.rearContainer.dispatchTouchEvent(event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> true
                    MotionEvent.ACTION_UP -> {
                        if (!isBack) {
                            GlobalScope.launch(Dispatchers.Main) {
                                fragment.rearContainer.animate()?.setInterpolator(LinearInterpolator())?.setDuration(500)?.alpha(1f)?.start()
                            }
                            GlobalScope.launch(Dispatchers.Main) {
                                fragment.scroll.animate()?.setInterpolator(LinearInterpolator())?.setDuration(500)?.alpha(1f)?.start()
                            }
                            GlobalScope.launch(Dispatchers.Main) {
                                fragment.frontContainer.animate()?.setInterpolator(LinearInterpolator())?.setDuration(500)?.alpha(1f)?.start()
                            }
                        }
                        false
                    }
                    else -> false
                }
            }
        }

        var isExpended = false
        behavior = MyBottomSheetBehavior.from(fragment.scroll2) as? MyBottomSheetBehavior<*>

        // The sheet starts hidden and hideable so onStart can open it. Collapsed is skipped when
        // there is no rear page, and the behavior is locked when dismissal is disabled.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        behavior?.skipCollapsed = rearFragment == null
        behavior?.isHideable = true
        behavior?.isLocked = isDisabledDismiss

        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hidden is a dismissal. Collapsed is where a sheet over a rear page opens (onStart),
                // so it stays.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Before navigating back, the keyboard is hidden. If the front page raised the
                    // brightness, the window goes back to the system default (-1); the attributes
                    // are assigned again because changing the object alone does not apply them to
                    // the window.
                    KeyboardUtil.hideKeyboard(activity)
                    if (frontFragment?.isBright == true) {
                        activity?.window?.attributes?.let {
                            it.screenBrightness = -1f
                            activity?.window?.attributes = it
                        }
                    }

                    back = true
                    viewModel.navigationController.goBack()
                    frontFragment?.onSlideDown()
                }

                // On full expansion both pages are notified, and the scroll view's limits are
                // cleared (maxDisplayHeight -1, screenHeight 0) before calculateAd runs.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isExpended = true
                    rearFragment?.onSlideExpanded()
                    frontFragment?.onSlideExpanded()

                    fragment.scroll.maxDisplayHeight = -1
                    fragment.scroll.screenHeight = 0
                    fragment.scroll.calculateAd(0, 0, 0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). Below
                // collapsed, the rear and the sheet fade with it, so -0.3 gives alpha 0.7; above
                // collapsed both stay opaque and only bg follows the offset.
                fragment.bg.alpha = slideOffset
                if (slideOffset <= 0) {
                    fragment.rearContainer.alpha = 1 + slideOffset
                    fragment.scroll2.alpha = 1 + slideOffset
                } else {
                    fragment.rearContainer.alpha = 1f
                    fragment.scroll2.alpha = 1f
                }
                frontFragment?.onSlide(bottomSheet, slideOffset)
            }
        })

        setFrontHeight()

        // With no rear page, the behavior is locked whenever the content is scrolled away from the
        // top (scrollY not 0) and unlocked at the top.
        if (rearFragment == null) {
            fragment.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                behavior?.isLocked = scrollY != 0
            })
        }
    }

    @ColorInt
    fun getColorValue(slideOffset: Float, startColor: String, endColor: String): Int {
        val start = if(!isFirstDialog) endColor
        else startColor
        var colorFrom =
            (getHexValue(start.slice(0..0)) - 1) * 16 + (getHexValue(start.slice(1..1)) - 1)
        var colorTo = (getHexValue(endColor.slice(0..0)) - 1) * 16 + (getHexValue(endColor.slice(1..1)) - 1)

        var f = BigDecimal(slideOffset.toString()).setScale(2, RoundingMode.HALF_EVEN).toFloat()

        if(colorFrom > colorTo) {
            var r = (colorFrom - f*(colorFrom-colorTo)).toInt()
            return Color.rgb(r, r, r)
        } else {
            var r = (colorFrom + f * (colorTo - colorFrom)).toInt()
            return Color.rgb(r, r, r)
        }
    }

    /**
     * Maps a lowercase hex digit to its value plus one. Anything else, including uppercase, gives
     * 1, the same as "0"; getColorValue subtracts the one again.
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

    /**
     * Runs once per fragment, guarded by isLoaded. The sheet is reset to hidden and, 200 ms later,
     * set to expanded when there is no rear page or to collapsed over the rear, so it opens from
     * the hidden state.
     */
    override fun onStart() {
        super.onStart()

        if (isLoaded) return
        isLoaded = true
        behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            behavior?.setState(if (rearFragment == null) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Decides whether a back press may go ahead. A gesture back is refused while dismissal is
     * disabled. With no behavior, an already hidden sheet, or a back already started, it returns
     * true. Otherwise it hides the sheet, whose callback then navigates back, and returns false.
     */
    fun canBack(isFromGesture: Boolean = false): Boolean {
        return if (isFromGesture && isDisabledDismiss) {
            false
        } else if (behavior == null) {
            true
        } else if (behavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            true
        } else if (back) {
            true
        } else {
            behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            false
        }
    }

    override fun refresh() {
        frontFragment?.onRefresh()
    }

    override fun setInputAction(inputAction: InputAction) {
        (frontFragment as? BaseFragment<*, *>)?.setInputAction(inputAction)
    }

    override fun setPressAction(pressId: String) {
        (frontFragment as? BaseFragment<*, *>)?.setPressAction(pressId)
    }

    override fun cleanAndRefresh() {
        frontFragment?.cleanAndRefresh()
    }

    /**
     * Same as getDisplayHeight; setFrontHeight sizes the front container from it.
     */
    fun getAppHeight(): Int {
        return getDisplayHeight()
    }

    /**
     * Opens the sheet fully and stops it from resting collapsed later; -1 is
     * BottomSheetBehavior.PEEK_HEIGHT_AUTO.
     */
    fun expandFront() {
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior?.peekHeight = -1
        behavior?.skipCollapsed = true
    }

    fun pauseVideo() {
        (rearFragment as? CustomFragment)?.pauseVideo()
        (frontFragment as? CustomPageFragmentDialog)?.pauseVideo()
    }

    /**
     * Makes the front container 1.getPx() taller than the height from getAppHeight, then requests
     * a new layout.
     */
    private fun setFrontHeight() {
        binding?.frontContainer?.layoutParams?.height = getAppHeight() + 1.getPx()
        binding?.frontContainer?.requestLayout()
    }

    fun setFrontHeightWithoutNavigationBar() {
        setFrontHeight()
    }

    /**
     * Sound, data, validation, state and blink calls go to each child that implements the matching
     * interface, rear first.
     */
    override fun gain() {
        (rearFragment as? SoundListener)?.gain()
        (frontFragment as? SoundListener)?.gain()
    }

    override fun loss() {
        (rearFragment as? SoundListener)?.loss()
        (frontFragment as? SoundListener)?.loss()
    }

    /**
     * Both children remove the group, but only the front page's count is returned, or 0 when the
     * front page is not Removable.
     */
    override fun removeItems(groupId: String): Int {
        (rearFragment as? Removable)?.removeItems(groupId)
        return (frontFragment as? Removable)?.removeItems(groupId) ?: 0
    }

    override fun getData(url: String, deep: String, removedHeight: Int, group: String) {
        (rearFragment as? GetDatable)?.getData(url, deep, removedHeight, group)
        (frontFragment as? GetDatable)?.getData(url, deep, removedHeight, group)
    }

    override fun getStringData(url: String) {
        (rearFragment as? GetDatable)?.getStringData(url)
        (frontFragment as? GetDatable)?.getStringData(url)
    }

    override fun validate(formGroupId: String) {
        (rearFragment as? ValidateFormFragment)?.validate(formGroupId)
        (frontFragment as? ValidateFormFragment)?.validate(formGroupId)
    }

    /**
     * Only the front page supplies form bodies; without one the result is an empty JSON object.
     */
    override fun getBody(formId: String): String {
        return (frontFragment as? FormFragment)?.getBody(formId) ?: "{}"
    }

    override fun returnState(deep: String) {
        (rearFragment as? ReturnableState)?.returnState(deep)
        (frontFragment as? ReturnableState)?.returnState(deep)
    }

    override fun blink(groupId: String) {
        (rearFragment as? Blinkable)?.blink(groupId)
        (frontFragment as? Blinkable)?.blink(groupId)
    }

    /**
     * Passes straight to the sheet behavior; it does nothing before setFrontFragment or after
     * onDestroyView.
     */
    override fun setLocked(flag: Boolean) {
        behavior?.setLocked(flag)
    }

    /**
     * Turns nested scrolling on or off for the front scroll view, and does nothing when there is
     * no binding.
     */
    override fun setScroll(flag: Boolean) {
        binding?.scroll?.isNestedScrollingEnabled = flag
    }

    override fun getViewModelClass(): Class<RearFrontViewModel> = RearFrontViewModel::class.java

    override fun getUI(): Int = R.layout.fragment_dialog_rear_front
}
