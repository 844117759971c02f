/*
 * Hosts a search screen with a text field, a two-tab bar and one visible child search fragment,
 * either the movie search or the user search. The view is built once and cached. Selecting a tab
 * detaches the other child and attaches or adds the chosen one under the tag "movies" or "users",
 * then passes it the current text. Typing starts a delayed coroutine that sends the trimmed text
 * to the visible child, and each new keystroke cancels the previous one. When the sheet slides
 * fully open, the pending search result is handled once and the keyboard is shown.
 */
package com.renralin.mvvm.main.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.renralin.R
import com.renralin.databinding.FragmentSearchBinding
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.bold
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.invisible
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.show
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.search.movie.SearchMovieFragment
import com.renralin.mvvm.main.search.user.SearchUserFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchDialogFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>() {

    override fun getViewModelClass() = SearchViewModel::class.java
    override fun getUI(): Int = R.layout.fragment_search
    /**
     * Created once in onCreate and reused, so the instance that is added, detached and reattached
     * is the same one setQuery is called on.
     */
    var searchMovieFragment: SearchMovieFragment? = null
    /**
     * Holds the latest delayed query coroutine; it is cancelled by the next text change and in
     * onDestroy.
     */
    var job: Job? = null
    var searchUserFragment: SearchUserFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The soft input mode is set on the host activity's window, so it affects the whole
        // activity and not only this fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        searchMovieFragment = SearchMovieFragment()
        searchUserFragment = SearchUserFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is built only when uiView is null; later calls return the cached root, so tabs,
        // listeners and analytics events are not added twice.
        if (uiView == null) {
            val vModel = viewModel ?: return null
            val binding = binding ?: return null

            binding.viewModel = vModel

            // With the flag off, the container wraps its content and loses its bottom constraint,
            // so it takes the height of the child instead of stretching to the bottom of the root.
            if (!vModel.isPerformanceEnable) {
                binding.viewpager.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.viewpager.requestLayout()
                val set = ConstraintSet()
                set.clone(binding.root as? ConstraintLayout)
                set.clear(R.id.viewpager, ConstraintSet.BOTTOM)
                set.applyTo(binding.root as? ConstraintLayout)
            }

            binding.tabLayout?.let { tabLayout ->
                tabLayout.setSelectedTabIndicatorColor(tabLayout.context.getColorAccent())

                // The Movies tab starts bold, with a selector text color; the Users tab gets the
                // same selector but not bold. The tab listener later replaces both labels.
                val tab = tabLayout.newTab()
                val container = LinearLayout(tabLayout.context)
                val textView = TextView(container.context)
                textView.text = textView.resources.getString(R.string.Movies)
                textView.textSize = 18f

                // The selected state is listed first because a ColorStateList uses the first state
                // set that matches: accent when selected, black otherwise.
                val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
                        intArrayOf(textView.context.getColorAccent(), ContextCompat.getColor(textView.context, R.color.black)))

                textView.setTextColor(colorStateList)
                textView.bold()
                container.addView(textView)

                tab.customView = container
                tabLayout.addTab(tab)

                val tab1 = tabLayout.newTab()
                val container1 = LinearLayout(tabLayout.context)
                val textView1 = TextView(container1.context)
                textView1.text = textView1.resources.getString(R.string.Users)
                textView1.textSize = 18f

                val colorStateList1 = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
                        intArrayOf(textView1.context.getColorAccent(), ContextCompat.getColor(textView1.context, R.color.black)))

                textView1.setTextColor(colorStateList1)
                container1.addView(textView1)

                tab1.customView = container1
                tabLayout.addTab(tab1)

                // This selection happens before the listener is attached, so it only changes the
                // tab and hint; the user child is added further down from the same argument.
                if (arguments?.getString("prompter") == "users") {
                    tab1.select()
                    binding.search?.hint = tabLayout.resources.getString(R.string.Search_user)
                }

                // Captured by the listener below and kept across selections; starts at the tab
                // selected so far, the Movies tab unless the screen opened on users.
                var prefTabPosition = tabLayout.selectedTabPosition

                tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                    override fun onTabSelected(tab3: TabLayout.Tab?) {
                        tab3?.let { tabInner ->
                            val textTab: CharSequence = binding.search?.text ?: ""
                            when (tabInner.position) {
                                0 -> {
                                    // The other child is detached rather than removed, so it stays
                                    // in the child manager and can be reattached. The tag lookup
                                    // chooses the first-time add or the reattach: open on movies,
                                    // tap Users, and "users" is added; tap Movies again and
                                    // "movies" is found and attached.
                                    detachFragment(searchUserFragment)

                                    val fragment = findFragmentByTag("movies")
                                    if (fragment == null) {
                                        addFragment(searchMovieFragment, "movies")
                                    } else {
                                        attachFragment(fragment)
                                    }

                                    searchMovieFragment?.setQuery(textTab.toString().trim())

                                }

                                1 -> {
                                    detachFragment(searchMovieFragment)

                                    val fragment = findFragmentByTag("users")
                                    if (fragment == null) {
                                        addFragment(searchUserFragment, "users")
                                    } else {
                                        attachFragment(fragment)
                                    }

                                    searchUserFragment?.setQuery(textTab.toString().trim())
                                }
                            }

                            // The hint follows the selected tab.
                            when (tabInner.position) {
                                0 -> {
                                    binding.search?.hint = tabLayout.resources.getString(R.string.Search_movie)
                                }

                                1 -> {
                                    binding.search?.hint = tabLayout.resources.getString(R.string.Search_user)
                                }
                            }

                            // The previous tab's label is rebuilt as plain black and not bold, and
                            // the new one as accent and bold. Example: prefTabPosition 0, tap
                            // Users, then tab 0 shows black "Movies", tab 1 shows bold accent
                            // "Users", and prefTabPosition becomes 1.
                            val tab4 = binding.tabLayout.getTabAt(prefTabPosition)
                            (tab4?.customView as? LinearLayout)?.removeAllViews()

                            (tab4?.customView as? LinearLayout)?.let { container2 ->
                                val textView2 = TextView(container2.context)
                                textView2.text = if (prefTabPosition == 0) {
                                    textView2.resources.getString(R.string.Movies)
                                } else {
                                    textView2.resources.getString(R.string.Users)
                                }
                                textView2.textSize = 18f
                                textView2.setTextColor(
                                        ContextCompat.getColor(textView2.context, R.color.black))
                                container2.addView(textView2)
                            }


                            // remove views from container
                            (tabInner.customView as? LinearLayout)?.removeAllViews()

                            (tabInner.customView as? LinearLayout)?.let { container2 ->
                                val textView2 = TextView(container2.context)
                                textView2.text = if (tabInner.position == 0) {
                                    textView2.resources.getString(R.string.Movies)
                                } else {
                                    textView2.resources.getString(R.string.Users)
                                }
                                textView2.textSize = 18f
                                textView2.setTextColor(textView2.context.getColorAccent())
                                textView2.bold()
                                container2.addView(textView2)
                            }

                            // Saved so the next selection knows which label to turn back to plain.
                            prefTabPosition = tabInner.position
                        }

                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                })
            }

            // A missing or empty "prompter" argument shows movies and "users" shows users; any
            // other value adds no child here.
            val prompter = arguments?.getString("prompter") ?: ""

            when (prompter.ifEmpty { "movies" }) {
                "movies" -> {
                    addFragment(searchMovieFragment, "movies")
                }
                "users" -> {

                    addFragment(searchUserFragment, "users")
                }
            }

            binding.search?.afterTextChanged {
                // The target child is chosen by the tab selected at the moment of typing, not when
                // the delay ends.
                val currentFragment = when (binding.tabLayout.selectedTabPosition) {
                    0 -> {
                        findFragmentByTag("movies")
                    }
                    else -> {
                        findFragmentByTag("users")
                    }
                }

                // An unfinished earlier job is cancelled, so only the last text typed within a
                // second is sent.
                if (job == null || job?.isCompleted == true) {

                } else {
                    job?.cancel()
                }

                job = GlobalScope.launch(Dispatchers.Main) {
                    // Non-empty text waits 1000 ms, while an empty or blank field is sent at once.
                    // Example: typing "a" then "b" quickly cancels the "a" job, and "ab" is sent
                    // one second after the last key.
                    delay(if (it.trim().isNotEmpty()) 1000 else 0)
                    if (currentFragment is SearchMovieFragment) {
                        currentFragment.setQuery(it.trim())
                    } else if (currentFragment is SearchUserFragment) {
                        currentFragment.setQuery(it.trim())
                    }
                }

                // The clear button is visible only while the field holds any text.
                binding.close?.let { close ->
                    if (it.length > 0) close.visible() else close.invisible()
                }
            }

            binding.close?.setOnClickListener {
                // Clearing goes through the text change handler, so an empty query reaches the
                // child with no delay.
                binding.search?.setTextEdit("")
            }

            binding.back?.setOnClickListener {
                vModel.navigationController.goBack()
            }

            binding.back?.show(vModel.isPerformanceEnable)

            // These events fire only on the first build because of the uiView guard.
            vModel.gaHelper.sendScreenView(GAHelper.GAEventType.SEARCH, activity)
            vModel.mixpanelHelper.search_tab_appeared()
            // A pending search result held by the data sender is passed to the view model if one
            // exists.
            vModel.dataSender.searchResult?.let {
                vModel.getPrompterHandlerFirst(it)
            }

            uiView = binding.root
        }
        return uiView
    }

    override fun onDestroy() {
        // GlobalScope is not tied to this fragment, so the pending job is cancelled here to stop a
        // setQuery from running after destruction.
        job?.cancel()
        super.onDestroy()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Runs once, only when the sheet reaches exactly full expansion and isLoaded is still
        // false; the pending result is handled again and the keyboard shown.
        if (!isLoaded && slideOffset == 1f) {
            isLoaded = true
            viewModel?.dataSender?.searchResult?.let {
                viewModel?.getPrompterHandlerFirst(it)
            }
            showKeyboard()
        }
    }

    fun showKeyboard() {
        binding?.search?.let {
            context?.showKeyboard(it)
        }
    }

    /**
     * The keyboard is hidden for whichever view has focus in the activity, and only when the
     * search field exists.
     */
    fun hideKeyboard() {
        binding?.search?.let {
            activity?.currentFocus?.let { view ->
                context?.hideKeyboard(view)
            }
        }
    }

    fun replaceFragment(fragment: Fragment?) {
        if (fragment == null) return

        // Replaces whatever fragments are in the container with this one, without a tag.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.viewpager, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Adds under a tag so findFragmentByTag can later find the fragment for reattaching.
     * commitAllowingStateLoss lets the commit run after state is saved, at the cost of the change
     * being lost if state is restored.
     */
    fun addFragment(fragment: Fragment?, tag: String) {
        if (fragment == null) return

        childFragmentManager
                .beginTransaction()
                .add(R.id.viewpager, fragment, tag)
                .commitAllowingStateLoss()
    }

    /**
     * Reattaches a detached child so its view is created again in the container.
     */
    fun attachFragment(fragment: Fragment?) {
        if (fragment == null) return

        childFragmentManager
                .beginTransaction()
                .attach(fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Detaching removes the child's view but keeps the instance in the child manager.
     */
    fun detachFragment(fragment: Fragment?) {
        if (fragment == null) return

        childFragmentManager
                .beginTransaction()
                .detach(fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Looks up only in this fragment's child manager, using the "movies" or "users" tags.
     */
    fun findFragmentByTag(tag: String) = childFragmentManager.findFragmentByTag(tag)

    val query: String
        get() {
            // Returns the raw, untrimmed text, or an empty string when the binding or field is
            // missing.
            return binding?.search?.text?.toString() ?: ""
        }
}
