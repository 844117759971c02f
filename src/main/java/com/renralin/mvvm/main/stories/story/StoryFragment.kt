/*
 * Shows one story as a sequence of items, each hosted by a child StoryItemFragment in
 * R.id.container, with a StoriesProgressView drawing one progress segment per item. Child
 * fragments report back through onActivityResult using StoriesFragment.Result codes, and this
 * fragment reports story-level moves (next, previous, close) to its parent by calling the parent's
 * onActivityResult directly. The view model holds the story and currentItemPosition, which every
 * navigation method reads and changes. Mode flags record how the story or item was reached, and
 * they pick the label for the analytics events. The image of the next item is prefetched into
 * memcache, both blurred and plain, for the child to read.
 */
package com.renralin.mvvm.main.stories.story

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.FragmentStoryBinding
import com.renralin.extentions.performance
import com.renralin.model.Story
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.stories.StoriesFragment
import com.renralin.mvvm.main.stories.story.story_item.StoryItemFragment
import jp.shts.android.storiesprogressview.StoriesProgressView
import jp.wasabeef.glide.transformations.BlurTransformation

open class StoryFragment : BaseFragment<StoryViewModel, FragmentStoryBinding>() {
    /**
     * At most one of isManually, isSwipe, isTap and isAuto is set at a time, because every setter
     * calls resetFlags first; isNext only matters for the swipe and tap labels ("Next" or
     * "Previous").
     */
    var isManually = false
    var isSwipe = false
    var isTap = false
    var isAuto = false
    var isNext = false

    /**
     * One duration per item. Each starts as the placeholder 10000000L and is replaced when a Play
     * result reports the item's real duration.
     */
    private var durations: LongArray? = null
    /**
     * The first start() builds the child fragment. Later calls only resume its video, until
     * destroy() clears this flag.
     */
    var isStarted: Boolean = false
    /**
     * Makes the setup in onCreateView run once, so a recreated view reuses the already configured
     * binding.
     */
    private var isCreated = false
    /**
     * Set by setPause(). onResume() then clears it and calls start().
     */
    private var isPaused = false

    /**
     * Passed to the child built by start(). destroy() sets it back to true.
     */
    var isFirst = false
    /**
     * Only goToNextItem and goToPrevItem set this, so they can remove the previous child before
     * replacing it.
     */
    private var storyItemFragment: StoryItemFragment? = null

    var isBg = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without a view model or binding no view is returned.
        val vm = viewModel ?: return null
        val binding = binding ?: return null

        if (!isCreated) {
            isCreated = true
        } else {
            return binding.root
        }

        // The story arrives as JSON under "story". When isFirst is set, manually() logs the
        // presentation with the "Manually" label.
        arguments?.let {
            it.getString("story", null)?.let {
                vm.story = Gson().fromJson(it, Story::class.java)
            }
            isFirst = it.getBoolean("isFirst", false)
            if (isFirst) {
                manually()
            }
        }

        cacheNextImage(vm.currentItemPosition + 1)

        val items = vm.story?.Items ?: arrayListOf()
        if (items.isNotEmpty()) {
            binding.storyProgress.apply {
                setStoriesCount(items.size)
                // Placeholder duration per item until the item reports its real one
                durations = vm.story?.Items?.map { 10000000L }?.toLongArray()
                // setStoryDurations also re-applies the segment count with these durations.
                setStoryDurations(durations)
                setStoriesListener(object : StoriesProgressView.StoriesListener {
                    // Fires when the current segment finishes: advance the item, then prefetch the
                    // image after the new position.
                    override fun onNext() {
                        goToNextItemAuto()
                        cacheNextImage(vm.currentItemPosition + 1)
                    }

                    override fun onPrev() {

                    }

                    // The last segment finished, so the parent moves on to the next story
                    // automatically.
                    override fun onComplete() {
                        nextStoryAuto()
                    }
                })
            }
        }

        binding.close.setOnClickListener {
            closeStories()
        }

        binding.title.setOnClickListener {
            // Opens the item's link, or the story's link if the item has none. If neither is set,
            // the click does nothing.
            val item = vm.story?.Items?.get(vm.currentItemPosition)
            childFragment?.openLink(item?.Link ?: (vm.story?.Link ?: return@setOnClickListener))
        }

