/*
 * Displays a row of tabs (a horizontal list driven by TabItemAdapter) above a ViewPager whose
 * pages are vertical containers of flex items, each built and bound through flexAdapter's holders.
 * bind rebuilds the pager from scratch on every call and records each instantiated page container
 * in layouts, keyed by page position. The pager's custom onMeasure reads that map so its height
 * follows the current page's content. setTabItemContent later merges loaded data, either appending
 * tabs or filling a tab's page, and touches views only for pages still present in layouts.
 * viewPager is lateinit, so bind must run before setTabItemContent or the tab-click callback is
 * used.
 */
package com.renralin.adapters.items

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.TagTabItemWithData
import com.renralin.adapters.TabItemAdapter
import com.renralin.adapters.TitleTabItemHolder
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.FragmentCollectionObjectBinding
import com.renralin.databinding.ItemFlextab152Binding
import com.renralin.enums.TrendingType
import com.renralin.extentions.px
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.FlexType
import com.renralin.model.TabStyleState
import com.renralin.model.Type
import com.renralin.model.Type139ViewTyped
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type152TabFlexTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.TypeTabItemTyped
import com.renralin.stores.TabItemResponseHolder

/**
 * The constructor callbacks are handed unchanged to flexAdapter; loadTabItem also goes to
 * TabItemAdapter and to the show listeners of loading placeholders.
 */
