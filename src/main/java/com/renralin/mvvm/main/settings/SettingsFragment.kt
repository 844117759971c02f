/*
 * Hosts the settings screen in a slide fragment. onAttach fetches SettingsViewModel from the
 * injected factory, and onCreateView wraps it in an Anko-built SettingsFragmentUI. onAttach must
 * run first: if viewModel is still null, onCreateView returns no view and ui stays null. Before
 * the view is built, the fragment asks the activity's main view model to load the app feature if
 * it has none. Once the view exists, the screen view is reported to Mixpanel and GA, and later
 * autoplay changes are passed on to the UI.
 */
package com.renralin.mvvm.main.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.dialog.SlideFragment

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class SettingsFragment : SlideFragment() {

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mixpanelHelper: MixpanelHelper
    private var viewModel: SettingsViewModel? = null

    private var ui: SettingsFragmentUI? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is scoped to this fragment, so attaching again to the same fragment returns
        // the same SettingsViewModel.
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider[SettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host activity must be a MainActivity, because any other host makes this cast throw.
        val mainViewModel = (activity as MainActivity).viewModel
        if (mainViewModel != null) {
            if (mainViewModel.appFeature == null)
                // The empty callback means this only starts the load, and the result is not used
                // here.
                mainViewModel.requestAppFeature {}
        }
        viewModel?.let {
            ui = SettingsFragmentUI(it)
            ui?.let {
                return it.createView(AnkoContext.create(context!!, this))
            }
        }
        return null
    }

    /**
     * This does nothing until onCreateView has created ui.
     */
    fun setAutoplayValue(code: Int) {
        ui?.let {
            it.setAutoplayValue(code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mixpanelHelper.settings_view_appeared()
        viewModel?.gaHelper?.sendScreenView(
            GAHelper.GAEventType.SETTINGS,
            activity as Activity?
        )
    }

    fun setSavedGiftcardsCount(count: Int) {
    }
}
