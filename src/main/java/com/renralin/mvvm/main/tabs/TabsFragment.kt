/*
 * Builds a bottom tab bar and one hidden child page per tab, using a comma-separated list of tab
 * ids and a style id from the arguments, matched against the first five tab entries of the remote
 * config. initBottomNav must run again after those inputs change: it tears down the previous bar
 * and pages and then rebuilds both. Menu items and pages share the tab's index in the argument
 * list, and the selection listener maps item ids back to that index. The active page is tracked so
 * that input, press and data calls are routed to it. Container and skeleton updates go to every
 * page.
 */
package com.renralin.mvvm.main.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.renralin.RenraLin
import com.renralin.NavigationController
import com.renralin.R
import com.renralin.adapters.items.SkeletonLoader159ContainerHolder
import com.renralin.databinding.FragmentTabsBinding
import com.renralin.extentions.getAppStyles
import com.renralin.extentions.getColor
import com.renralin.extentions.getColorBrand
import com.renralin.extentions.getPx
import com.renralin.extentions.setColorFilter
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.InputAction
import com.renralin.model.Tab
import com.renralin.model.TabBarStyle
import com.renralin.model.Type
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.custom.CustomPageFragment
import com.renralin.mvvm.main.custom.Exitable
import com.renralin.mvvm.main.custom.GetDatable
import com.renralin.mvvm.main.custom.Loadedable
import com.renralin.mvvm.main.custom.Scrollable140Holder
import javax.inject.Inject

