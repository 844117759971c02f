/*
 * Shows the onboarding movie screen. The fragment gets its OnboardingMovieViewModel in onAttach
 * and builds an Anko layout around it in onCreateView. In onViewCreated it either reuses the
 * result that MainActivity's MainViewModel already holds or asks its own view model for the first
 * page. The view model's skip counter is shared state: the fragment advances it when it reuses the
 * activity's movies. Screen-start analytics fire after either path.
 */
package com.renralin.mvvm.main.onboarding.movie

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.renralin.enums.ResponseCode
import com.renralin.helpers.GAHelper
import com.renralin.model.OnboardingMovie
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.MainViewModel
import com.renralin.mvvm.main.interfaces.Closable

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class OnboardingMovieFragment : DaggerFragment(), Closable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var viewModel: OnboardingMovieViewModel? = null
    lateinit var ui: OnboardingMovieFragmentUI
    var isNotExitFlag: Boolean = false

    override fun onAttach(context: Context) {
        // super.onAttach must run first, since DaggerFragment injects viewModelFactory there;
        // reading the lateinit factory before that would throw.
        super.onAttach(context)
        /**ViewModel**/
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(OnboardingMovieViewModel::class.java)

        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewModel?.let {
            // ui is assigned only here, so it relies on the view model created in onAttach.
            ui = OnboardingMovieFragmentUI(it)
        }
        return ui.createView(AnkoContext.create(context!!, this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel: MainViewModel? = (activity as MainActivity).viewModel
        // Load the first page unless the main screen already has a handled response
        viewModel?.movieResponseCode?.let { responseCode ->
            when (responseCode) {
                // Known failure codes get their own view; any code not matched below is also shown
                // as a timeout.
                ResponseCode.NO_INTERNET.code -> ui.showNoInternet()
                ResponseCode.TIMEOUT.code -> ui.showTimeout()
                ResponseCode.SUCCESS.code -> {
                    // The activity already holds the first page, so skip moves from -10 to 0; the
                    // next getOnboarding adds take again and requests offset 10 instead of
                    // refetching offset 0.
                    this@OnboardingMovieFragment.viewModel?.let {
                        it.skip += it.take
                    }

                    with((activity as MainActivity).viewModel?.movies) {
                        this?.let {
                            ui.setMovies(it)
                        }
                    }
                }
                else -> ui.showTimeout()
            }
        } ?: this@OnboardingMovieFragment.viewModel?.getOnboarding()

        // Runs after either branch, so the start is logged whether movies were reused or
        // requested.
        this@OnboardingMovieFragment.viewModel?.mixpanelHelper?.onboarding_started()
        this@OnboardingMovieFragment.viewModel?.gaHelper?.sendScreenView(
            GAHelper.GAEventType.ONBOARDING_MOVIES,
            activity
        )
    }


    override fun goToBottomNav() {
        viewModel?.goToBottomNav()
    }

    fun setMovies(list: List<OnboardingMovie>) {
        ui.setMovies(list)
    }

    override fun goToBottomNav(isGranted: Boolean) {}
}
