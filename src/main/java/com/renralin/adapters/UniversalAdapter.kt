/*
 * Adapts a list of Type items to a RecyclerView and keeps that list, the adapter state and the
 * RecyclerView notifications in step. The list is changed in two ways: replaced whole, by setData,
 * update or the single-item timeout, no-internet, error, empty and exception placeholders, or
 * edited in place by index or by group id. Most in-place edits cast trendingItems to MutableList,
 * so whatever list was assigned last must be mutable. setData and insertData also build and bind a
 * holder for each item up front and keep it in createdItemHolderList. Video, scroll and
 * saved-state work is passed to recyclerDelegate, and most behaviour that reaches outside the
 * adapter goes through the constructor lambdas.
 */
package com.renralin.adapters

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.renralin.RenraLin
import com.renralin.adapters.callbacks.KinoDiffCallback
import com.renralin.adapters.callbacks.KinoTabsDiffCallback
import com.renralin.adapters.items.Blinkable
import com.renralin.adapters.items.FlexContainerHolder
import com.renralin.adapters.items.Reals169Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.adapters.items.SkeletonLoader159ContainerHolder
import com.renralin.enums.TrendingType
import com.renralin.extentions.clear160Slider
import com.renralin.extentions.clearAllVideos
import com.renralin.extentions.getPx
import com.renralin.model.DynamicActionTyped
import com.renralin.model.FlexType
import com.renralin.model.TrendingItem
import com.renralin.model.Type
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.mvvm.main.custom.Insertable
import com.renralin.mvvm.main.custom.Removable

/**
 * Most callbacks default to no-ops, so a caller only supplies the ones it needs;
 * loadHorizontalData instead defaults to null, goToNextStory to false and isStoryTapEnabled to
 * true.
 */