open class TabsFragment : BaseFragment<TabsViewModel, FragmentTabsBinding>(),
    Exitable,
    GetDatable {
    /**
     * Maps each tab's index in the argument list to its page. mutableMapOf keeps insertion order,
     * so the first entry is the first page created.
     */
    private val fragments: MutableMap<Int, Fragment> = mutableMapOf()
    var activeFragment: Fragment? = null
    /**
     * Set by the first repeat tap on a tap-to-refresh tab. Every other tap path clears it, so a
     * refresh needs two repeat taps in a row.
     */
    var isNeedUpdateByTap = false

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    var currentTabStyle: TabBarStyle? = null

    /**
     * The cast fails if this is first read while the fragment has no context.
     */
    val app by lazy {
        (context?.applicationContext as RenraLin)
    }

    val list by lazy {
        arguments?.getString(Args.List.value) ?: ""
    }

    private var bottomNav: BottomNavigationViewEx? = null

    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    fun initBottomNav() {
        val ctx = context ?: return
        val tabsArray = list.split(",").map { it.trim() }
        currentTabStyle = getTabStyleById(arguments?.getString(Args.Style.value))

        // Detaching the listener and removing the old bar lets this method run again without
        // stacking a second bar in bnvewrap.
        bottomNav?.setOnNavigationItemSelectedListener(null)
        bottomNav?.let { binding?.bnvewrap?.removeView(it) }
        currentTabStyle?.apply {
            dividerColor?.let { id ->
                context?.getAppStyles()?.colors?.let { styleColors ->
                    val color = styleColors.getColor(id)
                    // The divider reuses the shadow drawable, tinted with the style's divider
                    // colour.
                    val gradientDrawable = ContextCompat.getDrawable(ctx, R.drawable.downup_shadow_light)
                    gradientDrawable?.setColorFilter(color)
                    binding?.tabDivider?.background = gradientDrawable
                }
            }
        }

        bottomNav = BottomNavigationViewEx(context)
        bottomNav?.id = R.id.bnve
        // White is the default, replaced below only when the style names a background colour that
        // resolves.
        bottomNav?.setBackgroundResource(R.color.white)
        currentTabStyle?.apply {
            backgroundColor?.let { id ->
                bottomNav!!.context?.getAppStyles()?.colors?.getColor(id)?.let { color ->
                    bottomNav?.setBackgroundColor(color)
                }
            }
        }
        bottomNav?.elevation = 0f
        // The bar is full width and pinned to the bottom of the wrapping RelativeLayout.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 51.getPx())
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        bottomNav?.layoutParams = params
        binding?.bnvewrap?.addView(bottomNav)
        // Ids in the argument list that are not among these first five entries get neither a menu
        // item nor a page.
        var tabsArrays = remoteConfigHelper.config.tabsArray
        Log.i("tabsArray",tabsArrays.toString())
        // The bottom bar shows at most five tabs
        if (tabsArrays.size >5) tabsArrays = tabsArrays.slice(IntRange(0,4))
        bottomNav?.apply {
            menu.clear()
        }
        tabsArray.forEachIndexed { index, s ->
            createMenu(index,tabsArrays.firstOrNull { it.id == s })
        }

        bottomNav?.setIconSize(20f, 20f)
        bottomNav?.enableAnimation(false)
        bottomNav?.enableShiftingMode(false)
        bottomNav?.enableItemShiftingMode(false)

        // Colour states are matched by position: unchecked items use bottom_inactive, and the
        // checked item uses the style tint, or the brand colour when there is none.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        var active = currentTabStyle?.tintColor?.let { id ->
            bottomNav!!.context?.getAppStyles()?.colors?.getColor(id)
        }

        val colors = intArrayOf(
            ContextCompat.getColor(ctx, R.color.bottom_inactive),
            active ?: ctx.getColorBrand()
        )

        // This runs after createMenu, so it styles only items that were actually added.
        for (i in 0 until (bottomNav?.menu?.size() ?: 0)) {
            bottomNav?.setIconMarginTop(i, 10.getPx())
            bottomNav?.setIconTintList(i, ColorStateList(states, colors))
            bottomNav?.setTextTintList(i, ColorStateList(states, colors))
        }

        // Font size from the tab bar style, or 11 when no size is given.
        bottomNav?.setTextSize(currentTabStyle?.font?.size?.toFloat()  ?: 11f)

        // This clears CustomPageFragment instances held by the activity's own fragment manager.
        // The tab pages built here are child fragments and sit in childFragmentManager.
        val fragmentManager = activity?.supportFragmentManager
        val transaction = fragmentManager?.beginTransaction()
        fragmentManager?.fragments?.forEach { fragment ->
            if (fragment is CustomPageFragment) transaction?.remove(fragment)
        }
        transaction?.commitAllowingStateLoss()

        // Pages from an earlier build are removed and the map and active page are reset, so
        // indices start clean. commitAllowingStateLoss lets this run even after state has been
        // saved.
        val childTransaction = childFragmentManager.beginTransaction()
        fragments.values.forEach { childTransaction.remove(it) }
        childTransaction.commitAllowingStateLoss()
        fragments.clear()
        activeFragment = null

        tabsArray.forEachIndexed { index, s ->
            createTabFragment(index, tabsArrays.firstOrNull { it.id == s })
        }
        // Item ids tab0 to tab4 convert back to the indices that getIdByNumber produced; any
        // unknown id counts as 0.
        val listener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val i = when(item.itemId) {
                R.id.tab0 -> 0
                R.id.tab1 -> 1
                R.id.tab2 -> 2
                R.id.tab3 -> 3
                R.id.tab4 -> 4
                else -> 0
            }
            var nd = Integer.valueOf(i)
            if (nd < 0) nd = 0
            Log.i("bottomNav", nd.toString())
            // Tabs are looked up by their id at this position in the argument list; an index past
            // its end or an id with no config entry gives null and is handled as a non-action tab.
            val currentTab = tabsArray.getOrNull(nd)?.let { id -> tabsArrays.firstOrNull { it.id == id } }

            // An action tab opens its link through the current MainActivity and leaves the shown
            // page unchanged; a null link does nothing.
            if (currentTab?.linkType == "action") {
                currentTab.link?.let {
                    MainActivity.currentActivity?.viewModel?.navigationController?.openURL(it)
                    isNeedUpdateByTap = false
                }
            } else {
                // Returning false tells BottomNavigationView not to select the item, so a tab
                // without a page keeps the previous selection.
                val fragment = fragments[nd] ?: return@OnNavigationItemSelectedListener false
                if (activeFragment == fragment) {
                    // A second tap on the active tab first scrolls to the top, the next one refreshes
                    if (currentTab?.tapToRefresh == true) {
                        // Trace: the first repeat tap scrolls to the top and sets the flag; the
                        // second refreshes and clears it.
                        if (isNeedUpdateByTap) {
                            (fragment as? CustomPageFragment)?.run {
                                refresh()
                            }
                            isNeedUpdateByTap = false
                        } else {
                            (fragment as? Scrollable140Holder)?.setScrollPositionToStart()
                            isNeedUpdateByTap = true
                        }
                    } else {
                        (fragment as? Scrollable140Holder)?.setScrollPositionToStart()
                        isNeedUpdateByTap = false
                    }
                } else {
                    // firstLoad lets a page created with needLoad false start loading when it is
                    // first shown.
                    loadFragment(fragment)
                    (fragment as? Loadedable)?.firstLoad()
                    (fragment as? CustomPageFragment)?.activeFragment()
                    isNeedUpdateByTap = false
                }
            }
            return@OnNavigationItemSelectedListener true
        }
        bottomNav?.setOnNavigationItemSelectedListener(listener)

        // Shows the first page created and checks its item. For example, if tab 0 is an action,
        // page 1 is shown and tab1 is checked. If there are no pages, nothing is shown.
        val first = fragments.entries.firstOrNull() ?: return
        val fragment = first.value
        loadFragment(fragment)
        bottomNav?.menu?.findItem(getIdByNumber(first.key))?.isChecked = true
    }

    override fun onDestroy() {
        // This drops the reference to the child page so routing calls stop reaching it.
        activeFragment = null
        super.onDestroy()
    }

    private fun createMenu(index: Int, tab: Tab?) {
        // An id with no config entry leaves a gap, because the next tab still uses its own index.
        tab ?: return
        bottomNav?.menu?.apply {
            add(Menu.NONE, (this@TabsFragment::getIdByNumber)(index), Menu.NONE, tab.title ?: "")?.apply {
                icon = getIconByKey(tab.icon ?: "")
            }
        }
    }

    /**
     * Action tabs get a menu item but no page, so fragments has no key for them.
     */
    private fun createTabFragment(index: Int, tab: Tab?) {
        tab ?: return
        if (tab.linkType == "action") return
        // Pages are created in index order, so the first one created is the one shown first.
        val isFirst = fragments.isEmpty()
        val fragment = CustomPageFragment().apply {
            arguments = Bundle().apply {
                putInt("position", index)
                putString("url", tab.link ?: "")
                // The page shown first and the pages marked loadImmediately load on creation,
                // even while hidden; the others wait for firstLoad.
                putBoolean("needLoad", isFirst || tab.loadImmediately == true)
                putBoolean("isTab", true)
            }
        }
        fragments[index] = fragment
        val fragmentTransaction = childFragmentManager.beginTransaction().apply {
            // Each page is added already hidden; loadFragment is what shows one.
            hide(fragment)
            add(R.id.fragment_container, fragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun getDisplayWidth(): Int = context?.run {
        val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val dm = wm?.defaultDisplay.let { display ->
            DisplayMetrics().apply {
                display?.getMetrics(this)
            }
        }
        dm.widthPixels
    } ?: 1

    /**
     * Loads the icon from the asset file registered under the key. createFromPath returns null for
     * a missing or unreadable path, and an empty GradientDrawable is used instead.
     */
    private fun getIconByKey(key: String): Drawable {
        val drawable =
            Drawable.createFromPath(app.assetsFiles?.get(key)?.path) ?: GradientDrawable()
        return drawable
    }

    /**
     * Argument keys read by list and initBottomNav.
     */
    enum class Args(val value: String) {
        List("list"),
        Style("style")
    }

    /**
     * Hiding the previous page and showing the new one in a single transaction keeps exactly one
     * page visible.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        activeFragment?.run { transaction.hide(this@run) }
        transaction.show(fragment)
        (fragment as? CustomPageFragment)?.setIgnoreStatusBarState()
        transaction.commitAllowingStateLoss()
        activeFragment = fragment
    }

    override fun getViewModelClass() = TabsViewModel::class.java

    override fun getUI(): Int
        = R.layout.fragment_tabs

    override fun canExit(): Boolean = true

    /**
     * Container state goes to every page, not only the active one, so hidden pages stay in step.
     */
    override fun setDynamicContainerState(dynamicContainerId: String, dynamicContainerState: String) = fragments.forEach {
        (it.value as? CustomPageFragment)?.setDynamicContainerState(dynamicContainerId, dynamicContainerState)
    }

    override fun setSkeletonContainerData(skeletonContainerId: String, skeletonContainerData: List<Type>, skeletonHolder: SkeletonLoader159ContainerHolder) = fragments.forEach {
        (it.value as? CustomPageFragment)?.setSkeletonContainerData(skeletonContainerId, skeletonContainerData, skeletonHolder)
    }

    /**
     * Input, press and data calls go only to the visible page; with no active page they are
     * dropped.
     */
    override fun setInputAction(inputAction: InputAction) {
        (activeFragment as? BaseFragment<*, *>)?.setInputAction(inputAction)
    }

    override fun setPressAction(pressId: String) {
        (activeFragment as? BaseFragment<*, *>)?.setPressAction(pressId)
    }

    override fun getData(url: String, deep: String, removedHeight: Int, group: String) {
        (activeFragment as? GetDatable)?.getData(url, deep, removedHeight, group)
    }

    override fun getStringData(url: String) {
        (activeFragment as? GetDatable)?.getStringData(url)
    }

    /**
     * This counts menu positions, which skip ids with no config entry, while reloadTab uses
     * argument-list indices.
     */
    fun selectTab(tab: Int) {
        bottomNav?.currentItem = tab
    }

    @SuppressLint("RestrictedApi")
    fun reloadTab(tab: Int, url: String?) {
        (fragments.get(tab) as? CustomPageFragment)?.run {
            viewModel?.run {
                url?.run { refreshUrl = this }
            }
            isLoaded = true
            refresh()
        }
    }

    /**
     * Returns the first tab bar style in the app styles whose id matches, or null for a null id or
     * no match.
     */
    fun getTabStyleById(tabStyleId: String?): TabBarStyle? {
        tabStyleId ?: return null
        context?.getAppStyles()?.tabBars?.forEach { style ->
            if (style.id == tabStyleId) return style
        }
        return null
    }

    /**
     * Indices 0 to 3 map to their own ids; every other value, such as 7 or -1, maps to tab4.
     */
    private fun getIdByNumber(number: Int): Int =
        if (number == 0) R.id.tab0 else
            if (number == 1) R.id.tab1 else
                if (number == 2) R.id.tab2 else
                    if (number == 3) R.id.tab3 else R.id.tab4
}
