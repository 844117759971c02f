/*
 * Loads server-driven layout trees (TrendingItem) through the injected use cases on the IO
 * dispatcher, keeps only block types it knows, and publishes them as mapped view types. Most
 * results go out through LiveData; getLoadingData hands them to a callback instead. Page loads
 * report problems through one set of states (errorState, timeoutState, and so on). Tab,
 * deep-insert and string loads use the parallel *TabsState set. Error bodies get a second chance:
 * when the body (or its "message" text) parses as a TrendingItem, it is rendered like normal
 * content instead of being reported as an error. The refresh methods reset the paging counters
 * before reloading or re-posting content.
 */
package com.renralin.mvvm.main.custom

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renralin.NavigationController
import com.renralin.adapters.TitleTabItemHolder
import com.renralin.adapters.items.BaseFlexHolder
import com.renralin.adapters.items.Reals169Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.enums.TrendingType
import com.renralin.extentions.Result
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mappers.Mapper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.FlexStyle
import com.renralin.model.InsertedObject
import com.renralin.model.Item
import com.renralin.model.ItemsHorizontalResult
import com.renralin.model.ItemsRealsResult
import com.renralin.model.TabsResult
import com.renralin.model.TrendingItem
import com.renralin.model.Type
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.mvvm.main.base.TryAgain
import com.renralin.stores.TabItemResponseHolder
import com.renralin.usecases.GetDataAfterDeepUseCase
import com.renralin.usecases.GetDataForTabsUseCase
import com.renralin.usecases.GetDataUseCase
import com.renralin.usecases.GetStringDataUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Every load method launches on viewModelScope and publishes results through postValue, so
 * observers receive them on the main thread whichever dispatcher produced them.
 */
