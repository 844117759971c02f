/*
 * Drives a movie review screen: it posts a rating or comment for the movie held in userFeatures,
 * fetches a ticket and opens it, and reports whether performance mode is on. Posting and fetching
 * run in viewModelScope on the IO dispatcher. Outcomes go out through the MediatorLiveData fields
 * via postValue, so observers get them on the main thread. userFeatures must be set before any
 * post call, or the call ends without emitting anything.
 */
package com.renralin.mvvm.main.review

import androidx.lifecycle.MediatorLiveData

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.model.Review
import com.renralin.model.UserFeatures
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetTicketUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.PostCommentUseCase
import com.renralin.usecases.PostRatingUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewViewModel @Inject constructor(val navigationController: NavigationController,
                                          val dataSender: DataSender,
                                          val networkHelper:NetworkHelper,
                                          val mixpanelHelper: MixpanelHelper,
                                          private val postRatingUseCase: PostRatingUseCase,
                                          private val postCommentUseCase: PostCommentUseCase,
                                          internal val getTicketUseCase: GetTicketUseCase,
                                          private val isPerformanceEnable: IsPerformanceEnable
) :BaseViewModal(){

    /**
     * Its ForceReview supplies the movie id and title for both post calls; if it is null, both
     * calls return quietly.
     */
    var userFeatures: UserFeatures? = null
    var canBack: Boolean = false
    val avatar: MediatorLiveData<String> = MediatorLiveData<String>()
    val okRating: MediatorLiveData<Review> = MediatorLiveData<Review>()
    val okComment: MediatorLiveData<Review> = MediatorLiveData<Review>()

    /**
     * These failure channels are shared by postRating and postComment, so an observer cannot tell
     * which call failed.
     */
    val noInternet: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val timeout: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val error: MediatorLiveData<String> = MediatorLiveData<String>()

    /**
     * Runs off the main thread, which is why results use postValue rather than setValue; the
     * launched Job is returned to the caller.
     */
    fun postRating(rating:Float) = viewModelScope.launch(Dispatchers.IO){
        val mId = userFeatures?.ForceReview?.MovieId
        val mTitle = userFeatures?.ForceReview?.MovieTitle
        // Returning here emits to no LiveData, so the screen gets no feedback for a missing id or
        // title.
        if (mId == null || mTitle == null) return@launch

        val params = postRatingUseCase.Params(mId, rating)
        val result = postRatingUseCase(params)
        when (result) {
            is Result.Ok -> {
                // The analytics event is recorded only on success, and just before okRating is
                // emitted.
                mixpanelHelper.movie_rated(mId.toString(),mTitle,rating,"Review")
                okRating.postValue(result.value)
            }
            is Result.NoInternet -> {
                noInternet.postValue(true)
            }
            is Result.Timeout -> {
                timeout.postValue(true)
            }
            is Result.Error -> {
                // The error body is read as a string; with no body, observers receive an empty
                // string.
                val string = result.error.errorBody?.string() ?: ""
                error.postValue(string)
            }
            else -> {}
        }
    }

    /**
     * Follows the same flow as postRating, but emits success on okComment.
     */
    fun postComment(comment:String) = viewModelScope.launch(Dispatchers.IO){
        val mId = userFeatures?.ForceReview?.MovieId
        val mTitle = userFeatures?.ForceReview?.MovieTitle
        if (mId == null || mTitle == null) return@launch

        val params = postCommentUseCase.Params(mId, comment)
        val result = postCommentUseCase(params)
        when (result) {
            is Result.Ok -> {
                mixpanelHelper.sent_a_comment(mId.toString(),mTitle,comment,"Review")
                okComment.postValue(result.value)
            }
            is Result.NoInternet -> {
                noInternet.postValue(true)
            }
            is Result.Timeout -> {
                timeout.postValue(true)
            }
            is Result.Error -> {
                val string = result.error.errorBody?.string() ?: ""
                error.postValue(string)
            }
            else -> {}
        }
    }

    /**
     * Only a successful result with a non-null value does anything; the failure branches are
     * empty, so the user sees no failure.
     */
    fun getTicket(tid:String) = viewModelScope.launch(Dispatchers.IO) {
        val result = getTicketUseCase(tid)
        when (result) {
            is Result.Ok -> {
                val data = result.value ?: return@launch
                // Switches to the main dispatcher for the navigation calls, then pauses the player
                // and sets the pause flag before opening the ticket.
                withContext(Dispatchers.Main){
                    navigationController.pausePlayer()
                    navigationController.needPauseVideo(true)
                    navigationController.goToTicket(data, true)
                }
            }
            is Result.NoInternet -> {

            }
            is Result.Timeout -> {

            }
            is Result.Error -> {

            }
            else -> {}
        }
    }

    fun isPerformanceEnable():Boolean{
        // A null answer from the use case is treated as disabled.
        return isPerformanceEnable.invoke() ?: false
    }
}
