/*
 * Sends a story item's selected/watched flag to a URL and mirrors the result into the shared
 * StoriesStore. postData runs PostDataUseCase on the IO dispatcher. On success, setSelected adds
 * or removes this item's position in the matching story's storyWatchedItem. Each failure kind is
 * posted to its own LiveData. isSelected reads that same store entry, so storyId and position must
 * be set before either call, or nothing matches.
 */
package com.renralin.mvvm.main.stories.story.story_item

import androidx.lifecycle.MutableLiveData

import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.model.StoryItem
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.stores.StoriesStore
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.PostDataUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoryItemViewModel @Inject constructor(
    val navigationController: NavigationController,
    val gAHelper: GAHelper,
    val mixpanelHelper: MixpanelHelper,
    val networkHelper: NetworkHelper,
    val storiesStore: StoriesStore,
    val PostDataUseCase: PostDataUseCase,
    val IsPerformanceEnable: IsPerformanceEnable
) : ObservableViewModel() {

    var storyItem: StoryItem? = null
    var numberOfItems: Int = 0
    var position: Int? = null
    var presentedBy: String = "Manually"
    var storyId: String = ""
    var storyTitle: String = ""

    val errorState = MutableLiveData<String>()
    val timeoutState = MutableLiveData<Boolean>()
    val noInternetState = MutableLiveData<Boolean>()
    val exceptionState = MutableLiveData<Boolean>()


    /**
     * An empty url skips the request and posts nothing; postValue is used because the coroutine
     * runs off the main thread.
     */
    fun postData(url: String, isSelected: Boolean): Job = viewModelScope.launch(Dispatchers.IO) {
        if (url.isNotEmpty()) {
            when (val payload = PostDataUseCase.invoke(PostDataUseCase.Params(url, isSelected))) {
                is Result.Ok -> {
                    setSelected(isSelected)
                }
                is Result.Error -> {
                    // The error body is read as text, and a missing body posts an empty string
                    // rather than null.
                    errorState.postValue(payload.error.errorBody?.string() ?: "")
                }
                is Result.Timeout -> {
                    timeoutState.postValue(true)
                }
                is Result.NoInternet -> {
                    noInternetState.postValue(true)
                }
                is Result.Exception -> {
                    exceptionState.postValue(true)
                }
                else -> {}
            }
        }
    }

    /**
     * isAdd true adds the position, false removes it; nothing changes when no story matches
     * storyId or position is null.
     */
    private fun setSelected(isAdd: Boolean) {

        val item = storiesStore.data.find { it.storyId == storyId }
        if (item != null && position != null) {
            item.apply {
                if (isAdd) {
                    storyWatchedItem.add(position!!)
                } else {
                    storyWatchedItem.remove(position!!)
                }
            }
        }
    }

    fun isSelected(): Boolean {
        val item = storiesStore.data.find {
            it.storyId == storyId
        }
        // With no story matching storyId, the result is false.
        return item?.storyWatchedItem?.contains(position) ?: false
    }

    fun isPerformanceEnable(): Boolean {
        // A null result from the use case counts as disabled.
        return IsPerformanceEnable.invoke() ?: false
    }
}
