/*
 * Shows one item of a story: it reads the item and its position data from the fragment arguments,
 * paints a cached or freshly loaded image over a blurred backdrop, and wires optional action and
 * link buttons, a retry button and an inline ad. Playback goes through initOrStartPlayer, either a
 * timed still image or a lazily built video player view; it is started from onStart above SDK M or
 * from onResume at M and below, and stopped in onStop or onPause to match. The fragment does not
 * run the story timeline itself: play, pause, resume, next and prev each post a result code to the
 * parent fragment through onActivityResult. The flags isTouchScreen and isOpenDetail are shared by
 * the action, link and openLink paths, to drop repeat taps for one second and to skip the restart
 * in onResume after a detail screen was opened.
 */
package com.renralin.mvvm.main.stories.story.story_item

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.ixridor.sdk.interfaces.AdListener
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.pub.views.AdInline
import com.ixridor.sdk.pub.views.AdInlineLW
import com.ixridor.sdk.utils.SmartAdSize
import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.FragmentStoryItemBinding
import com.renralin.extentions.gone
import com.renralin.extentions.loadBlur
import com.renralin.extentions.loadSuccess
import com.renralin.extentions.performance
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.model.StoryItem
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.stories.StoriesFragment
import com.renralin.mvvm.main.stories.story.StoryFragment
import com.renralin.views.KinoPlayerCustom2View

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoryItemFragment : BaseFragment<StoryItemViewModel, FragmentStoryItemBinding>(), SoundListener {
    override fun getUI(): Int = R.layout.fragment_story_item

    /**
     * Created in addAds only when the item carries an ad; it replaces any ad view already in
     * adRoot.
     */
    private var adView: AdInlineLW? = null
    /**
     * Built lazily in initOrStartPlayer and set to null by destroy and onDestroyView, so the next
     * start builds a fresh player.
     */
    var playerView: KinoPlayerCustom2View? = null
    /**
     * Makes the setup block in onCreateView run only on the first call for this instance.
     */
    private var isCreated = false
    /**
     * Set on a tap and cleared by a coroutine one second later; while it is true, action, link and
     * openLink taps return at once.
     */
    var isTouchScreen = false
    /**
     * Read from the arguments; only when it is true do onStart and onResume start playback by
     * themselves.
     */
    private var isFirst = false
    /**
     * Records that the action button was wired, so initOrStartPlayer makes it visible once
     * playback begins.
     */
    var isAction = false
    /**
     * Set when a button opens another screen; the next onResume at SDK M and below clears it
     * instead of restarting playback.
     */
    var isOpenDetail = false
    var isLink = false

    override fun getViewModelClass(): Class<StoryItemViewModel> = StoryItemViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // With no view model or binding from the base class, no view is returned and none of the
        // setup runs.
        if (viewModel == null || binding == null) return null

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (!isCreated) {
            isCreated = true

            arguments?.let {
                it.getString("storyItem", null)?.let {
                    viewModel?.let { vm ->
                        val data = Gson().fromJson(it, StoryItem::class.java)
                        vm.storyItem = data
                    }
                }
                viewModel?.let { vm ->
                    vm.position = it.getInt("position", -1)
                    vm.presentedBy = it.getString("presentedBy", "Manually")
                }
                isFirst = it.getBoolean("isFirst", false)
                viewModel?.let { vm ->
                    vm.storyId = it.getString("storyId") ?: ""
                    vm.storyTitle = it.getString("storyTitle") ?: ""
                    vm.numberOfItems = it.getInt("numberOfItems", 0)
                }
            }

            binding?.let { b ->
                viewModel?.let { vm ->
                    b.viewModel = vm

                    vm.storyItem?.let {
                        val showQuality = vm.isPerformanceEnable()

                        // ImageUrl wins when it is non-empty; otherwise the URL is built from
                        // Image plus a size suffix, e.g. Image "pic_" with the two performance
                        // values 320 and 480 gives "pic_320x480.jpg".
                        val image = when {
                            !it.ImageUrl.isNullOrEmpty() -> it.ImageUrl!!
                            else -> "${it.Image ?: ""}${320.performance(showQuality)}x${480.performance(showQuality)}.jpg"
                        }

                        // A bitmap cached by the parent StoryFragment is used when present;
                        // otherwise the image is loaded from the URL.
                        val imageBitmapBlur = getBitmapBlur(image)
                        if (imageBitmapBlur != null) b.imageBlur.setImageBitmap(imageBitmapBlur)
                        else b.imageBlur.loadBlur(image)

                        val data = it.Ad
                        val imageBitmap = getBitmap(image)
                        // The spinner is hidden here only for ad items; for video items it stays
                        // until the player reports that it has started.
                        if (imageBitmap != null) {
                            b.image.setImageBitmap(imageBitmap)
                            if (data != null) b.videoLoad.gone()
                        } else b.image.loadSuccess(image) {
                            if (data != null) b.videoLoad.gone()
                        }
                    }
                }
            }

            // Posted to the main dispatcher, so the controls are set up after this call returns;
            // it quits if the view model or binding is null by then.
            GlobalScope.launch(Dispatchers.Main) {
                setupStoryItemControls(this@StoryItemFragment, viewModel ?: return@launch, binding ?: return@launch)
            }

            // Button is read by string keys; a missing Action, Title or Link becomes an empty
            // string.
            val button = viewModel?.storyItem?.Button
            val action = button?.get("Action") ?: ""
            val title = button?.get("Title") ?: ""
            val selectedTitle = button?.get("SelectedTitle") ?: ""
            val image = button?.get("Image")
            val selectedImage = button?.get("SelectedImage")
            val link = button?.get("Link") ?: ""
            val buttonId = button?.get("ButtonId")
            val outline = button?.get("Outline")

            // The action button is wired only when there is an action and isSelected() returns
            // false.
            if (action.isNotEmpty() && viewModel?.isSelected() == false) {
                isAction = true
                binding?.let { b ->
                    b.actionText.text = title
                    b.action.setOnClickListener { _ ->
                        viewModel?.let { vm ->
                            if (isTouchScreen) return@setOnClickListener
                            isTouchScreen = true
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(1000L)
                                isTouchScreen = false
                            }
                            isOpenDetail = true
                            pause()
                            pauseVideo()
                            val parse = Uri.parse(action)
                            val segments = parse.pathSegments
                            if (segments.size > 0) {
                                when (parse.pathSegments[0]) {
                                    "preferences" -> {
                                        vm.navigationController.openPreferences("KinoTodayStory")
                                    }
                                }
                                vm.mixpanelHelper.story_button_pressed(vm.storyId, vm.storyTitle, vm.numberOfItems, !vm.storyItem?.Video.isNullOrEmpty(), vm.position ?: 0, vm.storyItem?.Ad != null, "Action", false, action, title)
                            }
                        }
                    }
                }
            }

            if (link.isNotEmpty()) {
                isLink = true
                binding?.let { b ->
                    b.linkText.text = title
                    // The swipe-top and click callbacks both lead to linkPressed, so either
                    // gesture opens the link.
                    b.link.setOnTouchListener(object : OnSwipeTouchListener(b.link.context) {
                        override fun onSwipeTop() {
                            linkPressed(link, title)
                        }

                        override fun onClick() {
                            linkPressed(link, title)
                        }
                    })
                }
            }

            binding?.noInternetRefresh?.setOnClickListener {
                // Retry re-prepares the existing player. If no player exists yet, it starts
                // playback from the beginning instead.
                val existingPlayer = playerView
                existingPlayer?.prepare(viewModel?.storyItem?.Video ?: "")
                binding?.let { b ->
                    b.videoLoad.visible()
                    b.noInternet.gone()
                }
                // Starting a new player also re-checks the network and re-shows the buttons.
                if (existingPlayer == null) initOrStartPlayer()
            }

            addAds()
        }
        return binding?.root
    }

    /**
     * Same tap guard, pausing and tracking as the action button, but the press is tracked as
     * "Link" and the URL is always opened.
     */
    fun linkPressed(link: String, title: String) {
        viewModel?.let { vm ->
            if (isTouchScreen) return
            isTouchScreen = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000L)
                isTouchScreen = false
            }
            isOpenDetail = true
            pause()
            pauseVideo()
            vm.mixpanelHelper.story_button_pressed(vm.storyId, vm.storyTitle, vm.numberOfItems, !vm.storyItem?.Video.isNullOrEmpty(), vm.position
                    ?: 0, vm.storyItem?.Ad != null, "Link", false, link, title)

            if (link.contains("?")) vm.navigationController.openURL("$link") else vm.navigationController.openURL("$link?")

        }
    }

    override fun onStart() {
        super.onStart()

        // Above SDK M playback starts in onStart and stops in onStop; at M and below onResume and
        // onPause do the same job.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && isFirst) initOrStartPlayer()
    }

    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // At M and below playback starts only while the parent StoryFragment reports isBg as
            // false; with any other parent the cast gives null and nothing happens.
            if ((parentFragment as? StoryFragment)?.isBg == false) {
                if (isFirst && !isOpenDetail) initOrStartPlayer() else isOpenDetail = false
            }
        }
    }

    override fun onPause() {
        super.onPause()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) pauseVideo()
    }

    override fun onStop() {
        super.onStop()

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) pauseVideo()
    }

    /**
     * The player is released before the base class tears down the view.
     */
    override fun onDestroyView() {
        releaseVideo()
        playerView = null

        super.onDestroyView()
    }

    fun initOrStartPlayer() {
        // Captured by onPlayerStateStarted when the player view is built here, so the real
        // duration reaches the parent only once for that player.
        var isFirstStarted = true

        binding?.let { b ->
            viewModel?.let { vm ->
                context?.let { ctx ->
                    val video = vm.storyItem?.Video ?: ""
                    val ad = vm.storyItem?.Ad
                    b.videoLoad.show(video.isNotEmpty() || ad != null)

                    // Asks for audio focus before anything plays.
                    gain()

                    if (video.isEmpty()) {
                        // A still item runs for Duration seconds, e.g. 5 becomes 5000 ms; with no
                        // Duration the value is 0.
                        val time = vm.storyItem?.Duration?.toLong() ?: 0L
                        play(true, time * 1000)
                        if (isLink) GlobalScope.launch(Dispatchers.Main) { b.link.visible() }
                        if (isAction) GlobalScope.launch(Dispatchers.Main) { b.action.visible() }
                        return
                    }

                    // Without a network, the no-internet panel is shown and play is never called,
                    // so the parent timer does not start until the retry button is used.
                    if (!vm.networkHelper.isNetworkAvailable()) {
                        b.noInternet.visible()
                        b.videoLoad.gone()
                        return
                    } else {
                        // placeholder duration until the player reports the real one
                        play(true, 10000000)
                        if (isLink) GlobalScope.launch(Dispatchers.Main) { b.link.visible() }
                        if (isAction) GlobalScope.launch(Dispatchers.Main) { b.action.visible() }
                    }

                    // An existing player view is reused; its callbacks are set only when it is
                    // first built.
                    playerView = playerView ?: KinoPlayerCustom2View(ctx).apply {
                        seenTrailer = {}
                        onPlayerStateStarted = { isReady, duration ->
                            b.playerContainer.visible()
                            b.image.gone()
                            b.videoLoad.gone()
                            b.noInternet.gone()

                            if (isReady && isFirstStarted) {
                                isFirstStarted = false
                                // Replaces the placeholder duration with the one the player
                                // reports.
                                play(isReady, duration)
                            }
                        }
                        // When playback ends the player is released and cleared, so the next start
                        // builds a new one.
                        onPlayerStateEnded = {
                            b.videoLoad.gone()
                            destroy()
                        }
                        // On error the still image comes back and the item is timed for 4000 ms.
                        onPlayerError = {
                            play(true, 4000)
                            b.videoLoad.gone()
                            b.image.visible()
                        }
                    }

                    if (video.isNotEmpty()) {
                        // The volume icon follows the stored preference and shows off when the
                        // application object is not RenraLin.
                        if ((ctx.applicationContext as? RenraLin)?.sharedPreferencesHelper?.valume
                                ?: false) {
                            b.volume.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_volume_on))
                        } else
                            b.volume.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_volume_off))
                    }

                    // The container is emptied first so a reused player view is never added while
                    // it still has a parent.
                    b.playerContainer.removeAllViews()
                    b.playerContainer.addView(playerView)

                    playerView?.let { v ->
                        if (!v.isInitPlayer) {
                            v.initializePlayer()
                            v.prepare(video)
                        } else
                            v.start()
                    }
                }
            }
        }
    }

    fun startVideo() {
        playerView?.start()
    }

    /**
     * Sound turns on only when the app-wide soundOn is true and the hosting MainActivity grants
     * audio focus.
     */
    override fun gain() {
        if ((context?.applicationContext as? RenraLin)?.soundOn != true) return
        if ((context as? MainActivity)?.requestAudioFocus() ?: false)
            playerView?.setValumeOn()
    }

    /**
     * Gives up audio focus and mutes the player whether or not focus was held.
     */
    override fun loss() {
        (context as? MainActivity)?.abandonAudioFocusRequest()
        playerView?.setValumeOff()
    }

    fun pauseVideo() {
        playerView?.pause()
    }

    fun releaseVideo() {
        playerView?.release()
    }

    /**
     * Releases and drops the player so that initOrStartPlayer builds a new one.
     */
    fun destroy() {
        releaseVideo()
        playerView = null
    }

    /**
     * The parent is told to move on before the player is released; prev does the same with the
     * Prev code.
     */
    fun next() {
        parentFragment?.onActivityResult(StoriesFragment.Result.Next.num, Activity.RESULT_OK, Intent())
        destroy()
    }

    fun prev() {
        parentFragment?.onActivityResult(StoriesFragment.Result.Prev.num, Activity.RESULT_OK, Intent())
        destroy()
    }

    /**
     * Only the parent is told; the video itself is paused by pauseVideo.
     */
    fun pause() {
        parentFragment?.onActivityResult(StoriesFragment.Result.Pause.num, Activity.RESULT_OK, Intent())
    }

    fun resume() {
        parentFragment?.onActivityResult(StoriesFragment.Result.Resume.num, Activity.RESULT_OK, Intent())
    }

    fun play(isPlay: Boolean, duration: Long) {
        viewModel?.let { vm ->
            if (isPlay) {
                // The display event is skipped for the placeholder duration, so a video item
                // reports it once, when the real duration arrives; it is also skipped when the GA
                // value is empty.
                if (duration != 10000000L) vm.storyItem?.Analytics?.GA?.let {
                    if (it.isNotEmpty()) vm.gAHelper.sendStoryItemDisplayed(it, activity, GAHelper.GAEventType.Story.type.lowercase())
                }

                parentFragment?.let {
                    // The parent reads duration, position, presentedBy, hasVideo and hasAd from
                    // this Intent under the Play code.
                    val intent = Intent()
                    intent.putExtra("duration", duration)
                    intent.putExtra("position", vm.position)
                    intent.putExtra("presentedBy", vm.presentedBy)
                    intent.putExtra("hasVideo", vm.storyItem?.Video.isNullOrEmpty().not())
                    intent.putExtra("hasAd", vm.storyItem?.Ad != null)
                    it.onActivityResult(StoriesFragment.Result.Play.num, Activity.RESULT_OK, intent)
                }
            }
        }
    }

    /**
     * Gives null when the parent is not a StoryFragment, which makes the caller load from the URL.
     */
    fun getBitmap(imageUrl: String): Bitmap? {
        return (parentFragment as? StoryFragment)?.getBitmap(imageUrl)
    }

    fun getBitmapBlur(imageUrl: String): Bitmap? {
        return (parentFragment as? StoryFragment)?.getBitmapBlur(imageUrl)
    }

    private fun addAds() {
        viewModel?.let { vm ->
            binding?.let { b ->
                vm.storyItem?.let {
                    it.Ad?.let {
                        val random = kotlin.random.Random
                        // nextInt(100) gives 0 to 99, so the final placement id lies between 5 and
                        // 104.
                        val placementId = random.nextInt(100)
                        val sm = 5
                        val finalPlacementId = sm + placementId
                        adView = AdInlineLW(context, finalPlacementId)
                        // ExternalId is parsed with toInt and serves as both the view id and the
                        // master tag id.
                        adView?.id = it.ExternalId.toInt()
                        adView?.setMasterTagId(it.ExternalId.toInt())
                        adView?.setAdSize(SmartAdSize(it.Width, it.Height))
                        adView?.setBannerAnimationType(AdformEnum.AnimationType.NO_ANIMATION)
                        adView?.setModalPresentationStyle(AdformEnum.AnimationType.NO_ANIMATION)
                        adView?.setEnabledAdditionalDimensions(false)
                        adView?.setListener(object : AdListener {
                            // A loaded ad hides both the spinner and the still image; a failed one
                            // hides only the spinner.
                            override fun onAdLoadSuccess(adInline: AdInline) {
                                b.videoLoad.gone()
                                b.image.gone()
                            }

                            override fun onAdLoadFail(adInline: AdInline, s: String) {
                                b.videoLoad.gone()
                            }
                        })
                        // An ad view left in adRoot has its click and load listeners cleared and
                        // is removed before the new one goes in.
                        if (b.adRoot.childCount > 0) {
                            val adInLine = b.adRoot.getChildAt(0) as AdInlineLW
                            adInLine.setAdClickListener(null)
                            adInLine.setListener(null)
                            b.adRoot.removeView(adInLine)
                        }
                        b.adRoot.addView(adView)
                    }
                }
            }
        }
    }

    fun openLink(link: String) {
        if (link.isEmpty()) return
        if (isTouchScreen) return
        isTouchScreen = true
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000L)
            isTouchScreen = false
        }
        isOpenDetail = true
        pause()
        pauseVideo()
        viewModel?.navigationController?.openURL("$link?fromList=true")
    }

    /**
     * Returns a fixed tag naming this screen.
     */
    fun getFrom(): String = "StoryItem"
}