        setTitle()

        start()

        binding.viewModel = vm
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding ?: return
        val vm = viewModel ?: return

        // Next from the child: goToNextItem has already incremented the position. With 3 items at
        // position 2, the position becomes 3, 3 > 3 is false, and the parent is asked for the next
        // story while the position resets to 0.
        if (requestCode == StoriesFragment.Result.Next.num && resultCode == Activity.RESULT_OK) {
            goToNextItemTap()
            val size = vm.story?.Items?.size ?: 0
            if (size > vm.currentItemPosition) {
                cacheNextImage(vm.currentItemPosition + 1)
            } else {
                nextStory()
                vm.currentItemPosition = 0
            }
        }
        if (requestCode == StoriesFragment.Result.Pause.num && resultCode == Activity.RESULT_OK) {
            pauseStoryProgress()
        }
        if (requestCode == StoriesFragment.Result.Play.num && resultCode == Activity.RESULT_OK) {
            // The child reports which item started playing, its real duration, and whether it has
            // video or an ad.
            val position = data?.getIntExtra("position", 0) ?: 0
            val duration = data?.getLongExtra("duration", 0L) ?: 0L
            val hasVideo = data?.getBooleanExtra("hasVideo", false) ?: false
            val hasAd = data?.getBooleanExtra("hasAd", false) ?: false

            // A placeholder duration means the real length is not known yet, so the item is not
            // marked seen and no event is sent.
            if (duration != 10000000L) {
                val size = vm.story?.Items?.size ?: 0
                // Reaching the last item (position size - 1) marks the whole story as seen and
                // bumps the parent's story counter.
                if (vm.currentItemPosition == size - 1) {
                    vm.saveSeenStoriesIdUseCase(vm.story?.StoryId)
                    (parentFragment as? StoriesFragment)?.plusNumberOfStories()
                    vm.navigationController.setStoryShown(vm.story?.StoryId ?: "")
                }
                // Seen items are stored as "<StoryId>#<position>", for example "<StoryId>#2" for
                // the third item.
                vm.saveSeenStoryItemId((vm.story?.StoryId ?: "") + "#${vm.currentItemPosition}")
                (parentFragment as? StoriesFragment)?.plusNumberOfItems()

                // The mode flag that is set decides the label of the item event.
                if (isManually) {
                    manuallyItem(hasVideo, hasAd, position)
                }
                if (isSwipe) {
                    swipeItem(hasVideo, hasAd, position)
                }
                if (isTap) {
                    tapItem(hasVideo, hasAd, position)
                }
                if (isAuto) {
                    autoItem(hasVideo, hasAd, position)
                }
            }

            // The real duration replaces the placeholder at that position. The progress bar is
            // then rebuilt and restarted from the reported item.
            durations?.set(position, duration)
            setStoryDurations(durations)

            vm.currentItemPosition = position
            startStoryProgress()
        }
        if (requestCode == StoriesFragment.Result.Resume.num && resultCode == Activity.RESULT_OK) {
            resumeStoryProgress()
        }
        // Prev from the child: if the decremented position has left the item range (for example
        // -1), the parent is asked for the previous story and the position resets to 0.
        if (requestCode == StoriesFragment.Result.Prev.num && resultCode == Activity.RESULT_OK) {
            goToPrevItemTap()
            val size = vm.story?.Items?.size ?: 0
            if (size <= vm.currentItemPosition || vm.currentItemPosition < 0) {
                prevStory()
                vm.currentItemPosition = 0
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pauseStoryProgress()
    }

    override fun onResume() {
        super.onResume()
        // With no parent StoriesFragment, isBg defaults to true.
        isBg = (parentFragment as? StoriesFragment)?.isBg ?: true
        if (isPaused) {
            isPaused = false
            start()
        }
    }

    override fun onDestroyView() {
        // Tears down the progress bar and drops the cached bitmaps with the view.
        destroyStoryProgress()
        memcache.clear()
        super.onDestroyView()
    }

    /**
     * Each of these three sets the mode flags before moving, so the Play result that follows
     * carries the right label.
     */
    fun goToNextItemAuto() {
        resetFlags()
        isAuto = true
        goToNextItem()
    }
    fun goToNextItemTap() {
        resetFlags()
        isTap = true
        isNext = true
        goToNextItem()
    }
    fun goToPrevItemTap() {
        resetFlags()
        isTap = true
        isNext = false
        goToPrevItem()
    }

    /**
     * Increments first and checks bounds after. Past the end, the position stays out of range and
     * nothing is replaced; callers such as the Next result branch check that case.
     */
    fun goToNextItem() {
        val vm = viewModel ?: return
        vm.currentItemPosition++
        val size = vm.story?.Items?.size ?: 0
        if (size > vm.currentItemPosition) {
            storyItemFragment?.let {
                // The old child is removed and the new one replaces the container content, tagged
                // "storyItem<position>". Both commits allow state loss, so they can run after
                // state is saved.
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            val item = vm.story?.Items?.get(vm.currentItemPosition)
            val fragment = StoryItemFragment()
            fragment.arguments = Bundle().apply {
                putString("storyItem", Gson().toJson(item))
                putInt("position", vm.currentItemPosition)
                putInt("numberOfItems", vm.story?.Items?.size ?: 0)
                putBoolean("isFirst", true)
                putString("storyId", vm.story?.StoryId ?: "")
                putString("storyTitle", vm.story?.Title ?: "")
            }
            storyItemFragment = fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "storyItem${vm.currentItemPosition}").commitAllowingStateLoss()
            setTitle()
        }
    }
    /**
     * Mirrors goToNextItem. Below zero, the position stays at -1 for the caller to detect.
     */
    fun goToPrevItem() {
        val vm = viewModel ?: return
        vm.currentItemPosition--
        val size = vm.story?.Items?.size ?: 0
        if (size > vm.currentItemPosition && vm.currentItemPosition >= 0) {
            storyItemFragment?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            val item = vm.story?.Items?.get(vm.currentItemPosition)
            val fragment = StoryItemFragment()
            fragment.arguments = Bundle().apply {
                putString("storyItem", Gson().toJson(item))
                putInt("position", vm.currentItemPosition)
                putInt("numberOfItems", vm.story?.Items?.size ?: 0)
                putBoolean("isFirst", true)
                putString("storyId", vm.story?.StoryId ?: "")
                putString("storyTitle", vm.story?.Title ?: "")
            }
            storyItemFragment = fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "storyItem${vm.currentItemPosition}").commitAllowingStateLoss()
            setTitle()
        }
    }

