/*
 * Holds the state and background work for the onboarding movie screen. Each request runs as a
 * coroutine on Dispatchers.IO through an injected use case and posts its Result to a matching
 * LiveData for the screen to observe. Paging lives in skip and take: getOnboarding advances skip
 * by take before each request, so calls move forward one page at a time. The fragment may also
 * advance skip when it reuses a page loaded elsewhere. Navigation depends on whether a saved token
 * exists.
 */
package com.renralin.mvvm.main.onboarding.movie

import androidx.lifecycle.MutableLiveData

import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.OnboardingMovie
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.AddToCollectionUseCase
import com.renralin.usecases.GetOnboardingUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.RemoveFromCollectionUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnboardingMovieViewModel @Inject constructor(
    val navigationController: NavigationController,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    val pureHelper: PureHelper,
    val mixpanelHelper: MixpanelHelper,
    val gaHelper: GAHelper,
    val IsPerformanceEnable: IsPerformanceEnable,
    val AddToCollectionUseCase: AddToCollectionUseCase,
    val RemoveFromCollectionUseCase: RemoveFromCollectionUseCase,
    val GetOnboardingUseCase: GetOnboardingUseCase
) : BaseViewModal() {
    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    /**
     * Starts one page below zero because getOnboarding adds take before reading it: -10 + 10 gives
     * offset 0 on the first call, then 10, 20 and so on.
     */
    var skip = -10
    var take = 10
    var movie: OnboardingMovie? = null

    var getOnboardingResult = MutableLiveData<Result<List<OnboardingMovie>>>()
    var collectionItemResult = MutableLiveData<Result<Boolean>>()
    var removeFromCollectionResult = MutableLiveData<Result<Boolean>>()

    fun getOnboarding(): Job = viewModelScope.launch(Dispatchers.IO) {
        // The increment and the read share one lock, so two launches running at once on IO threads
        // cannot get the same offset.
        val offset = synchronized(this@OnboardingMovieViewModel) {
            skip += take
            skip
        }

        val result = GetOnboardingUseCase.invoke(
            com.renralin.usecases.GetOnboardingUseCase.Params(
                take,
                offset
            )
        )

        // postValue is used instead of setValue because this runs off the main thread; observers
        // receive the result on the main thread.
        getOnboardingResult.postValue(result)
    }

    fun goToBottomNav() {
        // An empty saved token sends the user to logout instead of the bottom navigation.
        if (sharedPreferencesHelper.token.isEmpty()) {
            navigationController.logout()
        } else {
            navigationController.goToBottomNav("login")
        }
    }

    fun saveOnboardingMovieVisit() {
        sharedPreferencesHelper.saveOnboardingMovieVisit()
    }

    /**
     * The id is passed to the use case as a string; add and remove post to separate LiveData so
     * the screen can tell which action finished.
     */
    fun collectionItem(movieId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = AddToCollectionUseCase(
            AddToCollectionUseCase.Params(
                movieId.toString()
            )
        )

        collectionItemResult.postValue(result)
    }

    fun removeFromCollection(movieId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = RemoveFromCollectionUseCase(
            RemoveFromCollectionUseCase.Params(
                movieId.toString()
            )
        )

        removeFromCollectionResult.postValue(result)
    }

    fun pureAssociateMetadata() {
        pureHelper.associateMetadata()
    }

    /**
     * A null answer from the use case counts as disabled.
     */
    fun isPerformanceEnable(): Boolean = IsPerformanceEnable.invoke() ?: false
}