class UniversalAdapter(
    override var trendingItems: List<Type> = ArrayList(),
    override val playVideo: () -> (Unit) = {},
    override var stopAllPlayers: () -> (Unit) = {},
    override var tryAgain: () -> (Unit) = {},
    override var openUrl: (String) -> (Unit) = {},
    override var openBrowser: (String) -> (Unit) = {},
    override var screenOn: (Boolean) -> Unit = {},
    override var onFullVideo: (url: String, seek: Long, position: Int, isPlaying: Boolean) -> Unit = { _, _, _, _ -> },
    override var openFullVideoFromWebView: (view: View?, callback: WebChromeClient.CustomViewCallback?) -> Unit = { _, _ -> },
    override var closeFullVideoFromWebView: () -> Unit = {},
    override var getData: (isRefresh: String, deep: String, position: Int) -> Unit = { _, _, _ -> },
    override val setLocked: (Boolean) -> Unit = {},
    override val validateForm: (String) -> Unit = {},
    override var _position: Int = -1,
    override val app: RenraLin? = null,
    override var isPerformanceEnable: Boolean = false,
    override var loadNextPage: (deep: String, item: ScrollList148Holder?) -> Unit = { _, _ -> },
    override var scrollStarted: () -> Unit = {},
    override var ignoreStatusBar: (Boolean) -> Unit = {},
    override var loadTabItem: (groupId: String, key: Int, height: Int) -> Unit = { _, _, _ -> },
    override var hideKeyboard: () -> Unit = {},
    override var openExistedPage: (action: DynamicActionTyped, key: Int, height: Int) -> Unit = { _, _, _ -> },
    override var added156DynamicContainerTyped: (item: Type156DynamicContainerTyped) -> Unit = {},
    override var requestCameraPermissionFromWebView: () -> Unit = {},
    override var goToNextStory: (Boolean) -> Boolean = { false },
    override var isStoryTapEnabled: () -> Boolean = { true },
    override var skeletonLoader: (id: String, holder: SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
    override var loadHorizontalData: ((String) -> Unit)? = null,
    override val loadReals: (key: String, position: Int, holder: Reals169Holder) -> Unit = { _, _, _ -> },
) : BaseUniversalAdapter(), Removable, Insertable, Blinkable {
    // These flags live on the companion object, so every UniversalAdapter instance shares the same
    // values.
    companion object {
        var isTouch = false
        var isLoad = false
        var isStoryAnimationProcess = false
        var withNavBar: Boolean = true
    }

    val recyclerDelegate = RecyclerDelegate()

    fun getData() : List<Type> = trendingItems

    // Only swaps the list reference and sends no notification, so the caller has to refresh the
    // RecyclerView itself.
    fun changeData(trendingItems: List<Type>) {
        this.trendingItems = trendingItems
    }

    // Old holders get their sliders and videos cleared before the list is emptied, so no player
    // outlives its holder. Each new holder is created and bound with its absolute index, and the
    // whole adapter is then refreshed.
    fun setData(trendingItems: List<Type>, parent: ViewGroup) {
        state = AdapterState.Success
        createdItemHolderList.forEach {
            it.itemView.clear160Slider()
            it.itemView.clearAllVideos()
        }
        createdItemHolderList.clear()
        this.trendingItems = trendingItems
        trendingItems.forEachIndexed { i, it ->
            val holder = createItemHolder(parent, it.type)
            holder.baseFlexHolder?.bind(it, i)
            createdItemHolderList.add(holder)
            // A 141 container whose vertical alignment is "justify" gets its block stretched to
            // MATCH_PARENT height.
            if (it.type == TrendingType.CONTAINER_141.type) {
                (holder.baseFlexHolder as? FlexContainerHolder)?.let {
                    if (it.item?.style?.align?.vertical == "justify") {
                        it.block?.layoutParams?.height = MATCH_PARENT
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    // Appends to the current list in place. Each new holder is bound with its index inside the
    // batch, so the first appended item is bound with 0 even when start is larger.
    fun insertData(trendingItems: List<Type>, parent: ViewGroup) {
        state = AdapterState.Success
        val start = this.trendingItems.size
        (this.trendingItems as MutableList<Type>).addAll(trendingItems)
        trendingItems.forEachIndexed { i, it ->
            val holder = createItemHolder(parent, it.type)
            holder.baseFlexHolder?.bind(it, i)
            createdItemHolderList.add(holder)
            if (it.type == TrendingType.CONTAINER_141.type) {
                (holder.baseFlexHolder as? FlexContainerHolder)?.let {
                    if (it.item?.style?.align?.vertical == "justify") {
                        it.block?.layoutParams?.height = MATCH_PARENT
                    }
                }
            }
        }
        val insertCount = trendingItems.size
        // For example, start 5 with 3 new items notifies the range 5..7. A single item, or an
        // empty batch, falls back to a full refresh instead.
        if (insertCount > 1) {
            notifyItemRangeInserted(start, insertCount)
        } else {
            notifyDataSetChanged()
        }
    }
    // Resets only the item list; state and createdItemHolderList keep their values.
    fun clear() {
        trendingItems = mutableListOf()
        notifyDataSetChanged()
    }

    // Replaces everything with one placeholder item whose type selects the timeout view;
    // withHeader is stored on that item. noInternet, error and exception follow the same pattern.
    fun timeout(withHeaderLocal: Boolean = true) {
        state = AdapterState.Timeout
        val t = TrendingItem()
        t.type = TrendingType.TIMEOUT.type
        t.withHeader = withHeaderLocal
        trendingItems = (mutableListOf(t) as MutableList<Type>)
        notifyDataSetChanged()
    }
    fun noInternet(withHeaderLocal: Boolean = true) {
        state = AdapterState.NoInternet
        val t = TrendingItem()
        t.type = TrendingType.NO_INTERNET.type
        t.withHeader = withHeaderLocal
        trendingItems = (mutableListOf(t) as MutableList<Type>)
        notifyDataSetChanged()
    }
    fun error(message: String?, withHeaderLocal: Boolean = true) {
        state = AdapterState.Error
        val t = TrendingItem()
        t.type = TrendingType.ERROR.type
        // The message is stored on the placeholder item for the error view; a null message is
        // passed through unchanged.
        t.errorMessageLocal = message
        t.withHeader = withHeaderLocal
        trendingItems = (mutableListOf(t) as MutableList<Type>)
        notifyDataSetChanged()
    }
    // Unlike the other placeholders, this one never sets withHeader.
    fun empty() {
        state = AdapterState.Empty
        val t = TrendingItem()
        t.type = TrendingType.EMPTY.type
        trendingItems = (mutableListOf(t) as MutableList<Type>)
        notifyDataSetChanged()
    }
    fun exception(withHeaderLocal: Boolean = true) {
        state = AdapterState.Exception
        val t = TrendingItem()
        t.type = TrendingType.EXCEPTION.type
        t.withHeader = withHeaderLocal
        trendingItems = (mutableListOf(t) as MutableList<Type>)
        notifyDataSetChanged()
    }
    // Every item must be a TrendingItem, or the cast throws. All items of groupId are removed and
    // the new ones are inserted where the first of them stood. For example, groups [A,B,B,C] with
    // groupId B and new [X] give [A,X,C]; since no removed item lies before startIndex, the index
    // is still valid after filtering.
    fun replaceBeginWith(groupId: String, trendingItems: List<Type>) {
        if (trendingItems.size == 0) return
        val newList = mutableListOf<Type>()
        val startIndex = this.trendingItems.toMutableList().indexOfFirst { (it as TrendingItem).groupId == groupId }
        if (startIndex == -1) return

        this.trendingItems.toMutableList().filter { (it as TrendingItem).groupId != groupId }.let((newList::addAll))
        newList.addAll(startIndex, trendingItems)

        val diffResult = DiffUtil.calculateDiff(KinoDiffCallback(this.trendingItems, newList))
        this.trendingItems = newList
        diffResult.dispatchUpdatesTo(this)
    }
    // position is a plain list index; addAll throws if it is past the end of the list.
    fun insertOnPosition(position: Int = -1, trendingItems: List<Type>?) {
        if (position == -1) return
        if (trendingItems.isNullOrEmpty()) return
        (this.trendingItems as MutableList<Type>).addAll(position, trendingItems)
        notifyItemRangeInserted(position, trendingItems.size)
    }
    // Drops the children of childrenGroupId first, then inserts the new items right after
    // position, which is read against the shortened list. When childrenGroupId is null, every item
    // whose groupId is null matches and is removed.
    fun insertAfterPosition(position: Int = -1, trendingItems: List<Type>?, childrenGroupId: String? = null) {
        if (position == -1) return
        if (trendingItems.isNullOrEmpty()) return
        val oldList = this.trendingItems.toMutableList()

        var i = 0
        val childrenGroupIdIndex = oldList.mapIndexedNotNull { index, element ->
            if ((element as TrendingItem).groupId == childrenGroupId) index else null
        }
        // Each earlier removal shifts later indexes down by one, hence the i offset; for example,
        // matches [2,3] become removeAt(2) twice.
        childrenGroupIdIndex.forEach {
            oldList.removeAt(it - i++)
        }
        val oldListSize = oldList.size

        // position must leave at least the item itself in head, so a position at or past the
        // shortened size cancels the whole call.
        if (position >= oldListSize) return

        val head = oldList.subList(0, position + 1)
        val tail = oldList.subList(position + 1, oldListSize)

        val newList = mutableListOf<Type>()
        newList.addAll(head)
        newList.addAll(trendingItems)
        newList.addAll(tail)

        // The diff is taken against the still-current list before it is replaced, so the
        // dispatched moves and inserts describe the old-to-new change.
        val diffResult = DiffUtil.calculateDiff(KinoTabsDiffCallback(this.trendingItems, newList))
        this.trendingItems = (newList)
        diffResult.dispatchUpdatesTo(this)
    }

    // Adopts the given list reference as is; later in-place edits will fail unless it is mutable.
    fun update(items: List<Type>) {
        state = AdapterState.Success

        val diffResult = DiffUtil.calculateDiff(KinoTabsDiffCallback(trendingItems, items))
        trendingItems = items
        diffResult.dispatchUpdatesTo(this)
    }

    // Appends a sentinel item of type -1 as the loading row at the end.
    fun load() {
        setPageLoadingState()
        val t = TrendingItem()
        t.type = -1
        (trendingItems as MutableList<Type>).add(t)
        notifyItemInserted(trendingItems.size - 1)
    }
    fun setPageLoadingState() {
        state = AdapterState.PageLoading
    }
    // Removes the last item only if it is the -1 loading row. After removal, size equals the old
    // last index, which is the position reported as removed.
    fun unload() {
        state = AdapterState.Success
        if (trendingItems.isNotEmpty()) {
            if (trendingItems[trendingItems.size - 1].type == -1) {
                (trendingItems as MutableList<Type>).removeAt(trendingItems.size - 1)
                notifyItemRemoved(trendingItems.size)
            }
        }
    }
    // Removes the last entry from both lists independently. The position notified comes from the
    // holder list, e.g. 4 holders means index 3 is reported.
    fun removeLast() {
        state = AdapterState.Success
        if (trendingItems.isNotEmpty()) {
            (trendingItems as MutableList<Type>).removeAt(trendingItems.size - 1)
        }
        if (createdItemHolderList.isNotEmpty()) {
            createdItemHolderList.removeAt(createdItemHolderList.size - 1)
            notifyItemRemoved(createdItemHolderList.size)
        }
    }
    // Returns the indexes of every item in replaceGroupId and changes nothing. A null groupId
    // counts as "", so passing "" returns the items that have no group.
    fun replaceGroup(
        replaceGroupId: String
    ) : MutableList<Int> {
        val items = mutableListOf<Int>()
        trendingItems.mapIndexed { i, it ->
            val groupId = (it as TrendingItem).groupId ?: ""
            if (groupId == replaceGroupId) {
                items.add(i)
            }
        }
        return items
    }

    // Removes every item that is not a FlexType, has no groupIds, or lists groupId. It returns the
    // summed _height plus the top and bottom margins, in px, of the removed items; removed items
    // without a FlexType model add 0.
    override fun removeItems(groupId: String): Int {
        var oldHeight = 0
        val oldList = trendingItems.toMutableList()
        val removedPositions = mutableListOf<Int>()
        val newList = mutableListOf<Type>()
        oldList.forEachIndexed { i, it ->
            val model = (it as? FlexType)
            if ((model?.groupIds == null || model.groupIds?.contains(groupId) == true)) {
                oldHeight += model?._height ?: 0
                oldHeight += model?.style?.margin?.top?.getPx() ?: 0
                oldHeight += model?.style?.margin?.bottom?.getPx() ?: 0
            }
            // items without a group list are removed as well
            val shouldBeRemoved = model?.groupIds?.contains(groupId) != false
            if (shouldBeRemoved) {
                removedPositions.add(i)
            }
            if (!shouldBeRemoved) {
                newList.add(it)
            }
        }
        trendingItems = (newList)
        // Positions are ascending and each earlier removal shifts later ones down by one; removed
        // positions [1,3] are notified as 1 then 2.
        removedPositions.forEachIndexed { i, position ->
            notifyItemRemoved(position - i)
        }
        return oldHeight
    }

    override fun blink(groupId: String) {

    }

    // deep is an item index in decimal text, and toInt throws on anything else. When the item at
    // that index is a 141 container, each child container whose first item is a 141 container with
    // the same first groupId as data[0] has that first item replaced by data[0], which takes over
    // its _deep.
    override fun insertAfterDeep(deep: String, data: List<Type>, removedHeight: Int, addedHeight: Int) {
        if (deep.length == 0) return
        if (data.isEmpty()) return
        val n = deep.toInt()
        val oldList = mutableListOf<Type>()
        oldList.addAll(trendingItems)
        val oldListSize = oldList.size
        if (n >= oldListSize) return
        val head = oldList.subList(0, n)
        val tail = oldList.subList(n + 1, oldListSize)
        val containerAtDeep = (oldList[n] as? Type141ContainerTyped)
        containerAtDeep?.let { container ->
            container.items.forEach {
                (it as? Type141ContainerTyped)?.let { childContainer ->
                    (data[0] as? Type141ContainerTyped)?.let { newData ->
                        childContainer.items[0]?.let {
                            (it as? Type141ContainerTyped)?.let { currentData ->
                                if (newData.groupIds.isNotEmpty() && currentData.groupIds.isNotEmpty() && newData.groupIds[0] == currentData.groupIds[0]) {
                                    newData._deep = currentData._deep
                                    (childContainer.items as MutableList<Type>)[0] = newData
                                }

                            }
                        }
                    }
                }
            }
        }

        // Rebuilds the list in its original order with the edited container kept in place, then
        // sends a payload-only change for that index.
        val newList = mutableListOf<Type>()
        newList.addAll(head)
        newList.add(oldList[n])
        newList.addAll(tail)
        trendingItems = newList
        notifyItemChanged(deep.toInt(), Unit)

    }

    /* RECYCLER */

    fun scrollEnded(
        rv: RecyclerView?
    ) {
        // Passes the index of the last item so the delegate can tell when the end of the list is
        // reached.
        recyclerDelegate.scrollEnded(rv, itemCount - 1)
    }

    fun pauseVideoWithoutCurrent(
        rv: RecyclerView,
        position: Int
    ) {
        // itemCount is passed so the delegate can visit every position other than the current one.
        recyclerDelegate.pauseVideoWithoutCurrent(
            rv,
            position,
            itemCount
        )
    }

    fun pauseVideo(
        rv: RecyclerView
    ) {
        recyclerDelegate.releaseVideo(rv, itemCount)
    }

    fun releaseVideo(
        rv: RecyclerView
    ) {
        recyclerDelegate.releaseVideo(rv, itemCount)
    }

    fun setSeenTrailer(
        rv: RecyclerView, position: Int
    ) {
        recyclerDelegate.setSeenTrailer(rv, position)
    }

    fun seekTo(
        rv: RecyclerView, position: Int, seek: Long, isPlay: Boolean
    ) {
        recyclerDelegate.seekTo(rv, position, seek, isPlay)
    }

    fun gain(
        rv: RecyclerView?
    ) {
        // gain and loss pass the item count through, so the delegate can reach every position when
        // focus changes.
        recyclerDelegate.gain(rv, itemCount)
    }

    fun loss(
        rv: RecyclerView?
    ) {
        recyclerDelegate.loss(rv, itemCount)
    }

    /* RECYCLER */

    /* PASTE */
    fun removeItems(rv: RecyclerView?, groupId: String): Int {
        // This overload works through the RecyclerView via the delegate and leaves trendingItems
        // alone, unlike removeItems(groupId).
        return recyclerDelegate.removeItems(
            rv, groupId
        )
    }
    fun blinkItems(rv: RecyclerView?, groupId: String) {
        recyclerDelegate.blinkItems(
            rv, groupId
        )
    }
    /* PASTE */

    /* STATE */

    fun returnState(rv: RecyclerView, deep: String) {
        // Passes the deep value through so the delegate can restore saved state on the given
        // RecyclerView.
        recyclerDelegate.returnState(rv, deep)
    }

    /* STATE */
}