    fun closeStories() {
        // The parent is notified by calling its onActivityResult in place, with an empty Intent.
        parentFragment?.onActivityResult(StoriesFragment.Result.Close.num, Activity.RESULT_OK, Intent())
    }
    fun nextStory() {
        parentFragment?.onActivityResult(StoriesFragment.Result.Next.num, Activity.RESULT_OK, Intent())
    }
    fun nextStoryAuto() {
        parentFragment?.onActivityResult(StoriesFragment.Result.NextAuto.num, Activity.RESULT_OK, Intent())
    }
    fun prevStory() {
        parentFragment?.onActivityResult(StoriesFragment.Result.Prev.num, Activity.RESULT_OK, Intent())
    }

    /**
     * Unlike swipe, tap and auto, this does not call start(); onCreateView calls start() itself.
     */
    fun manually() {
        resetFlags()
        isManually = true
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_presented(vm.story?.Items?.size ?: 0, "Manually", vm.story?.StoryId ?: "", vm.story?.Title ?: "")
    }
    fun swipe(isNext: Boolean) {
        resetFlags()
        isSwipe = true
        this.isNext = isNext
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_presented(vm.story?.Items?.size ?: 0, if (isNext) "Swipe Next" else "Swipe Previous", vm.story?.StoryId ?: "", vm.story?.Title ?: "")
        start()
    }
    fun tap(isNext: Boolean) {
        resetFlags()
        isTap = true
        this.isNext = isNext
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_presented(vm.story?.Items?.size ?: 0, if (isNext) "Tap Next" else "Tap Previous", vm.story?.StoryId ?: "", vm.story?.Title ?: "")
        start()
    }
    fun auto() {
        resetFlags()
        isAuto = true
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_presented(vm.story?.Items?.size ?: 0, "Auto", vm.story?.StoryId ?: "", vm.story?.Title ?: "")
        start()
    }

