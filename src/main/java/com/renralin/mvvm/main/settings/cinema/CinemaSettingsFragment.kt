/*
 * A sliding settings screen for choosing a cinema. The view model comes from the injected factory
 * in onAttach. The Anko UI is built around it in onCreateView. Once the view exists, loading
 * starts and a screen view is sent. Slide-down events are passed on to the UI.
 */
package com.renralin.mvvm.main.settings.cinema

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.dialog.SlideFragment

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class CinemaSettingsFragment : SlideFragment() {

	private var ui: CinemaSettingsFragmentUI? = null

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	var viewModel: CinemaSettingsViewModel? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// viewModelFactory is lateinit, so it must be injected before this runs or this line
		// throws.
		viewModel = ViewModelProvider(this, viewModelFactory)[CinemaSettingsViewModel::class.java]
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		// If no view model is set, this returns null and the fragment shows no view.
		return viewModel?.let {
			ui = CinemaSettingsFragmentUI(it)
			ui?.createView(AnkoContext.create(context!!, this))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs on every view creation, so the list reloads whenever the view is rebuilt.
		viewModel?.getCinemas()
		viewModel?.gaHelper?.sendScreenView(GAHelper.GAEventType.CHOOSE_CINEMA, activity)
	}

	override fun onSlideDown() {
		// Does nothing if onCreateView built no UI.
		ui?.onSlideDown()
	}
}
