package com.renralin.mvvm.main.bottom_nav

import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.model.AppFeature
import com.renralin.model.PrompterUser
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.custom.CustomFragment

import com.vansuita.pickimage.bean.PickResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CustomTabFragment(
        var link: String? = "",
        var position: Int? = 0,
        val backgroundColor: String = "#FCFCFC",
        val enableHeader: Boolean = false,
        val gaEvantType: GAHelper.GAEventType = GAHelper.GAEventType.CustomTab
) : CustomFragment() {

    var isOpenStartLink = false

    /**
     * Returns "" when viewModel is null. A non-empty refreshUrl wins. Otherwise a "?" is appended
     * to link when it has none, e.g. "page" becomes "page?", and a null link becomes "?".
     */
    override fun getUrl(): String {
        var res = ""
        viewModel?.let {
            if (it.refreshUrl.isNotEmpty()) {
                res = it.refreshUrl
            } else {
                res = link ?: ""
                if (!res.contains("?"))
                    res += "?"
            }
        }
        return res
    }

    override fun enableHeader(): Boolean {
        return enableHeader
    }

    override fun getTabPosition(): Int {
        return position ?: 0
    }

    /**
     * Only tab 0 opens the start link. It is skipped in performance mode and when the activity is
     * not MainActivity or fromPush is true or null.
     */
    fun openStartLink() {
        if (position == 0) {
            viewModel?.let {
                if (it.isPerformanceEnable()) return
            }
            if ((activity as? MainActivity)?.intent?.extras?.containsKey("openNotificationLink") != false) return
            viewModel?.let {
                if (it.remoteConfigHelper.enableAppStartLink()) {
                    if (isOpenStartLink) return
                    // Set before the null check, so a missing link is not retried by this
                    // instance.
                    isOpenStartLink = true
                    val link = (activity as? MainActivity)?.viewModel?.appFeature?.AppStartLink
                    if (link != null) {
                        UniversalAdapter.isTouch = true
                        // GlobalScope is not tied to the fragment, so the reset runs after one
                        // second even if the fragment is gone.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(1000)
                            UniversalAdapter.isTouch = false
                        }
                        it.navigationController.openURL(link)
                    }
                }
            }
        }
    }

    override fun initPure() {
        if (position == 0) (context?.applicationContext as? RenraLin)?.initPure()
    }

    fun getBgColor(): String {
        return backgroundColor
    }

    /**
     * Only position 0 loads and sends a screen view. The result is false without a viewModel.
     */
    override fun needLoad(): Boolean {
        if (viewModel != null) {
            val isOnline = position == 0
            if (isOnline) {
                viewModel?.let {
                    (activity as? MainActivity)?.gaHelper?.sendScreenView(gaEvantType, activity)
                }
            }
            return isOnline
        }
        return false
    }

    fun getTypeForFA(): String {
        // Throws if the event type is null.
        return gaEvantType.type!!.lowercase()
    }

    override fun isSwipeRefresh(): Boolean {
        return true
    }

    /*
     * The older tab API that BottomNavFragment and BottomNavFragmentUI call on their tabs, joined to
     * what the present CustomFragment does: the tab's page is drawn from the server, so a changed
     * title, user name, photo, shared-users list or app feature shows once the page is loaded again.
     */

    fun playVideo() = playVideoReturn()

    fun onResumeAds() = gain()

    /**
     * 2 is "never" (0 always, 1 on Wi-Fi): the tab's video stops; otherwise it resumes.
     */
    fun setAutoplay(code: Int) {
        if (code == 2) pauseVideo() else playVideoReturn()
    }

    fun changeTitle() = refresh()

    fun changeUserName() = refresh()

    fun changePhoto(result: PickResult) = refresh()

    fun updatePhoto() = refresh()

    fun setStoryShown(storyId: String) = refresh()

    fun refreshTickedSharedUsers(position: Int, users: List<PrompterUser>?) = refresh()

    /**
     * Only the tab on screen reloads for the new app features.
     */
    fun appFeaturesHandler(result: Result<AppFeature>?) {
        if (result is Result.Ok && viewModel?.navigationController?.currentPosition == getTabPosition()) refresh()
    }

    /**
     * How far this tab's page was scrolled (last visible item, pages loaded) for the analytics.
     */
    fun sendScrollDeep() {
        viewModel?.let {
            it.navigationController.app.mixpanelHelper.scroll_deep(it.lastVisibleItemPosition.toString(), it.pageCount.toString(), getUrl())
        }
    }

    companion object {
        var needToLoad = false
    }
}