    /**
     * These four send the item event with the same fields and differ only in the mode label.
     */
    fun manuallyItem(hasVideo: Boolean, hasAd: Boolean, index: Int) {
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_item_presented(vm.story?.StoryId ?: "", vm.story?.Title ?: "", "Manually", hasVideo, index, hasAd, vm.story?.Items?.size ?: 0)
    }
    fun swipeItem(hasVideo: Boolean, hasAd: Boolean, index: Int) {
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_item_presented(vm.story?.StoryId ?: "", vm.story?.Title ?: "", if (isNext) "Swipe Next" else "Swipe Previous", hasVideo, index, hasAd, vm.story?.Items?.size ?: 0)
    }
    fun tapItem(hasVideo: Boolean, hasAd: Boolean, index: Int) {
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_item_presented(vm.story?.StoryId ?: "", vm.story?.Title ?: "", if (isNext) "Tap Next" else "Tap Previous", hasVideo, index, hasAd, vm.story?.Items?.size ?: 0)
    }
    fun autoItem(hasVideo: Boolean, hasAd: Boolean, index: Int) {
        val vm = viewModel ?: return
        vm.mixpanelHelper.story_item_presented(vm.story?.StoryId ?: "", vm.story?.Title ?: "", "Auto", hasVideo, index, hasAd, vm.story?.Items?.size ?: 0)
    }
    fun resetFlags() {
        isManually = false
        isSwipe = false
        isTap = false
        isAuto = false
        isNext = false
    }

