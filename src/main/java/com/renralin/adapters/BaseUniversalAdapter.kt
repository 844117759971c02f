/*
 * Shows a list of mixed content blocks in a RecyclerView by moving pre-built content views into
 * generic FrameLayout rows. The content items live in createdItemHolderList as BrowseItemHolder
 * objects. createItemHolder makes each one from a TrendingType code and the data-binding layout
 * for that code, and the list alone decides item count and view type per position. On bind, a row
 * takes the content view at its position and records that index; the attach and detach hooks later
 * use the index to start loading, ads and video, or to release and pause them. Because the list is
 * read live, callers must report every change with the adapter's notify calls before RecyclerView
 * asks again.
 */
package com.renralin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.items.BaseFlexHolder
import com.renralin.adapters.items.Button144Holder
import com.renralin.adapters.items.CircleIcons161Holder
import com.renralin.adapters.items.ContentHolder
import com.renralin.adapters.items.ContentWithShadowHolder
import com.renralin.adapters.items.DynamicContainer156Holder
import com.renralin.adapters.items.EditText146Holder
import com.renralin.adapters.items.EmptyHolder
import com.renralin.adapters.items.ErrorHolder
import com.renralin.adapters.items.ExceptionHolder
import com.renralin.adapters.items.FlexContainerHolder
import com.renralin.adapters.items.FlexContainerWithShadowHolder
import com.renralin.adapters.items.FlexTab152Holder
import com.renralin.adapters.items.FlexTabs149Holder
import com.renralin.adapters.items.FlexWebView150Holder
import com.renralin.adapters.items.InlineAd166Holder
import com.renralin.adapters.items.JavaHolder
import com.renralin.adapters.items.Loading151Holder
import com.renralin.adapters.items.Mars170ImageHolder
import com.renralin.adapters.items.Media142Holder
import com.renralin.adapters.items.Media142WithShadowHolder
import com.renralin.adapters.items.NoInternetHolder
import com.renralin.adapters.items.PhoneCode165Holder
import com.renralin.adapters.items.PhoneInput164Holder
import com.renralin.adapters.items.Progress158Holder
import com.renralin.adapters.items.RateControl162Holder
import com.renralin.adapters.items.Reals169Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.adapters.items.ScrollView140Holder
import com.renralin.adapters.items.SkeletonLoader159ContainerHolder
import com.renralin.adapters.items.Slides160Holder
import com.renralin.adapters.items.Switch147Holder
import com.renralin.adapters.items.TimeoutHolder
import com.renralin.adapters.items.View139Holder
import com.renralin.adapters.items.WalletButton167Holder
import com.renralin.adapters.items.ZStack157ContainerHolder
import com.renralin.databinding.ItemButton144Binding
import com.renralin.databinding.ItemCircleicons161Binding
import com.renralin.databinding.ItemContainerBinding
import com.renralin.databinding.ItemContainerFlexBinding
import com.renralin.databinding.ItemContainerFlexWithShadowBinding
import com.renralin.databinding.ItemContentBinding
import com.renralin.databinding.ItemContentWithShadowBinding
import com.renralin.databinding.ItemDynamicContainer156Binding
import com.renralin.databinding.ItemEdittext146Binding
import com.renralin.databinding.ItemEmptyBinding
import com.renralin.databinding.ItemErrorBinding
import com.renralin.databinding.ItemFlexWebView150Binding
import com.renralin.databinding.ItemFlextab152Binding
import com.renralin.databinding.ItemFlextabs149Binding
import com.renralin.databinding.ItemInlineAd166Binding
import com.renralin.databinding.ItemLoading151Binding
import com.renralin.databinding.ItemMarsImage170Binding
import com.renralin.databinding.ItemMedia142Binding
import com.renralin.databinding.ItemMedia142WithShadowBinding
import com.renralin.databinding.ItemNoInternetBinding
import com.renralin.databinding.ItemPhoneCode165Binding
import com.renralin.databinding.ItemPhonenamber164Binding
import com.renralin.databinding.ItemProgress158Binding
import com.renralin.databinding.ItemRateControl162Binding
import com.renralin.databinding.ItemReals169Binding
import com.renralin.databinding.ItemScrolllist148Binding
import com.renralin.databinding.ItemScrollview140Binding
import com.renralin.databinding.ItemSkeletonLoaderContainer159Binding
import com.renralin.databinding.ItemSlides160Binding
import com.renralin.databinding.ItemSwitch147Binding
import com.renralin.databinding.ItemTimeoutBinding
import com.renralin.databinding.ItemView139Binding
import com.renralin.databinding.ItemWalletButton167Binding
import com.renralin.databinding.ItemZStackContainer157Binding
import com.renralin.enums.TrendingType
import com.renralin.extentions.starAllVideosIfAutostart
import com.renralin.extentions.startFirstVideoIn160Holder
import com.renralin.extentions.stopAllVideo
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.Type
import com.renralin.model.Type156DynamicContainerTyped

