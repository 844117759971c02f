/*
 * Sends a movie rating or comment through injected use cases on a background coroutine and reports
 * each outcome through LiveData fields that the UI observes. movieId must be set before either
 * post method is called: both methods read it, stop early when it resolves empty, and parse it as
 * a Long. Each Result branch posts to its own field. The returned Review goes to okRating or
 * okComment, and failures go to noInternet, timeout or error, which both methods share.
 */
package com.renralin.mvvm.main.rating

import androidx.lifecycle.MediatorLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.extentions.default
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.Review
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.DeleteReviewUseCase
import com.renralin.usecases.PostCommentUseCase
import com.renralin.usecases.PostRatingUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RatingViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val mixpanelHelper: MixpanelHelper,
     pruc: PostRatingUseCase,
     pcuc: PostCommentUseCase,
     druc : DeleteReviewUseCase
    ) : BaseViewModal() {
    private val PostRatingUseCase = pruc
    private val PostCommentUseCase = pcuc
    private val DeleteReviewUseCase = druc

    val okRating = MediatorLiveData<Review>()
    val okComment = MediatorLiveData<Review>()
    /**
     * noInternet and timeout only ever receive true, and both post methods feed them, so an
     * observer cannot tell which request failed.
     */
    val noInternet = MediatorLiveData<Boolean>()
    val timeout = MediatorLiveData<Boolean>()
    val error = MediatorLiveData<String>()

    var isRatingChange: Boolean = false
    var movieId: String? = null

    /**
     * The coroutine runs on Dispatchers.IO, so results are sent with postValue, which hands them
     * to the main thread. If several values are posted before that thread runs, only the last is
     * delivered.
     */
    fun postRating(rating: Float) = viewModelScope.launch(Dispatchers.IO) {
        val movieIdString= movieId.default("")
        if (movieIdString.isEmpty()) {
            return@launch
        }
        // toLong throws NumberFormatException for a non-numeric id such as "abc", which ends the
        // coroutine before any field is posted.
        when (val result = PostRatingUseCase(PostRatingUseCase.Params( movieIdString.toLong(), rating))) {
            is Result.Ok -> {
                okRating.postValue(result.value)
            }
            is Result.NoInternet -> {
                noInternet.postValue(true)
            }
            is Result.Timeout -> {
                timeout.postValue(true)
            }
            is Result.Error -> {
                error.postValue(result.error.errorBody?.string().default(""))
            }

            else -> {}
        }
    }
    /**
     * This method follows the same steps as postRating but sends the comment text and reports
     * success on okComment.
     */
    fun postComment(comment: String) = viewModelScope.launch(Dispatchers.IO) {
        val movieIdString= movieId.default("")
        if (movieIdString.isEmpty()) {
            return@launch
        }
        when (val result = PostCommentUseCase(PostCommentUseCase.Params( movieIdString.toLong(), comment))) {
            is Result.Ok -> {
                okComment.postValue(result.value)
            }
            is Result.NoInternet -> {
                noInternet.postValue(true)
            }
            is Result.Timeout -> {
                timeout.postValue(true)
            }
            is Result.Error -> {
                error.postValue(result.error.errorBody?.string().default(""))
            }

            else -> {}
        }
    }


}
