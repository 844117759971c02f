/*
 * A dialog fragment fills a view model from its arguments and shows the content in a RecyclerView
 * backed by a UniversalAdapter. The adapter's callbacks send navigation, video, permission, paging
 * and story loading back through this fragment and the view model. onCreateView does its setup
 * once, guarded by isCreated. Content loads through refresh(), and the isLoaded flag is shared
 * with the sheet slide callbacks. Lifecycle callbacks report ad lifecycle events, pause video and
 * release it when the view goes, and route activity results to video playback or to the first
 * web-view block.
 */
package com.renralin.mvvm.main.custom_dialog

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralin.RenraLin
import com.renralin.WebView150BlockTag
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.FindingViewType
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.extentions.findViews
import com.renralin.mvvm.fullscreenvideo.FullScreenActivityFromWebView
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.Permissions
import com.renralin.mvvm.main.RequestCode
import com.renralin.util.KeyboardUtil
import java.net.URLEncoder

open class CustomLifecicleFragmentDialog : CustomObservableFragmentDialog() {
    /**
     * Reads the "url" argument lazily on first access and falls back to an empty string when the
     * arguments or the key are missing; later changes to the arguments are not seen.
     */
    val urlArg: String by lazy { arguments?.getString("url") ?: "" }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is discarded, and this method returns the binding
        // root instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // If the base class left viewModel or binding null, no view is created.
        val vm = viewModel ?: return null
        val mBinding = binding ?: return null

        // Runs on every view creation, before any early return below, so observers are registered
        // on each new view.
        observe()
        // Set on every view creation, before the block below can refresh or return early.
        vm.mapper.domenUrl = remoteConfigHelper.MarsConfig().marsUrl

        // Everything in this block runs only while isCreated is false. A recreated view only
        // re-registers observers and resets the domain URL above.
        if (!isCreated) {
            isCreated = true

            // set params from args
            arguments?.let {
                // This checks the url member, not urlArg. Detail mode and the three link values
                // are taken from the arguments only when url is still empty, and each value is
                // passed through defaultIfNullOrEmpty with an empty default.
                if (url.isEmpty()) {
                    vm.isDetail = true

                    vm.url = it.getString("url").defaultIfNullOrEmpty("")
                    vm.fromUrl = it.getString("fromUrl").defaultIfNullOrEmpty("")
                    vm.from = it.getString("from").defaultIfNullOrEmpty("")
                }

                // Bundle.getBoolean gives false when the key is absent, while bg stays null when
                // absent and is passed to setScreenBackground as it is.
                vm.needLoad = it.getBoolean("needLoad")

                vm.bg = it.getString("bg")
            }
            mBinding.viewModel = vm

            setScreenBackground(vm.bg)

            mBinding.rv.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)

                val app = context.applicationContext as? RenraLin
                val isViewModelPerformanceEnable = vm.isPerformanceEnable()

