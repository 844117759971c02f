/*
 * Renders a screen described by a tree of Type items held in itemsStructure, with a data-binding
 * layout and a ViewModel that it takes from an injected factory when the fragment attaches. The
 * binding is inflated once and kept until onDestroy. Most of the logic walks the model tree
 * recursively through the container kinds that hold children, then pairs the items it finds with
 * views under binding.root located by tag. Form support builds on this: setInputAction writes
 * values into both model and views, validate enables the form button from model state, and getBody
 * turns the model values into JSON. Subclasses supply getUI and getViewModelClass, and
 * viewModelFactory must be injected before onAttach runs.
 */
package com.renralin.mvvm.main.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.annotation.CallSuper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.card.MaterialCardView
import com.hbb20.CountryCodePicker
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.TagDynamicContainerWithData
import com.renralin.TagId
import com.renralin.TagTabItemWithData
import com.renralin.TagWithData
import com.renralin.adapters.TitleTabItemHolder
import com.renralin.adapters.UniversalAdapter
import com.renralin.adapters.items.BaseFlexHolder
import com.renralin.adapters.items.ScrollView140Holder
import com.renralin.adapters.items.SkeletonLoader159ContainerHolder
import com.renralin.adapters.items.View139Holder
import com.renralin.enums.TrendingType
import com.renralin.extentions.FindingViewType
import com.renralin.extentions.clear160Slider
import com.renralin.extentions.clearAllVideos
import com.renralin.extentions.findViews
import com.renralin.extentions.getAppStyles
import com.renralin.extentions.getBackground
import com.renralin.extentions.getColor
import com.renralin.extentions.getColorBrand
import com.renralin.extentions.getDisplayHeight
import com.renralin.extentions.getPx
import com.renralin.model.FlexType
import com.renralin.model.Form
import com.renralin.model.FormData
import com.renralin.model.InputAction
import com.renralin.model.StyleBackgrounds
import com.renralin.model.Type
import com.renralin.model.Type139ViewTyped
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type143Content
import com.renralin.model.Type144Button
import com.renralin.model.Type146EditText
import com.renralin.model.Type147Switch
import com.renralin.model.Type148ScrollListTyped
import com.renralin.model.Type152TabFlexTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.Type157ZStackContainerTyped
import com.renralin.model.Type158ProgressTyped
import com.renralin.model.Type159SkeletonContainerTyped
import com.renralin.model.Type162RateControlTyped
import com.renralin.model.Type164PhoneInput
import com.renralin.model.Type165PhoneCodeInput
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.custom.InputActionAvailable
import com.renralin.mvvm.main.custom.PressActionAvailable
import com.renralin.mvvm.main.dialog.SlideFragment
import com.renralin.stores.TabItemResponseHolder
import com.renralin.views.TabObservableScrollViewWithAutoplay
import com.renralin.views.card.ColumnConstraintLayout

import javax.inject.Inject

/**
 * V is the class returned by getViewModelClass and B the binding for the layout id from getUI.
 * Both references are nulled in onDestroy, so every member that reads them has to tolerate null.
 */
