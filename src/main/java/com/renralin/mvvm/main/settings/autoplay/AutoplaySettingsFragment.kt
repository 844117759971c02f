/*
 * Shows the autoplay settings screen from a data-binding layout. The base fragment gets its view
 * model type from getViewModelClass and its layout from getUI, and this class binds the model and
 * reports that the screen appeared.
 */
package com.renralin.mvvm.main.settings.autoplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renralin.R
import com.renralin.databinding.FragmentSettingsAutoplayBinding
import com.renralin.extentions.show
import com.renralin.mvvm.main.base.BaseFragment

class AutoplaySettingsFragment : BaseFragment<AutoplaySettingsViewModel, FragmentSettingsAutoplayBinding>() {

    override fun getViewModelClass(): Class<AutoplaySettingsViewModel> = AutoplaySettingsViewModel::class.java
    override fun getUI() = R.layout.fragment_settings_autoplay

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs first because binding and viewModel are read right after it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.viewModel = viewModel
        viewModel?.mixpanelHelper?.autoplay_settings_view_appeared()

        viewModel?.let {
            // The back button is shown only when the performance check returns true. With no
            // viewModel, the method returns null.
            binding?.back?.show(it.isPerformanceEnable())
            return binding?.root
        }
        return null
    }
}