                adapter = UniversalAdapter(
                    playVideo = { pauseVideo() },
                    stopAllPlayers = { pauseVideo() },
                    tryAgain = { vm.refresh(url) },
                    openUrl = { link ->
                        val urlNavigate = if (link.contains("?")) {
                            "$link&fromUrl=${URLEncoder.encode(url, "UTF-8")}&from=&isDialog="
                        } else {
                            "$link?&fromUrl=${URLEncoder.encode(url, "UTF-8")}&from=&isDialog="
                        }
                        vm.navigationController.openURL(urlNavigate)
                    },
                    openBrowser = { url ->
                        vm.navigationController.openBrowser(url)
                    },
                    screenOn = { keep ->
                        if (keep)
                            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        else
                            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    },
                    onFullVideo = { videoLink, videoSeek, videoPosition, isVideoHorizontal ->
                        pauseVideo()

                        val intent = Intent(context, FullscreenVideoActivity::class.java)
                        intent.putExtra("url", videoLink)
                        intent.putExtra("seek", videoSeek)
                        intent.putExtra("position", videoPosition)
                        intent.putExtra("isHorizontal", isVideoHorizontal)

                        try {
                            // The activity is started from the host activity, so the result goes
                            // to the activity's onActivityResult. A failed launch is swallowed and
                            // leaves the video paused.
                            activity?.startActivityForResult(intent, RequestCode.FULLSCREEN)
                        } catch (e: Exception) {

                        }
                    },
                    openFullVideoFromWebView = { view, callback ->
                        MainActivity.webViewVideo = view
                        MainActivity.webViewVideoCallBack = callback

                        val intent = Intent(context, FullScreenActivityFromWebView::class.java)

                        try {
                            // The web view and its callback cannot travel in the Intent, so they
                            // are passed to the fullscreen activity through MainActivity's static
                            // fields set just before.
                            activity?.startActivityForResult(intent, RequestCode.FULLSCREEN_WEB_VIEW)
                        } catch (e: Exception) {

                        }
                    },
                    closeFullVideoFromWebView = {
                        MainActivity.fullScreenActivity?.finish()
                    },
                    getData = { url, type, index ->
                        vm.getDataForTabs(url, type, index)
                    },
                    setLocked = { lock ->
                        setLocked(lock)
                    },
                    validateForm = { formGroupId ->
                        vm.navigationController.sendDeeplink(
                            "page/validate-form",
                            "formGroupId=$formGroupId"
                        )
                    },
                    app = app,
                    isPerformanceEnable = isViewModelPerformanceEnable,
                    loadNextPage = { url, smallBlockModelLoading ->
                        val fullUrl = if (url.startsWith("http")) url else remoteConfigHelper.MarsConfig().marsUrl + url
                        if (smallBlockModelLoading == null)
                            loadNextPage(fullUrl)
                        else
                            loadHorizontalScroll(fullUrl, smallBlockModelLoading)
                    },
                    scrollStarted = {
                        KeyboardUtil.hideKeyboard(activity)
                    },
                    loadTabItem = { url, type, position ->
                        val fullUrl = if (url.startsWith("http")) url else remoteConfigHelper.MarsConfig().marsUrl + url
                        loadItemTab(fullUrl, type, position)
                    },
                    hideKeyboard = {
                        KeyboardUtil.hideKeyboard(activity)
                    },
                    openExistedPage = { url, pageId, pageType ->
                        vm.navigationController.openExistedPage(url, pageId, pageType)
                    },
                    added156DynamicContainerTyped = { model ->
                        if (model.id.isNotBlank() && activity is MainActivity) {
                            (activity as MainActivity).mDynamicContainerMap?.put(model.id, model)
                        }
                    },
                    requestCameraPermissionFromWebView = {
                        if (activity is MainActivity) {
                            (activity as MainActivity).permissionHelper?.requestPermissionsIfNeeded(
                                activity as? MainActivity, Permissions.MY_PERMISSIONS_REQUEST_CAMERA, listOf(
                                    Manifest.permission.CAMERA
                                )
                            )
                        }
                    },
                    goToNextStory = { false },
                    isStoryTapEnabled = { true },
                    skeletonLoader = { nextPagePath, skeletonHolder ->
                        vm.getLoadingData(nextPagePath) { data ->
                            mBinding.root.handler?.post {
                                // Posting to the root view's handler moves the update onto the UI
                                // thread. If the view is not attached, handler is null and the
                                // data is dropped. A null skeletonHolder makes the posted block
                                // return without doing anything.
                                setSkeletonContainerData(nextPagePath, data, skeletonHolder ?: return@post)
                            }
                        }
                    },
                    loadReals = { storyUrl, storyCount, storyElement ->
                        val loadUrl = if (storyUrl.contains("?")) "$storyUrl&index=$storyCount" else "$storyUrl?index=$storyCount"
                        val fullUrl = if (loadUrl.startsWith("http")) loadUrl else remoteConfigHelper.MarsConfig().marsUrl + loadUrl

                        loadReals(fullUrl, storyCount, storyElement)
                    }
                )
                // Keeps a typed reference to the adapter so that onDestroyView can still release
                // video after the RecyclerView's adapter has been cleared.
                this@CustomLifecicleFragmentDialog.adapter = mBinding.rv.adapter as? UniversalAdapter
                // A return inside apply leaves onCreateView itself, so the domain is set before
                // this block. The isLoaded flag makes refresh run at most once across this branch, the
                // detail branch, onSlide and onSlideCollapsed.
                if (needLoad()) {
                    if (isLoaded)
                        return mBinding.root
                    isLoaded = true
                    refresh()
                }

                // Detail mode with performance enabled loads at once even when needLoad() is
                // false. If the needLoad branch has already loaded, this returns without a second
                // refresh.
                if (vm.isDetail && vm.isPerformanceEnable()) {
                    if (isLoaded)
                        return mBinding.root
                    isLoaded = true

                    refresh()
                }
            }
        }
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // isPause is false from onStart until the next onPause.
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        // The ad lifecycle hears about the pause before the pause flag is set and video state is
        // saved.
        onLifecycleAd(
            isPause = true
        )

        isPause = true
        saveVideoState()
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        onLifecycleAd(
            isResume = true
        )

        // While a deeplink is open, isSaveVideoState keeps its value. Otherwise it is cleared on
        // every resume.
        if (isOpenDeeplink) {
            return
        }
        viewModel?.isSaveVideoState = false
    }

    override fun onDestroyView() {
        onLifecycleAd(
            isDestroy = true
        )

        // The RecyclerView's adapter is cleared first. releaseVideo then uses the fragment's own
        // adapter reference and is still given the RecyclerView. itemsStructure is reset to a new
        // empty list.
        binding?.rv?.adapter = null
        val mBinding = binding ?: return
        adapter?.releaseVideo(mBinding.rv)
        itemsStructure = arrayListOf()

        super.onDestroyView()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only a fully expanded sheet (offset exactly 1f) triggers loading. Partial drags do
        // nothing.
        if (!isLoaded && slideOffset == 1f) {
            isLoaded = true
            refresh()
        }
    }

    override fun onSlideCollapsed() {
        // A collapsed sheet loads content too, unless an earlier path already set isLoaded.
        if (isLoaded)
            return
        isLoaded = true
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A fullscreen video result resumes playback only with RESULT_OK, and a cancelled result
        // leaves it paused. Every other request code, including FULLSCREEN_WEB_VIEW, goes to the
        // web-view handler.
        if (requestCode == RequestCode.FULLSCREEN) {
            if (resultCode != RESULT_OK)
                return

            onPlay(data)
        } else {
            onActivityResultForWeb(requestCode, resultCode, data)
        }
    }

    fun onActivityResultForWeb(requestCode: Int, resultCode: Int, data: Intent?) {
        // findViews gathers the VIEW_WEB_VIEW_150 views under the root into webViews. Only the
        // first one, and only if its tag is a WebView150BlockTag, gets the result. If none match,
        // the result is dropped.
        val mBinding = binding ?: return
        val webViews = arrayListOf<View>()
        findViews(
            mBinding.root,
            "",
            FindingViewType.VIEW_WEB_VIEW_150,
            webViews
        )
        ((webViews.firstOrNull()?.tag) as? WebView150BlockTag)
            ?.webViewHolder
            ?.webView?.onActivityResult(requestCode, resultCode, data)
    }
}