class CustomViewModel @Inject constructor(
    val pureHelper: PureHelper,
    val networkHelper: NetworkHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val navigationController: NavigationController,
    val mapper: Mapper,
    val gson: Gson,
    private val GetDataUseCase: GetDataUseCase,
    private val GetDataForTabsUseCase: GetDataForTabsUseCase,
    private val GetDataAfterDeepUseCase: GetDataAfterDeepUseCase,
    private val GetStringDataUseCase: GetStringDataUseCase
) : ObservableViewModel(), TryAgain {

    /**
     * Always returns false.
     */
    fun isPerformanceEnable(): Boolean {
        return false
    }

    /**
     * pageCount and lastVisibleItemPosition are reset to 0 by both refresh methods, before any
     * reload or re-post.
     */
    var pageCount = 0
    var lastVisibleItemPosition = 0
    /**
     * Holds the page that refreshDynamicActionTyped re-posts without a network request.
     */
    var mDynamicActionTyped: DynamicActionTyped? = null
    var position: Int? = null

    var from: String? = null
    var rearNeedsTitle: Boolean = false
    var needLoad: Boolean = false
    var needLoadForParent: Boolean = false
    var isSaveVideoState: Boolean = false
    var bg: String? = null
    var needReload: Boolean = false
    var isDetail: Boolean = false


    /**
     * Answers the TryAgain callback by signalling refreshState; this method does not reload
     * anything itself.
     */
    override fun run() {
        refreshState.postValue(true)
    }

    var refreshUrl: String = ""
    var url: String = ""
    var fromUrl: String = ""
    var isPlay: Boolean = true
    var subtitle = MutableLiveData<String>()
    var enablePaging = MutableLiveData<Boolean>()
    val itemsWithSizes: MutableList<Item> = mutableListOf()

    /**
     * Differs from getData by giving the mapped list to loadedData instead of LiveData. The
     * callback runs on the IO coroutine, so UI work inside it needs its own thread switch. If Ok
     * carries a null value, nothing is delivered. An empty url returns before any request.
     */
    fun getLoadingData(url: String, loadedData: (List<Type>) -> Unit = {}): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (url.isEmpty()) {
                return@launch
            }
            val params = GetDataUseCase.Params(url)
            val result = GetDataUseCase(params)


            if (result is Result.Ok) {
                result.value?.let {
                    it.items = getValidItems(it.items)
                    loadedData(mapper.mapToView(mutableListOf(it)))
                }

            } else if (result is Result.ServerError) {

                // The body is replaced by its "message" string when it is a JSON object that has
                // one. Example: {"message":"Not found"} becomes "Not found". A JSON object with no
                // string "message" is kept whole, which lets a TrendingItem JSON body reach
                // isExistStructure intact.
                var error: String = ""
                error = result.error.errorBody?.string() ?: ""
                if (error.startsWith("{")) {
                    error = JSONObject(error).opt("message") as? String ?: error
                }

                Log.i("Errrrrrror", error)

                // A body that decodes as a TrendingItem is filtered, mapped and passed to
                // loadedData exactly like a successful response; any other body is reported
                // through errorState.
                if (!isExistStructure(error)) {
                    errorState.postValue(error)
                } else {
                    val responseItem1: TrendingItem? = gson.fromJson(error, TrendingItem::class.java)
                    responseItem1?.items = getValidItems(responseItem1?.items)
                    var superResp = mapper.mapToView(mutableListOf(responseItem1))
                    loadedData(superResp)
                }
            } else if (result is Result.Error) {

                // Same message extraction and structure check as the ServerError branch.
                var error: String = ""
                error = result.error.errorBody?.string() ?: ""
                if (error.startsWith("{")) {
                    error = JSONObject(error).opt("message") as? String ?: error
                }

                Log.i("Errrrrrror", error)

                if (!isExistStructure(error)) {
                    errorState.postValue(error)
                } else {
                    val responseItem1: TrendingItem? = gson.fromJson(error, TrendingItem::class.java)
                    responseItem1?.items = getValidItems(responseItem1?.items)
                    var superResp = mapper.mapToView(mutableListOf(responseItem1))
                    loadedData(superResp)
                }
            } else if (result is Result.Timeout) {
                timeoutState.postValue(true)
            } else if (result is Result.NoInternet) {
                noInternetState.postValue(true)
            } else if (result is Result.Exception) {
                // Both the flag and the exception message are posted, so observers can show the
                // description next to the generic exception state.
                exceptionState.postValue(true)
                exceptionDescription.postValue(result.exception.message)
            }
        }
    }

    /**
     * Fetches a layout and routes it through handleResult. A holder sends the result to the
     * horizontal-list or reals LiveData instead of the page. indexReals is only carried through
     * into ItemsRealsResult.
     */
    fun getData(
        url: String,
        holder: BaseFlexHolder? = null,
        indexReals: Int = -1
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (url.isEmpty()) {
                return@launch
            }

            val params = GetDataUseCase.Params(url)
            val result = GetDataUseCase(params)

            // A null result ends the coroutine without posting anything.
            handleResult(result ?: return@launch, holder = holder, indexReals = indexReals)
        }
    }

    /**
     * Loads a fragment to insert under the deep key and posts it, with group and mapper, in an
     * InsertedObject. Failures use the *TabsState set, not the page states. removedHeight is not
     * read here.
     */
    fun getOnlyData(url: String, deep: String, removedHeight: Int, group: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (url.isEmpty()) {
                return@launch
            }

            val params = GetDataAfterDeepUseCase.Params(url)
            val result = GetDataAfterDeepUseCase(params)

            // deep is checked only after the request has finished, so a blank deep still performs
            // the request but discards its result.
            if (deep.isEmpty())
                return@launch
            if (result is Result.Ok) {
                result.value?.let {
                    setDataAfterDeep.postValue(InsertedObject(deep, it, it.items, group, mapper))
                }
            } else if (result is Result.ServerError) {

                var error: String = ""
                error = result.error.errorBody?.string() ?: ""
                if (error.startsWith("{")) {
                    error = JSONObject(error).opt("message") as? String ?: error
                }

                Log.i("Errrrrrror", error)

                errorTabsState.postValue(error)
            } else if (result is Result.Error) {

                var error: String = ""
                error = result.error.errorBody?.string() ?: ""
                if (error.startsWith("{")) {
                    error = JSONObject(error).opt("message") as? String ?: error
                }

                Log.i("Errrrrrror", error)

                errorTabsState.postValue(error)
            } else if (result is Result.Timeout) {
                timeoutTabsState.postValue(true)
            } else if (result is Result.NoInternet) {
                noInternetTabsState.postValue(true)
            } else if (result is Result.Exception) {
                exceptionTabsState.postValue(true)
            }
        }
    }

    /**
     * The successful result is a string handed to navigationController.openURL; a null value is
     * passed as "". Errors go to the *TabsState set.
     */
    fun getStringData(url: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (url.isEmpty()) {
                return@launch
            }

            val params = GetStringDataUseCase.Params(url)
            val result = GetStringDataUseCase(params)

            if (result is Result.Ok) {
                // openURL is called from the IO coroutine, not from the main thread.
                navigationController.openURL(result.value ?: "")
            } else if (result is Result.ServerError) {

                var error: String = ""
                error = result.error.errorBody?.string() ?: ""
                if (error.startsWith("{")) {
                    error = JSONObject(error).opt("message") as? String ?: error
                }

                Log.i("Errrrrrror", error)

                errorTabsState.postValue(error)
            } else if (result is Result.Error) {

                var error: String = ""
                error = result.error.errorBody?.string() ?: ""
                if (error.startsWith("{")) {
                    error = JSONObject(error).opt("message") as? String ?: error
                }

                Log.i("Errrrrrror", error)

                errorTabsState.postValue(error)
            } else if (result is Result.Timeout) {
                timeoutTabsState.postValue(true)
            } else if (result is Result.NoInternet) {
                noInternetTabsState.postValue(true)
            } else if (result is Result.Exception) {
                exceptionTabsState.postValue(true)
            }
        }
    }

    /**
     * Unlike the other loaders, there is no empty-url check. Passing itemTypeIndex as the tab
     * index makes handleResultOk post to tabItemsState, and newWidthForTabs reaches mapToView on
     * that path.
     */
    fun loadItemTab(
        itemTypeUrl: String, itemTypeIndex: Int, newWidthForTabs: Int = -1
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val params = GetDataUseCase.Params(itemTypeUrl)

            val result = GetDataUseCase(params)

            handleResult(result ?: return@launch, itemTypeIndex, newWidthForTabs)
        }
    }

    /**
     * Waits 300 ms before requesting. If the job is cancelled during that wait, no request is
     * made. Success posts TabsResult with childrenGroupId and position so the observer can match
     * the answer to its tab group.
     */
    fun getDataForTabs(url: String, childrenGroupId: String, position: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (url.isEmpty())
                return@launch

            delay(300)

            val params = GetDataForTabsUseCase.Params(url)
            val result = GetDataForTabsUseCase(params)

            if (result is Result.Ok) {
                successTabsState.postValue(TabsResult(result.value, childrenGroupId, position))
            } else if (result is Result.Error) {
                // The raw error body is posted; no "message" extraction is done on this path.
                val error = result.error.errorBody?.string() ?: ""


                errorTabsState.postValue(error)
            } else if (result is Result.Timeout) {
                timeoutTabsState.postValue(true)
            } else if (result is Result.NoInternet) {
                noInternetTabsState.postValue(true)
            } else if (result is Result.Exception) {
                exceptionTabsState.postValue(true)
            }
        }
    }

    /**
     * Page-level states, posted by getLoadingData, handleResult, handleResultOk, handleResultError
     * and the refresh methods.
     */
    val loadingState = MutableLiveData<Boolean>()
    val itemsState = MutableLiveData<List<Type>>()
    /**
     * Receives results for ScrollList148Holder requests, paired with the holder that asked.
     */
    val itemsStateHorizontal = MutableLiveData<ItemsHorizontalResult>()
    /**
     * Receives results for Reals169Holder requests; the mapped list is null when the request
     * failed with Result.Error or returned no value.
     */
    val itemsReals = MutableLiveData<ItemsRealsResult>()
    val itemsErrorState = MutableLiveData<List<Type>>()
    /**
     * Receives content for tab requests, tagged with the tab index that asked.
     */
    val tabItemsState = MutableLiveData<TabItemResponseHolder>()
    val emptyState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<String>()
    val timeoutState = MutableLiveData<Boolean>()
    val noInternetState = MutableLiveData<Boolean>()
    val exceptionState = MutableLiveData<Boolean>()
    val exceptionDescription = MutableLiveData<String>()


    /**
     * States for tab, deep-insert and string loads, kept apart from the page states so these
     * failures do not replace the page.
     */
    val successTabsState = MutableLiveData<TabsResult>()
    val errorTabsState = MutableLiveData<String>()
    val timeoutTabsState = MutableLiveData<Boolean>()
    val noInternetTabsState = MutableLiveData<Boolean>()
    val exceptionTabsState = MutableLiveData<Boolean>()


    /**
     * Set only by run().
     */
    val refreshState = MutableLiveData<Boolean>()

    val pagingState = MutableLiveData<Boolean>()

    /**
     * True when the posted root is a SCROLLVIEW_140 block, false for other roots.
     */
    val isRefreshingLiveData = MutableLiveData<Boolean>()

    val setDataAfterDeep = MutableLiveData<InsertedObject>()

    val openUrl = MutableLiveData<String>()

    /**
     * Sorts a TrendingItem result into the page, tab or holder outputs. The tab index, width and
     * holder are passed on so handleResultOk can choose the target.
     */
    private fun handleResult(
        result: Result<TrendingItem>, tabItemIndex: Int = -1,
        newWidthForTabs: Int = -1, holder: BaseFlexHolder? = null, indexReals: Int = -1,
    ) {
        if (result is Result.Ok) {
            handleResultOk(result.value, tabItemIndex, newWidthForTabs, holder = holder, indexReals = indexReals)
        } else if (result is Result.ServerError) {

            var error: String = ""
            error = result.error.errorBody?.string() ?: ""
            if (error.startsWith("{")) {
                error = JSONObject(error).opt("message") as? String ?: error
            }

            Log.i("Errrrrrror", error)

            if (!isExistStructure(error)) {
                errorState.postValue(error)
            } else {
                handleResultError(error)

            }
        } else if (result is Result.Error) {
            // With a holder, a client error does not report an error. Instead it calls
            // handleResultOk with null, which posts a null ItemsRealsResult for a Reals169Holder
            // and nothing for other holders. ServerError does not take this path.
            if (holder != null) {
                handleResultOk(null, holder = holder, indexReals = indexReals)
                return
            }

            var error: String = ""
            error = result.error.errorBody?.string() ?: ""
            if (error.startsWith("{")) {
                error = JSONObject(error).opt("message") as? String ?: error
            }

            Log.i("Errrrrrror", error)

            if (!isExistStructure(error)) {

                // Tab requests, marked by a non-negative index or the title-tab constant, drop an
                // unstructured error silently so one failing tab does not raise a page error.
                if (tabItemIndex >= 0 || tabItemIndex == TitleTabItemHolder.INDEX_ITEMS_FOR_TITLE)
                    return
                else
                    errorState.postValue(error)
            } else {
                handleResultError(error)
            }
        } else if (result is Result.Timeout) {
            timeoutState.postValue(true)
        } else if (result is Result.NoInternet) {
            noInternetState.postValue(true)
        } else if (result is Result.Exception) {
            exceptionState.postValue(true)
            exceptionDescription.postValue(result.exception.message)
        }
    }

    /**
     * Returns true when Gson yields a non-null TrendingItem. Only JsonSyntaxException is caught;
     * any other exception from fromJson propagates.
     */
    fun isExistStructure(text: String): Boolean {
        var item: TrendingItem? = null

        try {
            item = gson.fromJson(text, TrendingItem::class.java)
        } catch (e: JsonSyntaxException) {}

        return item != null
    }

    /**
     * The order of checks decides the target. First, a holder with a response gets filtered items
     * on its own LiveData. Next, a null response only notifies a Reals169Holder. Then a
     * TAB_FLEX_152 root goes straight to tabItemsState unfiltered. Every other root is scanned for
     * embedded tab content, filtered, and posted as tab content or as the page.
     */
    fun handleResultOk(
        superResp: TrendingItem?, tabItemIndex: Int = -1,
        newWidthForTabs: Int = -1, holder: BaseFlexHolder? = null, indexReals: Int = -1,
    ) {
        viewModelScope.launch {
            if (holder != null && superResp != null) {
                // The holder's items are filtered and stored back before mapping, so mapToView
                // never sees unknown block types.
                var items = superResp.items ?: mutableListOf()
                items = getValidItems(items)
                superResp.items = items
                if (holder is ScrollList148Holder) {
                    itemsStateHorizontal.postValue(ItemsHorizontalResult(holder, mapper.mapToView(mutableListOf(superResp))))
                }
                if (holder is Reals169Holder) {
                    itemsReals.postValue(ItemsRealsResult(holder, mapper.mapToView(mutableListOf(superResp)), indexReals))
                }
                return@launch
            }

            if (superResp == null) {
                if (holder is Reals169Holder) {
                    itemsReals.postValue(ItemsRealsResult(holder, null, indexReals))
                }
                return@launch
            }

            var items = superResp.items ?: mutableListOf()

            if (superResp.type == TrendingType.TAB_FLEX_152.type) {
                tabItemsState.postValue(
                    TabItemResponseHolder(
                        mapper.mapToView(
                            mutableListOf(superResp), newWidthForTabs
                        ), tabItemIndex
                    )
                )
                return@launch
            }

            // Items after the first tab block, up to a type 155 item, become the selected tab's content
            var finded = false
            var tabsFlex: TrendingItem? = null
            val itemsForTabs = mutableListOf<TrendingItem>()

            // Example: items [A(140), T(152), B, C, X(155), D] gives tabsFlex T and itemsForTabs
            // [B, C]. Blocks after a type-155 block are never collected. Only the first 152 starts
            // collection; a later 152 is collected as ordinary content.
            for (i in items) {
                if (!finded) {
                    if (i.type == TrendingType.TAB_FLEX_152.type) {
                        tabsFlex = i
                        finded = true
                    }
                } else {
                    if (i.type == 155) {
                        break
                    }
                    itemsForTabs.add(i)
                }
            }

            if (tabsFlex != null) {
                val tabs = tabsFlex!!.tabs
                // indexOfFirst returns -1 when no tab is selected, and takeIf maps that to 0.
                // Example: flags [false, true, false] select 1; all false selects 0.
                val selectedIndex = tabs?.indexOfFirst { it.isSelected }?.takeIf { it > 0 } ?: 0

                // This guards both a null and an empty tab list. selectedIndex is either 0 or an
                // index indexOfFirst found, so it is always within bounds here.
                if (tabs?.isNullOrEmpty() == false) {
                    if (itemsForTabs.isNotEmpty()) {
                        // The selected tab takes the collected blocks and its url is cleared. The
                        // blocks are removed from the root only when items is really a
                        // MutableList; removeAll matches them by equality.
                        tabs[selectedIndex].items = itemsForTabs
                        tabs[selectedIndex].url = null
                        (items as? MutableList<TrendingItem>)?.removeAll(itemsForTabs)
                    }
                }
            }

            // Filtering happens after extraction. getValidItems recurses only through items, so
            // blocks now stored under a tab are not filtered by this call.
            items = getValidItems(items)
            superResp.items = items

            if (tabItemIndex >= 0 || tabItemIndex == TitleTabItemHolder.INDEX_ITEMS_FOR_TITLE) {
                tabItemsState.postValue(
                    TabItemResponseHolder(
                        mapper.mapToView(
                            mutableListOf(superResp), newWidthForTabs
                        ), tabItemIndex
                    )
                )
            } else {
                // The empty state is reachable only for page loads; tab loads post even an empty
                // list to tabItemsState.
                if (items.isEmpty())
                    emptyState.postValue(true)
                else {
                    isRefreshingLiveData.postValue(superResp.type == TrendingType.SCROLLVIEW_140.type)
                    itemsState.postValue(mapper.mapToView(mutableListOf(superResp)))
                }
            }

        }


    }

    /**
     * Whitelist for getValidItems: a block whose type is not listed is dropped together with its
     * whole subtree.
     */
    private val validBlocksList = mutableListOf(
        TrendingType.EXCEPTION.type,
        TrendingType.EMPTY.type,
        TrendingType.ERROR.type,
        TrendingType.NO_INTERNET.type,
        TrendingType.TIMEOUT.type,
        TrendingType.NONE.type,
        TrendingType.VIEW_139.type,
        TrendingType.SCROLLVIEW_140.type,
        TrendingType.CONTAINER_141.type,
        TrendingType.CONTAINER_141_WITH_SHADOW.type,
        TrendingType.MEDIA_142.type,
        TrendingType.MEDIA_142_WITH_SHADOW.type,
        TrendingType.CONTENT_143.type,
        TrendingType.CONTENT_143_WITH_SHADOW.type,
        TrendingType.BUTTON_144.type,
        TrendingType.EDIT_TEXT_146.type,
        TrendingType.SWITCH_147.type,
        TrendingType.SCROLL_LIST_148.type,
        TrendingType.FLEXTABS_149.type,
        TrendingType.FLEX_WEB_VIEW_150.type,
        TrendingType.LOADING_151.type,
        TrendingType.TAB_FLEX_152.type,
        TrendingType.DYNAMIC_CONTAINER_156.type,
        TrendingType.Z_STACK_157.type,
        TrendingType.PROGRESS_158.type,
        TrendingType.SKELETON_LOADER_159.type,
        TrendingType.SLIDES_160.type,
        TrendingType.CIRCLE_ICONS_161.type,
        TrendingType.RATE_CONTROL_162.type,
        TrendingType.RATE_ITEM_163.type,
        TrendingType.PHONE_INPUT_164.type,
        TrendingType.PHONE_CODE_INPUT_165.type,
        TrendingType.INLINE_AD_166.type,
        TrendingType.WALLET_BUTTON_167.type,
        TrendingType.REALS_CONTAINER_169.type,
        TrendingType.MARS_IMAGE_170.type,
    )

    /**
     * Filters depth-first and writes each filtered child list back onto its parent. Example:
     * [A(139) with children [B(unlisted), C(143)], null] returns [A] with A.items = [C]. A null
     * list returns an empty list, and null entries are dropped.
     */
    internal fun getValidItems(items: List<TrendingItem?>?): List<TrendingItem> {
        val superItems = items?.filter {
            it?.type in validBlocksList
        }?.filterNotNull() ?: listOf()
        superItems.forEach {
            if (it.items != null) {
                it.items = getValidItems(it.items)
            }
        }

        return superItems
    }

    /**
     * Expects resp to parse, which callers check first with isExistStructure. Only a
     * SCROLLVIEW_140 or VIEW_139 root is posted as is. Any other block is wrapped in a new
     * VIEW_139 whose style sets columnWidth to 12f, so it always renders inside a view container.
     * The items are not passed through getValidItems on this path.
     */
    fun handleResultError(resp: String) {
        val item = gson.fromJson(resp, TrendingItem::class.java)
        isRefreshingLiveData.postValue(item.type == TrendingType.SCROLLVIEW_140.type)

        if (item.type == TrendingType.SCROLLVIEW_140.type || item.type == TrendingType.VIEW_139.type) {
            itemsState.postValue(mapper.mapToView(mutableListOf(item)))
        } else {
            val trendingItem = TrendingItem()
            trendingItem.type = TrendingType.VIEW_139.type
            trendingItem.style = FlexStyle()
            trendingItem.style?.columnWidth = 12f
            trendingItem.items = mutableListOf(item)

            itemsState.postValue(mapper.mapToView(mutableListOf(trendingItem)))
        }
    }

    /**
     * Re-posts the stored page straight to itemsState without mapping or filtering. When no page
     * is stored, only loadingState is posted.
     */
    fun refreshDynamicActionTyped() {
        loadingState.postValue(true)
        pageCount = 0
        lastVisibleItemPosition = 0
        val page = mDynamicActionTyped?.page

        page?.let {
            isRefreshingLiveData.postValue(page.type == TrendingType.SCROLLVIEW_140.type)
            itemsState.postValue(mutableListOf(page))
        }
    }

    /**
     * Resets paging before calling getData, so the fresh result replaces the page from its start.
     */
    fun refresh(url: String) {
        loadingState.postValue(true)
        pageCount = 0
        lastVisibleItemPosition = 0
        getData(url)
    }
}
