/*
 * Shows a search box over two tabs, Users and Contacts, and swaps two child fragments inside
 * R.id.viewpager by attaching one and detaching the other through the child fragment manager. Each
 * tab selection goes through requestPermit. For the contacts tab, requestPermit first checks
 * READ_CONTACTS and, if it is missing, asks for it; onRequestPermissionsResult then retries the
 * contacts tab on grant or falls back to the users tab. Search edits are debounced in a coroutine
 * held in job and handed to the child tagged for the selected tab; onDestroy cancels any pending
 * delivery.
 */
package com.renralin.mvvm.main.ticket.share_tabs

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.renralin.R
import com.renralin.databinding.FragmentShareTabsBinding
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.bold
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.invisible
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.mvvm.main.Permissions
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.ticket.share_tabs.contacts.ShareTicketContactsFragment
import com.renralin.mvvm.main.ticket.share_tabs.users.ShareTicketUsersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareTabsDialogFragment : BaseFragment<ShareTabsViewModel, FragmentShareTabsBinding>() {
    override fun getViewModelClass(): Class<ShareTabsViewModel> {
        return ShareTabsViewModel::class.java
    }

    /**
     * The latest pending search delivery. Each text change replaces it, and onDestroy cancels it.
     */
    var job : Job? = null

    override fun getUI(): Int {
        return R.layout.fragment_share_tabs
    }

    var shareTicketUsersFragment: ShareTicketUsersFragment? = null
    var shareTicketContactsFragment: ShareTicketContactsFragment? = null

    /**
     * Gives an empty string when the binding, the search view or its text is null.
     */
    val query : String
        get() = binding?.search?.text?.toString().orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies to the host activity's window, so the whole screen pans instead of resizing when
        // the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Both children are created once per fragment instance, or taken from restored state, and
        // reused across tab switches; new ones receive this fragment's own arguments bundle.
        shareTicketUsersFragment = (findFragmentByTag("users") as? ShareTicketUsersFragment) ?: ShareTicketUsersFragment().apply {
            this.arguments = this@ShareTabsDialogFragment.arguments
        }
        shareTicketContactsFragment = (findFragmentByTag("contacts") as? ShareTicketContactsFragment) ?: ShareTicketContactsFragment().apply {
            this.arguments = this@ShareTabsDialogFragment.arguments
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is built once and cached in uiView, so later calls skip adding tabs, listeners
        // and the first child again.
        if(uiView != null)
            return uiView
        // With no view model or binding, no view is created at all.
        val vm = viewModel ?: return null
        val binding = binding ?: return null

        uiView = binding.root
        binding.viewModel = vm

        val tabLayout = binding.tabLayout

        // Both tab labels start with a state list: accent color when selected, black otherwise.
        // Only the Users label starts bold.
        tabLayout.setSelectedTabIndicatorColor(tabLayout.context.getColorAccent())
        val tabUsers = tabLayout.newTab()
        tabUsers.customView = LinearLayout(tabLayout.context).apply {
            addView(TextView(this.context).apply {
                text = resources.getString(R.string.Users)
                textSize = 18f
                setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(
                                android.R.attr.state_selected
                            ),
                            intArrayOf(
                                -android.R.attr.state_selected
                            )
                        ),
                        intArrayOf(
                            context.getColorAccent(),
                            ContextCompat.getColor(context, R.color.black)
                        )
                    )
                )
                bold()
            })
        }
        tabLayout.addTab(tabUsers)
        val tabContacts = tabLayout.newTab()
        tabContacts.customView = LinearLayout(tabLayout.context).apply {
            addView(TextView(this.context).apply {
                text = resources.getString(R.string.Contacts)
                textSize = 18f
                setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(
                                android.R.attr.state_selected
                            ),
                            intArrayOf(
                                -android.R.attr.state_selected
                            )
                        ),
                        intArrayOf(
                            context.getColorAccent(),
                            ContextCompat.getColor(context, R.color.black)
                        )
                    )
                )
            })
        }
        tabLayout.addTab(tabContacts)

        // The previously selected tab, captured by the listener so its label can be restyled. It
        // starts at 0 because the first tab added is selected, and the listener is attached only
        // after that happens.
        var currentTabPosition = 0
        tabLayout.addOnTabSelectedListener(object: TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if(tab == null) return
                val tabPosition = tab.position
                // The content switch runs before the labels are restyled. If contacts permission
                // is missing, the Contacts label still turns accent and bold while the users child
                // stays on screen until the permission result arrives.
                requestPermit(tabPosition)
                // Rebuilds the old tab's label as a plain black TextView. The safe cast skips tabs
                // whose custom view is null or not a LinearLayout.
                binding.tabLayout.getTabAt(currentTabPosition)?.customView.let {
                    it.run {
                        (this as? LinearLayout)?.removeAllViews()
                    }
                    it.run {
                        (this as? LinearLayout)?.let { layout ->
                            layout.addView(TextView(layout.context).apply {
                                text = if(currentTabPosition == 0) resources.getString(R.string.Users)
                                else resources.getString(R.string.Contacts)
                                textSize = 18f
                                setTextColor(ContextCompat.getColor(this.context, R.color.black))
                            })
                        }
                    }
                }
                // Example: moving from Users to Contacts rebuilds tab 0 as black "Users" and tab 1
                // as accent, bold "Contacts", then stores 1.
                tab.customView.let {
                    it.run {
                        (this as? LinearLayout)?.removeAllViews()
                    }
                    it.run {
                        (this as? LinearLayout)?.let { layout ->
                            layout.addView(TextView(layout.context).apply {
                                text = if(tabPosition == 0) resources.getString(R.string.Users)
                                else resources.getString(R.string.Contacts)
                                textSize = 18f
                                setTextColor(context.getColorAccent())
                                bold()
                            })
                        }
                    }
                }
                currentTabPosition = tabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // On first creation the listener missed the initial selection, so the users child is added
        // here. After a restore it already exists under its tag.
        if (findFragmentByTag("users") == null) addFragment(shareTicketUsersFragment, "users")

        binding.search.afterTextChanged { text ->
            val _selectedTab = binding.tabLayout.selectedTabPosition
            // The target child is fixed when the text changes. If that tag has no fragment yet,
            // the job does nothing after its delay.
            val fragment = if(_selectedTab == 0) findFragmentByTag("users") else findFragmentByTag("contacts")
            // Cancels any earlier delivery that is still pending. Example: typing "a" and then
            // "ab" within a second delivers only "ab", one second after the last edit.
            if(job == null || !job!!.isCompleted){
                job?.cancel()
            }
            // The job runs on the main thread, and its only cancellation points are the next edit
            // and onDestroy.
            job = GlobalScope.launch(Dispatchers.Main) {
                // Debounce non-empty queries; an empty query is applied at once
                delay(if(text.trim().isEmpty()) 0 else 1000)
                if(fragment is ShareTicketUsersFragment) {
                    fragment.setQuery(text.trim())
                }else if(fragment is ShareTicketContactsFragment) {
                    fragment.setQuery(text.trim())
                }
            }
            binding.close.also {
                // Uses the untrimmed text, so a field holding only spaces still shows the close
                // button.
                if(text.isNotEmpty()) {
                    it.visible()
                } else {
                    it.invisible()
                }
            }
        }

        binding.close.setOnClickListener {
            binding.search.setTextEdit("")
        }

        binding.back.setOnClickListener {
            vm.navigationController.goBack()
        }
        // The back button's visibility follows the view model's isPerformanceEnable.
        binding.back.show(vm.isPerformanceEnable())
        return uiView
    }

    override fun onDestroy() {
        // Stops a delayed search from reaching a child after this fragment is destroyed.
        job?.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read, and the request code is not checked. An empty result
        // array, as from a cancelled request, matches neither branch, so nothing changes.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_GRANTED -> {
                // The Contacts tab is already selected, so no listener fires. Calling
                // requestPermit again, now with permission granted, performs the swap.
                requestPermit(1)
            }
            -1 -> {
                binding?.tabLayout?.getTabAt(0)?.select()
            }
        }
    }

    /**
     * Shows the child for the given tab and sets the search hint; positions other than 0 and 1 are
     * ignored. The current text, trimmed, is passed at once with no debounce, so the newly shown
     * child matches the search box.
     */
    fun requestPermit(position: Int){
        val ctx = context ?: return
        val binding = binding ?: return
        val search = binding.search

        val query = search.text ?: ""

        when (position) {
            0 -> {
                // Transactions are committed in order: the other child is detached first, then
                // this one is attached if it is already tagged, or added if not.
                detachFragment(shareTicketContactsFragment)
                findFragmentByTag("users")
                    .let {
                        if (it == null) addFragment(shareTicketUsersFragment, "users") else attachFragment(it)
                    }
                // Uses the field reference. onCreate points it at the restored tagged instance
                // when one exists, so it matches the lookup.
                shareTicketUsersFragment?.setQuery(query.toString().trim())
                search.hint = resources.getString(R.string.Search_user)
            }
            1 -> {
                // Without the permission, the current child stays as is;
                // onRequestPermissionsResult finishes the switch.
                if (ContextCompat.checkSelfPermission(
                        ctx,
                        android.Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The request goes through this fragment with code 2200.
                    requestPermissions(arrayOf(android.Manifest.permission.READ_CONTACTS), Permissions.MY_PERMISSIONS_REQUEST_CONTACTS)
                }else {
                    detachFragment(shareTicketUsersFragment)
                    findFragmentByTag("contacts")
                        .let {
                            if (it == null) addFragment(shareTicketContactsFragment, "contacts") else attachFragment(it)
                        }
                    shareTicketContactsFragment?.setQuery(query.toString().trim())
                    search.hint = resources.getString(R.string.Search_contact)
                }
            }
        }
    }

    fun replaceFragment(fragment: Fragment?) {
        fragment ?: return
        childFragmentManager
            .beginTransaction().replace(
                R.id.viewpager,
                fragment
            ).commitAllowingStateLoss()
    }

    /**
     * A null fragment is ignored. The tag is what findFragmentByTag later relies on, and the
     * commit is allowed even after state is saved, in which case the change may not survive a
     * restore.
     */
    fun addFragment(fragment: Fragment?, tag: String) {
        fragment ?: return
        childFragmentManager
            .beginTransaction().add(
                R.id.viewpager,
                fragment,
                tag
            ).commitAllowingStateLoss()
    }

    fun attachFragment(fragment: Fragment?) {
        fragment ?: return
        childFragmentManager
            .beginTransaction().attach(
                fragment
            ).commitAllowingStateLoss()
    }

    /**
     * Detaching destroys the child's view but keeps it registered, so its tag still resolves and
     * attachFragment can rebuild its view.
     */
    fun detachFragment(fragment: Fragment?) {
        fragment ?: return
        childFragmentManager
            .beginTransaction().detach(
                fragment
            ).commitAllowingStateLoss()
    }

    /**
     * Searches only this fragment's child manager. Returns null for a tag that was never added, or
     * whose add transaction has not run yet.
     */
    fun findFragmentByTag(tag: String) : Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }
}