abstract class BaseFragment<V : ViewModel, B : ViewDataBinding> : SlideFragment(), FormFragment,
    ValidateFormFragment, InputActionAvailable, PressActionAvailable {

    /**
     * Read in onAttach to build the ViewModelProvider, so injection has to happen first; reading
     * it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onAttach with this fragment as the store owner and cleared in onDestroy.
     */
    var viewModel: V? = null

    /**
     * Survives onDestroyView: onCreateView inflates only while this is null, so a recreated view
     * reuses the same root until onDestroy clears it.
     */
    var binding: B? = null

    /**
     * Root list of the screen's model tree; every structure search, form read and press lookup
     * starts here, and onDestroy empties it.
     */
    var itemsStructure = mutableListOf<Type>()

    /**
     * Holder whose backgroundView gets status-bar padding in setIgnoreStatusBarState; only
     * View139Holder and ScrollView140Holder are handled there, and any other holder is left as is.
     */
    var currentHolder: BaseFlexHolder? = null

    /**
     * When true, setIgnoreStatusBarState leaves the status bar height out of the top padding.
     */
    var isIgnoreStatusBar: Boolean = false

    var isIgnoreSaveArea: Boolean = false

    /**
     * Read by setIgnoreStatusBarState: "light" clears the light status bar appearance, "dark" sets
     * it, and null or any other value leaves the earlier setting.
     */
    var statusBar: String? = null

    var adapter: UniversalAdapter? = null

    protected var uiView: View? = null

    /**
     * Window colours saved by the first call to setIgnoreStatusBarState made while both fields are
     * null; later calls keep that first pair.
     */
    var lastStatusBarColor: Int? = null

    var lastNavigationBarColor: Int? = null

    /*
    * ====================================
    *   Open / Abstract / Override fun
    * ====================================
    * */

    abstract fun getUI(): Int

    /**
     * Class handed to the ViewModelProvider in onAttach.
     */
    abstract fun getViewModelClass(): Class<V>

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Depends on viewModelFactory being injected before this call, otherwise the lateinit read
        // throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass())
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate only once per fragment instance, so after onDestroyView the next onCreateView
        // returns the same root. attachToParent is false because the fragment manager adds the
        // returned view itself.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getUI(), container, false)
            // The fragment, not its view lifecycle, becomes the owner, which matches the binding
            // living until onDestroy.
            binding?.lifecycleOwner = this
        }
        return binding?.root
    }

    /**
     * Only uiView and adapter are released here; the binding and its view tree stay alive until
     * onDestroy.
     */
    override fun onDestroyView() {
        uiView = null
        adapter = null
        super.onDestroyView()
    }

    @CallSuper
    override fun onDestroy() {
        // Runs before clearViews, which detaches every child, so these calls still see the full
        // tree under root.
        binding?.root?.let { it.clearAllVideos() }
        binding?.root?.let { it.clear160Slider() }
        clearViews(binding?.root as? ViewGroup)
        binding = null
        viewModel = null
        // Empties the model tree that the form, press and structure searches read.
        itemsStructure.clear()
        currentHolder = null
        super.onDestroy()
    }

    /**
     * Depth-first teardown: each ViewGroup loses its tag, which can hold data objects, and then
     * its children. Leaf views keep their tags, and so do adapter views (a form's Spinner), which
     * refuse removeAllViews.
     */
    private fun clearViews(view: ViewGroup?) {
        (view?.takeIf { it !is AdapterView<*> }?.children)?.let {
            // Copy the children before they are detached, the sequence is live
            val childList = it.toList()
            view.tag = null
            view.removeAllViews()
            for (item in childList) {
                // Recurses into each detached child; children that are not ViewGroups give null
                // and stop the recursion there.
                clearViews(item as? ViewGroup)
            }
        }
    }

    @CallSuper
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        super.onCreateAnimation(transit, enter, nextAnim)
        // A custom animation is loaded only for enter_from_right, so onAnimationEnd fires only for
        // that transition. Every other case returns null and leaves the transition to the
        // framework.
        return if (nextAnim == R.anim.enter_from_right) {
            val animation = AnimationUtils.loadAnimation(activity, nextAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@BaseFragment.onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            animation
        } else null
    }

    /**
     * Hook called when the enter_from_right animation finishes; empty by default.
     */
    open fun onAnimationEnd() {}

    open fun setDynamicContainerState(dynamicContainerId: String, dynamicContainerState: String) {
        // The tag object is only a search key: findViewWithTag compares tags with equals, so the
        // lookup depends on TagDynamicContainerWithData treating equal ids as equal.
        val view = binding?.root?.findViewWithTag<View>(TagDynamicContainerWithData(dynamicContainerId))
        // If the container is on screen, its holder gets the new state directly; otherwise only
        // the model entry kept in MainActivity's map gets it.
        if (view != null) {
            val dynamicContainerWithData = view.tag as? TagDynamicContainerWithData
            dynamicContainerWithData?.dynamicContainerHolder?.setDynamicState(dynamicContainerState)
        } else {
            (activity as? MainActivity)?.mDynamicContainerMap?.get(dynamicContainerId)?.state = dynamicContainerState
        }
    }

    open fun setSkeletonContainerData(skeletonContainerId: String, skeletonContainerData: List<Type>,
                                      skeletonHolder: SkeletonLoader159ContainerHolder) {
        // Returns early once detached, before the map or the holder is touched.
        if (isDetached) return
        val storyTypeDynamicContainer = mutableListOf<Type>()
        // Collects every dynamic container in the loaded data, nested ones included. Each is
        // registered by id in MainActivity's map, overwriting any earlier entry with that id, so
        // setDynamicContainerState can reach containers that have no view yet.
        findStructureElement(
            skeletonContainerData,
            findingViewType = FindingViewType.VIEW_DYNAMIC_CONTAINER,
            outputTypes =  storyTypeDynamicContainer
        )
        for (it in storyTypeDynamicContainer) {
            (it as? Type156DynamicContainerTyped)?.let { container ->
                (activity as? MainActivity)?.mDynamicContainerMap?.put(container.id, container)
            }
        }
        // Data reaches the holder only while it still has an item bound.
        if (skeletonHolder.item != null) {
            skeletonHolder.loadedData(skeletonContainerData)
        }
    }

    /*
    * ====================================
    *   Helpers
    * ====================================
    * */

    private fun setDefaultProgressColor() {
        // Tints the spinner under R.id.progress with the brand colour; clearing the filter first
        // drops any earlier tint.
        if (binding == null) return
        val context = binding?.root?.context ?: return
        val progressColor = context.getColorBrand()
        val mDrawable = binding?.root?.findViewById<ProgressBar>(R.id.progress)?.indeterminateDrawable
        mDrawable?.let {
            it.clearColorFilter()
            it.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Compares the full display size with the size the app can use, and any difference on either
     * axis gives true. With no activity or display the answer is true.
     */
    protected fun hasSoftNavigationBar(): Boolean {
        val windowManager = activity?.windowManager
        val d = windowManager?.defaultDisplay
        val realSize = Point()
        val displaySize = Point()
        if (d != null) {
            d.getRealSize(realSize)
            d.getSize(displaySize)
            return realSize != displaySize
        }
        return true
    }

    /**
     * Bar height is the real display height minus the visible frame height and the status bar
     * height. Example: real 2400, visible frame 2220 and status bar 80 give 100. Without a display
     * the result is 0.
     */
    private fun getSoftNavigationBarSize(): Int {
        val windowManager = activity?.windowManager
        val d = windowManager?.defaultDisplay
        val realSize = Point()
        val displaySize = Point()
        if (d != null) {
            d.getRealSize(realSize)
            d.getSize(displaySize)
            return realSize.y - screenHeight - statusBarHeight
        }
        return 0
    }

    /**
     * Height of the window's visible frame, which shrinks when the keyboard or system bars cover
     * part of the window. requireActivity throws when the fragment is detached.
     */
    val screenHeight: Int
        get() {
            val r = Rect()
            val window = requireActivity().window
            window.decorView.getWindowVisibleDisplayFrame(r)
            return r.bottom - r.top
        }

    /**
     * displayHeight - (displayHeight - r.bottom) reduces to r.bottom, so the result is the bottom
     * edge of the visible frame minus the status bar height. Example: bottom 2200 with a status
     * bar of 80 gives 2120. Returns 0 without a context.
     */
    fun getDisplayHeight(): Int {
        val context = context ?: return 0
        val displayHeight = context.getDisplayHeight()
        val r = Rect()
        val window = requireActivity().window
        window.decorView.getWindowVisibleDisplayFrame(r)
        val bottomOfVisibleFrame = r.bottom
        val bottomOfVisibleArray = displayHeight - bottomOfVisibleFrame
        return displayHeight - bottomOfVisibleArray - RenraLin.getStatusBarHeight(context)
    }

    /**
     * Descends into one node's children for findStructureElementById, and the first match wins.
     * Node kinds not listed here are leaves and yield null.
     */
    private fun continueStructureSearchById(typeItem: Type, elementId: String): FlexType? {
        if (typeItem is Type139ViewTyped) {
            return findStructureElementById(typeItem.items, elementId)
        } else if (typeItem is Type140ScrollViewTyped) {
            return findStructureElementById(typeItem.items, elementId)
        } else if (typeItem is Type141ContainerTyped) {
            return findStructureElementById(typeItem.items, elementId)
        } else if (typeItem is Type148ScrollListTyped) {
            return findStructureElementById(typeItem.items, elementId)
        } else if (typeItem is Type156DynamicContainerTyped) {
            // States are tried in list order, not just the active one. Each state's container is
            // passed back through this method, so only the items inside it are compared with
            // elementId.
            typeItem.states?.forEach { typeDynamicContainerState ->
                val state = typeDynamicContainerState.container
                if (state != null) {
                    continueStructureSearchById(state, elementId)?.let { return it }
                }
            }
        } else if (typeItem is Type157ZStackContainerTyped) {
            return findStructureElementById(typeItem.items, elementId)
        } else if (typeItem is Type159SkeletonContainerTyped) {
            return findStructureElementById(typeItem.items, elementId)
        }
        return null
    }

    /*
    * ========================================
    *  Interface InputActionAvailable
    * ========================================
    * */

    override fun setInputAction(inputAction: InputAction) {
        // Collects the form items of the action's form, then the views for the same form id and
        // finding type, and updates each matching model item before its view. A null form is
        // passed on as "", which findStructureElement treats as any form.
        val formList = mutableListOf<Type>()
        findStructureElement(itemsStructure, inputAction.form ?: "", FindingViewType.VIEW_FORM_ITEM, formList)
        binding?.root?.let { mainView ->
            val viewList = mutableListOf<View>()
            findViews(mainView, inputAction.form ?: "", FindingViewType.VIEW_FORM_ITEM, viewList)
            formList.forEach {
                val formItemName = (it as? Form)?.name ?: ""
                // Items are matched by name. Several items with the same name all get the value,
                // and each match runs setupUiValue again over the whole view list.
                if (formItemName == inputAction.name) {
                    // Only text, phone code and phone inputs take the value; other form kinds with
                    // a matching name are left unchanged.
                    when (it) {
                        is Type146EditText -> {
                            it.value = inputAction.value
                            setupUiValue(inputAction, viewList)
                        }
                        is Type165PhoneCodeInput -> {
                            it.value = inputAction.value
                            setupUiValue(inputAction, viewList)
                        }
                        is Type164PhoneInput -> {
                            it.value = inputAction.value
                            setupUiValue(inputAction, viewList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the value into each collected view whose FormData tag carries the action's name:
     * EditText through setText, CountryCodePicker through fullNumber. A null name or value changes
     * nothing.
     */
    private fun setupUiValue(inputAction: InputAction, outputViews: MutableList<View>) {
        inputAction.name?.let { inputActionName ->
            outputViews.forEach { view ->
                val viewName = (view.tag as? FormData)?.name
                if (viewName == inputActionName) {
                    inputAction.value?.let { inputActionValue ->
                        if (view is EditText) {
                            view.setText(inputActionValue)
                        } else if (view is CountryCodePicker) {
                            view.fullNumber = inputActionValue
                        }
                    }
                }
            }
        }
    }

    /*
    * ========================================
    *  Interface PressActionAvailable
    * ========================================
    * */

    override fun setPressAction(pressId: String) {
        // Looks the element up by id in the model tree. If its view is on screen, it taps the view
        // after 1200 ms; if not, it opens the element's action as a URL where the element kind
        // defines one.
        val typeItem = findStructureElementById(itemsStructure, pressId)
        if (typeItem != null) {
            // The view is found by a TagId equal to pressId, so it is null whenever that element
            // is not currently inflated.
            val view = binding?.root?.findViewWithTag<View>(TagId(pressId))

            // Content and ZStack items reach a branch that does nothing, and kinds not listed are
            // ignored.
            if (typeItem is Type141ContainerTyped) {
                if (view == null) {
                    existAction(typeItem.action)
                } else {
                    // Containers are tapped through their R.id.wrap child rather than the tagged
                    // view itself.
                    view.postDelayed({
                        view.findViewById<View>(R.id.wrap)?.callOnClick()
                    }, 1200)
                }
            } else if (typeItem is Type143Content) {
            } else if (typeItem is Type144Button) {
                if (view == null) {
                    // A button's fallback URL comes from the state whose id equals its current
                    // state; with no such state there is no action.
                    existAction(
                        typeItem.states.find { it.id == typeItem.state }?.action
                    )
                } else {
                    view.postDelayed({
                        view.callOnClick()
                    }, 1200)
                }
            } else if (typeItem is Type156DynamicContainerTyped) {
                // Dynamic containers have no URL fallback, so they react only while on screen.
                if (view != null) {
                    view.postDelayed({
                        view.findViewById<View>(R.id.wrap)?.callOnClick()
                    }, 1200)
                }
            } else if (typeItem is Type157ZStackContainerTyped) {
            } else if (typeItem is Type158ProgressTyped) {
                if (view == null) {
                    existAction(
                        typeItem.action
                    )
                } else {
                    view.postDelayed({
                        view.findViewById<View>(R.id.wrap)?.callOnClick()
                    }, 1200)
                }
            }
        }
    }

    /**
     * Opens the string as a URL in a Custom Tab; a null action or a missing context does nothing.
     */
    private fun existAction(action: String?){
        if (action != null) {
            context?.let {
                CustomTabsIntent.Builder()
                    .build().launchUrl(
                        it, Uri.parse(action)
                    )
            }
        }
    }

    /*
    * ========================================
    *  Interface FormFragment
    * ========================================
    * */

    // A form value as a JSON string: null is empty, backslashes are escaped before quotes
    private fun quotedFormValue(value: Any?) =
        "\"${value?.toString().orEmpty().replace("\\", "\\\\").replace("\"", "\\\"")}\""

    // Builds a JSON object from the current values of the form's items
    override fun getBody(formId: String): String {
        // Values come from the model items alone; the views are not read.
        val outputFormList = mutableListOf<Type>()
        findStructureElement(itemsStructure, formId, FindingViewType.VIEW_FORM_ITEM, outputFormList)
        // The JSON is built by hand: each pair is appended as "name":value, with a comma before
        // every pair after the first. Example: text "x" named a and a selected switch named b give
        // {"a":"x","b":true}.
        var result = "{"
        var isFirst = true
        outputFormList.forEach { item ->
            val formName = (item as Form).name
            var formValue = ""
            if (item is Type146EditText) {
                // Escapes backslashes before quotes, in the same order as quotedFormValue;
                // ignoreCase has no effect on a quote character.
                formValue = "\"${item.value?.replace("\\", "\\\\")?.replace("\"", "\\\"", true)}\""
            } else if (item is Type147Switch) {
                // Switches write a bare true or false without quotes.
                formValue = item.isSelected.toString()
            } else if (item is Type165PhoneCodeInput) {
                formValue = quotedFormValue(item.value)
            } else if (item is Type164PhoneInput) {
                formValue = quotedFormValue(item.value)
            } else if (item is Type162RateControlTyped) {
                // The rating is sent as a quoted string, for example 4 becomes "4".
                formValue = "\"${item.currentValue}\""
            } else if (item is Type143Content) {
                formValue = quotedFormValue(item.value)
            } else if (item is Type156DynamicContainerTyped) {
                // Picks the last state whose id equals item.state. When state is null or matches
                // nothing, a container with exactly one state falls back to that state, otherwise
                // there is no value. The chosen value is written with toString and no added
                // quotes.
                var dynamicContainerState = item.state?.let {
                    item.states?.lastOrNull { itState -> it == itState.id }
                } ?: kotlin.run {
                    if (item.states?.size == 1) {
                        item.states?.get(0)
                    } else null
                }
                formValue = dynamicContainerState?.value?.toString() ?: ""
            }
            // Empty values are skipped, which covers a dynamic container with no chosen state. A
            // switch is always written, since true and false are never empty.
            if (formValue.isNotEmpty()) {
                val delimiter = if (isFirst) {
                    isFirst = false
                    ""
                } else ","
                result += "$delimiter\"$formName\":$formValue"
            }
        }
        result += "}"
        return result
    }

    /*
    * ========================================
    *  Interface ValidateFormFragment
    * ========================================
    * */

    override fun validate(formGroupId: String) {
        // Returns early without a binding, so no button changes state.
        if (binding == null) return
        val viewList = mutableListOf<View>()
        val formItemList = mutableListOf<Type>()
        findStructureElement(itemsStructure, formGroupId, FindingViewType.VIEW_FORM_ITEM, formItemList)
        val mainView = binding?.root ?: return
        // Buttons are collected with VIEW_FORM_BUTTON under the same group id, while the items use
        // VIEW_FORM_ITEM.
        findViews(mainView, formGroupId, FindingViewType.VIEW_FORM_BUTTON, viewList)
        // The form counts as ready unless some item fails its rule; item kinds not listed below
        // never block it.
        var isReadyForm = true
        var autoSubmit = false
        formItemList.forEach { item ->
            if (item is Type146EditText) {
                if (item.isRequired && !item.isValid) {
                    isReadyForm = false
                }
            } else if (item is Type147Switch) {
                if (item.isRequired && !item.isSelected) {
                    isReadyForm = false
                }
            } else if (item is Type165PhoneCodeInput) {
                val isRequired = item.isRequired
                // Overwritten by each phone code input, so the last one in tree order decides
                // auto-submit.
                autoSubmit = item.autoSubmit
                val length = item.length
                if (isRequired) {
                    // A required phone code needs a length rule and a value whose length lies in
                    // min..max inclusive. Example: with min 4 and max 6, "12345" passes. A missing
                    // length rule always fails.
                    if (length == null || !(item.value != null &&
                                item.value?.length in length.min..length.max)
                    ) {
                        isReadyForm = false
                    }
                }
            } else if (item is Type164PhoneInput) {
                if (item.isRequired && (!item.isValid || item.value == null)) {
                    isReadyForm = false
                }
            } else if (item is Type162RateControlTyped) {
                // Rate controls are checked whether required or not: zero or below means no rating
                // yet.
                if (item.currentValue <= 0) {
                    isReadyForm = false
                }
            }
        }
        var mButton: View? = null
        // Every ConstraintLayout among the found views is enabled or disabled, and other view
        // kinds are skipped. mButton ends as the last such layout, which is the one tapped on
        // auto-submit.
        viewList.forEachIndexed { indexButton, button ->
            if (button is ConstraintLayout) {
                button.isEnabled = isReadyForm
                mButton = button
            }
        }
        // Auto-submit fires only when the whole form is ready, by calling the button's click
        // listener directly.
        if (isReadyForm && autoSubmit) {
            mButton?.callOnClick()
        }
    }

    /*
    * ====================================
    *   Common fun
    * ====================================
    * */

    protected fun onLifecycleAd(isResume: Boolean = false, isPause: Boolean = false, isDestroy: Boolean = false) {
        // Passes the lifecycle flags to every inline ad view under the root; without a binding
        // nothing happens.
        binding?.root?.let { it ->
            val viewList = mutableListOf<View>()
            findViews(it, findingViewType = FindingViewType.VIEW_INLINE_AD, outputViews = viewList)
            AdInlineView().onLifecycleAd(viewList, isResume, isPause, isDestroy)
        }
    }

    /**
     * With a background key, the brand tint is applied first and then replaced by the style's own
     * tint if it has one. An asset image then takes priority over the colour and returns early.
     * With a null key, the theme's background colour and the brand tint are used.
     */
    fun setScreenBackground(bg: String?) {
        if (binding == null) return
        // Leaves everything untouched when the app styles or their colours are missing.
        val colors = (context ?: return).getAppStyles()?.colors ?: return
        if (bg != null) {
            val backgrounds = (context ?: return).getAppStyles()?.backgrounds ?: return
            // A key with no matching style still gives a style built from bg itself, so the steps
            // below always have a style to read.
            val calculateBackground = backgrounds.getBackground(bg) ?: StyleBackgrounds("", bg, "", null)
            var color = calculateBackground.color
            val image = calculateBackground.image
            val progressColor = calculateBackground.tintColor

            // Resets to the brand tint first, so a style without its own tint does not keep the
            // colour of an earlier call.
            setDefaultProgressColor()
            if (progressColor != null) {
                context?.let { it.getAppStyles()?.colors }?.let { colorsObject ->
                    val color = colorsObject.getColor(progressColor)
                    val mDrawable = binding?.root?.findViewById<ProgressBar>(R.id.progress)?.indeterminateDrawable
                    mDrawable?.let {
                        it.clearColorFilter()
                        it.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                }
            }

            if (image.isNotBlank()) {
                val netView = binding?.root
                val renraLin = netView?.context?.applicationContext as? RenraLin
                val path = renraLin?.assetsFiles?.get(image)?.path
                if (path != null) {
                    // A file that cannot be decoded gives an empty GradientDrawable rather than
                    // leaving the old background.
                    val mDrawable = Drawable.createFromPath(path) ?: GradientDrawable()
                    binding?.root?.background = mDrawable
                    // Returns here so the colour step below cannot overwrite the image.
                    return
                }
            }

            if (color.isNotBlank()) {
                val rootBg = binding?.root?.context?.let { it.getAppStyles()?.colors?.getColor(color) }
                // The colour name is resolved again through the root's context; nothing changes if
                // the styles are missing.
                if (rootBg != null) binding?.root?.setBackgroundColor(rootBg)
            }
        } else {
            val color = colors.getBackground()
            val netColor = colors.getColor(color ?: "")
            binding?.root?.setBackgroundColor(netColor)
            setDefaultProgressColor()
        }
    }

    /**
     * Lays content out behind a transparent status bar and chooses light or dark status icons. It
     * then sets the top padding of currentHolder to leave room for the bar, unless
     * isIgnoreStatusBar is set.
     */
    fun setIgnoreStatusBarState() {
        activity?.window?.let { mWindow ->
            mWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Saves the colours only once, so later calls do not record the transparent colour as
            // the original.
            if (lastNavigationBarColor == null && lastStatusBarColor == null) {
                lastNavigationBarColor = mWindow.navigationBarColor
                lastStatusBarColor = mWindow.statusBarColor
            }
            mWindow.statusBarColor = Color.TRANSPARENT
        }

        context?.let { mContext ->
            if (mContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) {
                if (SDK_INT >= Build.VERSION_CODES.M) {
                    activity?.window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
                }
            }
        }

        if (statusBar != null) {
            activity?.window?.let {
                // On R and later the insets controller is used, from M up to that the flag bits
                // are edited, and below M the value is ignored. "light" clears the light
                // appearance, giving light icons on the bar.
                if (SDK_INT >= Build.VERSION_CODES.R) {
                    if (statusBar == "light") {
                        WindowInsetsControllerCompat(it, it.decorView).let { controller ->
                            controller.isAppearanceLightStatusBars = false
                        }
                    } else if (statusBar == "dark") {
                        WindowInsetsControllerCompat(it, it.decorView).let { controller ->
                            controller.isAppearanceLightStatusBars = true
                        }
                    }
                } else if (SDK_INT >= Build.VERSION_CODES.M) {
                    val oldFlags = it.decorView.systemUiVisibility
                    if (statusBar == "light") {
                        // Using and with inv() clears only the light status bar bit and keeps the
                        // layout flags set above.
                        it.decorView.systemUiVisibility = oldFlags and
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    } else if (statusBar == "dark") {
                        it.decorView.systemUiVisibility = oldFlags or
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
            }
        }

        // When the status bar is ignored, only the styled padding is kept; otherwise
        // statusBarHeight is added on top. Example: a style top that converts to 48 px with an 80
        // px bar gives a top padding of 128.
        if (isIgnoreStatusBar) {
            when (val view = currentHolder) {
                is View139Holder -> {
                    view.backgroundView.setPadding(
                        view.backgroundView.paddingLeft,
                        view.item?.style?.padding?.top?.getPx() ?: 0,
                        view.backgroundView.paddingRight,
                        view.item?.style?.padding?.bottom?.getPx() ?: 0
                    )
                }
                is ScrollView140Holder -> {
                    // ScrollView140Holder does not use style padding: top and bottom become 0, or
                    // the top becomes the bar height in the other branch.
                    view.backgroundView.setPadding(
                        view.backgroundView.paddingLeft, 0,
                        view.backgroundView.paddingRight, 0
                    )
                }
                else -> {}
            }
        } else {
            when (val view = currentHolder) {
                is View139Holder -> {
                    view.backgroundView.setPadding(
                        view.backgroundView.paddingLeft,
                        (view.item?.style?.padding?.top?.getPx() ?: 0) + statusBarHeight,
                        view.backgroundView.paddingRight,
                        view.item?.style?.padding?.bottom?.getPx() ?: 0
                    )
                }
                is ScrollView140Holder -> {
                    view.backgroundView.setPadding(
                        view.backgroundView.paddingLeft, statusBarHeight,
                        view.backgroundView.paddingRight, 0
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension through the root's resources; the result is
     * 0 without a binding or when the resource is absent.
     */
    val statusBarHeight: Int
        get() {
            var result = 0
            binding?.root?.let {
                val resourceId = it.resources.getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
                if (resourceId > 0) {
                    result = it.resources.getDimensionPixelSize(resourceId)
                }
            }
            return result
        }

    /**
     * Depth-first search for the first dynamic container whose dynamicAction type is "storyTap".
     * For other dynamic containers it looks inside the action's page and then the selected state's
     * container, but only when those are view or scroll view nodes. Returns null when nothing
     * matches.
     */
    fun findStoryTypeDynamicContainer(typedList: List<Type>): Type156DynamicContainerTyped? {
        var result: Type156DynamicContainerTyped? = null

        typedList.forEach { typed1 ->
            when (typed1) {
                is Type139ViewTyped -> {
                    findStoryTypeDynamicContainer(typed1.items)?.let { return it }
                }
                is Type140ScrollViewTyped -> {
                    findStoryTypeDynamicContainer(typed1.items)?.let { return it }
                }
                is Type141ContainerTyped -> {
                    findStoryTypeDynamicContainer(typed1.items)?.let { return it }
                }
                is Type148ScrollListTyped -> {
                    findStoryTypeDynamicContainer(typed1.items)?.let { return it }
                }
                is Type156DynamicContainerTyped -> {
                    if (typed1.dynamicAction?.type == "storyTap") {
                        return typed1
                    } else {
                        val currentDynamicOpenTap = typed1.dynamicAction?.page
                        if (currentDynamicOpenTap != null) {
                            when (currentDynamicOpenTap) {
                                is Type139ViewTyped -> {
                                    findStoryTypeDynamicContainer(currentDynamicOpenTap.items)?.let { return it }
                                }
                                is Type140ScrollViewTyped -> {
                                    findStoryTypeDynamicContainer(currentDynamicOpenTap.items)?.let { return it }
                                }
                            }
                        }
                        // Only the state whose id equals state is searched here, unlike the
                        // structure searches, which walk every state.
                        val container = typed1.state?.let {
                            typed1.states?.find { itContainerState ->
                                itContainerState.id == it
                            }
                        }?.container
                        when (container) {
                            is Type139ViewTyped -> {
                                findStoryTypeDynamicContainer(container.items)?.let { return it }
                            }
                            is Type140ScrollViewTyped -> {
                                findStoryTypeDynamicContainer(container.items)?.let { return it }
                            }
                        }
                    }
                }
                is Type157ZStackContainerTyped -> {
                    findStoryTypeDynamicContainer(typed1.items)?.let { return it }
                }
                is Type159SkeletonContainerTyped -> {
                    findStoryTypeDynamicContainer(typed1.items)?.let { return it }
                }
            }
        }

        return result
    }

    /**
     * If a tab holder is attached in the list, it gets the loaded content directly. Otherwise the
     * items are stored on the tab models in the adapter's list and their url is cleared.
     */
    fun addTabItemContentData(tabDataResponseHolder: TabItemResponseHolder, contentContainer: LinearLayout?) {
        if (contentContainer == null) return

        val tabViewFlexTab152Holder = contentContainer
            .findViewById<RecyclerView>(R.id.rv)
            ?.findViewWithTag<View>(TagTabItemWithData())

        // The holder is carried in the tag of the view found with a TagTabItemWithData key.
        val flexTab152Holder = (tabViewFlexTab152Holder?.tag as? TagTabItemWithData)?.flexTab152Holder

        if (flexTab152Holder != null) {
            flexTab152Holder.setTabItemContent(tabDataResponseHolder)
        } else {
            (contentContainer.findViewById<RecyclerView>(R.id.rv)?.adapter as? UniversalAdapter)?.trendingItems?.forEach {
                // The index must be within the tabs and not the title index.
                if (it is Type152TabFlexTyped
                    && tabDataResponseHolder.tabIndex < it.tabs.size &&
                    tabDataResponseHolder.tabIndex != TitleTabItemHolder.INDEX_ITEMS_FOR_TITLE
                ) {
                    // Every Type152TabFlexTyped in the adapter that has this index gets the same
                    // items.
                    val tab = it.tabs[tabDataResponseHolder.tabIndex]
                    tab.url = null
                    tab.items = tabDataResponseHolder.items
                }
            }
        }
    }

    /*
    * ========================================
    *  Finding Views
    * ========================================
    * */

    fun findViewsWithGroupId(
        view: View?, findGroupId: String?,
        outputViews: MutableList<View>
    ) {
        // Adds the view if its TagWithData lists the group id, then recurses only into the
        // container classes listed below, so children of other ViewGroups are not searched. A null
        // view or id adds nothing.
        if (view != null && findGroupId != null) {
            (view.tag as? TagWithData)?.let {
                if (it.groupIds.contains(findGroupId)) {
                    outputViews.add(view)
                }
            }
            // For RecyclerView only the rows currently attached are children, so rows scrolled out
            // of view are not found.
            if (view is LinearLayout || view is ColumnConstraintLayout ||
                view is CoordinatorLayout || view is RelativeLayout ||
                view is ConstraintLayout || view is SwipeRefreshLayout ||
                view is TabObservableScrollViewWithAutoplay ||
                view is RecyclerView || view is ScrollView || view is FrameLayout ||
                view is MaterialCardView
            ) {
                for (i in 0 until view.childCount) {
                    val child: View = view.getChildAt(i)
                    findViewsWithGroupId(child, findGroupId, outputViews)
                }
            }
        }
    }

    /**
     * Appends matches to outputTypes in pre-order and descends through continueStructureSearch.
     * For VIEW_FORM_ITEM an empty formGroupId matches every form and BUTTON_144 items are left
     * out. The other finding types match on the type string only.
     */
    fun findStructureElement(
        currentItemsStructure: List<Type>,
        formGroupId: String = "",
        findingViewType: FindingViewType,
        outputTypes: MutableList<Type>
    ) {
        return currentItemsStructure.forEach { out ->
            when (findingViewType) {
                FindingViewType.VIEW_FORM_ITEM -> {
                    (out as? Form)?.let {
                        if ((it.formId == formGroupId || formGroupId == "")
                            && (it.type != TrendingType.BUTTON_144.type)
                        ) {
                            outputTypes.add(out)
                        }
                    }
                }
                FindingViewType.VIEW_DYNAMIC_CONTAINER -> {
                    if (out.type == TrendingType.DYNAMIC_CONTAINER_156.type) {
                        outputTypes.add(out)
                    }
                }
                FindingViewType.SKELETON_CONTAINER -> {
                    if (out.type == TrendingType.SKELETON_LOADER_159.type) {
                        outputTypes.add(out)
                    }
                }
                else -> {}
            }
            // Runs for every node, matched or not, so matches nested inside a matched container
            // are collected as well.
            continueStructureSearch(out,
                formGroupId,
                findingViewType,
                outputTypes)
        }
    }

    /**
     * Maps each container kind to its child list. A dynamic container is searched through every
     * state's container, not only the active one, so items in hidden states are collected too.
     */
    private fun continueStructureSearch(typeItem: Type, formGroupId: String,
                                        findingViewType: FindingViewType,
                                        outputTypes: MutableList<Type>) {
        if (typeItem is Type139ViewTyped) {
            findStructureElement(typeItem.items, formGroupId, findingViewType, outputTypes)
        } else if (typeItem is Type140ScrollViewTyped) {
            findStructureElement(typeItem.items, formGroupId, findingViewType, outputTypes)
        } else if (typeItem is Type141ContainerTyped) {
            findStructureElement(typeItem.items, formGroupId, findingViewType, outputTypes)
        } else if (typeItem is Type148ScrollListTyped) {
            findStructureElement(typeItem.items, formGroupId, findingViewType, outputTypes)
        } else if (typeItem is Type156DynamicContainerTyped) {
            typeItem.states?.forEach { typeDynamicContainerState ->
                val state = typeDynamicContainerState.container
                if (state != null) {
                    continueStructureSearch(state, formGroupId, findingViewType, outputTypes)
                }
            }
        } else if (typeItem is Type157ZStackContainerTyped) {
            findStructureElement(typeItem.items, formGroupId, findingViewType, outputTypes)
        } else if (typeItem is Type159SkeletonContainerTyped) {
            findStructureElement(typeItem.items, formGroupId, findingViewType, outputTypes)
        }
    }

    /**
     * Pre-order search: a node is checked before its children, and the first FlexType with that id
     * is returned. Nodes that are not FlexType never match themselves, but their children are
     * still searched.
     */
    fun findStructureElementById(currentItemsStructure: List<Type>, elementId: String): FlexType? {
        currentItemsStructure.forEach { out ->
            if ((out as? FlexType)?.id == elementId) {
                return out
            }
            continueStructureSearchById(out, elementId)?.let {
                return it
            }
        }
        return null
    }

    /**
     * Returns the first scroll view node, looking inside plain views and containers only; scroll
     * lists and dynamic, ZStack and skeleton containers are not entered.
     */
    fun find140StructureBlock(currentItemsStructure: List<Type>): Type140ScrollViewTyped? {
        currentItemsStructure.forEach { item ->
            if (item is Type140ScrollViewTyped) return item
            if (item is Type139ViewTyped) {
                find140StructureBlock(item.items)?.let {
                    return it
                }
            }
            if (item is Type141ContainerTyped) {
                find140StructureBlock(item.items)?.let {
                    return it
                }
            }
        }
        return null
    }
}
