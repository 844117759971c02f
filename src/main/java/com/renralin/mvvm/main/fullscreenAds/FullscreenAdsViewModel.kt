/*
 * Holds the state of the overlay ad screen: the parsed ad, the timing values, whether the user may
 * go back, and a pending review request. goBack sends a dismissal event with the timings,
 * navigates back, and then opens the review screen if one was requested.
 */
package com.renralin.mvvm.main.fullscreenAds

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.AppFeature
import com.renralin.model.AppStartAd
import com.renralin.model.UserFeatures
import com.renralin.mvvm.main.base.BaseViewModal

import javax.inject.Inject

class FullscreenAdsViewModel @Inject constructor(
    val navigationController: NavigationController,
    val mixpanelHelper: MixpanelHelper,
    val gaHelper: GAHelper,
    val dataSender: DataSender
) : BaseViewModal() {
    var advertisement: AppStartAd? = null
    var canBack: Boolean = false
    var isOpenReview = false
    var userFeatures: UserFeatures? = null

    val appFeatures: AppFeature?
        get() {
            // Read from dataSender on every access, never stored here.
            return dataSender.appFeatures
        }

    var isAdLoaded = false

    /**
     * Keeps its default of 1000 if the ad never loads, and that value is what gets reported.
     */
    var loadingTime = 1000L
    var presentationTime = 0L
    var startTime = 0L
    var tag = ""

    fun goBack() {
        // For example, a startTime of 1000 and a close at 6000 give a presentationTime of 5000.
        presentationTime = System.currentTimeMillis() - startTime

        mixpanelHelper.overlay_ad_dismissed(
            loadingTime,
            tag,
            presentationTime,
            isAdLoaded
        )
        navigationController.goBack()
        // The review screen is opened only when openReview set the flag and userFeatures is not
        // null.
        if (isOpenReview){
            userFeatures?.let {
                navigationController.goToReview(it)
            }
        }
    }
}