class FlexTab152Holder(
    val binding: ItemFlextab152Binding,
    private val stopAllPlayers: () -> Unit = {},
    private val screenOn: (Boolean) -> Unit = {},
    private val openBrowser: (String) -> Unit = {},
    private val validateForm: (String) -> Unit = {},
    private var openUrl: (String) -> Unit = {},
    private var loadTabItem: (dataId: String, position: Int, widthItem: Int) -> Unit = {_, _, _ -> },
    private val hideKeyboard: () -> Unit = {},
    private var onFullVideo: (url: String, position: Long, view: Int, isShorts: Boolean) -> Unit = {_, _, _, _ -> },
    private var openFullVideoFromWebView: (view: View?, callback: WebChromeClient.CustomViewCallback?) -> Unit = {_, _ -> },
    private var closeFullVideoFromWebView: () -> Unit = {},
    private val setLocked : (locked : Boolean) -> Unit = {},
    private var scrollStarted: () -> Unit = {},
    private var openExistedPage: (item: DynamicActionTyped, itemPosition: Int, dataSize: Int) -> Unit = { _, _, _ -> },
    private var added156DynamicContainerTyped: (id: Type156DynamicContainerTyped) -> Unit = {},
    private var requestCameraPermissionFromWebView: () -> Unit = {},
    private var goToNextStory: (isNext: Boolean) -> Boolean = { false },
    private var isStoryTapEnabled: () -> Boolean = { false },
    private var skeletonLoader: (loaderId: String, holder: SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
    private val loadNextPage: (dataId: String, holder: ScrollList148Holder?) -> Unit = {_, _ -> },
    private val loadReals: (dataId: String, position: Int, holder: Reals169Holder) -> Unit = {_, _, _ -> },
    ) : ActionStyleBaseFlexHolder(binding.root) {

    // Copied from the bound item in bind and passed to TabItemAdapter for tab styling.
    var tabStyle: TabStyleState? = null

    // Replaced by a new ViewPager on every bind; the old one is removed from the container first.
    private lateinit var viewPager: ViewPager
    var item: Type152TabFlexTyped? = null
    // Width of the tab strip read during bind; it is 0 if the strip has not been laid out yet.
    var widthRecyclerView = 0
    var _position = -1
    // Stays null when the bound item has no tabs, so every use goes through a safe call.
    private var tabItemAdapter : TabItemAdapter? = null

    // Holds the bound item's tab list itself, not a copy; setTabItemContent edits it in place and
    // skips the title case unless it is a MutableList.
    var tabTypeItems: List<TypeTabItemTyped> = mutableListOf()

    // Serves as the factory for page content holders through createItemHolder; it is also given to
    // TabItemAdapter.
    val flexAdapter = UniversalAdapter(
        stopAllPlayers = stopAllPlayers,
        onFullVideo = onFullVideo,
        openBrowser = openBrowser,
        screenOn = screenOn,
        openUrl = openUrl,
        validateForm = validateForm,
        app = binding.root.context?.applicationContext as? RenraLin,
        loadNextPage = loadNextPage,
        loadTabItem = loadTabItem,
        hideKeyboard = hideKeyboard,
        openFullVideoFromWebView = openFullVideoFromWebView,
        closeFullVideoFromWebView = closeFullVideoFromWebView,
        setLocked = setLocked,
        scrollStarted = scrollStarted,
        openExistedPage = openExistedPage,
        added156DynamicContainerTyped = added156DynamicContainerTyped,
        requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
        goToNextStory = goToNextStory,
        isStoryTapEnabled = isStoryTapEnabled,
        skeletonLoader = skeletonLoader,
        loadReals = loadReals,
    )

    // Style margins are applied to the tab strip, while the wrap view carries both foreground and
    // background.
    override fun getViewForMargin() = binding.parentRecyclerView

    override fun getViewForPadding(): Nothing? {
        return null
    }

    override fun getForegroundView() = binding.wrap

    override fun getBackgroundView() = binding.wrap

    override fun setAction(view: View, act: String?) {

    }

    override fun setSize() {

    }

    override fun getBlock(): LinearLayout = binding.block

    // Maps page position to its item container; filled by instantiateItem and emptied by
    // destroyItem and bind. onMeasure and setTabItemContent read it.
    val layouts: MutableMap<Int, View> = mutableMapOf()

    // Set while the user drags the pager, so onPageSelected can scroll the tab strip only for
    // swipes.
    var isDragging = false


    // Each style padding side is in dp, defaults to 0 when missing, and is converted with px
    // before being set on the tab strip.
    override fun setPadding() {
        val left = getItemActionStyled()?.style?.padding?.left ?: 0
        val right = getItemActionStyled()?.style?.padding?.right ?: 0
        val top = getItemActionStyled()?.style?.padding?.top ?: 0
        val bottom = getItemActionStyled()?.style?.padding?.bottom ?: 0
        binding.parentRecyclerView.setPadding(left.px, top.px, right.px, bottom.px)
    }

    // Stores the item, applies base styling, builds the tab strip, then replaces the pager. The
    // cast throws if the item is not a Type152TabFlexTyped.
    override fun bind(item: Type, position: Int) {
        _position = position
        this.item = item as Type152TabFlexTyped

        setItemActionStyled(item as FlexType)
        super.bind(item, position)

        // Lets code that holds only the root view reach this holder.
        binding.root.tag = TagTabItemWithData(this)

        tabStyle = this.item?.tabStyle

        tabTypeItems = (item as Type152TabFlexTyped).tabs
        // Sets the strip width from the tab count before the adapter is attached.
        selectTabPosition()


        var defaultTabIndex = 0
        if (tabTypeItems.isNotEmpty()) {

            // Falls back to the first tab when none is marked as selected
            defaultTabIndex = tabTypeItems.indexOfFirst { it.isSelected }.coerceAtLeast(0)

            widthRecyclerView = binding.parentRecyclerView.width

            // The item width is used as is, while padding and margin (dp) are converted with px.
            // With _width 720 and sides that convert to 16, 16, 8 and 8, widthItem is 720 − 16 −
            // 16 − 8 − 8 = 672.
            val widthItem = item._width - (getItemActionStyled()?.style?.padding?.left ?: 0).px - (getItemActionStyled()?.style?.padding?.right ?: 0).px - (getItemActionStyled()?.style?.margin?.left ?: 0).px - (getItemActionStyled()?.style?.margin?.right ?: 0).px


            // The tab-click lambda reads the viewPager field only when a tab is clicked, so it
            // reaches the pager created later in this same bind.
            tabItemAdapter = TabItemAdapter(
                tabTypeItems,
                appStyle,
                tabStyle,
                flexAdapter,
                defaultTabIndex,
                { viewPager.setCurrentItem(it, true) },
                loadTabItem,
                widthRecyclerView,
                widthItem
            )

            binding.parentRecyclerView.adapter = tabItemAdapter
        }

        val container = binding.viewPagerContainer
        // Removing the previous pager and clearing layouts keeps onMeasure from sizing the new
        // pager with page views from an earlier bind.
        if (::viewPager.isInitialized) container.removeView(viewPager)
        layouts.clear()
        // Fires once, just before the tab strip's next draw, and asks the pager to re-measure. The
        // lambda reads viewPager at that moment, so it sees the pager assigned below.
        OneShotPreDrawListener.add(binding.parentRecyclerView) {
            viewPager.requestLayout()
        }

        // The pager measures its current page with an unspecified height and then forces its own
        // height to exactly that value. For example, a page measuring 540 px tall makes the pager
        // 540 px tall. If that page is not instantiated yet, normal measuring applies.
        viewPager = object : ViewPager(binding.viewPagerContainer.context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                val view = layouts[viewPager.currentItem]
                if (view != null) {
                    view.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
                    val h = view.measuredHeight
                    super.onMeasure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(
                            h,
                            MeasureSpec.EXACTLY
                        )
                    )
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec) // default
                }
            }
        }.apply {
            // Gives each new pager its own view id.
            id = ViewCompat.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The count reads tabTypeItems each time it is asked, so notifyDataSetChanged picks up
        // tabs appended later.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return tabTypeItems.size
            }

            // Inflates a page, creates and binds one holder per item with its index in the tab,
            // and returns the inner container rather than the inflated root.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val inflater: LayoutInflater = LayoutInflater.from(binding.root.context)
                val binding = DataBindingUtil.inflate<FragmentCollectionObjectBinding>(inflater, R.layout.fragment_collection_object, container, false)
                binding.root.id = ConstraintLayout.generateViewId()
                val listItemObjects: List<*> = tabTypeItems[position].items

                if (listItemObjects.isNotEmpty()) {

                    binding.containerTabFlexItem.removeAllViews()

                    listItemObjects.forEachIndexed { index, any ->
                        any as Type

                        val rcHolder =
                            flexAdapter.createItemHolder(binding.containerTabFlexItem, any.type)
                        rcHolder.baseFlexHolder?.bind(any, index)

                        // A loading placeholder gets a show listener that asks for more content
                        // for this page. The request is sent only for a non-empty url and a
                        // non-negative id.
                        if (any.type == TrendingType.LOADING_151.type) {
                            ((rcHolder as? Loading151Holder))?.setShowListener({ id, url ->
                                if (url.isNotEmpty() && id >= 0) {
                                    // The width sent is the item's _width, or MATCH_PARENT (-1)
                                    // when the item is null.
                                    loadTabItem(
                                        url,
                                        id,
                                        this@FlexTab152Holder.item?._width ?: ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                }
                            }, position, displayHeight)
                        }

                        binding.containerTabFlexItem.addView(rcHolder.itemView)
                    }
                }
                // Even a tab with no items records its empty container, so setTabItemContent can
                // fill it later.
                layouts[position] = binding.containerTabFlexItem
                (container as ViewGroup).addView(binding.containerTabFlexItem)

                return binding.containerTabFlexItem
            }

            // The map entry is dropped only if it still holds this exact view, so a newer
            // container for the same position survives.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
                if (layouts[position] === `object`) layouts.remove(position)
            }

            // Matches by identity against the container returned from instantiateItem.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

        }

        // The pager and the tab strip both start on the first tab marked selected, or on tab 0
        // when none is marked.
        viewPager.currentItem = defaultTabIndex
        binding.parentRecyclerView.layoutManager?.scrollToPosition(
            defaultTabIndex
        )

        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Метод вызывается во время прокрутки страниц
                }

                // Highlights the new tab and logs the item's analytics on every selection. It then
                // asks the pager to re-measure, so its height follows the new page.
                override fun onPageSelected(position: Int) {
                    tabItemAdapter?.setCurrentTab(position)
                    // Вызывается, когда новая страница выбрана
                    if (isDragging) {
                        isDragging = false
                        binding.parentRecyclerView.layoutManager?.scrollToPosition(
                            position
                        )
                    }

                    // analytics
                    AnalyticsHelper.clickAnalytics(item?.analytics)
                    viewPager.requestLayout()
                }

                // DRAGGING raises the flag and IDLE lowers it, so a selection that comes from a
                // tap or from code does not scroll the strip.
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            isDragging = false
                        }

                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            isDragging = true
                        }

                        ViewPager.SCROLL_STATE_SETTLING -> {
                            // Вызывается, когда ViewPager автоматически перемещается к следующей или предыдущей странице
                        }
                    }
                }
            }
        )

        container.addView(viewPager)

        // The wrap view takes the item's width, or MATCH_PARENT when the item is null.
        binding.wrap.layoutParams?.width =  this.item?._width ?: ViewGroup.LayoutParams.MATCH_PARENT
    }

    // Handles two kinds of response. The title index brings more tabs for the strip; any other
    // index is a tab's page content. Page views change only when layouts holds that tab's page.
    fun setTabItemContent(tabDataResponseHolder: TabItemResponseHolder) {

        if (tabDataResponseHolder.tabIndex == TitleTabItemHolder.INDEX_ITEMS_FOR_TITLE) {

            val mutableTabTypeItems = tabTypeItems as? MutableList<TypeTabItemTyped> ?: return

            // The current last tab is overwritten by the first incoming tab; all later incoming
            // tabs are appended.
            val oldLastTabIndex = mutableTabTypeItems.lastIndex

            if (tabDataResponseHolder.items.size == 1){

                // Add items or tabs

                val tabs = (tabDataResponseHolder.items[0] as? Type152TabFlexTyped)?.tabs ?: return

                // With 3 existing tabs (0–2) and 4 incoming tabs, tab 2 is replaced and three tabs
                // are added as 3–5. The strip then gets notifyItemChanged(2) and
                // notifyItemRangeInserted(3, 3).
                tabs.forEachIndexed { ind, tabItem ->
                    if (ind == 0){
                        // Update data
                        mutableTabTypeItems[oldLastTabIndex] = tabItem
                        // If that page is not instantiated, only the data changes, and
                        // instantiateItem builds the page from the new items later.
                        val layout = layouts[oldLastTabIndex]
                        // Delete skelet
                        if (tabItem.items.isNotEmpty()){
                            when (layout){
                                is LinearLayout -> {
                                    layout.removeAllViews()

                                    tabItem.items.forEach {
                                        val rcHolder =
                                            flexAdapter.createItemHolder(layout, it.type)
                                        rcHolder.baseFlexHolder?.bind(
                                            it,
                                            tabDataResponseHolder.tabIndex
                                        )
                                        layout.addView(rcHolder.itemView)
                                    }

                                }

                            }
                        }

                    } else {
                        mutableTabTypeItems.add(tabItem)
                    }

                }

                tabItemAdapter?.notifyItemChanged(oldLastTabIndex)

                if (oldLastTabIndex + 1 < mutableTabTypeItems.size){
                    tabItemAdapter?.notifyItemRangeInserted(oldLastTabIndex + 1, mutableTabTypeItems.size - (oldLastTabIndex + 1))
                }

                // Lets the pager see the new tab count.
                viewPager.adapter?.notifyDataSetChanged()

                // More tabs can move the strip from WRAP_CONTENT to MATCH_PARENT width.
                selectTabPosition()

            }

        } else {
            // A single VIEW_139 or SCROLLVIEW_140 wrapper is unwrapped, so its children become the
            // items to add.
            if (tabDataResponseHolder.items.size == 1){
                val firstItem = tabDataResponseHolder.items[0]

                if (firstItem.type == TrendingType.VIEW_139.type){
                    val items = (firstItem as? Type139ViewTyped)?.items
                    if (items != null){
                        tabDataResponseHolder.items = items
                    }
                }

                if (firstItem.type == TrendingType.SCROLLVIEW_140.type){
                    val items = (firstItem as? Type140ScrollViewTyped)?.items
                    if (items != null){
                        tabDataResponseHolder.items = items
                    }
                }
            }

            // The url is cleared even when the page is not instantiated.
            tabTypeItems[tabDataResponseHolder.tabIndex].url = null

            when (val view = layouts[tabDataResponseHolder.tabIndex]) {
                is LinearLayout -> {

                    // The first content replaces the page's views outright. Later content removes
                    // the last item, in both the data and the views, and appends the new items
                    // after it. This keeps data entries and child views one to one.
                    if (tabTypeItems[tabDataResponseHolder.tabIndex].items.isEmpty()){
                        tabTypeItems[tabDataResponseHolder.tabIndex].items = tabDataResponseHolder.items

                        view.removeAllViews()
                    } else {
                        (tabTypeItems[tabDataResponseHolder.tabIndex].items as? MutableList)?.apply {
                            // The appending path changes data and views only when the tab's items
                            // list is a MutableList.
                            removeLast()
                            addAll(tabDataResponseHolder.items)
                            view.removeViewAt(view.childCount - 1)
                        }
                    }

                    // Each new item is bound with the tab index as its position, not with its
                    // index within the tab.
                    tabDataResponseHolder.items.forEach {
                        val rcHolder =
                            flexAdapter.createItemHolder(view, it.type)
                        rcHolder.baseFlexHolder?.bind(
                            it,
                            tabDataResponseHolder.tabIndex
                        )

                        // A loading placeholder inside the new content gets the same listener, so
                        // scrolling to it requests the next portion for this tab.
                        if (it.type == TrendingType.LOADING_151.type) {
                                (rcHolder as? Loading151Holder)?.setShowListener({ id, url ->
                                    if (url.isNotEmpty() && id >= 0) {
                                        val paddingLeft =
                                            (item?.style?.padding?.left
                                                ?: 0).toInt()
                                        val paddingRight =
                                            (item?.style?.padding?.right
                                                ?: 0).toInt()
                                        val marginLEft =
                                            item?.style?.margin?.left?.toInt()
                                                ?: 0
                                        val marginRight =
                                            item?.style?.margin?.right?.toInt()
                                                ?: 0

                                        loadTabItem(
                                            url,
                                            id,
                                            item?._width ?: ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    }
                                }, tabDataResponseHolder.tabIndex, displayHeight)

                        }

                        view.addView(rcHolder.itemView)
                    }
                }
            }
        }
    }

    // Three tabs or fewer make the strip WRAP_CONTENT; four or more make it MATCH_PARENT.
    private fun selectTabPosition() {
        if (tabTypeItems.size <= 3) {
            binding.parentRecyclerView.layoutParams?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else {
            binding.parentRecyclerView.layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
    }

    // Computed on every read. It gives the full real height of the default display in pixels, or 0
    // when there is no window manager. It is passed to loading placeholders.
    val displayHeight: Int
        get() {
            val windowManager = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val display = windowManager?.defaultDisplay
            val metrics = DisplayMetrics()
            display?.getRealMetrics(metrics)
            return metrics.heightPixels
        }
}
