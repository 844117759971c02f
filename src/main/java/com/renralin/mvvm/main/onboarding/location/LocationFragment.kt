/*
 * Shows the location soft-permission screen, wires each button to navigation, and logs views and
 * skips to Mixpanel. The "from" argument drives the behaviour: when it is "app", the skip-forever
 * button is visible and skipping pops back with canBack set; otherwise skipping continues through
 * the view model's goToBottomNav. The OK button doesn't request the permission itself but hands
 * "permission/request" to the navigation controller as a deeplink.
 */
package com.renralin.mvvm.main.onboarding.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renralin.R
import com.renralin.extentions.show
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.interfaces.Closable
import javax.inject.Inject
import com.renralin.databinding.FragmentLocationBinding

class LocationFragment : BaseFragment<LocationViewModel, FragmentLocationBinding>(), Closable {

    @Inject
    lateinit var mixpanelHelper: MixpanelHelper
    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun getViewModelClass(): Class<LocationViewModel> =
        LocationViewModel::class.java

    override fun getUI(): Int = R.layout.fragment_location

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // super.onCreateView runs first, and if the view model or binding is still null
        // afterwards, the fragment returns no view.
        val viewModal = viewModel ?: return null
        val binding = binding ?: return null

        // A missing "from" argument becomes an empty string, which takes the non-"app" paths
        // below.
        val from = arguments?.getString("from") ?: ""
        mixpanelHelper.soft_permission_view_appeared("location", from)

        binding.text4.setOnClickListener {
            viewModal.navigationController.goToPrivacy("location")
        }

        binding.ok.setOnClickListener {
            viewModal.navigationController.sendDeeplink("permission/request", "type=location")
        }

        binding.skip.setOnClickListener {
            mixpanelHelper.permissions_access_skiped("location", false)
            goToBottomNav()
        }

        // Visibility of skipEver follows whether from equals "app".
        binding.skipEver.show(from == "app")

        // Skip-forever logs the skip with true, stores the hidden-permission flag, then goes
        // straight to the view model's goToBottomNav, bypassing the fragment's own override and
        // its "app" branch.
        binding.skipEver.setOnClickListener {
            mixpanelHelper.permissions_access_skiped("location", true)
            viewModal.saveHiddenPermission()
            viewModal.goToBottomNav()
        }

        observe()

        return binding.root
    }

    fun observe() {
        viewModel?.let {

        }
    }

    /**
     * Reads "from" again rather than caching it. For "app", canBack is set to true before goBack,
     * so canBack() returns true from then on; any other value continues via the view model.
     */
    override fun goToBottomNav() {
        val from = arguments?.getString("from") ?: ""
        when (from) {
            "app" -> {
                viewModel?.canBack = true
                viewModel?.navigationController?.goBack()
            }
            else -> {
                viewModel?.goToBottomNav()
            }
        }
    }

    /**
     * isGranted is ignored, so both outcomes continue the same way.
     */
    override fun goToBottomNav(isGranted: Boolean) {
        viewModel?.goToBottomNav()
    }

    /**
     * Returns false when there is no view model.
     */
    fun canBack(): Boolean {
        return viewModel?.canBack ?: false
    }
}