/**
 * Every constructor parameter is open and has a do-nothing default, so a caller or subclass
 * supplies only the hooks it needs, and the rest silently ignore events. Callbacks reach item
 * holders in two ways: some are passed straight into holder constructors below, and the others are
 * available to the factories, which receive this adapter itself. loadHorizontalData defaults to
 * null rather than a no-op, and that null is what makes LOADING_151 items fall back to
 * loadNextPage in onViewAttachedToWindow.
 */
open class BaseUniversalAdapter(
    open var trendingItems: List<Type> = ArrayList(),
    open val playVideo: (() -> Unit) = { },
    open var stopAllPlayers: () -> Unit = { },
    open var tryAgain: () -> Unit = { },
    open var openUrl: (String) -> Unit = { url -> },
    open var openBrowser: (String) -> Unit = { url -> },
    open var screenOn: (Boolean) -> Unit = { url -> },
    open var onFullVideo: (url: String, current: Long, width: Int, fullscreen: Boolean) -> Unit = { url, current, width, fullscreen ->  },
    open var openFullVideoFromWebView: (view: View?, callback: WebChromeClient.CustomViewCallback?) -> Unit = { view, callback ->  },
    open var closeFullVideoFromWebView: () -> Unit = {  },
    open var getData: (url: String, enableASFilters: String, type: Int) -> Unit = { url, enableASFilters, type ->  },
    open val setLocked: (Boolean) -> Unit = { },
    open val validateForm: (String) -> Unit = { },
    open var _position: Int = -1,
    open val app: RenraLin? = null,
    open var isPerformanceEnable: Boolean = false,
    open var loadNextPage: (String, ScrollList148Holder?) -> Unit = { _, _ -> },
    open var scrollStarted: () -> Unit = { },
    open var ignoreStatusBar: (Boolean) -> Unit = { },
    open var loadTabItem: (String, Int, Int) -> Unit = { _, _, _ -> },
    open var hideKeyboard: () -> Unit = { },
    open var openExistedPage: (DynamicActionTyped, Int, Int) -> Unit = { fu, one, two -> },
    open var added156DynamicContainerTyped: (Type156DynamicContainerTyped) -> Unit = { it -> },
    open var requestCameraPermissionFromWebView: () -> Unit = { },
    open var goToNextStory: (Boolean) -> Boolean = { false },
    open var isStoryTapEnabled: () -> Boolean = { false },
    open var skeletonLoader: (String, SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
    open var loadHorizontalData: ((String) -> Unit)? = null,
    open val loadReals: (String, Int, Reals169Holder) -> Unit = { _, _, _ ->  }
) : RecyclerView.Adapter<BaseUniversalAdapter.ItemContainerHolder>() {
    var state: AdapterState = AdapterState.None
    // Owning list of content items, indexed by adapter position. createItemHolder does not add to
    // it, so callers append the holder it returns. getItemCount and getItemViewType read it
    // directly, so its order and size are exactly what the RecyclerView shows.
    val createdItemHolderList: MutableList<BrowseItemHolder> = mutableListOf()

    // Pairs one inflated content layout with its type code. The binding must be the layout
    // createItemHolder inflated for that same type, because the lazy holders cast it to one
    // specific binding class. Only the holder matching type should be read; for example, reading
    // button144Holder on an empty item would throw ClassCastException. Being inner, each
    // initializer sees the adapter's callbacks, and each holder is built on first access and then
    // reused for the life of this item.
    inner class BrowseItemHolder(val type: TrendingType = TrendingType.NONE, val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val emptyHolder: EmptyHolder by lazy {
            // Also serves as the fallback for unknown codes; createItemHolder inflates item_empty
            // for any code it does not recognise, so this cast still holds there.
            EmptyHolder(binding as ItemEmptyBinding)
        }

        val timeoutHolder: TimeoutHolder by lazy {
            // Each factory is built with this item and the adapter and then invoked as a function
            // to produce the holder, so it can read the binding and any adapter callback it needs.
            BrowseItemTimeoutFactory(this, this@BaseUniversalAdapter)()
        }

        val noInternetHolder: NoInternetHolder by lazy {
            NoInternetHolderFactory(this, this@BaseUniversalAdapter)()
        }

        val errorHolder: ErrorHolder by lazy {
            ErrorHolderFactory(this, this@BaseUniversalAdapter)()
        }

        val exceptionHolder: ExceptionHolder by lazy {
            // EXCEPTION items are inflated from item_error, the same layout as ERROR, so this
            // factory is handed that error binding.
            ExceptionHolderFactory(this, this@BaseUniversalAdapter)()
        }

        val view139Holder: View139Holder by lazy {
            BrowseItemView139Factory(this, this@BaseUniversalAdapter)()
        }

        val scrollView140Holder: ScrollView140Holder by lazy {
            BrowseItemScrollView140Factory(this, this@BaseUniversalAdapter)()
        }

        val container141Holder: FlexContainerHolder by lazy {
            Container141HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val containerWithShadow141Holder: FlexContainerWithShadowHolder by lazy {
            ContainerWithShadow141HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val media142Holder: Media142Holder by lazy {
            Media142HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val mediaWithShadow142Holder: Media142WithShadowHolder by lazy {
            MediaWithShadow142HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val content143Holder: ContentHolder by lazy {
            Content143HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val contentWithShadow143Holder: ContentWithShadowHolder by lazy {
            ContentWithShadow143HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val button144Holder: Button144Holder by lazy {
            // Built directly, with taps routed to openUrl and form checks routed to validateForm.
            Button144Holder(binding as ItemButton144Binding, openUrl = openUrl, validateForm = validateForm)
        }

        val editText146Holder: EditText146Holder by lazy {
            EditText146HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val switch147Holder: Switch147Holder by lazy {
            BrowseItemSwitch147Factory(this, this@BaseUniversalAdapter)()
        }

        val scrollList148Holder: ScrollList148Holder by lazy {
            BrowseItemScrollList148Factory(this, this@BaseUniversalAdapter)()
        }

        val flexTabs149Holder: FlexTabs149Holder by lazy {
            FlexTabs149HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val flexWebView150Holder: FlexWebView150Holder by lazy {
            FlexWebView150HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val loading151Holder: Loading151Holder by lazy {
            Loading151HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val tabFlex152Holder: FlexTab152Holder by lazy {
            BrowseItemTabFlex152Factory(this, this@BaseUniversalAdapter)()
        }

        val dynamicContainer156Holder: DynamicContainer156Holder by lazy {
            DynamicContainer156HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val zStackContainer157Holder: ZStack157ContainerHolder by lazy {
            // Passes nineteen callbacks by position after the binding, so their order must match
            // the holder's constructor. Several share a type, such as openUrl and openBrowser, or
            // screenOn and setLocked. A swapped pair would still compile but would deliver events
            // to the wrong hook.
            ZStack157ContainerHolder(binding as ItemZStackContainer157Binding, stopAllPlayers, screenOn, openUrl, openBrowser,
                onFullVideo, validateForm, hideKeyboard, openFullVideoFromWebView, closeFullVideoFromWebView, setLocked,
                scrollStarted, openExistedPage, added156DynamicContainerTyped, requestCameraPermissionFromWebView,
                goToNextStory, isStoryTapEnabled, skeletonLoader, loadNextPage, loadReals)
        }

        val progress158Holder: Progress158Holder by lazy {
            Progress158HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val skeletonLoader159Holder: SkeletonLoader159ContainerHolder by lazy {
            BrowseItemSkeletonLoader159Factory(this, this@BaseUniversalAdapter)()
        }

        val slides160Holder: Slides160Holder by lazy {
            BrowseItemSlides160Factory(this, this@BaseUniversalAdapter)()
        }

        val circleIcons161Holder: CircleIcons161Holder by lazy {
            // Its icons' taps go out through the adapter's openUrl.
            CircleIcons161Holder(binding as ItemCircleicons161Binding, openUrl = openUrl)
        }

        val rateControl162Holder: RateControl162Holder by lazy {
            RateControl162HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val phoneNumber164Holder: PhoneInput164Holder by lazy {
            PhoneNumber164HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val phoneCode165Holder: PhoneCode165Holder by lazy {
            PhoneCode165HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val inlineAd166Holder: InlineAd166Holder by lazy {
            // Built without callbacks; its ad is resumed and paused from onViewAttachedToWindow
            // and onViewDetachedFromWindow.
            InlineAd166Holder(binding as ItemInlineAd166Binding)
        }

        val walletButton167Holder: WalletButton167Holder by lazy {
            // Taps are routed to openUrl.
            WalletButton167Holder(binding as ItemWalletButton167Binding, openUrl = openUrl)
        }

        val reals169Holder: Reals169Holder by lazy {
            Reals169HolderFactory(this, this@BaseUniversalAdapter)()
        }

        val marsImage170Holder: Mars170ImageHolder by lazy {
            MarsImage170HolderFactory(this, this@BaseUniversalAdapter)()
        }

        // Type-neutral view of this item, used where any holder will do. Repeated reads return the
        // same instance because the backing properties are lazy. Every type built by
        // createItemHolder has its own entry here; any other type falls to emptyHolder, which
        // works only when the binding is an ItemEmptyBinding, as createItemHolder's fallback
        // branch provides.
        val baseFlexHolder: BaseFlexHolder
            get() = when (type) {
                TrendingType.EMPTY -> emptyHolder
                TrendingType.TIMEOUT -> timeoutHolder
                TrendingType.NO_INTERNET -> noInternetHolder
                TrendingType.ERROR -> errorHolder
                TrendingType.EXCEPTION -> exceptionHolder
                TrendingType.VIEW_139 -> view139Holder
                TrendingType.SCROLLVIEW_140 -> scrollView140Holder
                TrendingType.CONTAINER_141 -> container141Holder
                TrendingType.CONTAINER_141_WITH_SHADOW -> containerWithShadow141Holder
                TrendingType.MEDIA_142 -> media142Holder
                TrendingType.MEDIA_142_WITH_SHADOW -> mediaWithShadow142Holder
                TrendingType.CONTENT_143 -> content143Holder
                TrendingType.CONTENT_143_WITH_SHADOW -> contentWithShadow143Holder
                TrendingType.BUTTON_144 -> button144Holder
                TrendingType.EDIT_TEXT_146 -> editText146Holder
                TrendingType.SWITCH_147 -> switch147Holder
                TrendingType.SCROLL_LIST_148 -> scrollList148Holder
                TrendingType.FLEXTABS_149 -> flexTabs149Holder
                TrendingType.FLEX_WEB_VIEW_150 -> flexWebView150Holder
                TrendingType.LOADING_151 -> loading151Holder
                TrendingType.TAB_FLEX_152 -> tabFlex152Holder
                TrendingType.DYNAMIC_CONTAINER_156 -> dynamicContainer156Holder
                TrendingType.Z_STACK_157 -> zStackContainer157Holder
                TrendingType.PROGRESS_158 -> progress158Holder
                TrendingType.SKELETON_LOADER_159 -> skeletonLoader159Holder
                TrendingType.SLIDES_160 -> slides160Holder
                TrendingType.CIRCLE_ICONS_161 -> circleIcons161Holder
                TrendingType.RATE_CONTROL_162 -> rateControl162Holder
                TrendingType.PHONE_INPUT_164 -> phoneNumber164Holder
                TrendingType.PHONE_CODE_INPUT_165 -> phoneCode165Holder
                TrendingType.INLINE_AD_166 -> inlineAd166Holder
                TrendingType.WALLET_BUTTON_167 -> walletButton167Holder
                TrendingType.REALS_CONTAINER_169 -> reals169Holder
                TrendingType.MARS_IMAGE_170 -> marsImage170Holder
                else -> emptyHolder
            }

        // Only six types expose a JavaHolder: the scroll view, both media variants, both content
        // variants and the button. Every other type yields null, so callers must handle null even
        // for a row that is on screen.
        val javaHolder: JavaHolder?
            get() = when (type) {
                TrendingType.SCROLLVIEW_140 -> scrollView140Holder
                TrendingType.MEDIA_142 -> media142Holder
                TrendingType.MEDIA_142_WITH_SHADOW -> mediaWithShadow142Holder
                TrendingType.CONTENT_143 -> content143Holder
                TrendingType.CONTENT_143_WITH_SHADOW -> contentWithShadow143Holder
                TrendingType.BUTTON_144 -> button144Holder
                else -> null
            }
    }

    // Recycled row shell whose view is the root of item_container. containerPosition starts at -1,
    // and getOrNull(-1) returns null, so attach or detach before the first bind does nothing.
    inner class ItemContainerHolder(val view: View, var containerPosition: Int = -1):
        RecyclerView.ViewHolder(view) {
        /**
         * Moves one content view into this shell, in a fixed order. The shell is cleared first so
         * it never shows two items. The content view is then taken out of its old parent, possibly
         * another shell that showed this position earlier, because Android throws
         * IllegalStateException when adding a view that already has a parent. A null holder leaves
         * the shell empty. If itemView is not a FrameLayout, nothing is added, but the position is
         * still recorded.
         */
        fun setContent(holder: BrowseItemHolder?, position: Int) {
            // Recorded before any view work, so the attach and detach hooks look up the same list
            // index that was bound here.
            containerPosition = position
            (itemView as? FrameLayout)?.let { layout ->
                layout.removeAllViews()
                holder?.let {
                    (it.itemView.parent as? ViewGroup)?.removeView(it.itemView)
                    layout.addView(it.itemView)
                }
            }
        }
    }

    // Every view type gets the same container layout; viewType does not change what is inflated.
    // It still keeps separate recycling pools, because getItemViewType returns the content type.
    // Inflation uses a null parent, so the inflater does not apply the container root's own
    // layout_ attributes.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemContainerHolder {
        // The cast requires item_container to produce an ItemContainerBinding; only its root view
        // is kept.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_container,
                null,
                false
        ) as ItemContainerBinding
        return ItemContainerHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ItemContainerHolder, position: Int) {
        // A position past the end of the list gives null, which leaves the shell empty but still
        // records the position.
        holder.setContent(createdItemHolderList.getOrNull(position), position)
        // Looked up a second time for the layout tweak below; this resolves to the same list entry
        // setContent used.
        val itemHolder = createdItemHolderList.getOrNull(position)
        itemHolder?.let {
            // Compares the integer codes rather than the enum values.
            if (it.type.type == TrendingType.CONTAINER_141.type) {
                val containerHolder = it.baseFlexHolder as? FlexContainerHolder
                containerHolder?.let { baseHolder ->
                    // Containers aligned with vertical "justify" take the full height
                    if (baseHolder.item?.style?.align?.vertical == "justify") {
                        // Worked example: an item whose style.align.vertical is "justify" gets its
                        // block height set to MATCH_PARENT (-1). Any other value, or a null
                        // anywhere in the chain, leaves the height unchanged. The change is never
                        // undone here.
                        baseHolder.block?.layoutParams?.height = RecyclerView.LayoutParams.MATCH_PARENT
                    }
                }
            }
        }
    }

    // Finds the item through the containerPosition recorded at bind, not the current adapter
    // position. If list entries shift without a rebind, the wrong item is started. Type-specific
    // work is posted to the view's message queue so it runs after this callback returns, while
    // video start runs immediately.
    override fun onViewAttachedToWindow(holder: ItemContainerHolder) {
        super.onViewAttachedToWindow(holder)
        val itemHolder = createdItemHolderList.getOrNull(holder.containerPosition)
        itemHolder?.let {
            // Adapter reference used inside the posted lambda to reach loadNextPage.
            val parent = this
            holder.view?.post {
                if (it.type?.type == TrendingType.LOADING_151.type) {
                    it.loading151Holder.item?.let { data ->
                        if (!data.isLoading) {
                            data.isLoading = true
                            data.url?.let { url ->
                                loadHorizontalData?.invoke(url) ?: parent.loadNextPage.invoke(url, null)
                                // Analytics are sent only on the attach that actually issued the
                                // request.
                                AnalyticsHelper.showAnalytics(data.analytics)
                            }
                        }
                    }
                }
                if (it.type.type == TrendingType.MEDIA_142.type) {
                    // Only the plain MEDIA_142 type is marked here; the shadow variant is not.
                    it.media142Holder.setSeenTrailer()
                }
                if (it.type.type == TrendingType.SKELETON_LOADER_159.type) {
                    // Notifies the skeleton holder each time its row enters the window, not only
                    // the first time.
                    it.skeletonLoader159Holder.addedToWindow()
                }
                if (it.type.type == TrendingType.INLINE_AD_166.type) {
                    // Counterpart of pauseAdw in onViewDetachedFromWindow, so an ad runs only
                    // while its row is attached.
                    it.inlineAd166Holder.resumeAdw()
                }
            }
            if (it.itemView != null) {
                // Runs for every item type, synchronously and before the posted block above
                // executes.
                it.itemView.starAllVideosIfAutostart()
            }
            if (it.itemView != null) {
                it.itemView.startFirstVideoIn160Holder()
            }
        }
    }

    // Mirror of the attach hook, matched on the enum value. The 139 view is unbound, both media
    // variants are released, and the inline ad is paused. Every item view then has its video
    // stopped, whatever its type. super is called last, after the item's own cleanup.
    override fun onViewDetachedFromWindow(holder: ItemContainerHolder) {
        // Uses the position recorded at bind; -1 or a stale index past the end yields null and
        // skips all cleanup.
        val itemHolder = createdItemHolderList.getOrNull(holder.containerPosition)
        itemHolder?.let {
            when (it.type) {
                TrendingType.VIEW_139 -> {
                    it.view139Holder.unbind()
                }

                TrendingType.MEDIA_142 -> {
                    it.media142Holder.release()
                }

                TrendingType.MEDIA_142_WITH_SHADOW -> {
                    it.mediaWithShadow142Holder.release()
                }

                TrendingType.INLINE_AD_166 -> {
                    it.inlineAd166Holder.pauseAdw()
                }

                else -> {}
            }
            if (it.itemView != null) {
                // Applied to all types, so video nested inside containers is also stopped when its
                // row leaves the window.
                it.itemView.stopAllVideo(true)
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

    // Builds, but does not register, the content item for one type code. Each branch inflates the
    // layout for that code with attachToRoot false, checks the binding class by casting, and wraps
    // it with TrendingType.resolve(viewType). The status rows (empty, timeout, no internet, error,
    // exception) inflate with a null parent, so their root layout_ attributes are dropped. The
    // other rows pass parent, so the inflater creates layout params of the parent's type. A cast
    // would throw if a layout's generated binding class changed.
    fun createItemHolder(parent: ViewGroup, viewType: Int): BrowseItemHolder {
        return when {
            // Branches are tested top to bottom against integer codes; the first match wins.
            viewType == TrendingType.EMPTY.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_empty,
                        null,
                        false
                ) as ItemEmptyBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.TIMEOUT.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_timeout,
                        null,
                        false
                ) as ItemTimeoutBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.NO_INTERNET.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_no_internet,
                        null,
                        false
                ) as ItemNoInternetBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.ERROR.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_error,
                        null,
                        false
                ) as ItemErrorBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.EXCEPTION.type -> {
                // Reuses the item_error layout. Only the recorded type differs from ERROR, which
                // makes baseFlexHolder return exceptionHolder instead of errorHolder.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_error,
                        null,
                        false
                ) as ItemErrorBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.VIEW_139.type -> {
                // From here on, inflation passes parent so the root receives layout params sized
                // for the RecyclerView.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_view_139,
                        parent,
                        false
                ) as ItemView139Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.SCROLLVIEW_140.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_scrollview_140,
                        parent,
                        false
                ) as ItemScrollview140Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.CONTAINER_141.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_container_flex,
                        parent,
                        false
                ) as ItemContainerFlexBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.CONTAINER_141_WITH_SHADOW.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_container_flex_with_shadow,
                        parent,
                        false
                ) as ItemContainerFlexWithShadowBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.MEDIA_142.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_media_142,
                        parent,
                        false
                ) as ItemMedia142Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.MEDIA_142_WITH_SHADOW.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_media_142_with_shadow,
                        parent,
                        false
                ) as ItemMedia142WithShadowBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.CONTENT_143.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_content,
                        parent,
                        false
                ) as ItemContentBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.CONTENT_143_WITH_SHADOW.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_content_with_shadow,
                        parent,
                        false
                ) as ItemContentWithShadowBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.BUTTON_144.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_button_144,
                        parent,
                        false
                ) as ItemButton144Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.EDIT_TEXT_146.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_edittext_146,
                        parent,
                        false
                ) as ItemEdittext146Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.SWITCH_147.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_switch_147,
                        parent,
                        false
                ) as ItemSwitch147Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.SCROLL_LIST_148.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_scrolllist_148,
                        parent,
                        false
                ) as ItemScrolllist148Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.FLEXTABS_149.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_flextabs_149,
                        parent,
                        false
                ) as ItemFlextabs149Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.FLEX_WEB_VIEW_150.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_flex_web_view_150,
                        parent,
                        false
                ) as ItemFlexWebView150Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.LOADING_151.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_loading_151,
                        parent,
                        false
                ) as ItemLoading151Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.TAB_FLEX_152.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_flextab_152,
                        parent,
                        false
                ) as ItemFlextab152Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.DYNAMIC_CONTAINER_156.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_dynamic_container_156,
                        parent,
                        false
                ) as ItemDynamicContainer156Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.Z_STACK_157.type -> {
                // The z-stack binding inflated here is what zStackContainer157Holder casts to
                // ItemZStackContainer157Binding.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_z_stack_container_157,
                        parent,
                        false
                ) as ItemZStackContainer157Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.PROGRESS_158.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_progress_158,
                        parent,
                        false
                ) as ItemProgress158Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.SKELETON_LOADER_159.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_skeleton_loader_container_159,
                        parent,
                        false
                ) as ItemSkeletonLoaderContainer159Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.SLIDES_160.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_slides_160,
                        parent,
                        false
                ) as ItemSlides160Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.CIRCLE_ICONS_161.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_circleicons_161,
                        parent,
                        false
                ) as ItemCircleicons161Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.RATE_CONTROL_162.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_rate_control_162,
                        parent,
                        false
                ) as ItemRateControl162Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.PHONE_INPUT_164.type -> {
                // Inflates item_phonenamber_164, whose binding is ItemPhonenamber164Binding;
                // PHONE_INPUT_164 items get phoneNumber164Holder.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_phonenamber_164,
                        parent,
                        false
                ) as ItemPhonenamber164Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.PHONE_CODE_INPUT_165.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_phone_code_165,
                        parent,
                        false
                ) as ItemPhoneCode165Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.INLINE_AD_166.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_inline_ad_166,
                        parent,
                        false
                ) as ItemInlineAd166Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.WALLET_BUTTON_167.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_wallet_button_167,
                    parent,
                    false
                ) as ItemWalletButton167Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.REALS_CONTAINER_169.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_reals_169,
                    parent,
                    false
                ) as ItemReals169Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            viewType == TrendingType.MARS_IMAGE_170.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_mars_image_170,
                    parent,
                    false
                ) as ItemMarsImage170Binding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
            else -> {
                // Fallback for any unrecognised code. It gives an item_empty binding so that
                // baseFlexHolder's else branch can cast it, and unlike the EMPTY branch it
                // inflates with parent.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_empty,
                        parent,
                        false
                ) as ItemEmptyBinding
                BrowseItemHolder(TrendingType.resolve(viewType), binding)
            }
        }
    }

    // Uses strict indexing, so a position at or beyond the list size throws
    // IndexOutOfBoundsException. The list must not shrink without a matching notify call.
    override fun getItemViewType(position: Int): Int {
        return createdItemHolderList[position].type.type
    }

    override fun getItemCount(): Int {
        // Read live from the list, so this count changes as soon as entries are added, with no
        // notify call made here.
        return createdItemHolderList.size
    }

    // Returns null when that position has no laid-out row, since findViewHolderForAdapterPosition
    // gives null for off-screen or pending positions. Otherwise it maps the row back through the
    // containerPosition recorded at its last bind.
    fun getBrowseHolderByPosition(rv: RecyclerView, position: Int): BrowseItemHolder? {
        return (rv.findViewHolderForAdapterPosition(position) as? ItemContainerHolder)?.let { createdItemHolderList.getOrNull(it.containerPosition) }
    }

    // Returns null for a null RecyclerView, a row not on screen, or any item type outside the six
    // that javaHolder exposes.
    fun getJavaHolderByPosition(rv: RecyclerView?, position: Int): JavaHolder? {
        return rv?.let { getBrowseHolderByPosition(it, position) }?.javaHolder
    }
}
