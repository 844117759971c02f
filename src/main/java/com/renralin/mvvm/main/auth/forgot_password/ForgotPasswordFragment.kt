/*
 * Builds the forgot-password sheet's view in code from a view model and logs a screen view. It
 * moves focus to the email field right after the view is created when performance mode is on, or
 * when the sheet first fully opens. onAttach must set the view model before onCreateView runs.
 */
package com.renralin.mvvm.main.auth.forgot_password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.renralin.helpers.GAHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.dialog.SlideFragment
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class ForgotPasswordFragment : SlideFragment() {
    var viewModel: ForgotPasswordViewModel? = null
    private var ui: ForgotPasswordFragmentUI? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesHelper: SharedPreferencesHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before onCreateView, which returns no view while viewModel is still null.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewModel?.let {
            ui = ForgotPasswordFragmentUI(it)
            // context!! throws if the fragment has no context at this point.
            ui?.createView(AnkoContext.create(context!!, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let {
            it.gaHelper.sendScreenView(GAHelper.GAEventType.FORGOT_PASSWORD, activity)
            if(it.isPerformanceEnable())
                ui?.requestFocusEmail()
        }


    }
    
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // isLoaded makes focus move only once, the first time slideOffset reaches 1f (the sheet
        // fully open).
        if(!isLoaded)
            if (slideOffset == 1f) {
                isLoaded = true
                ui?.requestFocusEmail()
            }
    }

}
