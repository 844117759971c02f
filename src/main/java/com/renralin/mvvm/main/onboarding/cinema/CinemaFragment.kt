/*
 * Hosts the cinema list screen. Dagger injects the ViewModel factory, and the ViewModel is created
 * in onAttach. The ViewModel is handed to CinemasFragmentUI in onCreateView, and onViewCreated
 * starts loading with getCinemas.
 */
package com.renralin.mvvm.main.onboarding.cinema

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class CinemaFragment : DaggerFragment() {

    private lateinit var ui: CinemasFragmentUI
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: CinemaViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach, where DaggerFragment injects viewModelFactory. Any
        // earlier, the lateinit factory would be unset.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CinemaViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ui = CinemasFragmentUI(viewModel)
        return ui.createView(AnkoContext.create(context!!, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getCinemas()
    }
}
