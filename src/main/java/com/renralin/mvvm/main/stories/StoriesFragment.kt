/*
 * Hosts a horizontal pager of story pages, one StoryFragment per entry in the stories store, built
 * from JSON carried in each entry's link. Page changes go through onPageSelected, which tears down
 * the previous page and tells the new one whether it was reached by swipe, tap or auto advance.
 * onActivityResult sets those flags before moving the pager. Audio focus changes and resume
 * requests are passed to the current page. On destroy, the viewing time and counters are reported.
 */
package com.renralin.mvvm.main.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import com.ToxicBakery.viewpager.transforms.CubeOutTransformer
import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.FragmentStoriesBinding
import com.renralin.extentions.px
import com.renralin.extentions.visible
import com.renralin.model.StoryGroup
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.bottom_nav.VpAdapter
import com.renralin.mvvm.main.stories.story.StoryFragment

import java.net.URLDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class StoriesFragment : BaseFragment<StoriesViewModel, FragmentStoriesBinding>(), SoundListener {

    /**
     * Guards the pager setup, so the pages are built and startTime is set only on the first
     * onCreateView call for this instance.
     */
    private var isCreated = false
    var isBg = false

    override fun getViewModelClass(): Class<StoriesViewModel> = StoriesViewModel::class.java
    override fun getUI(): Int = R.layout.fragment_stories

    /**
     * Set on first creation; onDestroy turns the elapsed milliseconds into whole seconds, e.g.
     * 95400 ms gives 95.
     */
    private var startTime = 0L
    var numberOfItems = 0
    var numberOfStories = 0

    /**
     * -1 means no page has been selected yet, so the first onPageSelected only records the
     * position.
     */
    var oldPosition = -1
    /**
     * Set during pager setup when the story matching stotyId sits at an index above 0.
     */
    var flag = false
    /**
     * These three flags record how the next page is reached; onPageSelected passes them to select
     * and then resets them to swipe-only.
     */
    var isTap = false
    var isSwipe = true
    var isAuto = false
    private val vpListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Forwards to the fragment's own onPageSelected so the same logic can also be run by hand
        // for page 0.
        override fun onPageSelected(position: Int) {
            this@StoriesFragment.onPageSelected(position)

        }
    }

    private var storyFragment: StoryFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Setup needs both the view model and the binding from BaseFragment; if either is missing,
        // no view is returned.
        val viewModel: StoriesViewModel = viewModel ?: return null
        val binding: FragmentStoriesBinding = binding ?: return null
        // Keeps the screen on while stories are shown; onDestroy clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!isCreated) {
            isCreated = true
            startTime = System.currentTimeMillis()
            arguments?.let { viewModel.stotyId = it.getString("storyId", null) ?: "" }

            binding.vp.apply {
                // Each link carries its story group as URL-encoded JSON in the "rearjson" query parameter
                val list =   viewModel.storiesStore.data.mapIndexed { index, it ->
                    val link = it.link.toString()
                    // indexOf gives -1 when there is no '?', so queryStart becomes 0 and the whole
                    // link is treated as the query.
                    val queryStart = link.indexOf("?")+1
                    val queryEnd = link.length
                    val query = link.substring(queryStart,queryEnd)
                    val rearjson = query.split("&").firstOrNull { v ->  v.contains("rearjson=")}
                    // If the parameter is missing, rearjson is null, so json is null and setup
                    // returns below; an empty value gives an empty string instead.
                    val json = if (rearjson!="rearjson="){
                        // Only the first '=' is split on, so a value that itself contains '=' is
                        // kept whole.
                        val valueStart = rearjson?.indexOf("=")
                        rearjson?.let { it.substring(valueStart?.plus(1) ?: 0, it.length) }
                    }else{
                        ""
                    }
                    // A group that can't be read stops the pager from being set up
                    val materials = Gson().fromJson(URLDecoder.decode(json ?: return@apply, "utf-8"), StoryGroup::class.java)
                        ?: return@apply
                    // Only the first item of each group is passed on; a group with no items stops
                    // the pager from being set up.
                    if (materials.Items.isEmpty()) return@apply
                    // A missing StoryId is compared as an empty string.
                    val storyId = materials.Items[0].StoryId?:""
                    // Each mapped element is this group's page, so list positions match
                    // storiesStore.data positions.
                    return@mapIndexed StoryFragment().apply {
                        arguments = Bundle().apply {
                            if (index > 0 && storyId == viewModel.stotyId){
                                this@StoriesFragment.flag = true
                            }
                            // isFirst marks the page whose story id matches the requested one.
                            putBoolean("isFirst",storyId == viewModel.stotyId)
                            // The first item is serialized back to JSON so the page can rebuild it
                            // from its arguments.
                            putString("story", Gson().toJson(materials.Items[0]))

                        }
                    }
                }


                adapter = VpAdapter(childFragmentManager,list)
                addOnPageChangeListener(vpListener)
                setPageTransformer(true, CubeOutTransformer())
                // Keeps up to three pages on each side of the current one attached.
                offscreenPageLimit = 3
                // indexOfFirst gives -1 when no group matches the requested id.
                val i = viewModel.storiesStore.data.indexOfFirst { it.storyId == viewModel.stotyId }
                currentItem = i
                // Setting currentItem to 0, the pager's starting item, raises no page-selected
                // event, so the listener is called directly; with oldPosition still -1 this only
                // records 0.
                if (i == 0) vpListener.onPageSelected(i)
            }
            binding.viewModel = viewModel
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val binding = binding ?: return
        val viewModel: StoriesViewModel = viewModel ?: return
        // Each branch acts only on RESULT_OK with the matching request code; Close simply
        // navigates back.
        if ((requestCode == Result.Close.num) && (resultCode == Activity.RESULT_OK)) {
            viewModel.navigationController.goBack()
        }
        if ((requestCode == Result.Next.num) && (resultCode == Activity.RESULT_OK)) {
            val current = binding.vp.currentItem;
            // On the last page, Next closes the stories instead of moving past the end; e.g. with
            // 5 groups, current index 4 goes back.
            if (current == (viewModel.storiesStore.data.size - 1)) {
                viewModel.navigationController.goBack()
            } else {
                // The flags are set before currentItem changes because that setter triggers
                // onPageSelected, which reads and then resets them.
                isTap = true
                isSwipe = false
                binding.vp.currentItem = current + 1
            }
        }
        // Same as Next, but the new page is told it was reached by auto advance.
        if ((requestCode == Result.NextAuto.num) && (resultCode == Activity.RESULT_OK)) {
            val current = binding.vp.currentItem;
            if (current == (viewModel.storiesStore.data.size - 1)) {
                viewModel.navigationController.goBack()
            } else {
                isAuto = true
                isSwipe = false
                binding.vp.currentItem = current + 1
            }
        }
        if ((requestCode == Result.Prev.num) && (resultCode == Activity.RESULT_OK)) {
            val current = binding.vp.currentItem;
            // Prev on the first page closes the stories.
            if (current == 0) {
                viewModel.navigationController.goBack()
            } else {
                isTap = true
                isSwipe = false
                binding.vp.currentItem = current - 1
            }
        }
    }

    override fun onResume() {
        // isBg is true when the fragment in R.id.container at resume time is not a
        // StoriesFragment.
        isBg = fragmentManager?.findFragmentById(R.id.container) !is StoriesFragment

        super.onResume()
    }

    override fun onDestroy() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Integer division truncates to whole seconds.
        val strtTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        viewModel?.mixpanelHelper?.stories_dismissed(strtTime, numberOfStories, numberOfItems)

        (context as? MainActivity)?.abandonAudioFocusRequest()

        super.onDestroy()


    }

    override fun onStop() {
        super.onStop()


        // On stop, only the current page is paused and then destroyed.
        binding?.vp?.let {
            getFragmentByPosition(it.currentItem)?.setPause()
            getFragmentByPosition(it.currentItem)?.destroy()
        }
    }

    /**
     * Codes are matched as request codes in onActivityResult, where only Close, Next, NextAuto and
     * Prev are handled.
     */
    enum class Result(val num: Int) {
        Close(1000), Next(1001), Pause(1002), Play(1003), Resume(1004), Prev(1005), NextAuto(1006);
    }

    /**
     * Post-increment returns the value before the increment; onDestroy reports both counters.
     */
    fun plusNumberOfItems() = numberOfItems++
    fun plusNumberOfStories() = numberOfStories++

    fun resumeProgress() {
        val binding = binding ?: return
        getFragmentByPosition(binding.vp.currentItem)?.resumeProgress()
    }

    /**
     * On API 21 and up, runs a circular animation on the main thread; below that, nothing happens.
     */
    fun animate(view: View, isHidden: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val anim: Animator
                if (isHidden) {
                    // A circular reveal needs an attached view, so a detached one is skipped.
                    if (!view.isAttachedToWindow) return@launch

                    val cx = (view.width) / 2
                    val cy = (view.height) / 2
                    val initialRadius = 0f
                    val finalRadius = view.height.toFloat()
                    anim =
                        ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, finalRadius)
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.duration = 200
                    // The view is made visible before the start so the growing circle shows.
                    view.visible()
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                        }
                    })
                    anim.start()
                } else {

                    // Shrinks toward a point 28.px in from the right edge and 28.px down from the
                    // top, then hides the view when the animation ends.
                    val cx = (view.width) - 28.px
                    val cy = 28.px
                    val initialRadius = view.width.toFloat()
                    val finalRadius = 0f
                    anim =
                        ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, finalRadius)
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.duration = 400
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.visibility = View.INVISIBLE
                        }
                    })
                    anim.start()
                }
            }
        }
    }

    /**
     * isNext is true when moving forward; each true flag triggers its own handler on the page.
     */
    fun select(position: Int, isNext: Boolean, isSwipe: Boolean, isTap: Boolean, isAuto: Boolean) {
        val storyFragment: StoryFragment? = getFragmentByPosition(position)
        if (isSwipe) storyFragment?.swipe(isNext)
        if (isTap) storyFragment?.tap(isNext)
        if (isAuto) storyFragment?.auto()
    }

    fun unselect(position: Int) {
        // Skips the -1 that oldPosition holds before any selection.
        if (position >= 0) {
            getFragmentByPosition(position)?.destroy()
        }
    }

    private fun getFragmentByPosition(position: Int): StoryFragment? {
        // With no adapter the count is 0, so any position at or past the count returns null.
        if (binding?.vp?.adapter?.let { it as? VpAdapter }?.count ?: 0 <= position)
            return null
        else
            return binding?.vp?.adapter?.let { it as? VpAdapter }?.getItem(position) as? StoryFragment
    }


    fun onPageSelected(position: Int) {
        // E.g. moving from 2 to 3 destroys page 2 and selects page 3 with isNext true.
        if (oldPosition != -1) {
            unselect(oldPosition)
            select(position, oldPosition < position , isSwipe, isTap, isAuto)
            isSwipe = true
            isTap = false
            isAuto = false
        }
        oldPosition = position
    }

    /**
     * Audio focus gain and loss go only to the current page.
     */
    override fun gain() {
        val binding = binding ?: return
        getFragmentByPosition(binding.vp.currentItem)?.gain()
    }

    override fun loss() {
        val binding = binding ?: return
        getFragmentByPosition(binding.vp.currentItem)?.loss()
    }

    /**
     * Open so subclasses can report a different source.
     */
    open fun getFrom() = "Stories"
}