    /**
     * A repeated call only resumes the child's video and does not rebuild it.
     */
    fun start() {
        if (isStarted.not()) {
            isStarted = true
        } else {
            resumeVideo()
            return
        }

        val vm = viewModel ?: return
        val size = vm.story?.Items?.size ?: 0

        if (size > 0) {
            val seenStoryItemId = vm.seenStoryItemId ?: arrayListOf()
            val storyId = vm.story?.StoryId ?: ""
            val seenStoriesId = vm.seenStoriesId ?: arrayListOf()
            // A story whose id is in seenStoriesId keeps its current position instead of resuming.
            val isWatched = seenStoriesId.firstOrNull { it == storyId } != null
            if (isWatched.not()) {
                // Continue after the last seen item of a partly watched story
                vm.currentItemPosition = (if (size == 1) -1 else (seenStoryItemId.firstOrNull { it.Name == storyId }?.Value ?: -1)) + 1
            }
            // For example, with 4 items and a stored Value of 1, the position becomes 2. With no
            // stored entry it becomes 0, and a single-item story always starts at 0.
            if (size > vm.currentItemPosition) {
                // The position may already be -1 from goToPrevItem. In that case no child is
                // shown.
                if (vm.currentItemPosition == -1) {
                    return
                }
                val item = vm.story?.Items?.get(vm.currentItemPosition)
                val fragment = StoryItemFragment()
                fragment.arguments = Bundle().apply {
                    putString("storyItem", Gson().toJson(item))
                    putInt("position", vm.currentItemPosition)
                    putInt("numberOfItems", vm.story?.Items?.size ?: 0)
                    putBoolean("isFirst", isFirst)
                    putString("storyId", vm.story?.StoryId ?: "")
                    putString("storyTitle", vm.story?.Title ?: "")
                }
                // The new child is reached later through childFragment, which looks in the
                // container, not through storyItemFragment.
                childFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, "storyItem${vm.currentItemPosition}").commitAllowingStateLoss()
            }
        }
    }
    fun pause() {
        // These forwarding methods do nothing while the fragment is not attached, since
        // childFragmentManager needs an attached host.
        if (isAdded.not()) return
        childFragment?.pause()
    }
    fun resumeProgress() {
        // Clears both the background and the paused state before resuming the bar and the video.
        isBg = false
        isPaused = false
        resumeStoryProgress()
        startVideo()
    }
    fun gain() {
        if (isAdded.not()) return
        childFragment?.gain()
    }
    fun loss() {
        if (isAdded.not()) return
        childFragment?.loss()
    }

    fun setPause() {
        this.isPaused = true
    }
    fun resumeVideo() {
        if (isAdded.not()) return
        childFragment?.initOrStartPlayer()
    }
    fun startVideo() {
        if (isAdded.not()) return
        childFragment?.startVideo()
    }
    /**
     * Whatever fragment currently occupies the container, or null if it is not a
     * StoryItemFragment.
     */
    val childFragment: StoryItemFragment?
        get() {
            val _fragment: Fragment? = childFragmentManager.findFragmentById(R.id.container)
            return if (_fragment is StoryItemFragment) {
                _fragment
            } else {
                null
            }
        }
    /**
     * Resets isStarted and isFirst so the next start() rebuilds the child as the first one shown.
     */
    fun destroy() {
        if (isAdded.not()) return
        destroyStoryProgress()
        isStarted = false
        isFirst = true
        if (childFragment?.isAdded == true) {
            childFragment?.destroy()
        }
    }

    fun startStoryProgress() {
        val vm = viewModel ?: return
        binding?.storyProgress?.startStories(vm.currentItemPosition)
    }
    fun destroyStoryProgress() {
        binding?.storyProgress?.destroy()
    }
    fun pauseStoryProgress() {
        binding?.storyProgress?.pause()
    }
    fun resumeStoryProgress() {
        binding?.storyProgress?.resume()
    }
    fun setStoryDurations(durations: LongArray? = null) {
        // A null array leaves the progress bar unchanged.
        durations ?: return
        binding?.storyProgress?.setStoriesCountWithDurations(durations)
    }

    /**
     * Holds plain bitmaps under their URL and blurred ones under "blur-" + URL.
     */
    var memcache: MutableMap<String, Bitmap> = java.util.concurrent.ConcurrentHashMap()
    /**
     * Prefetches the item at the given position. Positions outside the item list are ignored.
     */
    fun cacheNextImage(position: Int) {
        val vm = viewModel ?: return
        val context = context ?: return
        val performanceEnable = vm.isPerformanceEnable
        val size = vm.story?.Items?.size ?: 0
        if (size > position) {
            val item = vm.story?.Items?.get(position)
            val imageUrl = item?.ImageUrl ?: ""
            var url = ""
            // Without ImageUrl, the URL is built from Image plus "<w>x<h>.jpg", with 320 and 480
            // passed through performance(). A null Image skips caching.
            if (imageUrl.isEmpty()) {
                url = vm.story?.Items?.get(position)?.Image ?: return
                url += "${320.performance(performanceEnable)}x${480.performance(performanceEnable)}.jpg"
            } else {
                url = imageUrl
            }
            // First request: center-cropped and blurred (BlurTransformation with radius 25 and
            // sampling 3), stored under the "blur-" key.
            Glide.with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource ?: return@onResourceReady false
                        memcache.put("blur-${url}", resource)
                        // Returning false lets Glide go on with its normal handling of the result.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ) = false
                })
                .submit()
            // Second request: the same URL fit-centered without blur, stored under the plain URL
            // key.
            Glide.with(context)
                .asBitmap()
                .load(url)
                .fitCenter()
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource ?: return@onResourceReady false
                        memcache.put(url, resource)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ) = false
                })
                .submit()
        }
    }
    /**
     * Both lookups return null until the matching prefetch has finished.
     */
    fun getBitmapBlur(imageUrl: String): Bitmap? = memcache["blur-${imageUrl}"]
    fun getBitmap(imageUrl: String): Bitmap? = memcache[imageUrl]

    fun setTitle() {
        val vm = viewModel ?: return
        val binding = binding ?: return
        val item = vm.story?.Items?.get(vm.currentItemPosition) ?: return
        // The item title is used if present, otherwise the story title, otherwise an empty string.
        binding.title.text = item.Title ?: vm.story?.Title ?: ""
    }

    /**
     * Open so subclasses can report a different source name.
     */
    open val from: String
        get() = "Story"
    override fun getUI(): Int = R.layout.fragment_story
    override fun getViewModelClass(): Class<StoryViewModel> = StoryViewModel::class.java
}
